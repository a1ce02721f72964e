// Stand-in for the Minecraft server's Bukkit API, not the real thing: a class whose @EventHandler methods receive events.
package org.bukkit.event;

public interface Listener {
}
