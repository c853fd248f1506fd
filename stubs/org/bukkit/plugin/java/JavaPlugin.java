// Stand-in for Bukkit's JavaPlugin: a plug-in with its config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	File file;
	Config config = new Config();

	public static class Config extends TreeMap<String, Object> {
		public Config options(){
			return this;
		}

		/**
		 * Does nothing here, unlike Bukkit, which copies default values into the config.
		 */
		public void copyDefaults(boolean copy){
		}

		public void set(String path, Object value){
			put(path, value);
		}

		public String getString(String path){
			return (String) get(path);
		}
	}

	public void load(File dataFolder) throws IOException{
		file = new File(dataFolder, "config.yml");
		if(file.exists())
			try(Reader in = new FileReader(file)){
				config.putAll(new Yaml().load(in));
			}
	}

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public Config getConfig(){
		return config;
	}

	public void saveConfig(){
		file.getParentFile().mkdirs();
		try(Writer out = new FileWriter(file)){
			new Yaml().dump(config, out);
		} catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
