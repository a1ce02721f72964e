// Stand-in for the Minecraft server's Bukkit API, not the real thing: loads a plugin from its jar, or from a folder of classes, in a class loader of its own.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public class JavaPluginLoader {

	/** The plugin's own classes come first, so that each load has its own copy of them and of their static state. */
	private static class PluginClassLoader extends URLClassLoader {
		PluginClassLoader(File file) throws IOException {
			super(new URL[] { file.toURI().toURL() }, JavaPluginLoader.class.getClassLoader());
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) {
					return loaded;
				}
				try {
					return findClass(name);
				} catch (ClassNotFoundException e) {
					return super.loadClass(name, resolve);
				}
			}
		}
	}

	/** Creates the plugin that plugin.yml names, gives it its name and registers its commands. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(Server server, File file) throws Exception {
		PluginClassLoader loader = new PluginClassLoader(file);
		URL descriptor = loader.findResource("plugin.yml");
		if (descriptor == null) {
			throw new IllegalArgumentException(file + " holds no plugin.yml");
		}
		Map<String, Object> description;
		try (InputStream in = descriptor.openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.name = (String) description.get("name");
		plugin.loader = loader;
		Map<String, Object> commands = (Map<String, Object>) description.get("commands");
		if (commands != null) {
			for (String command : commands.keySet()) {
				server.addCommand(new PluginCommand(command, plugin));
			}
		}
		return plugin;
	}
}
