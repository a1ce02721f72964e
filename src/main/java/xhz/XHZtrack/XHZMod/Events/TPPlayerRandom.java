/*
 * Teleports a player in the Commands.XHZMod set to a randomly drawn online player when they
 * right-click air or a block while holding the teleport paper item. It then sends them a
 * configured message naming the player who was drawn.
 */
package xhz.XHZtrack.XHZMod.Events;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import xhz.XHZtrack.XHZMod.Base;
import xhz.XHZtrack.XHZMod.Commandes.Commands;

public class TPPlayerRandom implements Listener {

	/**
	 * A scratch list that is refilled from the online players on each use and cleared afterwards,
	 * so no entries carry over between clicks.
	 */
	ArrayList<Player> playeronline = new ArrayList<Player>();

	private Base base;

	public TPPlayerRandom(Base base){
		this.base = base;
	}

	@EventHandler
	public void onRightClickWithRandomTPWand(PlayerInteractEvent e){
		Player player = e.getPlayer();
		if(Commands.XHZMod.contains(player)){
			if(e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
				// Build the random teleport item to compare against the item in hand
				ArrayList<String> rtpMeta = new ArrayList<String>();
					ItemStack rtp = new ItemStack(Material.PAPER);
					ItemMeta rtpm = rtp.getItemMeta();
					rtpm.setDisplayName("§4Téléportation");
					rtpMeta.add("§cTéléportez vous à des joueurs aléatoirement");
					rtpm.setLore(rtpMeta);
					rtp.setItemMeta(rtpm);
					if(player.getItemInHand().equals(rtp)){
						Random r = new Random();
						playeronline.addAll(Bukkit.getOnlinePlayers());
						// The clicking player is online, so the list has at least one entry and
						// nextInt gets a positive bound; the draw can also pick the clicking
						// player.
						Player psearch = playeronline.get(r.nextInt(playeronline.size()));
						player.teleport(psearch);
						player.sendMessage(base.getConfig().getString("XHZMod.TeleportationPlayerRandom.TeleportedPlayer").replace("%RANDOMPLAYER%", "" + psearch.getDisplayName()).replace("&", "§"));	
						playeronline.clear();
					}
			}
		}
	}
}
