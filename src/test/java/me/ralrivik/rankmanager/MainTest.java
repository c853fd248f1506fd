/*
 * Runs the plug-in inside the stub Bukkit server over a temporary plugin folder, feeds it console
 * lines and compares all printed output with the expected Dutch text.
 */
package me.ralrivik.rankmanager;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	String run(String... lines) throws Exception{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured as UTF-8 so the § codes compare exactly, and the finally block
		// restores System.out even if a line throws.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try{
			Bukkit server = new Bukkit(plugins.getRoot());
			for(String line : lines)
				server.console(line);
		} finally{
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	@Test
	public void rankIsGivenShownKeptAndRemoved() throws Exception{
		Assert.assertEquals("[Steve] §aDe speler §a§lAlex§a heeft de rank §l§c§lAdmin§a succesvol ontvangen.\n§c§lAdmin §f§lAlex§f: 5% korting\n",
				run("join Steve op", "join Alex", "chat Steve /rank add Alex &c&lAdmin", "chat Alex 5% korting"));
		// A new server over the same folder loads the saved config, so Alex still has the rank.
		Assert.assertEquals("§c§lAdmin §f§lAlex§f: hoi\n§aDe rank van speler §a§lAlex§a is succesvol verwijderd.\n§3§lSpeler §f§lAlex§f: hoi\n",
				run("join Alex", "chat Alex hoi", "rank remove Alex", "chat Alex hoi"));
	}

	@Test
	public void refusals() throws Exception{
		Assert.assertEquals("§cDe speler Bob bestaat niet.\nGebruik: /rank add <speler> <rank> of /rank remove <speler>\n§3§lSpeler §f§lAlex§f: hoi\n",
				run("join Alex", "rank remove Bob", "rank add Alex", "chat Alex /rank add Alex &4Baas", "chat Alex hoi"));
	}
}
