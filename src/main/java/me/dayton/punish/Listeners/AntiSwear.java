/*
 * Checks each chat message against the configured antiswear word list and blocks the message when
 * a listed word appears and antiswear-settings.enabled is true. The sender is warned and set on
 * fire for a configured number of ticks. Players holding punish.antiswear.notify are told when
 * tell-admin is enabled.
 */
package me.dayton.punish.Listeners;

import java.util.List;

import me.dayton.punish.Config.ConfigUtil;
import me.dayton.punish.Main;
import me.dayton.punish.Utils;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AntiSwear implements Listener {

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {

		String msg = e.getMessage();
		List<String> words = Main.getConfiguration()
				.getStringList("antiswear");

		for (int i = 0; i < words.size(); i++) {

			// The match is a case-sensitive substring test, so the word "ass" also matches "class"
			// but not "ASS".
			if (msg.contains(words.get(i))
					&& Main.getConfiguration().getBoolean(
							"antiswear-settings.enabled")) {

				e.setCancelled(true);
				e.getPlayer().sendMessage(
						Utils.chat(ConfigUtil.getPrefix()
								+ ConfigUtil.getAntiSwear()));
				// The value is in server ticks, at 20 per second, so 100 burns the player for five
				// seconds.
				e.getPlayer().setFireTicks(
						Main.getConfiguration().getInt(
								"antiswear-settings.fireticks"));

				if (Main.getConfiguration().getBoolean(
						"antiswear-settings.tell-admin")) {
					// Bukkit.broadcast sends only to holders of this permission, as prefix + name
					// + tell-admin text.
					Bukkit.broadcast(ConfigUtil.getPrefix()
							+ e.getPlayer().getName()
							+ ConfigUtil.getTellAdmin(),
							"punish.antiswear.notify");
				}
			}
		}
	}
}
