/*
 * When a player in the shared Commands.XHZMod set quits, this undoes that mode's effects and takes
 * them out of the set; players not in the set are left untouched.
 */
package xhz.XHZtrack.XHZMod.Events;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

import xhz.XHZtrack.XHZMod.Base;
import xhz.XHZtrack.XHZMod.Commandes.Commands;

public class QuitWithGameOriaMod implements Listener {

	private Base base;

	public QuitWithGameOriaMod(Base base){
		this.base = base;
	}
	@EventHandler
	public void Quit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		if(Commands.XHZMod.contains(p)){
			for(Player pls : Bukkit.getOnlinePlayers()){
				// Each online player is told to show the quitter again, reversing the hiding that
				// PlayerJoin applies to every joining player.
				pls.showPlayer(p);
			}
			p.getInventory().clear();
			p.setGameMode(GameMode.SURVIVAL);
			p.teleport(p.getWorld().getSpawnLocation());
			Commands.XHZMod.remove(p);
			return;
		}
		
	}
}
