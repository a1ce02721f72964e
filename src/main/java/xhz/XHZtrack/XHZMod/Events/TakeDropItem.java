/*
 * Cancels item pickups by any player in the shared Commands.XHZMod set, so items on the ground
 * stay where they are for them; everyone else picks up items normally.
 */
package xhz.XHZtrack.XHZMod.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

import xhz.XHZtrack.XHZMod.Base;
import xhz.XHZtrack.XHZMod.Commandes.Commands;

public class TakeDropItem implements Listener {

	private Base base;

	public TakeDropItem(Base base){
		this.base = base;
	}

	@EventHandler
	public void onTakeDrop(PlayerPickupItemEvent e){
		Player p = e.getPlayer();
		if(Commands.XHZMod.contains(p)){
			e.setCancelled(true);
		}
	}
}
