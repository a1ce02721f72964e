/*
 * Contract for a chest menu: its title, how it fills slots for a player, click handling, and size.
 */
package xhz.XHZtrack.XHZInventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public interface CustomInventory {

	public String name();
    public void contents(Player p, Inventory inv);
    public void onClick(Player p, Inventory inv, ItemStack current, int slot);
    public int getSize();
}
