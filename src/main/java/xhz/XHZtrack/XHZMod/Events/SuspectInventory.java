/*
 * Lets a player in the Commands.XHZMod set open another player's inventory by right-clicking them
 * while holding the inspection chest, then sends them a configured message naming the target.
 * Clicks on anything that is not a player are ignored.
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

public class SuspectInventory implements Listener {

	private Base base;

	public SuspectInventory(Base base){
		this.base = base;
	}

	@EventHandler
	public void onRightClick(PlayerInteractEntityEvent e){
		if(!(e.getRightClicked() instanceof Player)){
			return;
		}
		Player target= (Player) e.getRightClicked();
	    Player player = e.getPlayer();
	    // Build the inventory inspection item to compare against the item in hand
	    ArrayList<String> bwMeta = new ArrayList<String>();
	    	ItemStack b = new ItemStack(Material.CHEST);
	    	ItemMeta bw = b.getItemMeta();
	    	bw.setDisplayName("§4Inventaire");
	    	bwMeta.add("§cVoir l'inventaire du joueur sur lequel vous cliquez");
	    	bw.setLore(bwMeta);
	    	b.setItemMeta(bw);
	    	if(Commands.XHZMod.contains(player)){
		    	// ItemStack.equals compares type, amount and meta, so only a single chest with
		    	// exactly this name and lore matches; a renamed chest or a stack of two does not.
		    	if(player.getItemInHand().equals(b)){
		    		player.openInventory(target.getInventory());
		    		// Ampersand colour codes in the configured text are turned into section-sign
		    		// codes.
		    		player.sendMessage(base.getConfig().getString("XHZMod.SpectateInventory.Spectator").replace("%OWNERINVENTORY%", "" + target.getDisplayName()).replace("&", "§"));	
		    	}
		    }
	}
}
