/*
 * Menu that changes time and weather in the clicking player's current world only. contents writes
 * that world's name into each button's lore when the menu is filled, and onClick acts on the
 * clicked material and then messages the player; the barrier in the centre slot goes back to the
 * main menu.
 */
package xhz.XHZtrack.XHZInventory.Inventaires;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import xhz.XHZtrack.XHZInventory.CustomInventory;
import xhz.XHZtrack.XHZMod.Base;

public class TimeAndWeather implements CustomInventory {

	private Base base;

	public TimeAndWeather(final Base base) {
		this.base = base;
	}

	@Override
	public String name() {
		return "§4§lXHZinv §f§l>> §cT&I";
	}

	@Override
	public void contents(Player player, Inventory inv) {

		ItemStack day = new ItemStack(Material.GOLD_BLOCK);
		ItemMeta dayM = day.getItemMeta();
		dayM.setDisplayName("§6Jour");
		// The lore holds the world name as read when contents runs, while a click acts on
		// whichever world the player is in at click time.
		dayM.setLore(Arrays.asList("§eMettre le jour dans §6" + player.getWorld().getName()));
		day.setItemMeta(dayM);

		ItemStack night = new ItemStack(Material.COAL_BLOCK);
		ItemMeta nightM = night.getItemMeta();
		nightM.setDisplayName("§8Night");
		nightM.setLore(Arrays.asList("§7Mettre la nuit dans §8" + player.getWorld().getName()));
		night.setItemMeta(nightM);

		ItemStack sun = new ItemStack(Material.DIAMOND_BLOCK);
		ItemMeta sunM = sun.getItemMeta();
		sunM.setDisplayName("§3Soleil");
		sunM.setLore(Arrays.asList("§bMettre le beau temps dans §3" + player.getWorld().getName()));
		sun.setItemMeta(sunM);

		ItemStack rain = new ItemStack(Material.LAPIS_BLOCK);
		ItemMeta rainM = rain.getItemMeta();
		rainM.setDisplayName("§1Pluie");
		rainM.setLore(Arrays.asList("§9Mettre la pluie dans §1" + player.getWorld().getName()));
		rain.setItemMeta(rainM);

		ItemStack back = new ItemStack(Material.BARRIER);
		ItemMeta backM = back.getItemMeta();
		backM.setDisplayName("§4Retour");
		backM.setLore(Arrays.asList("§cRetourner au menu précédent"));
		back.setItemMeta(backM);

		// Back sits in the middle slot 4, with the time buttons on the left at 0 and 1 and the
		// weather buttons on the right at 7 and 8.
		inv.setItem(4, back);

		inv.setItem(0, day);
		inv.setItem(1, night);
		inv.setItem(7, sun);
		inv.setItem(8, rain);
	}

	@Override
	public void onClick(Player player, Inventory inv, ItemStack current, int slot) {
		if(current.getType() == Material.GOLD_BLOCK) {
			// In a day of 24000 ticks, 0 is the start of daytime and 14000 falls in the night;
			// setTime changes only this world.
			player.getWorld().setTime(0);
			player.sendMessage("§4§lXHZInventory §f§l>> §cVous venez de mettre le jour !");
		}
		if(current.getType() == Material.COAL_BLOCK) {
			player.getWorld().setTime(14000);
			player.sendMessage("§4§lXHZInventory §f§l>> §cVous venez de mettre la nuit !");
		}
		if(current.getType() == Material.DIAMOND_BLOCK) {
			// setStorm(false) stops rain in this world and setStorm(true) below starts it.
			player.getWorld().setStorm(false);
			player.sendMessage("§4§lXHZInventory §f§l>> §cVous venez de mettre le soleil !");
		}
		if(current.getType() == Material.LAPIS_BLOCK) {
			player.getWorld().setStorm(true);
			player.sendMessage("§4§lXHZInventory §f§l>> §cVous venez de mettre la pluie !");
		}
		if(current.getType() == Material.BARRIER) {
			base.open(player, XHZInventory.class);
		}
	}

	@Override
	public int getSize() {
		return 9;
	}
}
