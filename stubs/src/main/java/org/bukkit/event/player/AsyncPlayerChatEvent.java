// Stand-in for the Minecraft server's Bukkit API, not the real thing: a player chats; cancelled, nobody reads it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {
	public AsyncPlayerChatEvent(Player player) {
		super(player);
	}
}
