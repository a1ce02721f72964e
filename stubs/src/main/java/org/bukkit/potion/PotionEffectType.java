// Stand-in for the Minecraft server's Bukkit API, not the real thing: the effects that XHZMod gives.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, INCREASE_DAMAGE, NIGHT_VISION, REGENERATION, FIRE_RESISTANCE, CONFUSION
}
