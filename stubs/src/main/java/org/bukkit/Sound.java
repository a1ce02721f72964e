// Stand-in for the Minecraft server's Bukkit API, not the real thing: the sound that XHZMod plays.
package org.bukkit;

public enum Sound {
	LEVEL_UP
}
