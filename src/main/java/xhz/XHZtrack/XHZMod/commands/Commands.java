/*
 * Toggles a staff mode for a player through one command: with no argument it enters or leaves the
 * mode, "v" switches visibility while in it, and "infos" and "help" print text. Two static player
 * lists hold the shared state: one for players in the mode and one for hidden players. Entering
 * saves the player's inventory and block position to per-player YAML files, then clears the
 * inventory, hides the player and hands out tool items. Leaving reads those files back, deletes
 * them and makes the player visible again.
 */
package xhz.XHZtrack.XHZMod.commands;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import xhz.XHZtrack.XHZMod.Base;

public class Commands implements CommandExecutor
{
	/**
	 * Membership decides whether a no-argument command enters or leaves the mode, and "v" works
	 * only for members; being static, the list is shared by every user of this class.
	 */
	public static ArrayList<Player> isModeration = new ArrayList<>();
	/**
	 * Players hidden from others; entering the mode adds the player here and leaving removes them.
	 */
	public static ArrayList<Player> isVanish = new ArrayList<>();
	
	private Base main;
	
	public Commands(Base base)
	{
		this.main = base;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		this.main.getConfig();
		// Inventory, location and visibility all act on a Player, so other senders stop here.
		if(!(sender instanceof Player))
		{
			sender.sendMessage("§5Vous devez être un joueur pour éxecuter la commande !");
			return true;
		}
		Player p = (Player) sender;
		if(!p.hasPermission("xhzmod.use")) return false;
		if(args.length == 1)
		{
			// These checks are independent ifs; an argument matching none of them falls through to
			// the final return with no reply.
			if(args[0].equalsIgnoreCase("infos"))
			{
				p.sendMessage("§a     §2§m===§f§l[§4§lXHZMod Infos§8§l]§f§M===§a     §f");
				p.sendMessage("§4        §f§l- §bPlugin codé par §3§lCorvinDev");
				p.sendMessage("§4        §f§l- §bCommandes du plugin §3§l/xhzmod help");
				p.sendMessage("§a     §2§m===§f§l[§4§lXHZMod Infos§8§l]§f§M===§a     §f");
			}
			if(args[0].equalsIgnoreCase("help"))
			{
				p.sendMessage("§2§m====================================================");
				p.sendMessage("§f   §b/xhzmod : Activer l'interface!");
				p.sendMessage("§f   §b/xhzmod v : Activer/Désactiver le mode §4§lXHZMod");
				p.sendMessage("§2§m====================================================");
			}
			if(args[0].equalsIgnoreCase("v"))
			{
				// Toggles visibility: a hidden player is shown to everyone online and leaves the
				// list, otherwise they join it and are hidden.
				if(isModeration.contains(p))
				{
					if(isVanish.contains(p))
					{
						isVanish.remove(p);
						for(Player pls : Bukkit.getOnlinePlayers())
						{
							pls.showPlayer(p);
						}
						p.sendMessage("§cXHZMod §f§l>> §bVous êtes désormais §3visible");
						return true;
					}
					isVanish.add(p);
					for(Player pls : Bukkit.getOnlinePlayers())
					{
						pls.hidePlayer(p);
					}
					p.sendMessage("§cXHZMod §f§l>> §bVous êtes désormais §3invisible");
					return true;
				}
				else
				{
					p.sendMessage("§cXHZMod §f§l>> §4Vous devez être en XHZMod pour éxecuter cette commande !");
				}
			}
		}
		else if(args.length == 0)
		{
			File finv;
			if(isModeration.contains(p))
			{
				// Clearing first means any slot not covered by the saved list ends up empty.
				p.getInventory().clear();
				finv = new File("plugins//XHZMod//Inventory//" + p.getName() + ".yml");
				if(finv.exists())
				{
					YamlConfiguration inv = YamlConfiguration.loadConfiguration(finv);
					ItemStack[] contents = p.getInventory().getContents();
					List<?> list = inv.getList("Inventory");
					// The saved list holds one entry per slot, empty ones included, so entry i
					// goes back to slot i.
					for(int i = 0; i < list.size(); i++)
					{
						contents[i] = (ItemStack) list.get(i);
						p.getInventory().setItem(i, contents[i]);
					}
					// Deleting the file lets the next entry save a fresh inventory, because entry
					// saves only when no file exists.
					finv.delete();
				}
				for(Player pls : Bukkit.getOnlinePlayers())
				{
					pls.showPlayer(p);
				}
				p.setGameMode(GameMode.SURVIVAL);
				isModeration.remove(p);
				p.sendMessage("§cXHZMod §f§l>> §bXHZMod §3désactivé");
				
				// The saved block coordinates are applied in the saved world, or in the player's current world
				// for a file that names none.
				File floc = new File ("plugins//XHZMod//Location//" + p.getName() + ".yml");
				YamlConfiguration yloc = YamlConfiguration.loadConfiguration(floc);
				if(floc.exists())
				{
					double x = yloc.getDouble("x");
					double y = yloc.getDouble("y");
					double z = yloc.getDouble("z");
					// getDouble returns 0 for a missing key, so a file without coordinates, like a
					// saved block at 0,0,0, sends the player to the current world's spawn instead.
					if(x == 0 && y == 0 && z == 0)
					{
						p.teleport(p.getWorld().getSpawnLocation());
					}
					else
					{
						p.teleport(new Location(Bukkit.getWorld(yloc.getString("world", p.getWorld().getName())), x, y, z));
					}
					floc.delete();
				}
				// Leaving the mode ends vanish as well, whatever its state was.
				isVanish.remove(p);
				return true;
			}
			else
			{
				ArrayList<ItemStack> list = new ArrayList<ItemStack>();
				finv = new File ("plugins//XHZMod//Inventory//" + p.getName() + ".yml");
				// Saving only when no file exists keeps a file left from an earlier entry from
				// being replaced.
				if(!finv.exists())
				{
					try
					{
						finv.createNewFile();
					}
					catch(IOException e)
					{
						p.sendMessage("§cXHZMod §f§l>> §4Les dossiers n'existent pas. Ils ont été créer !");
					}
					YamlConfiguration inv = YamlConfiguration.loadConfiguration(finv);

					ItemStack[] contents = p.getInventory().getContents();
					// Every slot is copied, null ones too, so list positions match slot numbers
					// when the inventory is restored.
					for(int i = 0; i < contents.length; i++)
					{
						ItemStack item = contents[i];
						list.add(item);
					}
					inv.set("Inventory", list);

					try
					{
						inv.save(finv);
					}
					catch (IOException e)
					{
						p.sendMessage("§cXHZMod §f§l>> §4§lErreur ! Merci de faire remonter le problème au créateur du plugin !");
					}
				}
				isVanish.add(p);
				File floc = new File ("plugins//XHZMod//Location//" + p.getName() + ".yml");
				YamlConfiguration yloc = YamlConfiguration.loadConfiguration(floc);
				// The same guard as for the inventory: an existing location file is kept, not
				// overwritten.
				if(!floc.exists())
				{
					try
					{
						floc.createNewFile();
					}
					catch(IOException e)
					{
						e.printStackTrace();
					}
					// Only block coordinates are stored, with the world's name. For example, x 10.7
					// is saved as 10, so the player returns to the block corner.
					yloc.set("x", p.getLocation().getBlockX());
					yloc.set("y", p.getLocation().getBlockY());
					yloc.set("z", p.getLocation().getBlockZ());
					yloc.set("world", p.getWorld().getName());
					
					try
					{
						yloc.save(floc);
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
				// Clearing comes after saving; in the reverse order the saved file would hold an
				// empty inventory.
				p.getInventory().clear();
				p.setFoodLevel(20);
				p.setHealth(20.0);
				// The teleport follows the save, so the stored point is where the command was run.
				p.teleport(p.getWorld().getSpawnLocation());
				p.sendMessage("§cXHZMod §f§l>> §bXHZMod §3activé");
				isModeration.add(p);
				
				for(Player pls : Bukkit.getOnlinePlayers())
				{
					pls.hidePlayer(p);
				}
				// Creative mode is set here and reset to survival on leaving, not restored to the
				// earlier mode.
				p.setGameMode(GameMode.CREATIVE);
				ArrayList<String> rtpMeta = new ArrayList<>();
				ItemStack rtp = new ItemStack(Material.PAPER);
				ItemMeta rtpm = rtp.getItemMeta();
				rtpm.setDisplayName("§4Téléportation");
				rtpMeta.add("§cTéléportez vous à des joueurs aléatoirement");
				rtpm.setLore(rtpMeta);
				rtp.setItemMeta(rtpm);
				// Slots 0 and 1 are set directly; the addItem calls below fill the first free
				// slots of the cleared inventory, so the arrow, ice, chest, stick and book land in
				// slots 2 to 6 in that order.
				p.getInventory().setItem(0, rtp);
				ArrayList<String> kwMeta = new ArrayList<>();
				ItemStack kw = new ItemStack(Material.BARRIER);
				ItemMeta kwm = kw.getItemMeta();
				kwm.setDisplayName("§4Exclure");
				kwMeta.add("§cExclure le joueur sur lequel vous cliquez");
				kwm.setLore(kwMeta);
				kw.setItemMeta(kwm);
				p.getInventory().setItem(1, kw);
				ArrayList<String> kwwMeta = new ArrayList<>();
				ItemStack kww = new ItemStack(Material.ARROW);
				ItemMeta kwwm = kww.getItemMeta();
				kwwm.setDisplayName("§4Tuer");
				kwwMeta.add("§cTuer le joueur sur lequel vous cliquez");
				kwwm.setLore(kwwMeta);
				kww.setItemMeta(kwwm);
				p.getInventory().addItem(kww);
				ArrayList<String> fwwMeta = new ArrayList<>();
				ItemStack fw = new ItemStack(Material.PACKED_ICE);
				ItemMeta fww = fw.getItemMeta();
				fww.setDisplayName("§4Immobilisation");
				fwwMeta.add("§cImmobiliser le joueur sur lequel vous cliquez");
				fww.setLore(fwwMeta);
				fw.setItemMeta(fww);
				p.getInventory().addItem(fw);
				ArrayList<String> bwMeta = new ArrayList<>();
				ItemStack b = new ItemStack(Material.CHEST);
				ItemMeta bw = b.getItemMeta();
				bw.setDisplayName("§4Inventaire");
				bwMeta.add("§cVoir l'inventaire du joueur sur lequel vous cliquez");
				bw.setLore(bwMeta);
				b.setItemMeta(bw);
				p.getInventory().addItem(b);
				ArrayList<String> kbwMeta = new ArrayList<>();
				ItemStack kb = new ItemStack(Material.STICK);
				ItemMeta kbw = kb.getItemMeta();
				// Passing true allows level 15, well above knockback's normal maximum of 2.
				kbw.addEnchant(Enchantment.KNOCKBACK, 15, true);
				kbw.setDisplayName("§4Recul");
				kbwMeta.add("§cTester le recul du joueur que vous tapez");
				kbw.setLore(kbwMeta);
				kb.setItemMeta(kbw);
				p.getInventory().addItem(kb);
				ArrayList<String> vMeta = new ArrayList<>();
				ItemStack v = new ItemStack(Material.BOOK);
				ItemMeta vm = v.getItemMeta();
				vm.setDisplayName("§4§l§k||§r §4Infos Plugin §4§l§k||");
				vMeta.add("§cPlugin entièrement codé par CorvinDev");
				vMeta.add("§cPour plus d'informations sur le Plugin faites /xhzmod infos");
				vm.setLore(vMeta);
				v.setItemMeta(vm);
				p.getInventory().addItem(v);
				
				ArrayList<String> redMeta = new ArrayList<>();
				ItemStack red = new ItemStack(Material.REDSTONE_TORCH_ON);
				ItemMeta redm = red.getItemMeta();
				redm.setDisplayName("§4Quitter");
				redMeta.add("§cQuitter §3§lXHZMod");
				redm.setLore(redMeta);
				red.setItemMeta(redm);
				// The leave item goes in slot 8, leaving slot 7 empty.
				p.getInventory().setItem(8, red);
				return true;
			}
		}
		return true;
	}
}
