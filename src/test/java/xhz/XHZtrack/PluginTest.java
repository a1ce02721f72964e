package xhz.XHZtrack;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.ServerConsole;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server with the built plugin, as a server loads it: from plugin.yml, in a class loader of
 * its own, so that each test has the plugin's static state fresh. Players act through the server's console lines.
 */
abstract class PluginTest {
	static final String MAIN = "§4§lXHZInv §f§l>>";
	static final String ADMINS = "§4§lXHZInv §f§l>> §cAdmins";
	static final String EFFECTS = "§4§lXHZAdmins §f§l>> §cEffets";

	Server server;
	private ServerConsole console;
	private YamlConfiguration config;

	@BeforeEach
	void start() throws Exception {
		if (new File("plugins").exists()) {
			try (Stream<Path> files = Files.walk(new File("plugins").toPath())) {
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		server = new Server();
		server.loadPlugin(new File(PluginTest.class.getResource("/plugin.yml").toURI()).getParentFile());
		console = new ServerConsole(server);
		config = YamlConfiguration.loadConfiguration(new File("plugins/XHZMod/config.yml"));
	}

	/** Runs console lines and gives the event that the last one fired. */
	Event run(String... lines) {
		Event event = null;
		for (String line : lines) {
			event = console.handle(line);
		}
		return event;
	}

	/** "NAME [op] [PERMISSION...]" joins. */
	Player join(String line) {
		run("join " + line);
		return player(line.split(" ")[0]);
	}

	Player player(String name) {
		return server.getPlayerExact(name);
	}

	/** A configured message as the plugin sends it: placeholders filled, & turned into §. */
	String msg(String key, String... placeholders) {
		String text = config.getString(key);
		for (int i = 0; i < placeholders.length; i += 2) {
			text = text.replace(placeholders[i], placeholders[i + 1]);
		}
		return text.replace("&", "§");
	}

	String last(Player player) {
		List<String> transcript = player.getTranscript();
		return transcript.get(transcript.size() - 1);
	}

	void assertHeard(Player player, String text) {
		assertTrue(player.getTranscript().contains(text), () -> player.getName() + " heard " + player.getTranscript());
	}

	String title(Player player) {
		return player.getOpenInventory() == null ? null : player.getOpenInventory().getName();
	}

	/** The materials of hotbar slots 0 to 8, "-" for an empty one. */
	String hotbar(Player player) {
		StringBuilder slots = new StringBuilder();
		for (int slot = 0; slot < 9; slot++) {
			ItemStack item = player.getInventory().getItem(slot);
			slots.append(item == null ? "-" : item.getType().name()).append(slot < 8 ? " " : "");
		}
		return slots.toString();
	}

	File saved(String folder, String name) {
		return new File("plugins/XHZMod/" + folder + "/" + name + ".yml");
	}
}
