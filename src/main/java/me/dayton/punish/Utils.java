/*
 * Turns & colour codes in text into Minecraft colour codes for chat and list names.
 */
package me.dayton.punish;

import org.bukkit.ChatColor;

public class Utils {

	public static String chat(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

}
