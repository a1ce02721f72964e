/*
 * Covers the moderation mode that /xhzmod switches: entering it saves the block location and the
 * inventory to plugins/XHZMod/Location and Inventory/<name>.yml, gives the tool hotbar, heals,
 * feeds, sends the player to spawn, hides him and sets creative; leaving it restores all of this
 * and deletes both files. Further tests right-click each tool on a player, check what stays
 * blocked while in the mode, and check how join, quit and reload put a moderator back from the
 * saved state.
 */
package xhz.XHZtrack;

import static org.bukkit.GameMode.CREATIVE;
import static org.bukkit.GameMode.SURVIVAL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ModerationTest extends PluginTest {
	/**
	 * The moderation hotbar, slots 0 to 8 as hotbar() prints them; tests pick a tool by its slot
	 * with "hold N", so these positions are part of what they check.
	 */
	static final String TOOLS = "PAPER BARRIER ARROW PACKED_ICE CHEST STICK - - REDSTONE_TORCH_ON";
	/**
	 * Where entering moderation sends the player, and where leaving sends him when the saved
	 * coordinates are all zero.
	 */
	static final String SPAWN = "world 0.0 64.0 0.0";

	@Test
	void xhzmodSavesAndEquipsThenRestores() {
		Player alice = join("alice xhzmod.mod"), bob = join("bob");
		run("alice give BOOK", "alice give GOLD_BLOCK", "alice move 10.5 70 -5");
		alice.setHealth(4);
		alice.setFoodLevel(3);
		run("alice /xhzmod");
		YamlConfiguration location = YamlConfiguration.loadConfiguration(saved("Location", "alice"));
		// The location is saved as block coordinates: x 10.5 is stored as floor(10.5) = 10, so on
		// leaving the player lands at 10.0, not 10.5.
		assertEquals("10 70 -5", location.getInt("x") + " " + location.getInt("y") + " " + location.getInt("z"));
		// Empty inventory slots are saved as null entries in the list.
		assertEquals(Arrays.asList(new ItemStack(Material.BOOK), new ItemStack(Material.GOLD_BLOCK), null), YamlConfiguration.loadConfiguration(saved("Inventory", "alice")).getList("Inventory").subList(0, 3));
		assertEquals(TOOLS, hotbar(alice));
		assertEquals(20, alice.getHealth());
		assertEquals(20, alice.getFoodLevel());
		assertEquals(SPAWN, alice.getLocation().toString());
		assertFalse(bob.canSee(alice));
		assertEquals(CREATIVE, alice.getGameMode());
		// After a move to another world, leaving still brings the player back to "world".
		alice.teleport(new Location(new World("nether"), 1, 2, 3));
		run("alice /xhzmod");
		assertEquals("BOOK GOLD_BLOCK - - - - - - -", hotbar(alice));
		assertEquals("world 10.0 70.0 -5.0", alice.getLocation().toString());
		assertTrue(bob.canSee(alice));
		assertEquals(SURVIVAL, alice.getGameMode());
		assertFalse(saved("Location", "alice").exists() || saved("Inventory", "alice").exists());
		assertHeard(alice, msg("XHZMod.XHZMod.TurnOff"));
	}

	@Test
	void xhzmodIsRefusedWithoutPermissionAndFromTheConsole() {
		Player bob = join("bob");
		run("bob /xhzmod", "/xhzmod");
		assertEquals(msg("XHZMod.NoPermission"), last(bob));
		assertEquals(SURVIVAL, bob.getGameMode());
		assertEquals(Arrays.asList("§4§lXHZMod §f§l>> §cVous devez être un joueur pour executer la commande"), server.getConsole().getTranscript());
	}

	@Test
	void xhzmodInfosHelpAndVanish() {
		Player alice = join("alice xhzmod.mod"), bob = join("bob");
		// Vanish works only in moderation; before it, /xhzmod v answers NeedPlayerInterface.
		run("alice /xhzmod infos", "alice /xhzmod help", "alice /xhzmod v");
		assertHeard(alice, "§8§l- §cVersion §42.0");
		assertHeard(alice, "§8§l- §c/xhzmod v §4| §cPermet d'activer / désactiver le vanish");
		assertEquals(msg("XHZMod.Vanish.NeedPlayerInterface"), last(alice));
		// Moderation already hides the player, so the first /xhzmod v shows him again and reports
		// TurnOff.
		run("alice /xhzmod", "alice /xhzmod v");
		assertTrue(bob.canSee(alice));
		assertEquals(msg("XHZMod.Vanish.TurnOff"), last(alice));
		run("alice /xhzmod v");
		assertFalse(bob.canSee(alice));
		assertEquals(msg("XHZMod.Vanish.TurnOn"), last(alice));
	}

	@Test
	void toolsActOnTheRightClickedPlayer() {
		Player alice = join("alice xhzmod.mod"), bob = join("bob"), carol = join("carol");
		run("alice /xhzmod", "alice hold 4", "alice use carol");
		// The chest opens the target's own inventory object, not a copy.
		assertSame(carol.getInventory(), alice.getOpenInventory());
		assertHeard(alice, msg("XHZMod.SpectateInventory.Spectator", "%OWNERINVENTORY%", "carol"));
		// The ice toggles the freeze, with the same messages as /xhzfreeze.
		run("alice hold 3", "alice use carol");
		assertHeard(alice, msg("XHZMod.Freeze.FreezePlayer", "%FREEZED%", "carol"));
		assertHeard(carol, msg("XHZMod.Freeze.FreezedPlayer", "%DISPLAYNAME%", "alice"));
		assertTrue(run("carol move 1 2 3").isCancelled());
		run("alice use carol");
		assertHeard(alice, msg("XHZMod.Freeze.UnfreezePlayer", "%FREEZED%", "carol"));
		assertHeard(carol, msg("XHZMod.Freeze.UnfreezedPlayer", "%DISPLAYNAME%", "alice"));
		assertFalse(run("carol move 1 2 3").isCancelled());
		run("alice hold 2", "alice use carol");
		assertEquals(0, carol.getHealth());
		assertHeard(alice, msg("XHZMod.Kill.KillPlayer", "%KILLED%", "carol"));
		assertHeard(carol, msg("XHZMod.Kill.KilledPlayer", "%DISPLAYNAME%", "alice"));
		// The barrier kicks: the player goes offline, and the kick message ends his transcript.
		run("alice hold 1", "alice use bob");
		assertNull(player("bob"));
		assertEquals("kicked: " + msg("XHZMod.Kick.KickedPlayer", "%DISPLAYNAME%", "alice"), last(bob));
		assertHeard(alice, msg("XHZMod.Kick.KickPlayer", "%KICKED%", "bob"));
	}

	@Test
	void toolsDoNothingInAnotherHandOrOutsideModeration() {
		Player alice = join("alice xhzmod.mod"), bob = join("bob"), carol = join("carol");
		// An empty slot and the stick do nothing to a player; then an arrow from the tool hotbar,
		// used by someone outside moderation, must not kill.
		run("alice /xhzmod", "alice hold 6", "alice use bob", "alice hold 5", "alice use bob");
		bob.getInventory().setItem(0, alice.getInventory().getItem(2));
		run("bob use carol");
		assertEquals(20, carol.getHealth());
		assertTrue(bob.getTranscript().isEmpty() && carol.getTranscript().isEmpty());
		// No inventory was opened on anyone in this test.
		assertNull(alice.getOpenInventory());
	}

	@Test
	void paperTeleportsToAnOnlinePlayer() {
		Player alice = join("alice xhzmod.mod");
		run("join bob", "bob move 5 6 7", "alice /xhzmod");
		// The paper picks an online player at random, so it is used until the location leaves
		// spawn, at most 64 times.
		for (int i = 0; i < 64 && alice.getLocation().toString().equals(SPAWN); i++) {
			run("alice use");
		}
		assertEquals("world 5.0 6.0 7.0", alice.getLocation().toString());
		assertEquals(msg("XHZMod.TeleportationPlayerRandom.TeleportedPlayer", "%RANDOMPLAYER%", "bob"), last(alice));
	}

	@Test
	void torchLeavesModerationWithEverythingBack() {
		Player alice = join("alice xhzmod.mod"), bob = join("bob");
		// The torch in slot 8 leaves moderation just as /xhzmod does.
		run("alice give BOOK", "alice move 3 4 5", "alice /xhzmod", "alice hold 8", "alice use");
		assertEquals("BOOK - - - - - - - -", hotbar(alice));
		assertEquals("world 3.0 4.0 5.0", alice.getLocation().toString());
		assertEquals(SURVIVAL, alice.getGameMode());
		assertTrue(bob.canSee(alice));
		assertFalse(saved("Inventory", "alice").exists());
	}

	@Test
	void moderationCancelsDropPickupBlocksAndClicks() {
		Player alice = join("alice xhzmod.mod");
		String[] actions = { "alice drop", "alice pickup", "alice break", "alice place" };
		for (String action : actions) {
			assertFalse(run(action).isCancelled());
		}
		run("alice /xhzmod");
		for (String action : actions) {
			assertTrue(run(action).isCancelled(), action);
		}
		// Inside moderation, a click in a menu is cancelled too, and no inventory stays open.
		run("alice /xhzinv");
		assertTrue(run("alice click 0").isCancelled());
		assertNull(alice.getOpenInventory());
	}

	@Test
	void joiningRestoresTheSavedFilesAndHidesModerators() {
		join("carol xhzmod.mod");
		// This carol enters moderation after alice has left, so the rejoin checks both that the
		// saved files are restored on join and that a moderator already in the mode is hidden from
		// the player who joins.
		run("join alice xhzmod.mod", "alice give BOOK", "alice move 3 4 5", "alice /xhzmod", "alice quit", "carol /xhzmod");
		// The player rejoins without xhzmod.mod, as a new Player object, and still gets the book
		// and position back.
		Player alice = join("alice");
		assertEquals("BOOK - - - - - - - -", hotbar(alice));
		assertEquals("world 3.0 4.0 5.0", alice.getLocation().toString());
		assertFalse(saved("Location", "alice").exists() || saved("Inventory", "alice").exists());
		assertFalse(alice.canSee(player("carol")));
	}

	@Test
	void quittingInModerationPutsThePlayerBack() {
		Player alice = join("alice xhzmod.mod"), bob = join("bob");
		// Quitting restores the old Player object: no tools, survival, back at the spot where
		// moderation began instead of 9 9 9, and visible to a player who joins later.
		run("alice /xhzmod", "alice move 9 9 9", "alice quit");
		assertTrue(bob.canSee(alice));
		assertEquals("- - - - - - - - -", hotbar(alice));
		assertEquals(SURVIVAL, alice.getGameMode());
		assertEquals(SPAWN, alice.getLocation().toString());
		assertTrue(join("dave").canSee(alice));
	}

	@Test
	void reloadGivesAnOpTheSavedStateFirst() {
		Player alice = join("alice op"), bob = join("bob xhzmod.mod");
		// An op's /rl puts him back from moderation and removes his saved files.
		run("alice give BOOK", "alice move 3 4 5", "alice /xhzmod", "alice /rl");
		assertEquals("BOOK - - - - - - - -", hotbar(alice));
		assertEquals("world 3.0 4.0 5.0", alice.getLocation().toString());
		assertEquals(SURVIVAL, alice.getGameMode());
		assertFalse(saved("Location", "alice").exists() || saved("Inventory", "alice").exists());
		// A moderator who is not op keeps his tools and his save file after /reload.
		run("bob /xhzmod", "bob /reload");
		assertEquals(TOOLS, hotbar(bob));
		assertTrue(saved("Location", "bob").exists());
	}

	@Test
	void activationKeepsAnExistingSaveAndZeroMeansSpawn() throws IOException {
		Player alice = join("alice xhzmod.mod");
		YamlConfiguration location = new YamlConfiguration();
		location.set("x", 7);
		location.set("y", 8);
		location.set("z", 9);
		location.save(saved("Location", "alice"));
		// An existing location file is kept when moderation begins, so leaving goes to 7 8 9
		// rather than 1 2 3.
		run("alice move 1 2 3", "alice /xhzmod", "alice /xhzmod");
		assertEquals("world 7.0 8.0 9.0", alice.getLocation().toString());
		// The save made at 0 0 0 holds all-zero coordinates, so leaving sends the player to spawn,
		// not to 0 0 0 or 5 5 5.
		run("alice move 0 0 0", "alice /xhzmod", "alice move 5 5 5", "alice /xhzmod");
		assertEquals(SPAWN, alice.getLocation().toString());
	}
}
