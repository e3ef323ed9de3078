/*
 * Declares a Bukkit listener type with no event handlers.
 */
package me.dayton.punish.Listeners;

import org.bukkit.event.Listener;

public class PlayerJoin implements Listener {

}
