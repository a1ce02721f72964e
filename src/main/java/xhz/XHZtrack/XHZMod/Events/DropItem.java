/*
 * Cancels item drops, inventory clicks, block breaking and block placing for players in the shared
 * XHZMod set. It also cancels any damage dealt to players in the freeze list. It keeps no state of
 * its own and only reads the sets held by Commands and FreezeItem.
 */
package xhz.XHZtrack.XHZMod.Events;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

import xhz.XHZtrack.XHZMod.Base;
import xhz.XHZtrack.XHZMod.Commandes.Commands;

public class DropItem implements Listener {
	private Base base;
	
	public DropItem (Base base) {
		this.base = base;
	}
	@EventHandler
	public void onTakeDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		if(Commands.XHZMod.contains(p)) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onMooveItem(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if(Commands.XHZMod.contains(p)) {
			p.closeInventory();
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onBreakBloc(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if(Commands.XHZMod.contains(p)) {
		e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlaceBloc(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		if(Commands.XHZMod.contains(p)) {
		e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPdmgF(EntityDamageEvent e) {
		// Only players can be in the freeze list, so other entity types are skipped before the
		// list lookup.
		if(e.getEntity().getType() == EntityType.PLAYER) {
			if(FreezeItem.isfreeze.contains(e.getEntity())) {
				e.setCancelled(true);
			}
		}
	}
	
}
