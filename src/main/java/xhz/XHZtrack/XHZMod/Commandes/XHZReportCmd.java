/*
 * Handles the report command, where a player names an online player and gives a one-word reason.
 * Every online player with the view-report permission then gets the configured report message and
 * a level-up sound. A per-sender cooldown, kept in memory and keyed by name, is checked before
 * anything else and is started only when a report actually goes out. Each message comes from the
 * plugin config, with placeholders replaced and & turned into the § colour prefix.
 */
package xhz.XHZtrack.XHZMod.Commandes;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xhz.XHZtrack.XHZMod.Base;

public class XHZReportCmd implements CommandExecutor{

	/**
	 * Maps a sender name to the epoch millisecond of that sender's last sent report. Entries are
	 * overwritten on each new report and never removed.
	 */
	public HashMap<String, Long> cooldowns = new HashMap<String, Long>();
	
	
	private Base base;
	
	public XHZReportCmd(Base base) {
		this.base = base;
	}


	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player player = sender instanceof Player ? (Player) sender : null;
		
		StringBuilder msg = new StringBuilder();
		for(int i = 1; i < args.length; i++) {
			msg.append(args[i]).append(" ");
		}
	
		int cooldownTime = base.getConfig().getInt("XHZReport.Cooldown.Time");
		if(cooldowns.containsKey(sender.getName())) {
		// Both times are cut to whole seconds before subtracting. Example: with a Time of 60, a
		// last report at 1,000,000 ms and the current time at 1,030,500 ms, this gives
		// (1000+60)-1030 = 30 seconds left.
		long secondsLeft = ((cooldowns.get(sender.getName())/1000)+cooldownTime) - (System.currentTimeMillis() /1000);
		if(secondsLeft>0) {
		    // Still cooling down
			sender.sendMessage(base.getConfig().getString("XHZReport.Cooldown.RemainingTime").replace("%REMAININGTIME%", "" + secondsLeft).replace("&", "§"));
		    return true;
		}
		}
		// A console sender never gets a cooldown entry, because one is stored only after a
		// player's report is sent.
		if(!(sender instanceof Player)) {
			sender.sendMessage("§4§lXHZReport §f§l>> §cVous devez être un joueur !");
		}else if(label.equalsIgnoreCase("xhzreport")) {
			// The reason must be exactly one word. Fewer than two arguments gives NotEnoughArgs,
			// and more than two gives TooMuchArgs without sending anything.
			if(args.length < 2) {
				sender.sendMessage(base.getConfig().getString("XHZReport.Reporter.NotEnoughArgs").replace("&", "§"));
			}else {
				Player target = Bukkit.getPlayerExact(args[0]);
				if(target == null) {
					sender.sendMessage(base.getConfig().getString("XHZReport.Reporter.PlayerNotConnected").replace("%REPORTED%", "" + args[0]).replace("&", "§"));
				}else if(args.length == 2) {
					// No cooldown found or cooldown has expired, save new cooldown
					cooldowns.put(sender.getName(), System.currentTimeMillis());
					player.sendMessage(base.getConfig().getString("XHZReport.Reporter.ReportSend").replace("&", "§"));
					// The reporter gets the broadcast too if they hold the permission.
					for(Player pls : Bukkit.getOnlinePlayers()) {
							if(pls.hasPermission("xhzmod.viewreport")) {
							pls.sendMessage(base.getConfig().getString("XHZReport.Report.Receiver").replace("%DISPLAYNAME%", "" + player.getDisplayName()).replace("%REASON%", "" + args[1]).replace("%REPORTED%", "" + target.getDisplayName()).replace("&", "§"));
							pls.playSound(pls.getLocation(), Sound.LEVEL_UP, 10, 10);
						} 
					}
				}else if(args.length > 2) {
					sender.sendMessage(base.getConfig().getString("XHZReport.Reporter.TooMuchArgs").replace("&", "§"));
				}
			}
		}
		return true;
	}

}
