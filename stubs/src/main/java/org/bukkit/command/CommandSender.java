// Stand-in for the Minecraft server's Bukkit API, not the real thing: whoever can type a command.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();
}
