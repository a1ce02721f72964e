// Stand-in for the Minecraft server's Bukkit API, not the real thing: a plugin, created and enabled by the server from its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin implements CommandExecutor {
	Server server;
	String name;
	URLClassLoader loader;
	private FileConfiguration config;

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return new File("plugins", name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		}
		return config;
	}

	/** Copies the config.yml of the plugin's own jar into its data folder, unless one is there. */
	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		if (file.exists()) {
			return;
		}
		URL resource = loader.findResource("config.yml");
		if (resource == null) {
			throw new IllegalArgumentException("The embedded resource 'config.yml' cannot be found");
		}
		getDataFolder().mkdirs();
		try (InputStream in = resource.openStream()) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
