/*
 * Lets a player in the XHZMod set leave it by right-clicking with the named redstone torch.
 * Leaving clears the inventory, runs the xhzmod command, shows the player to everyone and sets
 * survival mode. It then restores items and position from per-player YAML files under
 * plugins/XHZMod, named after the player, deleting each file once it is read. The player is
 * removed from the set only as the last step.
 */
package xhz.XHZtrack.XHZMod.Events;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import xhz.XHZtrack.XHZMod.Base;
import xhz.XHZtrack.XHZMod.Commandes.Commands;

public class LeaveEasy implements Listener {
	private Base base;
	
	public LeaveEasy (Base base) {
		this.base = base;
	}
	
	@EventHandler
	public void Leave(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(Commands.XHZMod.contains(p)) {
		// Right-clicks in the air and on a block both count; left-clicks are ignored.
		if(e.getAction().equals(Action.RIGHT_CLICK_AIR)||e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			ArrayList<String> redMeta = new ArrayList<String>();
		      ItemStack red = new ItemStack(Material.REDSTONE_TORCH_ON);
		      ItemMeta redm = red.getItemMeta();
		      redm.setDisplayName("§4Quitter");
		      redMeta.add("§cQuitter §4§lXHZMod");
		      redm.setLore(redMeta);
		      red.setItemMeta(redm);
		      if(p.getItemInHand().equals(red)) {
		    	  if(Commands.XHZMod.contains(p)) {
		    		  p.getInventory().clear();
		    		  // The command runs while the player is still in the XHZMod set, because the
		    		  // removal comes last.
		    		  p.performCommand("xhzmod ");
		    		  for(Player pls : Bukkit.getOnlinePlayers()) {
		  				pls.showPlayer(p);
		  				}
		    		p.setGameMode(GameMode.SURVIVAL);
		    		File finv = new File("plugins//XHZMod//Inventory//" + p.getName() + ".yml");
		    		if(finv.exists()) {
		    			YamlConfiguration inv = YamlConfiguration.loadConfiguration(finv);
		    			
		    			// This is the just-cleared inventory's array. Saved item i goes into slot
		    			// i, so the saved list must be no longer than this array.
		    			ItemStack[] contents = p.getInventory().getContents();
		    		
		    			// The file must hold an Inventory list. Empty entries in the list restore
		    			// as empty slots.
		    			List<?> list = inv.getList("Inventory");
		    			
		    			
		    			for(int i = 0; i < list.size(); i++) {
						contents[i] = (ItemStack) list.get(i);
						p.getInventory().setItem(i, contents[i]);
		    			}
						
						p.updateInventory();
						finv.delete();
		    		}
		    		File floc = new File("plugins//XHZMod//Location//" + p.getName() + ".yml");
		    		// Loading comes before the exists check, and the config from a missing file is
		    		// never read.
		    		YamlConfiguration yloc = YamlConfiguration.loadConfiguration(floc);
	    			if(floc.exists()) {
	    				double x = yloc.getDouble("x");
	        			double y = yloc.getDouble("y");
	        			double z = yloc.getDouble("z");
	        			// If the file has no world key, the player's current world is used. The
	        			// new Location carries no saved facing.
	        			p.teleport(new Location(Bukkit.getWorld(yloc.getString("world", p.getWorld().getName())), x, y, z));
	    				floc.delete();
	    			}
		    		
		    		// Removing the player last keeps every mode-only listener active until the
		    		// restore has finished.
		    		Commands.XHZMod.remove(p);
		    		 }
		      } 
		   }
		}
	}

}
