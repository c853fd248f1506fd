/*
 * Bukkit plugin that keeps a rank prefix per player in its config under "ranks.<uuid>" and shows
 * that prefix before the player's name in chat. The rank command sets or resets the entry, joining
 * seeds a default entry for players without one, and every chat message reads the entry to build
 * its format. Each change is written to disk at once with saveConfig.
 */
package me.ralrivik.rankmanager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public void onEnable(){
		// Registering this object as a listener is what makes the chat and join handlers below
		// fire; the config lines then write the bundled defaults into the config file.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	/**
	 * Accepts "rank add <player> <text>" or "rank remove <player>"; players must be op, while the
	 * console skips that check. Returning false lets Bukkit print the command's usage.
	 */
	public synchronized boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("rank")){
			if(args.length >= 2){
				if((sender instanceof Player)){
					if(sender.isOp()){
						OfflinePlayer player = Bukkit.getOfflinePlayer(args[1]);
						
						if(player == null){
							sender.sendMessage(ChatColor.RED + "De speler " + args[1] + " bestaat niet.");
							return true;
						}
											
						if(args.length == 2){
							if(args[0].equalsIgnoreCase("remove")){
								// Removing keeps the key and sets it back to the same default
								// prefix that joining assigns.
								getConfig().set("ranks." + player.getUniqueId().toString(), "§3§lSpeler");
								sender.sendMessage(ChatColor.GREEN + "De rank van speler " + ChatColor.GREEN + ChatColor.BOLD + player.getName() + ChatColor.GREEN + " is succesvol verwijderd.");
								saveConfig();
								return true;
							}
						}
						else if(args.length == 3){
							if(args[0].equalsIgnoreCase("add")){
								// Turns '&' into the section sign so colour codes can be typed,
								// e.g. "&c&lAdmin" becomes a bold red prefix; the rank is one
								// argument, so it cannot contain spaces.
								String rank = args[2].replaceAll("&", "§");
								getConfig().set("ranks." + player.getUniqueId().toString(), rank);
								sender.sendMessage(ChatColor.GREEN + "De speler " + ChatColor.GREEN + ChatColor.BOLD + player.getName() + ChatColor.GREEN + " heeft de rank " + ChatColor.BOLD + rank + ChatColor.GREEN + " succesvol ontvangen.");
								saveConfig();
								return true;
							}
						}
					} else{
						// Non-op players are silently ignored
						return true;
					}
				} else{
					// Console branch: same add and remove handling as above, without the op check.
					OfflinePlayer player = Bukkit.getOfflinePlayer(args[1]);
					
					if(player == null){
						sender.sendMessage(ChatColor.RED + "De speler " + args[1] + " bestaat niet.");
						return true;
					}
										
					if(args.length == 2){
						if(args[0].equalsIgnoreCase("remove")){
							getConfig().set("ranks." + player.getUniqueId().toString(), "§3§lSpeler");
							sender.sendMessage(ChatColor.GREEN + "De rank van speler " + ChatColor.GREEN + ChatColor.BOLD + player.getName() + ChatColor.GREEN + " is succesvol verwijderd.");
							saveConfig();
							return true;
						}
						return false;
					}
					else if(args.length == 3){
						if(args[0].equalsIgnoreCase("add")){
							String rank = args[2].replaceAll("&", "§");
							getConfig().set("ranks." + player.getUniqueId().toString(), rank);
							sender.sendMessage(ChatColor.GREEN + "De speler " + ChatColor.GREEN + ChatColor.BOLD + player.getName() + ChatColor.GREEN + " heeft de rank " + ChatColor.BOLD + rank + ChatColor.GREEN + " succesvol ontvangen.");
							saveConfig();
							return true;
						}
						return false;
					}
				}
			}
			return false;
		}
		return false;
	}
	
	/**
	 * '%' in the stored prefix is doubled so it prints literally; %1$s is the display name and
	 * %2$s the message.
	 */
	@EventHandler
    public synchronized void onChat(AsyncPlayerChatEvent event){
		// The message is passed as a format argument so '%' in chat text is not parsed
		event.setFormat((getConfig().getString("ranks." + event.getPlayer().getUniqueId().toString()) + " ").replace("%", "%%") + ChatColor.WHITE + ChatColor.BOLD + "%1$s" +  ChatColor.WHITE + ": " + "%2$s");
	}
	
	@EventHandler
	public synchronized void onJoin(PlayerJoinEvent event){
		// Only a missing entry is filled in, so a rank given earlier survives rejoining.
		if(getConfig().getString("ranks." + event.getPlayer().getUniqueId().toString()) == null){
			getConfig().set("ranks." + event.getPlayer().getUniqueId().toString(), "§3§lSpeler");
			saveConfig();
		}
	}
}
