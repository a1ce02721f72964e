/*
 * Main plugin class. On enable it creates the data folders, saves the default config, registers
 * menus keyed by their class, binds commands to their executors and registers the event listeners.
 * Menus are shown through open(), which builds a fresh inventory titled with the menu's name and
 * fills it. Clicks in any inventory are matched to menus by title, forwarded to the menu, and
 * cancelled. The static instance is set in onEnable, so getInstance returns null before that.
 */
package xhz.XHZtrack.XHZMod;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import xhz.XHZtrack.XHZInventory.CustomInventory;
import xhz.XHZtrack.XHZInventory.Inventaires.Admins;
import xhz.XHZtrack.XHZInventory.Inventaires.Alerts;
import xhz.XHZtrack.XHZInventory.Inventaires.PotionsEffect;
import xhz.XHZtrack.XHZInventory.Inventaires.TimeAndWeather;
import xhz.XHZtrack.XHZInventory.Inventaires.XHZInventory;
import xhz.XHZtrack.XHZMod.Commandes.Commands;
import xhz.XHZtrack.XHZMod.Commandes.XHZChatCmd;
import xhz.XHZtrack.XHZMod.Commandes.XHZReportCmd;
import xhz.XHZtrack.XHZMod.Events.AntiCmds;
import xhz.XHZtrack.XHZMod.Events.DropItem;
import xhz.XHZtrack.XHZMod.Events.FreezeItem;
import xhz.XHZtrack.XHZMod.Events.KickItem;
import xhz.XHZtrack.XHZMod.Events.KillItem;
import xhz.XHZtrack.XHZMod.Events.LeaveEasy;
import xhz.XHZtrack.XHZMod.Events.MoveEvent;
import xhz.XHZtrack.XHZMod.Events.PlayerJoin;
import xhz.XHZtrack.XHZMod.Events.QuitWithGameOriaMod;
import xhz.XHZtrack.XHZMod.Events.ReloadPreprocess;
import xhz.XHZtrack.XHZMod.Events.SuspectInventory;
import xhz.XHZtrack.XHZMod.Events.TPPlayerRandom;
import xhz.XHZtrack.XHZMod.Events.TakeDropItem;
import xhz.XHZtrack.XHZMod.Events.XHZChat;

public class Base extends JavaPlugin implements Listener {
	
	/**
	 * Keyed by concrete class so open() can find a menu by class; adding a second menu of the same
	 * class replaces the first.
	 */
	public Map<Class<? extends CustomInventory>, CustomInventory> registeredMenus = new HashMap<>();
	
	/**
	 * Creates the per-player Location and Inventory folders that Commands writes into; mkdirs also
	 * creates missing parent folders.
	 */
	public static void checkFileExist()
	{
	     File locationDir = new File("plugins//XHZMod//Location");
	     File inventoryDir = new File("plugins//XHZMod//Inventory");

	     if(!locationDir.exists())
	     {
	    	 locationDir.mkdirs();
	     }
	     
	     if(!inventoryDir.exists()){
	    	 inventoryDir.mkdirs();
	     }
	}
	
	public static Base instance;
	
	public static Base getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		// Runs first so the folders exist before any command saves player files.
		checkFileExist();
		
		instance = this;
		
		PluginManager pm = Bukkit.getPluginManager();
		
		saveDefaultConfig();
		
		// Registers this class's own onClick handler for menu clicks.
		getServer().getPluginManager().registerEvents(this, this);
		
		addMenu(new XHZInventory(this));
		addMenu(new TimeAndWeather(this));
		addMenu(new Alerts(this));
		addMenu(new Admins(this));
		addMenu(new PotionsEffect(this));

		// Each name must be declared as a command in the plugin descriptor, since getCommand
		// returns null otherwise and this call would throw.
		getCommand("xhzinv").setExecutor(this);
		getCommand("xhzmod").setExecutor(new Commands(this));
		getCommand("xhzchat").setExecutor(new XHZChatCmd(this));

		getCommand("xhzfreeze").setExecutor(new FreezeItem(this));

		getCommand("xhzreport").setExecutor(new XHZReportCmd(this));

		pm.registerEvents(new TPPlayerRandom(this), this);
		pm.registerEvents(new QuitWithGameOriaMod(this), this);
		pm.registerEvents(new DropItem(this), this);
		pm.registerEvents(new KillItem(this), this);
		pm.registerEvents(new KickItem(this), this);
		pm.registerEvents(new TakeDropItem(this), this);
		// This is a second FreezeItem instance, separate from the command executor created above.
		pm.registerEvents(new FreezeItem(this), this);
		pm.registerEvents(new MoveEvent(this), this);
		pm.registerEvents(new PlayerJoin(this), this);
		pm.registerEvents(new SuspectInventory(this), this);
		pm.registerEvents(new ReloadPreprocess(this), this);
		pm.registerEvents(new LeaveEasy(this), this);
		pm.registerEvents(new AntiCmds(this), this);
		pm.registerEvents(new XHZChat(this), this);
	}
	
	@Override
	public void onDisable() {
		
	}
	
	/**
	 * Handles /xhzinv: console senders get an error, and players get the main menu. Returning true
	 * stops Bukkit from printing the usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage("§4§lXHZInv §f§l>> §cVous devez être un joueur !");
			return true;
		}
		Player player = (Player) sender;
		
		open(player, XHZInventory.class);
		return true;
		
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent event) {
	    // The cast assumes the clicker is a player.
	    Player player = (Player) event.getWhoClicked();
	    Inventory inv = event.getInventory();
	    ItemStack current = event.getCurrentItem();
		    
	    // Clicks with no item return early, so they are not cancelled.
	    if (event.getCurrentItem() == null) return;
		    
	    // Every menu whose title matches gets the event. A raw slot below the top inventory's size
	    // means the click landed in the menu rather than the player's own inventory. For example,
	    // in a 45-slot menu raw slot 44 is the last menu slot and 45 is in the player inventory.
	    // The click is cancelled in both cases, so items cannot be moved in or out while the menu
	    // is open.
	    registeredMenus.values().stream().filter(m -> inv.getName().equalsIgnoreCase(m.name())).forEach(m -> {
	    	if (event.getRawSlot() < inv.getSize()) m.onClick(player, inv, current, event.getSlot());
	    	event.setCancelled(true);
		});
	}
	
	public void addMenu(CustomInventory m) {
		registeredMenus.put(m.getClass(), m);
	}
	
	/**
	 * A class that was never registered is silently ignored. Otherwise a new inventory with no
	 * holder is built and filled before it is shown.
	 */
	public void open(Player player, Class<? extends CustomInventory> gClass) {
		if (!registeredMenus.containsKey(gClass)) return;
		CustomInventory menu = registeredMenus.get(gClass);
		Inventory inv = Bukkit.createInventory(null, menu.getSize(), menu.name());
		menu.contents(player, inv);
		player.openInventory(inv);
	}
}
