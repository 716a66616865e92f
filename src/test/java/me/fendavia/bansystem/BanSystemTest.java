/*
 * Drives the plug-in end to end through the org.bukkit Server class, feeding it console lines for
 * joins, player commands and chat, then checks the printed text and the ban lists. JUnit builds a
 * new instance for each test, so each test starts its own server on its first run, and that server
 * also becomes the one that Bukkit's static methods reach. Within a test, ban lists and online
 * players carry over from one run call to the next. Messages are matched with the section-sign
 * colour codes that ChatColor produces.
 */
package me.fendavia.bansystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/**
 * Runs the plug-in as the stand-in server enables it from plugin.yml, with the lines a console types.
 */
class BanSystemTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	/** Hands the lines to the server, started on the first call, and returns what they printed. */
	private String run(String... lines) throws Exception {
		if(server == null) {
			// The constructor reads plugin.yml and enables the plug-in, so the first run of a test
			// is what starts it; UTF-8 on both sides keeps the section signs intact.
			server = new Server(new PrintStream(out, true, "UTF-8"));
		}
		// Clearing the buffer makes each return hold only the lines of this batch.
		out.reset();
		for(String line : lines) {
			server.line(line);
		}
		return out.toString("UTF-8");
	}

	private static int count(String text, String part) {
		// Pattern.quote makes characters such as "." literal, and limit -1 keeps trailing empty
		// pieces, so a match at the very end still counts: "a,b," split on "," gives three pieces,
		// hence two matches.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	@Test
	void banKicksTheNameAndRefusesItAgain() throws Exception {
		String printed = run("join Bob 127.0.0.3", "ban Bob");
		assertTrue(printed.contains("Bob was kicked: \u00a7cBan \u00a78>> \u00a7eYou have been banned!"));
		assertTrue(printed.contains("Player has been banned successfully!"));
		assertTrue(Bukkit.getBanList(BanList.Type.NAME).isBanned("Bob"));
		assertTrue(run("ban Bob").contains("Player already banned!"));
		// Server.getPlayer would match Bobby for "Bo" by case-insensitive prefix, so this asserts
		// that the ban does not reach a player whose name only starts with the argument.
		assertFalse(run("join Bobby 127.0.0.6", "ban Bo").contains("Bobby was kicked"));
	}

	@Test
	void unbanLetsTheNameJoinAgain() throws Exception {
		// The name never joined before being banned, yet its join is still refused.
		assertTrue(run("ban Bob", "join Bob 127.0.0.3").contains("Bob was refused"));
		assertTrue(run("unban Bob").contains("Player has been unbanned successfully!"));
		run("join Bob 127.0.0.3");
		// getPlayer is non-null only if the join was let through after the pardon.
		assertTrue(Bukkit.getPlayer("Bob") != null);
		assertTrue(run("unban Bob").contains("Player is not banned!"));
	}

	@Test
	void mutedChatIsCancelledAndASecondMuteUnmutes() throws Exception {
		String printed = run("join Alice 127.0.0.2 bansystem.mute", "join Bob 127.0.0.3", "Alice: /mute Bob", "Bob: hello");
		assertTrue(printed.contains("[to Bob] \u00a7cMute \u00a78>> \u00a7eYou can't talk now, you are muted"));
		assertFalse(printed.contains("<Bob> hello"));
		// Chat is broadcast to every online player, so Alice seeing Bob's line proves it was not
		// cancelled.
		assertTrue(run("Alice: /mute Bob", "Bob: hello").contains("[to Alice] <Bob> hello"));
	}

	@Test
	void timedMuteLiftsItself() throws Exception {
		run("join Bob 127.0.0.3", "mute Bob 1");
		// Nothing runs the scheduler between lines in a test, so after sleeping past the
		// one-second mute the test calls runDue itself and reads out directly, since run was not
		// used to reset it.
		Thread.sleep(1100);
		server.getScheduler().runDue();
		assertTrue(out.toString("UTF-8").contains("[to Bob] \u00a7cMute \u00a78>> \u00a7eNow you can talk again!"));
		assertTrue(run("Bob: hello").contains("<Bob> hello"));
	}

	@Test
	void kickTakesThePlayerOffline() throws Exception {
		assertTrue(run("join Bob 127.0.0.3", "kick Bob").contains("Bob was kicked: \u00a7cKick \u00a78>> \u00a7eYou have been kicked"));
		assertNull(Bukkit.getPlayer("Bob"));
	}

	@Test
	void joinSavesTheAddress() throws Exception {
		// The users folder lies under the working directory and outlives each test, so the file is
		// deleted first to prove that this join wrote it.
		File file = new File("plugins/BanSystem/Users/Eve.yml");
		file.delete();
		run("join Eve 127.0.0.1");
		assertEquals("IP: 127.0.0.1", Files.readAllLines(file.toPath()).get(0));
	}

	@Test
	void banIpKicksAndUnbanIpPardonsTheSavedAddress() throws Exception {
		String printed = run("join Alice 127.0.0.2 bansystem.ban.ip", "join Dan 127.0.0.1", "Alice: /banip Dan");
		assertTrue(printed.contains("Dan was kicked"));
		assertTrue(run("join Dan 127.0.0.1").contains("Dan was refused"));
		assertTrue(run("unbanip Dan").contains("Player has been unbanned successfully!"));
		assertFalse(Bukkit.getBanList(BanList.Type.IP).isBanned("127.0.0.1"));
		assertTrue(run("unbanip Nobody").contains("Player you entered is offline or wrong!"));
	}

	@Test
	void playerWithoutPermissionIsRefused() throws Exception {
		String printed = run("join Bob 127.0.0.3", "Bob: /ban Eve", "Bob: /kick Eve", "Bob: /banip Eve", "Bob: /unban Eve",
				"Bob: /unbanip Eve", "Bob: /mute Eve");
		assertEquals(6, count(printed, "You don't have permissions."));
		// The usage line appears because PluginCommand prints a command's plugin.yml usage
		// whenever its executor returns false, as the banip executor does here.
		assertTrue(printed.contains("[to Bob] /banip <player>"));
	}

	@Test
	void consoleGetsErrorsForMissingArgumentsOfflinePlayersAndBadSeconds() throws Exception {
		// Each of the six bare commands lacks its argument, so each prints the error once.
		assertEquals(6, count(run("ban", "kick", "banip", "unban", "unbanip", "mute"), "Few arguments"));
		assertEquals(3, count(run("kick Nobody", "banip Nobody", "mute Nobody"), "Player you entered is offline or wrong!"));
		assertTrue(run("join Bob 127.0.0.3", "mute Bob abc").contains("Usage: /mute <player> <seconds>"));
		// A seconds value that is not a number must not leave Bob muted, so his chat still goes
		// through.
		assertTrue(run("Bob: hello").contains("<Bob> hello"));
	}
}
