// Stand-in for the Bukkit API and server: loads the plug-in of plugin.yml, runs a console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static Bukkit server;
	Map<String, Map<String, String>> commands;
	JavaPlugin plugin;
	List<Listener> listeners = new ArrayList<>();
	Map<String, Player> players = new HashMap<>();

	public Bukkit(File plugins) throws Exception{
		server = this;
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		commands = (Map) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.load(new File(plugins, (String) yml.get("name")));
		plugin.onEnable();
	}

	public static Bukkit getServer(){
		return server;
	}

	public Bukkit getPluginManager(){
		return this;
	}

	/**
	 * The plugin argument is ignored here, unlike Bukkit, which registers the listeners under that
	 * plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}

	/**
	 * Gives null for a name that has not joined, unlike Bukkit, which returns an OfflinePlayer for
	 * any name.
	 */
	public static OfflinePlayer getOfflinePlayer(String name){
		return server.players.get(name);
	}

	void fire(Object event) throws Exception{
		for(Listener listener : listeners)
			for(Method m : listener.getClass().getMethods())
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					m.invoke(listener, event);
	}

	public void console(String line) throws Exception{
		String[] w = line.split(" ", 3);
		if(w[0].equals("join")){
			Player player = new Player(w[1], w.length > 2 && w[2].equals("op"));
			players.put(w[1], player);
			fire((PlayerJoinEvent) () -> player);
		} else if(!w[0].equals("chat")){
			command(System.out::println, line);
		} else if(w[2].startsWith("/")){
			command(players.get(w[1]), w[2].substring(1));
		} else{
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(players.get(w[1]));
			fire(event);
			System.out.println(String.format(event.format, event.getPlayer().getDisplayName(), w[2]));
		}
	}

	void command(CommandSender sender, String line){
		String[] w = line.split(" ");
		Map<String, String> command = commands.get(w[0]);
		if(command != null && !plugin.onCommand(sender, () -> w[0], w[0], Arrays.copyOfRange(w, 1, w.length)))
			sender.sendMessage(command.get("usage"));
	}

	public static void main(String[] args) throws Exception{
		Bukkit server = new Bukkit(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine())
			server.console(in.nextLine());
	}
}
