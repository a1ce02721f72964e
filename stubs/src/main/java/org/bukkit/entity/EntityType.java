// Stand-in for the Minecraft server's Bukkit API, not the real thing: the one entity type that XHZMod checks.
package org.bukkit.entity;

public enum EntityType {
	PLAYER
}
