// Stand-in for the Minecraft server, not the real thing: one world, the players online, the banned names, the plugins
// and their commands. It prints what reaches the console as "[CONSOLE] text".
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

public class Server {
	private final World world = new World("world");
	private final List<Player> players = new ArrayList<>();
	private final Set<String> banned = new HashSet<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final Console console = new Console();

	public class Console implements ConsoleCommandSender {
		private final List<String> transcript = new ArrayList<>();

		@Override
		public void sendMessage(String message) {
			print("[CONSOLE] " + message);
			transcript.add(message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		public List<String> getTranscript() {
			return transcript;
		}
	}

	public Server() {
		Bukkit.setServer(this);
	}

	public void print(String line) {
		System.out.println(line);
	}

	/** Loads a plugin's jar or classes folder and enables it; what the plugin throws is printed, and the server goes on. */
	public void loadPlugin(File file) {
		try {
			JavaPlugin plugin = JavaPluginLoader.load(this, file);
			plugins.add(plugin);
			plugin.onEnable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			try {
				plugin.onDisable();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	public void addCommand(PluginCommand command) {
		commands.put(command.getName().toLowerCase(), command);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld() {
		return world;
	}

	public Console getConsole() {
		return console;
	}

	public List<Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	public Player getPlayerExact(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public boolean isBanned(String name) {
		return banned.contains(name.toLowerCase());
	}

	public void setBanned(String name, boolean ban) {
		if (ban) {
			banned.add(name.toLowerCase());
		} else {
			banned.remove(name.toLowerCase());
		}
	}

	/** The player who joins, or null where the name is banned or already online. */
	public Player join(String name, boolean op, String... permissions) {
		if (isBanned(name) || getPlayerExact(name) != null) {
			print(name + " cannot join: " + (isBanned(name) ? "banned" : "already online"));
			return null;
		}
		Player player = new Player(this, name, op, permissions);
		players.add(player);
		print(name + " joined");
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(Player player) {
		if (players.contains(player)) {
			pluginManager.callEvent(new PlayerQuitEvent(player));
			players.remove(player);
			print(player.getName() + " left");
		}
	}

	public void broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	/** A player's chat line, which everyone reads unless a listener cancels it. */
	public AsyncPlayerChatEvent chat(Player player, String message) {
		AsyncPlayerChatEvent event = pluginManager.callEvent(new AsyncPlayerChatEvent(player));
		if (!event.isCancelled()) {
			broadcastMessage("<" + player.getDisplayName() + "> " + message);
		}
		return event;
	}

	/** A command line that a player types, with its "/": it runs unless a listener cancels it. */
	public PlayerCommandPreprocessEvent command(Player player, String line) {
		PlayerCommandPreprocessEvent event = pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, line));
		if (!event.isCancelled()) {
			dispatch(player, line.substring(1));
		}
		return event;
	}

	/** Runs a command line without its "/"; the arguments are split at each space. */
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		String[] args = new String[Math.max(0, words.length - 1)];
		System.arraycopy(words, 1, args, 0, args.length);
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			return command.execute(sender, words[0], args);
		} catch (Throwable e) {
			e.printStackTrace();
			return true;
		}
	}
}
