/*
 * Drives the plugin through the stub console server and checks what it prints. Each test builds a
 * fresh server in a temporary folder and joins Alex. It then sends console lines and compares
 * everything printed to standard output with the expected text. Time passes only through second(),
 * which runs the registered repeating tasks once each. Stored time is read back through the
 * plugin's config under keys that start with Alex's UUID.
 */
package nl.Pelnemex.Maiky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TimeTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private CraftServer server;

	@Before
	public void start() throws Exception
	{
		// Standard output is captured so answers() can read what the server and the players
		// printed.
		System.setOut(new PrintStream(out));
		server = new CraftServer(folder.getRoot());
		answers("join Alex", "Alex joined the game");
	}

	private void answers(String line, String expected) throws Exception
	{
		// Clearing first keeps earlier output out of the comparison, and trim drops the newline
		// that println adds.
		out.reset();
		server.console(line);
		assertEquals(expected, out.toString().trim());
	}

	private String alex(String unit)
	{
		return Bukkit.getPlayer("Alex").getUniqueId() + ".time." + unit;
	}

	@Test
	public void countsAndKeepsTime() throws Exception
	{
		assertTrue(new java.io.File(folder.getRoot(), "Time/config.yml").exists());
		server.plugin.getConfig().set(alex("seconden"), 59);
		server.plugin.getConfig().set(alex("minuten"), 59);
		server.plugin.getConfig().set(alex("uren"), 23);
		server.second();
		server.second();
		server.second();
		// Calling start() again builds a new plugin on the same folder, so the values must come
		// back from config.yml on disk: 59 s plus 3 ticks gives 62 s, which rolls over to 1 day 0
		// h 0 min 2 s.
		start();
		answers("Alex /time", "[Alex] Jij bent momenteel 1 dagen, 0 uren, 0 minuten, 2 seconden online geweest.");
	}

	@Test
	public void answersTime() throws Exception
	{
		server.console("join Steve");
		answers("Alex /time info steve", "[Alex] Speler Steve heeft momenteel 0 dagen, 0 uren, 0 minuten, 0 seconden online geweest.");
		answers("Alex /time info Notch", "[Alex] Deze speler is niet online.");
		answers("Alex /time info", "");
		answers("Alex /time foo", "[Alex] Oops, gebruik /time!");
		// A line without " /" is sent by the console, which prints with no name prefix; the
		// expected text is the plugin.yml usage.
		answers("time", "/time [info <speler>]");
	}

	@Test
	public void greetsTheMaker() throws Exception
	{
		answers("join voorbeeldmaker", "De maker van de plugin Time is gejoined VoorbeeldMaker!   \nZeg hem gedag!");
	}

	@Test
	public void staysOffOnOtherVersions() throws Exception
	{
		// This subclass differs only in its package, yet the plugin is expected to stay off: no
		// greeting, no command and no counting.
		server = new org.bukkit.craftbukkit.v1_7_R4.CraftServer(folder.getRoot());
		answers("join VoorbeeldMaker", "VoorbeeldMaker joined the game");
		server.console("join Alex");
		answers("Alex /time", "[Alex] Unknown command: time");
		server.second();
		assertEquals(0, server.plugin.getConfig().getInt(alex("seconden")));
	}
}
