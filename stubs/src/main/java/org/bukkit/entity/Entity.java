// Stand-in for the Minecraft server's Bukkit API, not the real thing: anything that stands in a world.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
	EntityType getType();

	Location getLocation();
}
