/*
 * Toggles a global chat flag with /xhzchat. The console can flip it with no permission check and
 * just gets a message back. Players need xhzchat.statut, receive a configured message, and a
 * broadcast naming them is sent to everyone. The flag is static, so every instance shares it and
 * other classes can read it.
 */
package xhz.XHZtrack.XHZMod.Commandes;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import xhz.XHZtrack.XHZMod.Base;

public class XHZChatCmd implements CommandExecutor {
	/**
	 * Base uses this constructor; base supplies the config that player messages read.
	 */
	public XHZChatCmd(Base base) {
		this.base = base;
	}

	private Base base;
	/**
	 * Starts as true whenever the class loads and is not saved anywhere.
	 */
	public static boolean chat = true;
	FileConfiguration cfg;
	public XHZChatCmd(FileConfiguration config) {
		cfg = config;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			if (chat == true) {
				chat = false;
				sender.sendMessage("§4§lXHZChat §f§l>> §cLe chat a été désactivé par " + sender.getName());

			} else {
				chat = true;
				sender.sendMessage("§4§lXHZChat §f§l>> §cLe chat a été activé par " + sender.getName());
			}
		} else {
			Player p = (Player) sender;
			if (!p.hasPermission("xhzchat.statut")) {
				p.sendMessage("§4§lXHZChat §f§l>> §cVous n'avez pas la permission.");
				return true;
			}

			if (chat == true) {
				chat = false;
				p.sendMessage(base.getConfig().getString("XHZChat.PlayerMessage.TurnOff").replace("&", "§"));
				// %DISPLAYNAME% is replaced before the '&' conversion, so an '&' inside a display
				// name also becomes a colour code.
				Bukkit.broadcastMessage(base.getConfig().getString("XHZChat.BroadcastMessage.TurnOff").replace("%DISPLAYNAME%", p.getDisplayName()).replace("&", "§"));
			} else {
				chat = true;
				p.sendMessage(base.getConfig().getString("XHZChat.PlayerMessage.TurnOn").replace("&", "§"));
				Bukkit.broadcastMessage(base.getConfig().getString("XHZChat.BroadcastMessage.TurnOn").replace("%DISPLAYNAME%", p.getDisplayName()).replace("&", "§"));
			}
		}
		return true;
	}
}
