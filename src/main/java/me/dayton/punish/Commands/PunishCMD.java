/*
 * Implements /punish for players with punish.punish and dispatches on argument count. No arguments
 * prints a help list, one prints usage, two apply a named punishment to an online target, and
 * three set a tab-list prefix. Each punishment is a separate case-insensitive check on the second
 * argument, and a word that matches none sends no reply. Changes act directly on the target Player
 * through Bukkit setters and potion effects, and clear puts several of them back to standard
 * values.
 */
package me.dayton.punish.Commands;

import me.dayton.punish.Config.ConfigUtil;
import me.dayton.punish.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PunishCMD implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ConfigUtil.getPrefix() + "Only players can use this command");
			return true;
		}
		Player p = (Player) sender;

		if(cmd.getName().equalsIgnoreCase("punish")){
			if (sender.hasPermission("punish.punish")) { 
				/*
				 * /punish
				 * 
				 * Displays help
				 */

				if(args.length == 0) {
					// Help lines go through Utils.chat so the & codes become colours, and they
					// carry no config prefix.
					p.sendMessage(Utils.chat("&8+&7========== &4Punishments &7==========&8+"));
					p.sendMessage(Utils.chat("&8/&7punish &8- &cdisplays help"));
					p.sendMessage(Utils.chat("&8/&7pvanish &8- &cVanish from sight"));
					p.sendMessage(Utils.chat("&8/&7punish &8<&7player&8> <&7punishment&8> &8- &cUsage"));
					p.sendMessage(Utils.chat("&8/&7punish &8<&7player&8> &cblind"));
					p.sendMessage(Utils.chat("&8/&7punish &8<&7player&8> &clevitate"));
					p.sendMessage(Utils.chat("&8/&7punish &8<&7player&8> &cignite"));
					p.sendMessage(Utils.chat("&8/&7punish &8<&7player&8> &cfreefall"));
					p.sendMessage(Utils.chat("&8/&7punish &8<&7player&8> &cdisablepickup"));
					p.sendMessage(Utils.chat("&8/&7punish &8<&7player&8> &cdisablemove"));
					p.sendMessage(Utils.chat("&8/&7punish &8<&7player&8> &cstarve"));
					p.sendMessage(Utils.chat("&8/&7punish &8<&7player&8> &chearts"));
					p.sendMessage(Utils.chat("&8/&7punish &8<&7player&8> &clistprefix &8<&7prefix&8>"));
					p.sendMessage(Utils.chat("&8/&7punish &8<&7player&8> &aclear"));
					
				}

				/*
				 * /punish <player>
				 * 
				 * Displays to correct usage
				 */
				else if(args.length == 1) {
					p.sendMessage(ConfigUtil.getPrefix() + Utils.chat("Invalid usage! &8/&7punish &8<&7player&8> <&7punishment&8>")); 
				}

				/*
				 * /punish <player> <punishment>
				 */

				else if(args.length == 2) {
					String playerName = args[0];
					// The target must be online, and a null lookup ends with the not-found
					// message.
					Player targetPlayer = Bukkit.getServer().getPlayer(playerName);
					if (targetPlayer == null) {
						p.sendMessage(ConfigUtil.getPrefix() + ConfigUtil.getPlayerNotFound());
					} else {

						/*
						 * /punish <player> blind
						 */
						if (args[1].equalsIgnoreCase("blind")) {
							// Duration is in ticks at 20 per second, so 50000 ticks is 2500 s,
							// about 42 minutes. Amplifier 10 is level 11 because levels count from
							// 0.
							targetPlayer.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 50000, 10));
							p.sendMessage(ConfigUtil.getPrefix() + ConfigUtil.getSuccess());
						}

						/*
						 * /punish <player> levitate
						 */
						if (args[1].equalsIgnoreCase("levitate")) {
							// 500 ticks is 25 seconds, and clear removes the effect sooner.
							targetPlayer.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 500, 10));
							p.sendMessage(ConfigUtil.getPrefix() + ConfigUtil.getSuccess());
						}

						/*
						 * /punish <player> ignite
						 */
						if (args[1].equalsIgnoreCase("ignite")) {
							// Burns for 500 ticks (25 s) unless put out, and clear sets this back
							// to 0.
							targetPlayer.setFireTicks(500);
							p.sendMessage(ConfigUtil.getPrefix() + ConfigUtil.getSuccess());
						}

						/*
						 * /punish <player> freefall
						 */
						if (args[1].equalsIgnoreCase("freefall")) {
							// Keeps the block X and Z and sets Y to 256. Block coordinates drop
							// the fraction, so x 10.7 becomes 10.0, on a block corner. This
							// constructor leaves yaw and pitch at 0, so the view direction resets
							// too.
							Location loc = new Location(targetPlayer.getWorld(),
									targetPlayer.getLocation().getBlockX(), 256.0,
									targetPlayer.getLocation().getBlockZ());
							targetPlayer.teleport(loc);
							p.sendMessage(ConfigUtil.getPrefix() + ConfigUtil.getSuccess());
						}

						/*
						 * /punish <player> disablepickup
						 */
						if (args[1].equalsIgnoreCase("disablepickup")) {
							targetPlayer.setCanPickupItems(false);
							p.sendMessage(ConfigUtil.getPrefix() + ConfigUtil.getSuccess());
						}

						/*
						 * /punish <player> disablemove
						 */
						if (args[1].equalsIgnoreCase("disablemove")) {
							// A speed of 0 stops both walking and flying, and clear restores 0.2
							// and 0.1, the Bukkit defaults.
							targetPlayer.setWalkSpeed(0);
							targetPlayer.setFlySpeed(0);
							p.sendMessage(ConfigUtil.getPrefix() + ConfigUtil.getSuccess());
						}

						/*
						 * /punish <player> starve
						 */
						if (args[1].equalsIgnoreCase("starve")) {
							// Food level runs from 0 to 20, so 0 empties the hunger bar.
							targetPlayer.setFoodLevel(0);
							p.sendMessage(ConfigUtil.getPrefix() + ConfigUtil.getSuccess());
						}
						
						/*
						 * /punish <player> hearts
						 */
						if (args[1].equalsIgnoreCase("hearts")) {
							// Health counts half-hearts, so 1 leaves the player on half a heart.
							targetPlayer.setHealth(1);
							p.sendMessage(ConfigUtil.getPrefix() + ConfigUtil.getSuccess());
						}

						/*
						 * /punish <player> clear
						 */
						if (args[1].equalsIgnoreCase("clear")) {
							// Only levitation and blindness are removed, and any other effects on
							// the player stay.
							targetPlayer.removePotionEffect(PotionEffectType.LEVITATION);
							targetPlayer.removePotionEffect(PotionEffectType.BLINDNESS);

							targetPlayer.setCanPickupItems(true);
							targetPlayer.setWalkSpeed(0.2f);
							targetPlayer.setFlySpeed(0.1f);

							// Replacing the list name with the bare player name undoes a prefix
							// set by listprefix.
							targetPlayer.setPlayerListName(Utils.chat(targetPlayer.getName()));

							targetPlayer.setFireTicks(0);

							p.sendMessage(ConfigUtil.getPrefix() + ConfigUtil.getPunishClear());
						}
					}
				}

				else if(args.length == 3) {
					String playerName = args[0];
					Player targetPlayer = Bukkit.getServer().getPlayer(playerName);
					if (targetPlayer == null) {
						p.sendMessage(ConfigUtil.getPrefix() + ConfigUtil.getPlayerNotFound()); 
					}  else {
						/*
						 * /punish <player> listprefix <prefix>
						 */
						if (args[1].equalsIgnoreCase("listprefix")) { 
							// The prefix is joined before colour translation, so & codes typed in
							// it work, and &8]&f resets the colour after it. For example,
							// "&cMuted" shows a dark grey [, red Muted and a dark grey ], followed
							// by the name in white.
							targetPlayer.setPlayerListName(Utils.chat("&8[" + args[2] + "&8]&f " + targetPlayer.getName()));

							p.sendMessage(ConfigUtil.getPrefix() + ConfigUtil.getSuccess());
						}
					} 
				}
			} else {
				p.sendMessage(ConfigUtil.getPrefix() + ConfigUtil.getNoPermission()); 
			}
		}
		// Always true, so Bukkit never shows the plugin.yml usage line.
		return true;
	}
}
