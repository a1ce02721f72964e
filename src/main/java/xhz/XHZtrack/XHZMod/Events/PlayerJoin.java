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
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

import xhz.XHZtrack.XHZMod.Base;
import xhz.XHZtrack.XHZMod.Commandes.Commands;

public class PlayerJoin implements Listener {

	private Base base;

	public PlayerJoin(Base base){
		this.base = base;
	}
	@EventHandler
	public void Join(PlayerJoinEvent e){
		Player p = e.getPlayer();
		// Restore the location saved before the player entered mod mode
		File floc = new File ("plugins//XHZMod//Location//" + p.getName() + ".yml");
		YamlConfiguration yloc = YamlConfiguration.loadConfiguration(floc);
		// The location file is read only if it exists. A file that names no world puts the player
		// in their current world. The file is deleted so the restore happens once.
		if(floc.exists()){
			double x = yloc.getDouble("x");
			double y = yloc.getDouble("y");
			double z = yloc.getDouble("z");
			p.teleport(new Location(Bukkit.getWorld(yloc.getString("world", p.getWorld().getName())), x, y, z));
			floc.delete();
			p.setGameMode(GameMode.SURVIVAL);
		}
		
		// Restore the inventory saved before the player entered mod mode
		File finv = new File ("plugins//XHZMod//Inventory//" + p.getName() + ".yml");
		if(finv.exists()){
			// Clearing first leaves empty any slot the saved list does not cover.
			p.getInventory().clear();
			YamlConfiguration inv = YamlConfiguration.loadConfiguration(finv);
			ItemStack[] contents = p.getInventory().getContents();
			List<?> list = inv.getList("Inventory");
			// List entry i goes back into slot i, and each entry is cast to ItemStack.
			for(int i = 0;i<list.size();i++){
				contents[i]=(ItemStack)list.get(i);
				p.getInventory().setItem(i, contents[i]);
			}
			finv.delete();
			p.setGameMode(GameMode.SURVIVAL);
		}
		// Hiding applies per viewer, so every player now in mod mode is hidden from the one
		// joining.
		for(Player isM : Commands.XHZMod){
			p.hidePlayer(isM);
		}
	}
}
