// Stand-in for the Minecraft server's Bukkit API, not the real thing: what may own an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
