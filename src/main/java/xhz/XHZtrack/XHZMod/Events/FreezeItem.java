/*
 * Holds the shared freeze list and toggles entries in it in two ways. One is a right-click on a
 * player by someone in the XHZMod set who holds the named packed-ice tool; the other is a command
 * naming an online player. Each toggle sends configured messages to both the staff player and the
 * target. Other listeners read the list to cancel movement and damage for frozen players. A frozen
 * player who quits is taken off the list, has their inventory cleared and is banned.
 */
package xhz.XHZtrack.XHZMod.Events;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import xhz.XHZtrack.XHZMod.Base;
import xhz.XHZtrack.XHZMod.Commandes.Commands;

public class FreezeItem implements Listener, CommandExecutor {
	/**
	 * Static so the move and damage listeners see the same list. It holds Player objects, and the
	 * quit handler drops a player's entry.
	 */
	public static ArrayList<Player> isfreeze = new ArrayList<Player>();
	
	private Base base;
	
	public FreezeItem(Base base) {
		this.base = base;
	}
	
	@EventHandler
	public void Freeze(PlayerInteractEntityEvent e) {
		if(!(e.getRightClicked() instanceof Player)) {
			return;
		}
		Player target = (Player) e.getRightClicked();
		Player player = e.getPlayer();
		// The expected tool is rebuilt on every click and compared with ItemStack.equals. The held
		// stack must therefore match its material, name, lore and amount exactly.
		ArrayList<String> fwwMeta = new ArrayList<String>();
		ItemStack fw = new ItemStack (Material.PACKED_ICE);
		ItemMeta fww = fw.getItemMeta();
		fww.setDisplayName("§4Immobilisation");
		fwwMeta.add("§cImmobiliser le joueur sur lequel vous cliquez");
		fww.setLore(fwwMeta);
		fw.setItemMeta(fww);
		// Only players in the XHZMod set can use the tool; for anyone else the click passes
		// through unchanged.
		if(Commands.XHZMod.contains(player)) {
		if(player.getItemInHand().equals(fw)) {
			if(isfreeze.contains(target)) {
				isfreeze.remove(target);
				if(target.equals(target)) {
					e.setCancelled(true);
				}
				player.sendMessage(base.getConfig().getString("XHZMod.Freeze.UnfreezePlayer").replace("%FREEZED%", "" + target.getDisplayName()).replace("&", "§"));
				target.sendMessage(base.getConfig().getString("XHZMod.Freeze.UnfreezedPlayer").replace("%DISPLAYNAME%", "" + player.getDisplayName()).replace("&", "§"));
				return;
			}else {
				if(target.equals(target)) {
					e.setCancelled(true);
				}
				isfreeze.add(target);
				player.sendMessage(base.getConfig().getString("XHZMod.Freeze.FreezePlayer").replace("%FREEZED%", "" + target.getDisplayName()).replace("&", "§"));
				target.sendMessage(base.getConfig().getString("XHZMod.Freeze.FreezedPlayer").replace("%DISPLAYNAME%", "" + player.getDisplayName()).replace("&", "§"));
				return;
			}
		}
		}
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player player = e.getPlayer();
		// The entry is removed before the inventory is cleared and the ban is set.
		if(isfreeze.contains(player)) {
			isfreeze.remove(player);
	    	player.getInventory().clear();
	    	player.setBanned(true);
		}
	}
	
	/**
	 * Works as the same toggle as the tool but needs neither the mode nor a held item. Its error
	 * messages come from XHZFreeze keys, while its results reuse the XHZMod.Freeze messages.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("§4§lXHZFreeze §f§l>> §cVous devez être un joueur !");
			return true;
		}
		Player player = (Player) sender;
		// Only the xhzfreeze label is acted on; any other label returns true without doing
		// anything.
		if(label.equalsIgnoreCase("xhzfreeze")) {
			if(args.length == 0) {
				player.sendMessage(base.getConfig().getString("XHZFreeze.Freezer.NotEnoughArgs").replace("&", "§"));
			}else {
				// Only the first argument is read, and any further arguments are ignored.
				Player target = Bukkit.getPlayerExact(args[0]);
				if(target == null) {
					player.sendMessage(base.getConfig().getString("XHZFreeze.Freezer.PlayerNotConnected").replace("%FREEZED%", "" + args[0]).replace("&", "§"));
				}else {
					if(!isfreeze.contains(target)) {
						isfreeze.add(target);
						player.sendMessage(base.getConfig().getString("XHZMod.Freeze.FreezePlayer").replace("%FREEZED%", "" + target.getDisplayName()).replace("&", "§"));
						target.sendMessage(base.getConfig().getString("XHZMod.Freeze.FreezedPlayer").replace("%DISPLAYNAME%", "" + player.getDisplayName()).replace("&", "§"));
					}else {
						isfreeze.remove(target);
						player.sendMessage(base.getConfig().getString("XHZMod.Freeze.UnfreezePlayer").replace("%FREEZED%", "" + target.getDisplayName()).replace("&", "§"));
						target.sendMessage(base.getConfig().getString("XHZMod.Freeze.UnfreezedPlayer").replace("%DISPLAYNAME%", "" + player.getDisplayName()).replace("&", "§"));
					}
				}
			}
		}
		return true;
	}
	
}
