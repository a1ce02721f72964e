// Stand-in for the Minecraft server's Bukkit API, not the real thing: settings kept in a YAML file, items included.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A file that does not exist, or holds no settings, gives an empty configuration. */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
				Object data = convert(new Yaml().load(reader), false);
				if (data instanceof Map) {
					config.root = (Map<String, Object>) data;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	@Override
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(options).dump(convert(root, true)).getBytes(StandardCharsets.UTF_8));
	}

	/** Turns items into maps for saving, or such maps back into items on loading. */
	private static Object convert(Object value, boolean saving) {
		if (saving && value instanceof ItemStack) {
			return ((ItemStack) value).serialize();
		}
		if (value instanceof Map) {
			Map<?, ?> map = (Map<?, ?>) value;
			if (!saving && "ItemStack".equals(map.get("=="))) {
				return ItemStack.deserialize(map);
			}
			Map<Object, Object> converted = new LinkedHashMap<>();
			map.forEach((key, child) -> converted.put(key, convert(child, saving)));
			return converted;
		}
		if (value instanceof List) {
			List<Object> converted = new ArrayList<>();
			((List<?>) value).forEach(child -> converted.add(convert(child, saving)));
			return converted;
		}
		return value;
	}
}
