// Stand-in for Bukkit's CommandSender; the console is op.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	default boolean isOp(){
		return true;
	}
}
