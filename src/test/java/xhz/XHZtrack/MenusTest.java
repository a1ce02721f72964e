/*
 * Drives XHZMod's inventory menus by clicks: /xhzinv opens the 45-slot main menu, and each "click
 * N" fires an InventoryClickEvent on slot N of the open inventory. After each click the tests read
 * the new title through title(), the world's time or weather, the game mode, the potion effects or
 * the transcripts. The slot numbers used here stand for the menu layouts, so any change to a
 * layout must be made here too.
 */
package xhz.XHZtrack;

import static org.bukkit.GameMode.ADVENTURE;
import static org.bukkit.GameMode.CREATIVE;
import static org.bukkit.GameMode.SPECTATOR;
import static org.bukkit.GameMode.SURVIVAL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class MenusTest extends PluginTest {

	@Test
	void mainMenuOpensEachPartAndKeepsAdminsForTheirHolders() {
		Player alice = join("alice xhzmod.mod xhzmod.admin"), bob = join("bob");
		run("alice /xhzinv");
		assertEquals(45, alice.getOpenInventory().getSize());
		assertEquals(MAIN, title(alice));
		run("alice click 16");
		// This title is checked as it stands, with its own spelling, which differs from MAIN.
		assertEquals("§4§lXHZinv §f§l>> §cT&I", title(alice));
		run("alice /xhzinv", "alice click 28");
		assertEquals("§4§lXHZInv §f§l>> §cAnnonces", title(alice));
		run("alice /xhzinv", "alice click 34");
		assertEquals(ADMINS, title(alice));
		// Without xhzmod.admin, the click on the admin slot closes the menu and names the
		// permission that is needed.
		run("bob /xhzinv", "bob click 34");
		assertNull(title(bob));
		assertEquals("§4§lXHZInventory §f§l>> §cVous avez besoins de la permission : §4xhzmod.admin", last(bob));
		// Slot 10 of the main menu enters moderation, giving creative mode and the same TurnOn
		// message as /xhzmod.
		run("alice /xhzinv", "alice click 10");
		assertEquals(CREATIVE, alice.getGameMode());
		assertHeard(alice, msg("XHZMod.XHZMod.TurnOn"));
	}

	@Test
	void timeAndWeatherMenuSetsThePlayersWorld() {
		Player alice = join("alice");
		World world = server.getWorld();
		// Slot 16 opens the time and weather menu; there, slot 1 sets the time to 14000, slot 0 to
		// 0, slot 8 starts a storm, slot 7 clears it and slot 4 goes back to the main menu.
		run("alice /xhzinv", "alice click 16", "alice click 1");
		assertEquals(14000, world.getTime());
		run("alice click 0");
		assertEquals(0, world.getTime());
		run("alice click 8");
		assertTrue(world.hasStorm());
		run("alice click 7");
		assertFalse(world.hasStorm());
		run("alice click 4");
		assertEquals(MAIN, title(alice));
	}

	@Test
	void announcementBooksBroadcastTheirConfiguredText() {
		Player alice = join("alice"), bob = join("bob");
		run("alice /xhzinv", "alice click 28");
		for (int slot = 0; slot < 5; slot++) {
			// Slots 0 to 4 map to config keys annonce1 to annonce5; each book shows its text as
			// its lore, and a click broadcasts that text, which another player then hears.
			String text = msg("XHZInventory.Annonces.annonce" + (slot + 1));
			assertEquals(Arrays.asList(text), alice.getOpenInventory().getItem(slot).getItemMeta().getLore());
			run("alice click " + slot);
			assertEquals(text, last(bob));
		}
		run("alice click 8");
		assertEquals(MAIN, title(alice));
	}

	@Test
	void adminMenuStepsTheGameModeAndOpensTheEffects() {
		Player alice = join("alice op");
		run("alice /xhzinv", "alice click 34");
		// Starting from survival, each click on slot 10 moves to the next mode in this order and
		// wraps back to survival; the message ends with the mode's enum name.
		for (GameMode mode : new GameMode[] { CREATIVE, ADVENTURE, SPECTATOR, SURVIVAL }) {
			run("alice click 10");
			assertEquals(mode, alice.getGameMode());
			assertEquals("§4§lXHZInventory §f§l>> §cVous venez de passer en gamemode §4" + mode, last(alice));
		}
		run("alice click 12");
		assertEquals(EFFECTS, title(alice));
		run("alice /xhzinv", "alice click 34", "alice click 26");
		assertEquals(MAIN, title(alice));
	}

	@Test
	void effectsMenuGivesHealsAndClears() {
		Player alice = join("alice op");
		// Health starts low so that the heal on slot 5 can be seen.
		alice.setHealth(5);
		run("alice /xhzinv", "alice click 34", "alice click 12");
		// Slots 0 to 4 each add an effect for 72000 ticks, and slot 5 restores full health.
		run("alice click 0", "alice click 1", "alice click 2", "alice click 3", "alice click 4", "alice click 5");
		assertEquals("[SPEED 1 72000, INCREASE_DAMAGE 1 72000, NIGHT_VISION 1 72000, REGENERATION 1 72000, FIRE_RESISTANCE 1 72000]", alice.getActivePotionEffects().toString());
		assertEquals(20, alice.getHealth());
		run("alice click 7");
		assertTrue(alice.getActivePotionEffects().isEmpty());
		run("alice click 8");
		assertEquals(ADMINS, title(alice));
	}

	@Test
	void menusAreToldApartByTitleAndAnEmptySlotDoesNothing() {
		Player alice = join("alice");
		// With no menu open, ServerConsole clicks the player's own inventory; a block there in
		// slot 0 must not set the time or be cancelled, as it would in the time menu.
		run("alice give COAL_BLOCK");
		assertFalse(run("alice click 0").isCancelled());
		assertEquals(0, server.getWorld().getTime());
		run("alice /xhzinv");
		// A click on an empty slot of the main menu is not cancelled and leaves the menu open.
		assertFalse(run("alice click 0").isCancelled());
		assertEquals(MAIN, title(alice));
	}
}
