// Stand-in for Bukkit's Player: an online player with a name and op status.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender, OfflinePlayer {
	String name;
	boolean op;

	public Player(String name, boolean op){
		this.name = name;
		this.op = op;
	}

	public String getName(){
		return name;
	}

	public String getDisplayName(){
		return name;
	}

	public java.util.UUID getUniqueId(){
		return java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
	}

	public boolean isOp(){
		return op;
	}

	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
	}
}
