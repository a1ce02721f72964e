// Stand-in for the Minecraft server's Bukkit API, not the real thing: a player moves; cancelled, the player stays.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {
	public PlayerMoveEvent(Player player) {
		super(player);
	}
}
