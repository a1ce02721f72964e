/*
 * Checks XHZMod's chat switch, freeze, report and command guard end to end: each test joins
 * players through console lines in the PluginTest harness, runs commands and actions, then asserts
 * on an event's cancelled flag, on player and console transcripts and on player state. Most
 * expected texts come from the generated config.yml through msg, but the literal strings must
 * match text that the plugin builds without reading it from config.
 */
package xhz.XHZtrack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {

	@Test
	void startEnablesThePluginAndItsFiveCommands() {
		// start() deletes the whole plugins folder before loading, so these folders and config.yml
		// exist only because enabling the plugin created them.
		assertTrue(new File("plugins/XHZMod/Location").isDirectory() && new File("plugins/XHZMod/Inventory").isDirectory());
		assertTrue(new File("plugins/XHZMod/config.yml").isFile());
		Player alice = join("alice op");
		// A command that is not registered would get "Unknown command" from Server.dispatch, so
		// each expected answer below proves that one of the five commands is registered and
		// reached.
		run("alice /xhzinv", "alice /xhzmod infos", "alice /xhzchat", "alice /xhzfreeze", "alice /xhzreport");
		assertHeard(alice, "opens " + MAIN);
		assertHeard(alice, "§8§l- §cVersion §42.0");
		// Chat starts on, so the first /xhzchat turns it off.
		assertHeard(alice, msg("XHZChat.PlayerMessage.TurnOff"));
		assertHeard(alice, msg("XHZFreeze.Freezer.NotEnoughArgs"));
		assertHeard(alice, msg("XHZReport.Reporter.NotEnoughArgs"));
	}

	@Test
	void xhzchatTurnsTheChatOffAndOn() {
		Player alice = join("alice xhzchat.statut"), bob = join("bob"), carol = join("carol xhzchat.bypass");
		run("alice /xhzchat");
		assertHeard(alice, msg("XHZChat.PlayerMessage.TurnOff"));
		assertHeard(bob, msg("XHZChat.BroadcastMessage.TurnOff", "%DISPLAYNAME%", "alice"));
		// "say" fires AsyncPlayerChatEvent; when it is cancelled the line is not broadcast, and
		// the sender is told ChatOff instead, which is why that message is his last one.
		assertTrue(run("bob say salut").isCancelled());
		assertEquals(msg("XHZChat.ChatStatut.ChatOff"), last(bob));
		// xhzchat.bypass lets a player speak while the chat is off.
		assertFalse(run("carol say salut").isCancelled());
		run("alice /xhzchat");
		assertHeard(alice, msg("XHZChat.PlayerMessage.TurnOn"));
		assertHeard(bob, msg("XHZChat.BroadcastMessage.TurnOn", "%DISPLAYNAME%", "alice"));
		assertFalse(run("bob say salut").isCancelled());
		// A player without xhzchat.statut is refused, and the chat stays on, as the next line
		// shows.
		run("bob /xhzchat");
		assertEquals("§4§lXHZChat §f§l>> §cVous n'avez pas la permission.", last(bob));
		assertFalse(run("bob say salut").isCancelled());
		// A line with no player name is dispatched as the console, whose name is CONSOLE; the
		// broadcast also reaches the console transcript.
		run("/xhzchat");
		assertTrue(run("bob say salut").isCancelled());
		assertTrue(server.getConsole().getTranscript().contains("§4§lXHZChat §f§l>> §cLe chat a été désactivé par CONSOLE"));
	}

	@Test
	void xhzfreezeFreezesAndFrees() {
		Player alice = join("alice"), bob = join("bob");
		// The freezer holds no permission here, yet the freeze goes through.
		run("alice /xhzfreeze bob");
		assertHeard(alice, msg("XHZMod.Freeze.FreezePlayer", "%FREEZED%", "bob"));
		assertHeard(bob, msg("XHZMod.Freeze.FreezedPlayer", "%DISPLAYNAME%", "alice"));
		// ServerConsole moves the player only when the move event went through, so a frozen player
		// stays where he is.
		assertTrue(run("bob move 1 2 3").isCancelled());
		assertEquals(msg("XHZMod.Freeze.MoveEvent"), last(bob));
		assertTrue(run("bob hurt").isCancelled());
		run("alice /xhzfreeze bob");
		assertHeard(alice, msg("XHZMod.Freeze.UnfreezePlayer", "%FREEZED%", "bob"));
		assertHeard(bob, msg("XHZMod.Freeze.UnfreezedPlayer", "%DISPLAYNAME%", "alice"));
		// With ||, "hurt" runs only if the move was not cancelled; both must go through after the
		// unfreeze.
		assertFalse(run("bob move 1 2 3").isCancelled() || run("bob hurt").isCancelled());
		run("alice /xhzfreeze");
		assertEquals(msg("XHZFreeze.Freezer.NotEnoughArgs"), last(alice));
		run("alice /xhzfreeze zed");
		assertEquals(msg("XHZFreeze.Freezer.PlayerNotConnected", "%FREEZED%", "zed"), last(alice));
		run("/xhzfreeze bob");
		// Comparing the whole transcript proves that the refusal is the only thing the console
		// received in this test.
		assertEquals(Arrays.asList("§4§lXHZFreeze §f§l>> §cVous devez être un joueur !"), server.getConsole().getTranscript());
		// Quitting while frozen must ban the player and empty his inventory; Server.join refuses a
		// banned name, so the rejoin leaves no online bob.
		run("bob give BOOK", "alice /xhzfreeze bob", "bob quit", "join bob");
		assertTrue(bob.isBanned());
		assertNull(bob.getInventory().getItem(0));
		assertNull(player("bob"));
	}

	@Test
	void xhzreportAlertsTheStaffOnceACooldown() {
		Player alice = join("alice"), bob = join("bob"), carol = join("carol xhzmod.viewreport");
		run("alice /xhzreport bob triche");
		assertHeard(carol, msg("XHZReport.Report.Receiver", "%DISPLAYNAME%", "alice", "%REPORTED%", "bob", "%REASON%", "triche"));
		// The LEVEL_UP sound comes after the alert in the receiver's transcript.
		assertEquals("sound LEVEL_UP", last(carol));
		assertEquals(msg("XHZReport.Reporter.ReportSend"), last(alice));
		// The reported player is not told about the report.
		assertTrue(bob.getTranscript().isEmpty());
		run("alice /xhzreport bob triche");
		String wait = "XHZReport.Cooldown.RemainingTime";
		// The remaining time may be 60 or 59, because a second can pass between the two reports.
		assertTrue(Arrays.asList(msg(wait, "%REMAININGTIME%", "60"), msg(wait, "%REMAININGTIME%", "59")).contains(last(alice)), last(alice));
		Player dave = join("dave"), erin = join("erin"), fred = join("fred");
		// The report needs exactly a name and a one-word reason: no reason gives NotEnoughArgs,
		// two words give TooMuchArgs.
		run("dave /xhzreport bob", "erin /xhzreport bob triche encore", "fred /xhzreport zed triche", "/xhzreport bob triche");
		assertEquals(msg("XHZReport.Reporter.NotEnoughArgs"), last(dave));
		assertEquals(msg("XHZReport.Reporter.TooMuchArgs"), last(erin));
		assertEquals(msg("XHZReport.Reporter.PlayerNotConnected", "%REPORTED%", "zed"), last(fred));
		assertTrue(server.getConsole().getTranscript().contains("§4§lXHZReport §f§l>> §cVous devez être un joueur !"));
	}

	@Test
	void commandGuardStopsPluginListsAndKillsForCrashCommands() {
		Player bob = join("bob"), alice = join("alice op");
		for (String command : new String[] { "/pl", "/plugin", "/plugins" }) {
			assertTrue(run("bob " + command).isCancelled(), command);
			assertEquals("§cXHZMod §f§l>> §4Vous n'avez pas la permission de voir les plugins.", last(bob));
		}
		// Three refusals leave a single potion effect on the player, so repeated tries do not pile
		// up separate entries.
		assertEquals("[CONFUSION 254 6000]", bob.getActivePotionEffects().toString());
		assertTrue(run("bob /?").isCancelled());
		assertEquals("§cXHZMod §f§l>> §4Vous n'avez pas la permission de voir c'est commandes.", last(bob));
		// Any line that starts with one of these prefixes is blocked, even one with nothing after
		// the colon.
		for (String command : new String[] { "/bukkit:", "/spigot:", "/essentials:", "/bukkit:plugins", "/spigot:pl", "/essentials:help" }) {
			assertTrue(run("bob " + command).isCancelled(), command);
			assertEquals("§cXHZMod §f§l>> §4Anti-Crash.", last(bob));
		}
		// An op may list the plugins and gets no effect for it.
		assertFalse(run("alice /pl").isCancelled());
		assertTrue(alice.getActivePotionEffects().isEmpty());
		for (String command : new String[] { "//calc", "//solve", "//eval", "//evaluate", "//calculate" }) {
			for (Player player : new Player[] { bob, alice }) {
				// Health goes back to 20 each time, so that every command proves its own kill.
				player.setHealth(20);
				assertTrue(run(player.getName() + " " + command + " 1+1").isCancelled(), command);
				assertEquals(0, player.getHealth());
				// The death notice is broadcast: bob hears it for his own death and for the op's.
				assertHeard(bob, player.getName() + "§c est mort à cause d'une commande interdite !");
			}
		}
	}
}
