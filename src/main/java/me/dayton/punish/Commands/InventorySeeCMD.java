/*
 * Handles /inventoryview for players holding punish.invsee. With exactly one argument, it looks up
 * that online player by name and opens their inventory in the sender's window. Replies start with
 * the config prefix.
 */
package me.dayton.punish.Commands;

import me.dayton.punish.Config.ConfigUtil;
import me.dayton.punish.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InventorySeeCMD implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		// A console is turned away because the result is an inventory window opened on the sender.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ConfigUtil.getPrefix() + "Only players can use this command");
			return true;
		}
		Player p = (Player) sender;

		if(cmd.getName().equalsIgnoreCase("inventoryview")) {
			if (sender.hasPermission("punish.invsee")) {
				// Zero arguments print the usage line, while two or more match no branch and send
				// nothing.
				if (args.length == 0) {
					p.sendMessage(ConfigUtil.getPrefix() + Utils.chat("Invalid usage! &8/&7inventoryview &8<&7player&8>"));
				}

				else if(args.length == 1) {
					String playerName = args[0];
					Player targetPlayer = Bukkit.getServer().getPlayer(playerName);
					if (targetPlayer == null) {
						p.sendMessage(ConfigUtil.getPrefix() + ConfigUtil.getPlayerNotFound());
					} else {
						p.openInventory(targetPlayer.getInventory());
						p.sendMessage(ConfigUtil.getPrefix() + "now viewing " + targetPlayer.getName() + "'s inventory");
					}
				}
			} else {
				p.sendMessage(ConfigUtil.getPrefix() + ConfigUtil.getNoPermission()); 
			}
		}
		// Always true, so Bukkit never prints the plugin.yml usage text, and each error path sends
		// its own message instead.
		return true;
	}
}
