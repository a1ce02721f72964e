/*
 * Builds a 45-slot menu with four icons and acts on clicks according to the clicked item's
 * material. Base creates the inventory from getSize() and name(), then calls contents() to fill it
 * before opening it. Base forwards a click here when the open inventory's title matches name().
 * Depending on the material, a click runs the xhzmod command, opens another registered menu
 * through Base.open, or checks the admin permission first.
 */
package xhz.XHZtrack.XHZInventory.Inventaires;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import xhz.XHZtrack.XHZInventory.CustomInventory;
import xhz.XHZtrack.XHZMod.Base;

public class XHZInventory implements CustomInventory {
	
	/**
	 * Plugin instance, used to open other registered menus by their class.
	 */
	private Base base;

	public XHZInventory(Base base) {
		this.base = base;
	}
	
	@Override
	public String name() {
		// Base matches click events to menus by comparing this title, ignoring case, so two menus
		// with the same title would both receive the click.
		return "§4§lXHZInv §f§l>>";
	}

	@Override
	public void contents(Player player, Inventory inv) {
		
// Icones de l'inventaire

		ItemStack xm = new ItemStack(Material.ENDER_PORTAL_FRAME);
		ItemMeta xmM = xm.getItemMeta();
		
			xmM.setDisplayName("§4§lXHZMod");
			xmM.setLore(Arrays.asList("§cPasser en XHZMod / Quitter XHZMod"));
			
			xm.setItemMeta(xmM);
			
		ItemStack taw = new ItemStack(Material.EYE_OF_ENDER);
		ItemMeta tawM = taw.getItemMeta();
		
			tawM.setDisplayName("§4§lTemps et intempéries");
			tawM.setLore(Arrays.asList("§cGérer le temps et les intempéries du serveur."));
			
			taw.setItemMeta(tawM);
			
		ItemStack alerts = new ItemStack(Material.HOPPER);
		ItemMeta alertsM = alerts.getItemMeta();
		
			alertsM.setDisplayName("§4§lAnnonces");
			alertsM.setLore(Arrays.asList("§cOuvrir le menu des annonces."));
			
			alerts.setItemMeta(alertsM);
			
		ItemStack admin = new ItemStack(Material.DIAMOND_CHESTPLATE);
		ItemMeta adminM = admin.getItemMeta();
		
			adminM.setDisplayName("§4§k||| §4§lADMIN §4§k|||");
			adminM.setLore(Arrays.asList("§cOuvrir le menu §4§k||| §4§lADMIN §4§k|||"));
			// Passing true skips the normal level cap, so level 1000 is accepted.
			adminM.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1000, true);
			
			admin.setItemMeta(adminM);

// Placer les icones dans l'inventaire
		
		inv.setItem(10, xm);
		// With nine slots per row, slots 10 and 16 sit near the two edges of the second row, and
		// slots 28 and 34 near the two edges of the fourth row.
		inv.setItem(16, taw);
		inv.setItem(28, alerts);
		inv.setItem(34, admin);
	}

	@Override
	public void onClick(Player player, Inventory inv, ItemStack current, int slot) {
		// Dispatch goes by material only, so any item of these types clicked inside this menu
		// triggers the action.
		if (current.getType() == Material.ENDER_PORTAL_FRAME) {
			player.performCommand("xhzmod");
		}
		if (current.getType() == Material.EYE_OF_ENDER) {
			base.open(player, TimeAndWeather.class);
		}
		if (current.getType() == Material.HOPPER) {
			base.open(player, Alerts.class);
		}
		if (current.getType() == Material.DIAMOND_CHESTPLATE) {
			// Without the permission the menu closes and a message names the permission that is
			// needed.
			if (player.hasPermission("xhzmod.admin")) {
				base.open(player, Admins.class);
			} else {
				player.closeInventory();
				player.sendMessage("§4§lXHZInventory §f§l>> §cVous avez besoins de la permission : §4xhzmod.admin");
			} if (current.getType() == Material.BARRIER) {
				base.open(player, XHZInventory.class);
			}
		}
	}
	
	@Override
	public int getSize() {
		// 45 is five rows of nine, and chest inventories must be a multiple of 9.
		return 45;
	}
}
