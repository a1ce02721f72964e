/*
 * Cancels every move of a frozen player and sends the configured freeze reminder at most once
 * every 3 seconds per player name.
 */
package xhz.XHZtrack.XHZMod.Events;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import xhz.XHZtrack.XHZMod.Base;

public class MoveEvent implements Listener {
	/**
	 * Maps a player name to the millisecond time of that player's last reminder. Entries are never
	 * cleared.
	 */
	private Map<String, Long> cooldowns = new HashMap<String, Long>();
	private Base base;
	
	public MoveEvent(Base base) {
		this.base = base;
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		
		if(FreezeItem.isfreeze.contains(player)) {
			e.setCancelled(true);
			// The message is sent again only once 3 seconds have passed, since every small move fires this event
			if(!cooldowns.containsKey(player.getName()) || System.currentTimeMillis() - cooldowns.get(player.getName()) >= 3000) {
				// Example: with moves at 0, 1000 and 3500 ms, the reminder is sent at 0 and 3500
				// only. Every one of those moves is still cancelled.
				cooldowns.put(player.getName(), System.currentTimeMillis());
				player.sendMessage(base.getConfig().getString("XHZMod.Freeze.MoveEvent").replace("&", "§"));
			}
		}
	}
}
