// Stand-in for the Minecraft server's Bukkit API, not the real thing: a player connected to the stand-in server. What reaches the player
// (messages, sounds, a kick, an inventory that opens) is printed as "[NAME] text" and kept in order in getTranscript().
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements Entity, CommandSender {
	private final Server server;
	private final String name;
	private final boolean op;
	private final Set<String> permissions;
	private final List<String> transcript = new ArrayList<>();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private final Set<Player> hidden = new HashSet<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	private Location location;
	private Inventory openInventory;

	public Player(Server server, String name, boolean op, String... permissions) {
		this.server = server;
		this.name = name;
		this.op = op;
		this.permissions = new HashSet<>(Arrays.asList(permissions));
		this.location = server.getWorld().getSpawnLocation();
	}

	private void receive(String text) {
		server.print("[" + name + "] " + text);
		transcript.add(text);
	}

	public List<String> getTranscript() {
		return transcript;
	}

	@Override
	public void sendMessage(String message) {
		receive(message);
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	@Override
	public EntityType getType() {
		return EntityType.PLAYER;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int level) {
		foodLevel = level;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location to) {
		location = to;
		return true;
	}

	public boolean teleport(Entity to) {
		return teleport(to.getLocation());
	}

	/** With force, an effect replaces one of the same type; without, it is only added where there is none. */
	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		if (force || !effects.containsKey(effect.getType())) {
			effects.put(effect.getType(), effect);
			return true;
		}
		return false;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	/** Whether this player sees the other, who is hidden from this player alone by hidePlayer; nobody hides from oneself. */
	public boolean canSee(Player other) {
		return !hidden.contains(other);
	}

	public void hidePlayer(Player other) {
		if (other != this) {
			hidden.add(other);
		}
	}

	public void showPlayer(Player other) {
		hidden.remove(other);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void updateInventory() {
	}

	/** The inventory this player has open, or null when only the player's own is at hand. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		receive("opens " + inventory.getName());
		ItemStack[] contents = inventory.getContents();
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] != null) {
				receive("  " + slot + ": " + contents[slot]);
			}
		}
	}

	public void closeInventory() {
		openInventory = null;
	}

	/** Runs a command as if typed, but without the preprocess event. */
	public boolean performCommand(String command) {
		return server.dispatch(this, command);
	}

	public void kickPlayer(String message) {
		receive("kicked: " + message);
		server.quit(this);
	}

	public boolean isBanned() {
		return server.isBanned(name);
	}

	public void setBanned(boolean banned) {
		server.setBanned(name, banned);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		receive("sound " + sound);
	}
}
