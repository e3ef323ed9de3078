/*
 * Drives the plug-in end to end through StandinServer and asserts on what it prints. run starts a
 * fresh server rooted in a temporary folder, feeds it the two join lines and then the test's
 * console lines, and returns the captured standard output. In that output a message to a player
 * reads "to Name: text", and "show Name" prints that player's state. writeConfig has to be called
 * before run so the plug-in finds the edited file.
 */
package me.dayton.punish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandinServer;

public class PunishTest {
	private static final String STAFF = "join Staff punish.punish punish.vanish punish.vanish.notify punish.invsee punish.antiswear.notify";
	private static final String PREFIX = "§8[§cPunish§8] §7";

	/**
	 * A new folder for each test, so config.yml exists only if enable or writeConfig creates it.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Path config() {
		// StandinServer names the data folder under this root after the name in plugin.yml, so
		// this path assumes that name is Punish.
		return folder.getRoot().toPath().resolve("Punish/config.yml");
	}

	private void writeConfig(String yaml) throws Exception {
		Files.createDirectories(config().getParent());
		Files.writeString(config(), yaml);
	}

	/** Staff, holding every permission, and Alex, holding none, come online before the lines run. */
	private String run(String... lines) throws Exception {
		// StandinServer and its players print with System.out.println, so output is captured by
		// swapping System.out; the finally block restores it even if run throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			StandinServer.run(folder.getRoot(), new BufferedReader(new StringReader(STAFF + "\njoin Alex\n" + String.join("\n", lines))));
		} finally {
			System.setOut(out);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	private static int count(String text, String part) {
		// Counts non-overlapping matches from the length removed: "a-b-" with "-" loses 2 of its 4
		// characters, and 2 / 1 = 2. An empty part divides by zero.
		return (text.length() - text.replace(part, "").length()) / part.length();
	}

	@Test
	public void enableWritesTheDefaultConfig() throws Exception {
		assertEquals("[Punish] Punish enabled!\n", run());
		assertTrue(Files.readString(config()).contains("fireticks: 100"));
	}

	@Test
	public void editedConfigIsKeptAndUsedAndMissingKeysComeBack() throws Exception {
		// Only two keys are set; the rest must come from the shipped defaults, and the last
		// assertion expects the saved file to gain them.
		writeConfig("messages:\n  prefix: '[P] '\nantiswear-settings:\n  fireticks: 7\n");
		String out = run("Alex heck", "show Alex");
		assertTrue(out.contains("to Alex: [P] §cPlease") && out.contains("fire 7 "));
		String saved = Files.readString(config());
		assertTrue(saved.contains("[P] ") && saved.contains("fireticks: 7") && saved.contains("failure:") && saved.contains("enabled: true"));
	}

	@Test
	public void punishShowsHelpAndUsage() throws Exception {
		String out = run("Staff /punish", "Staff /punish Alex");
		assertEquals(15, count(out, "to Staff: "));
		assertTrue(out.contains(PREFIX + "Invalid usage! §8/§7punish"));
	}

	@Test
	public void punishmentsChangeTheTarget() throws Exception {
		String out = run("Staff /punish Alex BLIND", "Staff /punish Alex levitate", "Staff /punish Alex ignite", "Staff /punish Alex freefall",
				"Staff /punish Alex disablepickup", "Staff /punish Alex disablemove", "Staff /punish Alex starve", "Staff /punish Alex hearts", "show Alex");
		assertEquals(8, count(out, "to Staff: " + PREFIX + "§aPunishment applied."));
		// 10.0 256.0 -4.0 is the join spot 10.5 64 -3.7 with x and z floored to whole blocks (the
		// floor of -3.7 is -4) and y raised to 256.
		assertTrue(out.contains("health 1.0 food 0 walk 0.0 fly 0.0 fire 500 pickup false list Alex at world 10.0 256.0 -4.0 "
				+ "effects [BLINDNESS:50000t-x10, LEVITATION:500t-x10]"));
	}

	@Test
	public void listprefixAndClear() throws Exception {
		String out = run("Staff /punish Alex listprefix &cMute", "show Alex", "Staff /punish Alex blind", "Staff /punish Alex ignite",
				"Staff /punish Alex disablemove", "Staff /punish Alex starve", "Staff /punish Alex clear", "show Alex");
		assertTrue(out.contains("list §8[§cMute§8]§f Alex at") && out.contains(PREFIX + "§aPunishments cleared."));
		// Clear is expected to restore every starting value StandinPlayer shows except food, which
		// stays 0 after starve.
		assertTrue(out.contains("health 20.0 food 0 walk 0.2 fly 0.1 fire 0 pickup true list Alex at world 10.5 64.0 -3.7 effects []"));
	}

	@Test
	public void vanishTogglesAndTellsNotifyHolders() throws Exception {
		String out = run("Staff /pvanish", "show Staff", "Staff /pvanish", "show Staff");
		assertTrue(out.contains("pickup false list Staff at world 10.5 64.0 -3.7 effects [INVISIBILITY:400000t-x100]"));
		assertTrue(out.contains("pickup true list Staff at world 10.5 64.0 -3.7 effects []"));
		assertTrue(out.contains(PREFIX + "§cStaff has vanished") && out.contains(PREFIX + "§cStaff is no longer vanished"));
		assertFalse(out.contains("to Alex"));
	}

	@Test
	public void inventoryviewOpensTheTargetsInventory() throws Exception {
		String out = run("Staff /inventoryview", "Staff /inventoryview Alex", "show Staff");
		assertTrue(out.contains(PREFIX + "Invalid usage! §8/§7inventoryview") && out.contains("effects [] viewing Alex's inventory"));
	}

	@Test
	public void refusalsWithoutPermissionOrOnlineTarget() throws Exception {
		// The first three need permissions Alex lacks; the last three name Bob, who never joined,
		// so the server finds no such player.
		String out = run("Alex /punish Staff blind", "Alex /pvanish", "Alex /inventoryview Staff",
				"Staff /punish Bob blind", "Staff /punish Bob listprefix x", "Staff /inventoryview Bob");
		assertEquals(3, count(out, "to Alex: " + PREFIX + "§cYou do not have permission"));
		assertEquals(3, count(out, "to Staff: " + PREFIX + "§cThat player is not online."));
	}

	@Test
	public void otherArgumentsAnswerNothing() throws Exception {
		String out = run("Staff /punish Alex a b c", "Staff /punish Alex jump", "Staff /punish Alex prefix x", "Staff /inventoryview Alex Staff");
		assertFalse(out.contains("to Staff"));
	}

	@Test
	public void antiSwearCancelsWarnsIgnitesAndTells() throws Exception {
		String out = run("Alex what the heck", "show Alex", "Alex hello");
		assertTrue(out.contains("to Alex: " + PREFIX + "§cPlease do not swear.") && out.contains("fire 100 "));
		assertTrue(out.contains("to Staff: " + PREFIX + "Alex §7used a blocked word."));
		assertFalse(out.contains("<Alex> what"));
		// The clean line reaches both online players, hence two copies.
		assertEquals(2, count(out, "<Alex> hello"));
	}

	@Test
	public void antiSwearOffOrTellAdminOff() throws Exception {
		writeConfig("antiswear-settings:\n  enabled: false\n");
		assertEquals(2, count(run("Alex what the heck"), "<Alex> what"));
		// The next run rereads the file, so enabled falls back to the shipped default, which the
		// edited-config test shows is true.
		writeConfig("antiswear-settings:\n  tell-admin: false\n");
		String out = run("Alex what the heck");
		assertTrue(out.contains("Please do not swear.") && !out.contains("used a blocked word"));
	}
}
