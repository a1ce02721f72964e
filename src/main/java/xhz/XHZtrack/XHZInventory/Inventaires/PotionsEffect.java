/*
 * Effects submenu reached from the admin menu: six buttons that change the clicking player's own
 * state, one that clears potion effects, and a back button to Admins. contents lays out fixed
 * items by slot, and onClick decides purely on the clicked material, so each material must stay
 * unique within this menu for a click to trigger only its own action.
 */
package xhz.XHZtrack.XHZInventory.Inventaires;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import xhz.XHZtrack.XHZInventory.CustomInventory;
import xhz.XHZtrack.XHZMod.Base;

public class PotionsEffect implements CustomInventory{
	
	/**
	 * Held only to open the Admins menu when the barrier is clicked.
	 */
	private Base base;
	
	public PotionsEffect(final Base base) {
		this.base = base;
	}

	@Override
	public String name() {
		return "§4§lXHZAdmins §f§l>> §cEffets";
	}

	@Override
	public void contents(Player player, Inventory inv) {
		ItemStack se = new ItemStack(Material.SUGAR);
		ItemMeta seM = se.getItemMeta();
		seM.setDisplayName("§3Vitesse");
		seM.setLore(Arrays.asList("§bAvoir un effet de vitesse 2"));
		se.setItemMeta(seM);
		
		ItemStack fe = new ItemStack(Material.BLAZE_POWDER);
		ItemMeta feM = fe.getItemMeta();
		feM.setDisplayName("§4Force");
		feM.setLore(Arrays.asList("§cAvoir un effet de force 2"));
		fe.setItemMeta(feM);
		
		ItemStack nve = new ItemStack(Material.GOLDEN_CARROT);
		ItemMeta nveM = nve.getItemMeta();
		nveM.setDisplayName("§1Vision nocturne");
		nveM.setLore(Arrays.asList("§9Avoir un effet de vision nocturne"));
		nve.setItemMeta(nveM);
		
		ItemStack regene = new ItemStack(Material.GHAST_TEAR);
		ItemMeta regeneM = regene.getItemMeta();
		regeneM.setDisplayName("§5Régénération");
		regeneM.setLore(Arrays.asList("§dAvoir un effet de régénération II"));
		regene.setItemMeta(regeneM);
		
		ItemStack firee = new ItemStack(Material.MAGMA_CREAM);
		ItemMeta fireeM = firee.getItemMeta();
		fireeM.setDisplayName("§6Résistance au feu");
		fireeM.setLore(Arrays.asList("§eAvoir un effet de résistance au feu"));
		firee.setItemMeta(fireeM);
		
		ItemStack he = new ItemStack(Material.SPECKLED_MELON);
		ItemMeta heM = he.getItemMeta();
		heM.setDisplayName("§5Vie");
		heM.setLore(Arrays.asList("§dRegagnez toute votre vie"));
		he.setItemMeta(heM);
		
		ItemStack removee = new ItemStack(Material.MILK_BUCKET);
		ItemMeta removeeM = removee.getItemMeta();
		removeeM.setDisplayName("§4§lEffets de potion");
		removeeM.setLore(Arrays.asList("§cSupprimer les effets de potions"));
		removee.setItemMeta(removeeM);
		
		ItemStack back = new ItemStack(Material.BARRIER);
		ItemMeta backM = back.getItemMeta();
		backM.setDisplayName("§4Retour");
		backM.setLore(Arrays.asList("§cRetourner au menu précédent"));
		back.setItemMeta(backM);
		
		// Slots 0 to 5 hold the effects, slot 6 stays empty, 7 holds the milk bucket and 8 the
		// barrier, filling the nine-slot row.
		inv.setItem(8, back);
		
		inv.setItem(0, se);
		inv.setItem(1, fe);
		inv.setItem(2, nve);
		inv.setItem(3, regene);
		inv.setItem(4, firee);
		inv.setItem(5, he);
		inv.setItem(7, removee);
	}

	@Override
	public void onClick(Player player, Inventory inv, ItemStack current, int slot) {
		// 72000 ticks = 1 hour
		if(current.getType() == Material.SUGAR) {
			// The amplifier is zero-based, so 1 gives level II; passing true as the second
			// argument forces the new effect over an existing one of the same type, so clicking
			// again restarts the full hour.
			player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 72000, 1), true);
			player.sendMessage("§4§lXHZInventory §f§l>> §cVous avez reçu un effet de §3vitesse II §cpour une durée de §31 heure.");
		}
		if(current.getType() == Material.BLAZE_POWDER) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 72000, 1), true);
			player.sendMessage("§4§lXHZInventory §f§l>> §cVous avez reçu un effet de §4force II §cpour une durée de §41 heure.");
		}
		if(current.getType() == Material.GOLDEN_CARROT) {
			// Night vision also gets amplifier 1, as does fire resistance below, though their
			// messages name no level.
			player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 72000, 1), true);
			player.sendMessage("§4§lXHZInventory §f§l>> §cVous avez reçu un effet de §1vision nocturne §cpour une durée de §11 heure.");
		}
		if(current.getType() == Material.GHAST_TEAR) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 72000, 1), true);
			player.sendMessage("§4§lXHZInventory §f§l>> §cVous avez reçun un effet de §5régénération II §cpour une durée de §51 heure.");
		}
		if(current.getType() == Material.MAGMA_CREAM) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 72000, 1), true);
			player.sendMessage("§4§lXHZInventory §f§l>> §cVous avez reçu un effet de §6résistance au feu §cpour une durée de §61 heure.");
		}
		if(current.getType() == Material.SPECKLED_MELON) {
			// Health is set to exactly 20 points, ten hearts, which is the default maximum; the
			// player's own maximum is not read.
			player.setHealth(20);
			player.sendMessage("§4§lXHZInventory §f§l>> §cVous avez regagné toute votre vie.");
		}
		if(current.getType() == Material.MILK_BUCKET) {
			// Each active effect is removed by its type, clearing every effect on the player, not
			// only those given by this menu.
			for(PotionEffect effect : player.getActivePotionEffects()) {
				player.removePotionEffect(effect.getType());
			}
			player.sendMessage("§4§lXHZInventory §f§l>> §cVous n'avez plus d'effets de potion actif.");
		}
		// The back button goes one level up to Admins, not to the main menu.
		if(current.getType() == Material.BARRIER){
			base.open(player, Admins.class);
		}
	}

	/**
	 * One row of nine slots, matching the highest slot used, 8.
	 */
	@Override
	public int getSize() {
		return 9;
	}

}
