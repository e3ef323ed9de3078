package me.dayton.punish.Config;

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
		// saveDefaultConfig leaves an existing config.yml as it is.
		plugin.saveDefaultConfig();
	}
}
