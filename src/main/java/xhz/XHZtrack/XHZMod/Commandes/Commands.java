/*
 * Handles /xhzmod for players with xhzmod.mod. With no arguments it toggles a moderation mode;
 * with one argument it shows info or help, or toggles vanish. Entering the mode saves the player's
 * inventory and block position to per-player YAML files, then clears, heals, hides and teleports
 * the player to spawn. It also sets creative mode and fills the hotbar with tool items. Leaving
 * restores the inventory and position from those files, deletes the files, shows the player again
 * and sets survival. Mode and vanish state live in two static lists of Player objects that other
 * classes can read.
 */
package xhz.XHZtrack.XHZMod.Commandes;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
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

public class Commands implements CommandExecutor {

	/**
	 * Players currently in the mode; membership decides whether a call with no arguments enters or
	 * leaves.
	 */
	public static ArrayList<Player> XHZMod = new ArrayList<Player>();
	/**
	 * Vanished players; entering the mode adds the player, and "v" toggles membership only while
	 * the player is in the mode.
	 */
	public static ArrayList<Player> XHZModVanish = new ArrayList<Player>();

	public Base base;

	public Commands(Base base) {
		this.base = base;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§4§lXHZMod §f§l>> §cVous devez être un joueur pour executer la commande");
			return true;
		}
		Player p = (Player) sender;
		// Messages come from config keys, with '&' turned into the section sign so config text can
		// carry colour codes.
		if (p.hasPermission("xhzmod.mod")) {
			// Unknown single arguments and two or more arguments fall through and only return
			// true.
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("infos")) {
					p.sendMessage("§4------§4[§c XHZMod §4]------");
					p.sendMessage("§8§l- §cPlugin codé par DevNorth");
					p.sendMessage("§8§l- §cVersion §42.0");
					p.sendMessage("§4------§4[§c XHZMod §4]------");
				}

				if (args[0].equalsIgnoreCase("help")) {
					p.sendMessage("§4------§4[§c XHZMod §4]------");
					p.sendMessage("§8§l- §c/xhzmod §4| §cPermet d'activer l'interface");
					p.sendMessage("§8§l- §c/xhzmod v §4| §cPermet d'activer / désactiver le vanish");
					p.sendMessage("§4------§4[§c XHZMod §4]------");
				}

				if (args[0].equalsIgnoreCase("v")) {
					if (XHZMod.contains(p)) {
						if (XHZModVanish.contains(p)) {
							XHZModVanish.remove(p);
							for (Player pls : Bukkit.getOnlinePlayers()) {
								pls.showPlayer(p);
							}
							p.sendMessage(base.getConfig().getString("XHZMod.Vanish.TurnOff").replace("&", "§"));
							return true;

						} else {
							XHZModVanish.add(p);
							for (Player pls : Bukkit.getOnlinePlayers()) {
								pls.hidePlayer(p);
							}
							p.sendMessage(base.getConfig().getString("XHZMod.Vanish.TurnOn").replace("&", "§"));
						}
					} else {
						p.sendMessage(base.getConfig().getString("XHZMod.Vanish.NeedPlayerInterface").replace("&", "§"));
					}
				}
			} else if (args.length == 0) {
				if (XHZMod.contains(p)) {
					// Removes the tool items before the saved items are put back.
					p.getInventory().clear();

					File finv = new File("plugins//XHZMod//Inventory//" + p.getName() + ".yml");

					// Each saved entry i goes back to slot i; null entries clear their slot. The
					// file is deleted afterwards, so the next entry into the mode saves a fresh
					// copy.
					if (finv.exists()) {
						YamlConfiguration inv = YamlConfiguration.loadConfiguration(finv);

						ItemStack[] contents = p.getInventory().getContents();

						List<?> list = inv.getList("Inventory");

						for (int i = 0; i < list.size(); i++) {
							contents[i] = (ItemStack) list.get(i);
							p.getInventory().setItem(i, contents[i]);
						}

						finv.delete();
					}

					for (Player pls : Bukkit.getOnlinePlayers()) {
						pls.showPlayer(p);
					}

					p.setGameMode(GameMode.SURVIVAL);

					XHZMod.remove(p);
					p.sendMessage(base.getConfig().getString("XHZMod.XHZMod.TurnOff").replace("&", "§"));

					File floc = new File("plugins//XHZMod//Location//" + p.getName() + ".yml");

					YamlConfiguration yloc = YamlConfiguration.loadConfiguration(floc);

					if (floc.exists()) {
						double x = yloc.getDouble("x");
						double y = yloc.getDouble("y");
						double z = yloc.getDouble("z");

						// All-zero coordinates are treated as no position and send the player to
						// spawn. Since whole block coordinates are stored, a player who entered at
						// block 0,0,0 also lands at spawn.
						if (x == 0.0 && y == 0.0 && z == 0.0) {
							p.teleport(p.getWorld().getSpawnLocation());
						} else {
							// If no world was stored, the player's current world name is used.
							p.teleport(new Location(Bukkit.getWorld(yloc.getString("world", p.getWorld().getName())), x, y, z));
						}

						floc.delete();
					}
					// Leaving also clears the vanish state, so a later "v" does not find stale
					// membership.
					XHZModVanish.remove(p);

				} else {
					ArrayList<ItemStack> list = new ArrayList<>();

					File finv = new File("plugins//XHZMod//Inventory//" + p.getName() + ".yml");

					// The inventory is written only when no file exists, so a file kept from an
					// earlier entry is not overwritten with the tool hotbar.
					if (!finv.exists()) {
						try {
							finv.createNewFile();
						} catch (IOException e) {
							p.sendMessage(ChatColor.RED + "Les dossiers étaient introuvable.. Ils ont été recréer!");
						}

						YamlConfiguration inv = YamlConfiguration.loadConfiguration(finv);

						ItemStack[] contents = p.getInventory().getContents();

						// Empty slots are stored as null, which keeps the list indices aligned
						// with the slots when they are restored.
						for (int i = 0; i < contents.length; i++) {
							ItemStack item = contents[i];
							list.add(item);
						}

						inv.set("Inventory", list);

						try {
							inv.save(finv);
						} catch (IOException e) {
							p.sendMessage("§4Erreur !");
						}
					}

					XHZModVanish.add(p);

					File floc = new File("plugins//XHZMod//Location//" + p.getName() + ".yml");

					YamlConfiguration yloc = YamlConfiguration.loadConfiguration(floc);

					// The same rule applies to the position. getBlockX floors the value, so x 12.7
					// is stored as 12 and -3.2 as -4.
					if (!floc.exists()) {
						try {
							floc.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
						yloc.set("x", p.getLocation().getBlockX());
						yloc.set("y", p.getLocation().getBlockY());
						yloc.set("z", p.getLocation().getBlockZ());
						yloc.set("world", p.getWorld().getName());
						try {
							yloc.save(floc);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

					// Cleared only after both files are saved, so the original items now exist
					// only in the YAML file.
					p.getInventory().clear();

					p.setFoodLevel(20);
					p.setHealth(20.0);

					p.teleport(p.getWorld().getSpawnLocation());

					p.sendMessage(base.getConfig().getString("XHZMod.XHZMod.TurnOn").replace("&", "§"));
					XHZMod.add(p);

					for (Player pls : Bukkit.getOnlinePlayers()) {
						pls.hidePlayer(p);
					}

					p.setGameMode(GameMode.CREATIVE);

					// Téléportation aléatoire

					ArrayList<String> rtpMeta = new ArrayList<String>();
					// Tool items fill hotbar slots 0 to 5 and 8; slots 6 and 7 stay empty.
					ItemStack rtp = new ItemStack(Material.PAPER);
					ItemMeta rtpm = rtp.getItemMeta();

					rtpm.setDisplayName("§4Téléportation");
					rtpMeta.add("§cTéléportez vous à des joueurs aléatoirement");
					rtpm.setLore(rtpMeta);

					rtp.setItemMeta(rtpm);

					p.getInventory().setItem(0, rtp);

					// Kick Item

					ArrayList<String> kwMeta = new ArrayList<String>();
					ItemStack kw = new ItemStack(Material.BARRIER);
					ItemMeta kwm = kw.getItemMeta();

					kwm.setDisplayName("§4Exclure");
					kwMeta.add("§cExclure le joueur sur lequel vous cliquez");
					kwm.setLore(kwMeta);

					kw.setItemMeta(kwm);

					p.getInventory().setItem(1, kw);
					
					// Kill Item

					ArrayList<String> kwwMeta = new ArrayList<String>();
					ItemStack kww = new ItemStack(Material.ARROW);
					ItemMeta kwwm = kww.getItemMeta();

					kwwm.setDisplayName("§4Tuer");
					kwwMeta.add("§cTuer le joueur sur lequel vous cliquez");
					kwwm.setLore(kwwMeta);

					kww.setItemMeta(kwwm);

					p.getInventory().setItem(2, kww);
					
					// Freeze Item

					ArrayList<String> fwwMeta = new ArrayList<String>();
					ItemStack fw = new ItemStack(Material.PACKED_ICE);
					ItemMeta fww = fw.getItemMeta();

					fww.setDisplayName("§4Immobilisation");
					fwwMeta.add("§cImmobiliser le joueur sur lequel vous cliquez");
					fww.setLore(fwwMeta);
										
					fw.setItemMeta(fww);

					p.getInventory().setItem(3, fw);
					
					// Inventaire du joueur

					
					ArrayList<String> bwMeta = new ArrayList<String>();
					ItemStack b = new ItemStack(Material.CHEST);
					ItemMeta bw = b.getItemMeta();

					
					bw.setDisplayName("§4Inventaire");
					bwMeta.add("§cVoir l'inventaire du joueur sur lequel vous cliquez");
					bw.setLore(bwMeta);
					
					

					
					b.setItemMeta(bw);

					p.getInventory().setItem(4, b);
					
					// Knockback
					
					ArrayList<String> kbwMeta = new ArrayList<String>();
					ItemStack kb = new ItemStack(Material.STICK);
					ItemMeta kbw = kb.getItemMeta();
					
					// True lets knockback 15 exceed the normal enchantment cap.
					kbw.addEnchant(Enchantment.KNOCKBACK, 15, true);
					kbw.setDisplayName("§4Recul");
					kbwMeta.add("§cTester le recul du joueur que vous tapez");
					kbw.setLore(kbwMeta);

					kb.setItemMeta(kbw);

					p.getInventory().setItem(5, kb);
					

					// Quitter

					ArrayList<String> redMeta = new ArrayList<String>();
					ItemStack red = new ItemStack(Material.REDSTONE_TORCH_ON);
					ItemMeta redm = red.getItemMeta();

					redm.setDisplayName("§4Quitter");
					redMeta.add("§cQuitter §4§lXHZMod");
					redm.setLore(redMeta);

					red.setItemMeta(redm);

					p.getInventory().setItem(8, red);
				}
			}

		} else {
			// Players without xhzmod.mod get only the configured refusal message.
			p.sendMessage(base.getConfig().getString("XHZMod.NoPermission").replace("&", "§"));
		}
		return true;
	}
}
