/*
 * While the static XHZChatCmd.chat flag is false, cancels each chat message from a player without
 * the xhzchat.bypass permission and tells them the chat is off. While the flag is true, chat
 * passes untouched.
 */
package xhz.XHZtrack.XHZMod.Events;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import xhz.XHZtrack.XHZMod.Base;
import xhz.XHZtrack.XHZMod.Commandes.XHZChatCmd;

public class XHZChat implements Listener {

	private Base base;

	public XHZChat(FileConfiguration config) {
		this.cfg = config;
	}

	public XHZChat() {
	}

	FileConfiguration cfg;

	public XHZChat(Base base){
		this.base = base;
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		if (!XHZChatCmd.chat) {
            if (e.getPlayer().hasPermission("xhzchat.bypass")) {
                return;
            }
            // The message is read from base's config, and only the Base constructor sets base.
            e.getPlayer().sendMessage(base.getConfig().getString("XHZChat.ChatStatut.ChatOff").replace("&", "§"));
            e.setCancelled(true);
        }
	}
}
