// Stand-in for the Minecraft server's Bukkit API, not the real thing: a player places a block.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class BlockPlaceEvent extends PlayerEvent {
	public BlockPlaceEvent(Player player) {
		super(player);
	}
}
