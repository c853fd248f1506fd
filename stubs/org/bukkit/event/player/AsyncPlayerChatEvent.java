// Stand-in for Bukkit's AsyncPlayerChatEvent: a chat line whose format the listeners may set.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent {
	Player player;
	public String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player player){
		this.player = player;
	}

	public Player getPlayer(){
		return player;
	}

	public void setFormat(String format){
		this.format = format;
	}
}
