/*
 * Inspects every typed command before it runs, looking only at its first word. For players who are
 * not operators, it cancels the plugin-list and help commands, adding a long nausea effect for the
 * plugin-list forms. It also cancels commands prefixed with bukkit:, spigot: or essentials: for
 * them. For every player, operators included, the five double-slash calc, solve and eval forms
 * cancel the command, kill the sender and announce the death to the whole server. The checks are
 * separate ifs, and each one that matches sets the same cancel flag.
 */
package xhz.XHZtrack.XHZMod.Events;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import xhz.XHZtrack.XHZMod.Base;

public class AntiCmds implements Listener {
	private Base base;
	
	public AntiCmds (Base base) {
		this.base = base;
	}
	
	@EventHandler
	public void onCmd(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		String msg = e.getMessage();
		// Splitting on single spaces leaves the command word, with its leading slash, at index 0.
		// The remaining words are never looked at.
		String[] args = msg.split(" ");
		if(!p.isOp()) {
			if(args[0].equalsIgnoreCase("/pl")) {
				// 6000 ticks is five minutes at 20 ticks per second, and the true flag forces this
				// effect to replace any existing one.
				p.addPotionEffect(new PotionEffect(
						PotionEffectType.CONFUSION,
						6000,
						254),
						true);
				p.sendMessage("§cXHZMod §f§l>> §4Vous n'avez pas la permission de voir les plugins.");
				e.setCancelled(true);
			}
			
			if(args[0].equalsIgnoreCase("/plugin")) {
				p.addPotionEffect(new PotionEffect(
						PotionEffectType.CONFUSION,
						6000,
						254),
						true);
				p.sendMessage("§cXHZMod §f§l>> §4Vous n'avez pas la permission de voir les plugins.");
				e.setCancelled(true);
			} 
			
			if(args[0].equalsIgnoreCase("/plugins")) {
				p.addPotionEffect(new PotionEffect(
						PotionEffectType.CONFUSION,
						6000,
						254),
						true);
				p.sendMessage("§cXHZMod §f§l>> §4Vous n'avez pas la permission de voir les plugins."); 
				e.setCancelled(true);
			} 
			
			// The help command is cancelled without the nausea effect.
			if(args[0].equalsIgnoreCase("/?")) {
				p.sendMessage("§cXHZMod §f§l>> §4Vous n'avez pas la permission de voir c'est commandes.");
				e.setCancelled(true);
			}
			
			// Lowercasing first makes the prefix match ignore case, so "/Bukkit:help" is caught as
			// well.
			if(args[0].toLowerCase().startsWith("/bukkit:")) {
				p.sendMessage("§cXHZMod §f§l>> §4Anti-Crash.");
				e.setCancelled(true);
			}
			
			if(args[0].toLowerCase().startsWith("/spigot:")) {
				p.sendMessage("§cXHZMod §f§l>> §4Anti-Crash.");
				e.setCancelled(true);
			}
			
			if(args[0].toLowerCase().startsWith("/essentials:")) {
				p.sendMessage("§cXHZMod §f§l>> §4Anti-Crash.");
				e.setCancelled(true);
			}
 		}
		
		// These checks sit outside the operator test, so they apply to operators as well.
		if(args[0].equalsIgnoreCase("//calc")) {
			p.setHealth(0);
			Bukkit.broadcastMessage(p.getDisplayName() + "§c est mort à cause d'une commande interdite !");
			p.sendMessage("§cXHZMod §f§l>> §4Anti-Crash.");
			e.setCancelled(true);
		}
		
		if(args[0].equalsIgnoreCase("//solve")) {
			p.setHealth(0);
			Bukkit.broadcastMessage(p.getDisplayName() + "§c est mort à cause d'une commande interdite !");
			p.sendMessage("§cXHZMod §f§l>> §4Anti-Crash");
			e.setCancelled(true);
		}
		
		if(args[0].equalsIgnoreCase("//eval")) {
			p.setHealth(0);
			Bukkit.broadcastMessage(p.getDisplayName() + "§c est mort à cause d'une commande interdite !");
			p.sendMessage("§cXHZMod §f§l>> §4Anti-Crash.");
			e.setCancelled(true);
		}
		
		if(args[0].equalsIgnoreCase("//evaluate")) {
			p.setHealth(0);
			Bukkit.broadcastMessage(p.getDisplayName() + "§c est mort à cause d'une commande interdite !");
			p.sendMessage("§cXHZMod §f§l>> §4Anti-Crash.");
			e.setCancelled(true);
		}
		
		if(args[0].equalsIgnoreCase("//calculate")) {
			p.setHealth(0);
			Bukkit.broadcastMessage(p.getDisplayName() + "§c est mort à cause d'une commande interdite !");
			p.sendMessage("§cXHZMod §f§l>> §4Anti-Crash.");
			e.setCancelled(true);
		}
				
	}

}
