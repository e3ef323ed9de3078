/*
 * Returns each configured chat message by reading one fixed key from Main.getConfiguration() and
 * passing the string through Utils.chat. Every getter reads the configuration again on each call,
 * so nothing is cached. Callers such as the anti-swear listener join the prefix with another
 * message.
 */
package me.dayton.punish.Config;

import me.dayton.punish.Main;
import me.dayton.punish.Utils;

/**
 * 
 * This is a utility class for the configuartion file.
 */
public class ConfigUtil {

	/**
	 * Callers join this in front of another message, so any spacing between the two must come from
	 * the configured text.
	 */
	public static String getPrefix() {
		return Utils.chat(Main.getConfiguration().getString("messages.prefix"));
	}

	public static String getNoPermission() {
		return Utils.chat(Main.getConfiguration().getString(
				"messages.no-permission"));
	}

	public static String getPlayerNotFound() {
		return Utils.chat(Main.getConfiguration().getString(
				"messages.player-not-found"));
	}

	public static String getSuccess() {
		return Utils.chat(Main.getConfiguration().getString(
				"messages.success"));
	}
	
	public static String getPunishClear() {
		return Utils.chat(Main.getConfiguration().getString("messages.punishment-clear"));
	}
	
	public static String getFailure() {
		return Utils.chat(Main.getConfiguration().getString(
				"messages.failure"));
	}
	
	public static String getAntiSwear() {
		return Utils.chat(Main.getConfiguration().getString("messages.anti-swear"));
	}
	
	public static String getTellAdmin() {
		// This key sits under antiswear-settings rather than messages, and AntiSwear prints it
		// straight after the offending player's name.
		return Utils.chat(Main.getConfiguration().getString("antiswear-settings.tell-admin-msg"));
	}
	
	
}
