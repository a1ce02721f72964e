// Stand-in for the Minecraft server's Bukkit API, not the real thing: a titled row of slots, null where a slot is empty.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final String title;
	private final ItemStack[] items;

	public Inventory(String title, int size) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** Puts each item into the first empty slot; an item that finds none is lost. */
	public void addItem(ItemStack... added) {
		for (ItemStack item : added) {
			int slot = Arrays.asList(items).indexOf(null);
			if (slot >= 0) {
				items[slot] = item;
			}
		}
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public ItemStack[] getContents() {
		return items.clone();
	}
}
