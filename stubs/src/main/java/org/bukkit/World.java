/* Bukkit API stand-in: see README. */
package org.bukkit;

public interface World {
	String getName();
}
