// Stand-in for the Minecraft server, not the real thing: its console. It loads every jar in ./plugins, then
// reads standard input one action a line, so that a person can play the part of the players (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

public class ServerConsole {
	private final Server server;

	public ServerConsole(Server server) {
		this.server = server;
	}

	public static void main(String[] args) throws IOException {
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				server.loadPlugin(jar);
			}
		}
		ServerConsole console = new ServerConsole(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				console.handle(line.trim());
			} catch (RuntimeException e) {
				server.print("Cannot do \"" + line + "\": " + e);
			}
		}
		server.disablePlugins();
	}

	/** Does one action; for an event that it fires, prints whether it was cancelled, and gives it back. */
	public Event handle(String line) {
		String[] words = line.split(" ");
		if (line.isEmpty()) {
			return null;
		} else if (line.startsWith("/")) {
			// A console line goes straight to dispatch and fires no event, whereas a Bukkit server
			// first fires a ServerCommandEvent that listeners can cancel.
			server.dispatch(server.getConsole(), line.substring(1));
			return null;
		} else if (words[0].equals("join")) {
			boolean op = words.length > 2 && words[2].equals("op");
			server.join(words[1], op, Arrays.copyOfRange(words, op ? 3 : 2, words.length));
			return null;
		}
		Player player = server.getPlayerExact(words[0]);
		if (player == null) {
			server.print("No player " + words[0] + " is online");
			return null;
		}
		String action = words.length > 1 ? words[1] : "";
		PluginManager events = server.getPluginManager();
		Event event;
		if (action.startsWith("/")) {
			event = server.command(player, line.substring(words[0].length() + 1));
		} else {
			switch (action) {
			case "say":
				event = server.chat(player, line.substring(Math.min(line.length(), words[0].length() + 5)));
				break;
			case "give":
				player.getInventory().addItem(new ItemStack(Material.valueOf(words[2])));
				return null;
			case "hold":
				player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
				return null;
			case "click":
				int slot = Integer.parseInt(words[2]);
				event = events.callEvent(new InventoryClickEvent(player, player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory(), slot));
				break;
			case "use":
				event = events.callEvent(words.length > 2 ? new PlayerInteractEntityEvent(player, server.getPlayerExact(words[2])) : new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
				break;
			case "move":
				event = events.callEvent(new PlayerMoveEvent(player));
				if (!event.isCancelled()) {
					player.teleport(new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				}
				break;
			case "drop":
				event = events.callEvent(new PlayerDropItemEvent(player));
				break;
			case "pickup":
				event = events.callEvent(new PlayerPickupItemEvent(player));
				break;
			case "break":
				event = events.callEvent(new BlockBreakEvent(player));
				break;
			case "place":
				event = events.callEvent(new BlockPlaceEvent(player));
				break;
			case "hurt":
				event = events.callEvent(new EntityDamageEvent(player));
				break;
			case "quit":
				server.quit(player);
				return null;
			case "look":
				look(player);
				return null;
			default:
				server.print("Unknown action: " + line);
				return null;
			}
		}
		server.print("-- " + event.getClass().getSimpleName() + (event.isCancelled() ? " was cancelled" : " went through"));
		return event;
	}

	private void look(Player player) {
		server.print("[look] " + player.getName() + ": " + player.getGameMode() + ", health " + player.getHealth() + ", food " + player.getFoodLevel() + ", at " + player.getLocation());
		server.print("[look] effects: " + player.getActivePotionEffects());
		ItemStack[] contents = player.getInventory().getContents();
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] != null) {
				server.print("[look] slot " + slot + ": " + contents[slot]);
			}
		}
		List<String> hiddenFrom = new ArrayList<>();
		for (Player other : server.getOnlinePlayers()) {
			if (!other.canSee(player)) {
				hiddenFrom.add(other.getName());
			}
		}
		World world = server.getWorld();
		server.print("[look] hidden from: " + hiddenFrom + "; banned: " + player.isBanned() + "; world time " + world.getTime() + ", storm " + world.hasStorm());
	}
}
