// Stand-in for the Minecraft server's Bukkit API, not the real thing: a player's game mode.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
