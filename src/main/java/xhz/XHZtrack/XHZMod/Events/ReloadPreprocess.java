/*
 * Catches an operator's /reload or /rl command before it runs and restores the location and
 * inventory saved under their name, using the same per-player YAML files and steps as PlayerJoin.
 * The event is never cancelled, so the reload still goes ahead after the restore.
 */
package xhz.XHZtrack.XHZMod.Events;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemStack;

import xhz.XHZtrack.XHZMod.Base;

public class ReloadPreprocess implements Listener {

	private Base base;

	public ReloadPreprocess(Base base){
		this.base = base;
	}

	@EventHandler
	public void PlayerCommand(PlayerCommandPreprocessEvent e){
		Player p = e.getPlayer();
		// Before a reload, give the operator back the saved location and inventory
		if(p.isOp() && (e.getMessage().equalsIgnoreCase("/reload") || e.getMessage().equalsIgnoreCase("/rl"))){
			File floc = new File ("plugins//XHZMod//Location//" + p.getName() + ".yml");
			YamlConfiguration yloc = YamlConfiguration.loadConfiguration(floc);
			if(floc.exists()){
				double x = yloc.getDouble("x");
				double y = yloc.getDouble("y");
				double z = yloc.getDouble("z");
				p.teleport(new Location(Bukkit.getWorld(yloc.getString("world", p.getWorld().getName())), x, y, z));
				floc.delete();
				p.setGameMode(GameMode.SURVIVAL);
			}
			
			File finv = new File ("plugins//XHZMod//Inventory//" + p.getName() + ".yml");
			if(finv.exists()){
				p.getInventory().clear();
				YamlConfiguration inv = YamlConfiguration.loadConfiguration(finv);
				ItemStack[] contents = p.getInventory().getContents();
				List<?> list = inv.getList("Inventory");
				// Saved entries fill slots from 0 upward; slots past the end of the list stay
				// empty because the inventory was cleared first.
				for(int i = 0;i<list.size();i++){
					contents[i]=(ItemStack)list.get(i);
					p.getInventory().setItem(i, contents[i]);
				}
				finv.delete();
				p.setGameMode(GameMode.SURVIVAL);
			}
		}
		return;
	}
}
