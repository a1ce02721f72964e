// Stand-in for the Minecraft server's Bukkit API, not the real thing: the server's console as a command sender.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
