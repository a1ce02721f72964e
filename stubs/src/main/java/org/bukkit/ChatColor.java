// Stand-in for the Minecraft server's Bukkit API, not the real thing: the one colour that XHZMod names.
package org.bukkit;

public enum ChatColor {
	RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
