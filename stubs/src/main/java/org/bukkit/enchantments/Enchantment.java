// Stand-in for the Minecraft server's Bukkit API, not the real thing: the enchantments that XHZMod names.
package org.bukkit.enchantments;

public enum Enchantment {
	KNOCKBACK, PROTECTION_ENVIRONMENTAL
}
