/*
 * Lets a player in the XHZMod set kill another player by right-clicking them while holding the
 * named arrow tool. The tool is rebuilt on every click and compared with equals, so the held stack
 * must match it exactly. The interaction is cancelled, the target's health is set to zero, and
 * both players get configured messages.
 */
package xhz.XHZtrack.XHZMod.Events;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import xhz.XHZtrack.XHZMod.Base;
import xhz.XHZtrack.XHZMod.Commandes.Commands;

public class KillItem implements Listener {
	private Base base;
	
	public KillItem(Base base) {
		this.base = base;
	}
	
	@EventHandler
	public void onRightClick(PlayerInteractEntityEvent e) {
		if(e.getRightClicked() instanceof Player) {
			Player target = (Player) e.getRightClicked();
			Player player = e.getPlayer();
			ArrayList<String> kwwMeta = new ArrayList<String>();
			ItemStack kww = new ItemStack (Material.ARROW);
			ItemMeta kwwm = kww.getItemMeta();
			kwwm.setDisplayName("§4Tuer");
			kwwMeta.add("§cTuer le joueur sur lequel vous cliquez");
			kwwm.setLore(kwwMeta);
			kww.setItemMeta(kwwm);
				if(Commands.XHZMod.contains(player)) {
				if(player.getItemInHand().equals(kww)) {
					if(target.equals(target)) {
						e.setCancelled(true);
					}
					// Health is set straight to 0 rather than dealt as damage.
					target.setHealth(0);
					target.sendMessage(base.getConfig().getString("XHZMod.Kill.KilledPlayer").replace("%DISPLAYNAME%", "" + player.getDisplayName()).replace("&", "§"));
					player.sendMessage(base.getConfig().getString("XHZMod.Kill.KillPlayer").replace("%KILLED%", "" + target.getDisplayName()).replace("&", "§"));
				}
				
			} 
		}
		
	}
	
	
}
