package me.dayton.punish.Config;

import java.io.File;

import me.dayton.punish.Main;

/**
 * Creates the plugin's config.yml in its data folder from the shipped defaults when it is not
 * there yet.
 */
public class Config {
	private Main plugin;

	public Config(Main plugin) {
		this.plugin = plugin;
	}

	public void createConfig() {
		if (!new File(plugin.getDataFolder(), "config.yml").exists()) {
			plugin.saveDefaultConfig();
		}
	}
}
