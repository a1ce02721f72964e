// Stand-in for the Minecraft server's Bukkit API, not the real thing: who runs a command.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
