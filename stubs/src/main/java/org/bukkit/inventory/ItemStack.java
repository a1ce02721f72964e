// Stand-in for the Minecraft server's Bukkit API, not the real thing: one item of a material, with its own copy of an ItemMeta.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Unlike Bukkit's ItemStack, this stub has no amount, so equals compares only the material and the
 * meta.
 */
public class ItemStack {
	private final Material type;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	/** The form in which a configuration file holds an item. */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<>();
		// Bukkit's serialize writes no "==" tag, which its YAML layer adds, and nests name, lore
		// and enchantments under a meta entry rather than keeping them flat.
		map.put("==", "ItemStack");
		map.put("type", type.name());
		map.put("name", meta.getDisplayName());
		map.put("lore", meta.getLore());
		Map<String, Integer> enchants = new LinkedHashMap<>();
		meta.getEnchants().forEach((enchantment, level) -> enchants.put(enchantment.name(), level));
		map.put("enchants", enchants);
		return map;
	}

	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<?, ?> map) {
		ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")));
		item.meta.setDisplayName((String) map.get("name"));
		item.meta.setLore((List<String>) map.get("lore"));
		((Map<String, Integer>) map.get("enchants")).forEach((name, level) -> item.meta.addEnchant(Enchantment.valueOf(name), level, true));
		return item;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && type == ((ItemStack) other).type && meta.equals(((ItemStack) other).meta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, meta);
	}

	@Override
	public String toString() {
		String text = type.name();
		if (meta.getDisplayName() != null) {
			text += " \"" + meta.getDisplayName() + "\"";
		}
		if (meta.getLore() != null) {
			text += " " + meta.getLore();
		}
		return meta.getEnchants().isEmpty() ? text : text + " " + meta.getEnchants();
	}
}
