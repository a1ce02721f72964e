/*
 * Admin menu in a 27-slot inventory with a game-mode button, a potion-effects button and a back
 * button. Clicks are routed by the clicked item's material: the beacon changes the player's game
 * mode in place, while the bottle and the barrier hand off to Base.open to show the effects menu
 * or the main menu.
 */
package xhz.XHZtrack.XHZInventory.Inventaires;

import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import xhz.XHZtrack.XHZInventory.CustomInventory;
import xhz.XHZtrack.XHZMod.Base;

public class Admins implements CustomInventory{
	
	/**
	 * Used only to switch to another menu; set once in the constructor.
	 */
	private Base base;
	
	public Admins(final Base base) {
		this.base = base;
	}

	@Override
	public String name() {
		return "§4§lXHZInv §f§l>> §cAdmins";
	}

	@Override
	public void contents(Player player, Inventory inv) {
		ItemStack gm = new ItemStack(Material.BEACON);
		ItemMeta gmM = gm.getItemMeta();
		gmM.setDisplayName("§4§lGamemode");
		gmM.setLore(Arrays.asList("§cChanger son gamemode"));
		gm.setItemMeta(gmM);
        
        ItemStack ae = new ItemStack(Material.GLASS_BOTTLE);
        ItemMeta aeM = ae.getItemMeta();
        aeM.setDisplayName("§4§lEffets");
        aeM.setLore(Arrays.asList("§cSe mettre un effet de potion"));
        ae.setItemMeta(aeM);
		
        ItemStack back = new ItemStack(Material.BARRIER);
		ItemMeta backM = back.getItemMeta();
		backM.setDisplayName("§4Retour");
		backM.setLore(Arrays.asList("§cRetourner au menu précédent"));
		back.setItemMeta(backM);
		
		// Slots count from 0, so 26 is the bottom-right of the three rows of nine, and 10 and 12
		// sit in the middle row.
		inv.setItem(26, back);
        inv.setItem(10, gm);
        inv.setItem(12, ae);
	}

	/**
	 * Dispatch depends on the material only, not the slot, and current must be non-null because
	 * getType is called on it directly.
	 */
	@Override
	public void onClick(Player player, Inventory inv, ItemStack current, int slot) {
		// Each click advances one step through spectator, survival, creative, adventure and back
		// to spectator; the else-if chain stops one click from running through every step, and the
		// message reads the mode after the change.
		if(current.getType() == Material.BEACON) {
			if(player.getGameMode() == GameMode.SPECTATOR) {
				player.setGameMode(GameMode.SURVIVAL);
				player.sendMessage("§4§lXHZInventory §f§l>> §cVous venez de passer en gamemode §4" + player.getGameMode());
			}else if(player.getGameMode() == GameMode.SURVIVAL) {
				player.setGameMode(GameMode.CREATIVE);
				player.sendMessage("§4§lXHZInventory §f§l>> §cVous venez de passer en gamemode §4" + player.getGameMode());
			}else if(player.getGameMode() == GameMode.CREATIVE) {
				player.setGameMode(GameMode.ADVENTURE);
				player.sendMessage("§4§lXHZInventory §f§l>> §cVous venez de passer en gamemode §4" + player.getGameMode());
			}else if(player.getGameMode() == GameMode.ADVENTURE) {
				player.setGameMode(GameMode.SPECTATOR);
				player.sendMessage("§4§lXHZInventory §f§l>> §cVous venez de passer en gamemode §4" + player.getGameMode());
			}
		}
		if(current.getType() == Material.GLASS_BOTTLE){
			base.open(player, PotionsEffect.class);
		}
		if(current.getType() == Material.BARRIER){
			base.open(player, XHZInventory.class);
		}
	}

	@Override
	public int getSize() {
		return 27;
	}
	
}
