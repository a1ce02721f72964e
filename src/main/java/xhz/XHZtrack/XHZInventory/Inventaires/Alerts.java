/*
 * Announcement menu with five book buttons, whose lore and click action both come from the config
 * strings XHZInventory.Annonces.annonce1 to annonce5, plus a back button. contents builds the
 * books each time the menu is filled. A click on a book broadcasts its text to every online
 * player, while the barrier returns to the main menu through Base.
 */
package xhz.XHZtrack.XHZInventory.Inventaires;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import xhz.XHZtrack.XHZInventory.CustomInventory;
import xhz.XHZtrack.XHZMod.Base;

public class Alerts implements CustomInventory{

	/**
	 * Supplies both the config read for each announcement and the menu switch on the back button.
	 */
	private Base base;
	
	public Alerts(final Base base) {
		this.base = base;
	}
	
	@Override
	public String name() {
		return "§4§lXHZInv §f§l>> §cAnnonces";
	}

	@Override
	public void contents(Player player, Inventory inv) {
		ItemStack alert1 = new ItemStack(Material.BOOK);
		ItemMeta alert1M = alert1.getItemMeta();
		alert1M.setDisplayName("§4§lAnnonce 1");
		// Each of the five keys must hold a string, since replace is called on the result;
		// replacing & with § turns config colour codes into Minecraft formatting codes.
		alert1M.setLore(Arrays.asList(base.getConfig().getString("XHZInventory." + "Annonces." + "annonce1").replace("&", "§")));
		alert1.setItemMeta(alert1M);
		
		ItemStack alert2 = new ItemStack(Material.BOOK);
		ItemMeta alert2M = alert2.getItemMeta();
		alert2M.setDisplayName("§4§lAnnonce 2");
		alert2M.setLore(Arrays.asList(base.getConfig().getString("XHZInventory." + "Annonces." + "annonce2").replace("&", "§")));
		alert2.setItemMeta(alert2M);
		
		ItemStack alert3 = new ItemStack(Material.BOOK);
		ItemMeta alert3M = alert3.getItemMeta();
		alert3M.setDisplayName("§4§lAnnonce 3");
		alert3M.setLore(Arrays.asList(base.getConfig().getString("XHZInventory." + "Annonces." + "annonce3").replace("&", "§")));
		alert3.setItemMeta(alert3M);
		
		ItemStack alert4 = new ItemStack(Material.BOOK);
		ItemMeta alert4M = alert4.getItemMeta();
		alert4M.setDisplayName("§4§lAnnonce 4");
		alert4M.setLore(Arrays.asList(base.getConfig().getString("XHZInventory." + "Annonces." + "annonce4").replace("&", "§")));
		alert4.setItemMeta(alert4M);
		
		ItemStack alert5 = new ItemStack(Material.BOOK);
		ItemMeta alert5M = alert5.getItemMeta();
		alert5M.setDisplayName("§4§lAnnonce 5");
		alert5M.setLore(Arrays.asList(base.getConfig().getString("XHZInventory." + "Annonces." + "annonce5").replace("&", "§")));
		alert5.setItemMeta(alert5M);
		
		ItemStack back = new ItemStack(Material.BARRIER);
		ItemMeta backM = back.getItemMeta();
		backM.setDisplayName("§4Retour");
		backM.setLore(Arrays.asList("§cRetourner au menu précédent"));
		back.setItemMeta(backM);
		
		// The barrier is placed before the books, so addItem, which fills the first empty slots,
		// puts books 1 to 5 in slots 0 to 4 and never lands on slot 8.
		inv.setItem(8, back);
		
		inv.addItem(alert1);
		inv.addItem(alert2);
		inv.addItem(alert3);
		inv.addItem(alert4);
		inv.addItem(alert5);
		
	}

	@Override
	public void onClick(Player player, Inventory inv, ItemStack current, int slot) {
		// A book is matched by its display name, ignoring case, and the text is read from config
		// again at click time rather than taken from the lore built when the menu was filled.
		if(current.getType() == Material.BOOK && current.getItemMeta().getDisplayName().equalsIgnoreCase("§4§lAnnonce 1")) {
			Bukkit.broadcastMessage(base.getConfig().getString("XHZInventory." + "Annonces." + "annonce1").replace("&", "§"));
		}
		if(current.getType() == Material.BOOK && current.getItemMeta().getDisplayName().equalsIgnoreCase("§4§lAnnonce 2")) {
			Bukkit.broadcastMessage(base.getConfig().getString("XHZInventory." + "Annonces." + "annonce2").replace("&", "§"));
		}
		if(current.getType() == Material.BOOK && current.getItemMeta().getDisplayName().equalsIgnoreCase("§4§lAnnonce 3")) {
			Bukkit.broadcastMessage(base.getConfig().getString("XHZInventory." + "Annonces." + "annonce3").replace("&", "§"));
		}
		if(current.getType() == Material.BOOK && current.getItemMeta().getDisplayName().equalsIgnoreCase("§4§lAnnonce 4")) {
			Bukkit.broadcastMessage(base.getConfig().getString("XHZInventory." + "Annonces." + "annonce4").replace("&", "§"));
		}
		if(current.getType() == Material.BOOK && current.getItemMeta().getDisplayName().equalsIgnoreCase("§4§lAnnonce 5")) {
			Bukkit.broadcastMessage(base.getConfig().getString("XHZInventory." + "Annonces." + "annonce5").replace("&", "§"));
		}
		// Back always leads to the main XHZInventory menu.
		if(current.getType() == Material.BARRIER){
			base.open(player, XHZInventory.class);
		}
	}

	/**
	 * One row of nine slots: books in 0 to 4, slots 5 to 7 empty, and the barrier at 8.
	 */
	@Override
	public int getSize() {
		return 9;
	}

	
	
}
