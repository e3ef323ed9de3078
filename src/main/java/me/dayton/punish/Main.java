/*
 * Plugin entry point: onEnable stores the static instance and prepares the configuration. It then
 * binds three command executors and two event listeners. The static getters read through that
 * instance, so they work only after onEnable has run.
 */
package me.dayton.punish;

import me.dayton.punish.Commands.InventorySeeCMD;
import me.dayton.punish.Commands.PunishCMD;
import me.dayton.punish.Commands.VanishCMD;
import me.dayton.punish.Config.Config;
import me.dayton.punish.Listeners.AntiSwear;
import me.dayton.punish.Listeners.PlayerJoin;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	private static Main instance;

	public void onEnable() {
		// Set first so that anything run later can reach the plugin through getInstance.
		instance = this;

		Config c = new Config(this);
		c.createConfig();
		// copyDefaults(true) fills missing keys from the defaults, and saveConfig writes the
		// merged result to disk.
		getConfig().options().copyDefaults(true);
		saveConfig();

		registerCommands(); 
		registerListeners();
		getLogger().info(getDescription().getName() + " enabled!");
	}

	public void onDisable() {
	}

	private void registerCommands() {
		// getCommand finds only commands declared in the plugin description, so each name here
		// must be declared there.
		getCommand("punish").setExecutor(new PunishCMD());

		getCommand("pvanish").setExecutor(new VanishCMD());

		getCommand("inventoryview").setExecutor(new InventorySeeCMD());

	}

	private void registerListeners() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new AntiSwear(), this);
		pm.registerEvents(new PlayerJoin(), this);
	}

	public static FileConfiguration getConfiguration() {
		return getInstance().getConfig();
	}
	public static Main getInstance() {
		return instance;
	}

}
