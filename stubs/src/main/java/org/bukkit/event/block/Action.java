// Stand-in for the Minecraft server's Bukkit API, not the real thing: how a player clicked.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
