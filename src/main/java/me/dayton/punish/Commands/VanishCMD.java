/*
 * Toggles /pvanish for players with punish.vanish, and whether the sender already has invisibility
 * decides the direction. Vanishing adds a long invisibility effect and blocks item pickup, while
 * unvanishing removes both. Each change is broadcast to holders of punish.vanish.notify.
 */
package me.dayton.punish.Commands;

import me.dayton.punish.Config.ConfigUtil;
import me.dayton.punish.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class VanishCMD implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ConfigUtil.getPrefix() + "Only players can use this command");
			return true;
		}
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("pvanish")) {
			if (sender.hasPermission("punish.vanish")) {
				// The potion effect is the only state the toggle reads. Invisibility from any
				// other source therefore counts as vanished, and this command removes it.
				if (!(p.hasPotionEffect(PotionEffectType.INVISIBILITY))) {
					// 400000 ticks at 20 per second is 20000 s, about 5.6 hours.
					p.addPotionEffect( new PotionEffect(PotionEffectType.INVISIBILITY, 400000, 100));
					p.setCanPickupItems(false);
					p.sendMessage(ConfigUtil.getPrefix() + "You are no longer Visible");
					// Bukkit.broadcast delivers only to senders holding the given permission.
					Bukkit.broadcast(ConfigUtil.getPrefix() + Utils.chat("&c" + p.getName() + " has vanished"), "punish.vanish.notify");
				} else if (p.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
					p.removePotionEffect(PotionEffectType.INVISIBILITY);
					p.setCanPickupItems(true);
					p.sendMessage(ConfigUtil.getPrefix() + "You are now Visible");
					Bukkit.broadcast(ConfigUtil.getPrefix() + Utils.chat("&c" + p.getName() + " is no longer vanished"), "punish.vanish.notify");
				}
			} else {
				p.sendMessage(ConfigUtil.getPrefix() + ConfigUtil.getNoPermission());
			}
		}
		
		return true;
	}

}
