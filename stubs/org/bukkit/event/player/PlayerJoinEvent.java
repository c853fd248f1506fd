// Stand-in for Bukkit's PlayerJoinEvent.
package org.bukkit.event.player;

public interface PlayerJoinEvent {
	org.bukkit.entity.Player getPlayer();
}
