// Stand-in for Bukkit's ChatColor: the colour codes that the plug-in uses.
package org.bukkit;

public interface ChatColor {
	String RED = "§c", GREEN = "§a", WHITE = "§f", BOLD = "§l";
}
