/*
 * Lets a player in the XHZMod set kick another player by right-clicking them while holding the
 * named barrier tool. The tool is rebuilt on every click and compared with equals, so the held
 * stack must match it exactly. The interaction is cancelled, the target is kicked with the
 * configured reason, and the staff player gets a confirmation.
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

public class KickItem implements Listener {
	private Base base;
	
	public KickItem(Base base) {
		this.base = base;
	}
	
	@EventHandler
	public void onRightClick(PlayerInteractEntityEvent e) {
		if(e.getRightClicked() instanceof Player) {
			Player target = (Player) e.getRightClicked();
			Player player = e.getPlayer();
			ArrayList<String> kwMeta = new ArrayList<String>();
			ItemStack kw = new ItemStack (Material.BARRIER);
			ItemMeta kwm = kw.getItemMeta();
			kwm.setDisplayName("§4Exclure");
			kwMeta.add("§cExclure le joueur sur lequel vous cliquez");
			kwm.setLore(kwMeta);
			kw.setItemMeta(kwm);
			if(Commands.XHZMod.contains(player)) {
			if(player.getItemInHand().equals(kw)) {
				if(target.equals(target)) {
					e.setCancelled(true);
				}
				// The kick reason is the configured text with the staff player's display name put
				// in place of %DISPLAYNAME%.
				target.kickPlayer(base.getConfig().getString("XHZMod.Kick.KickedPlayer").replace("%DISPLAYNAME%", "" + player.getDisplayName()).replace("&", "§"));
				player.sendMessage(base.getConfig().getString("XHZMod.Kick.KickPlayer").replace("%KICKED%", "" + target.getDisplayName()).replace("&", "§"));
			}
			}
		}		
	}
	
}
