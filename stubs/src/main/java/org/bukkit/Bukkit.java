/* Bukkit API stand-in: see README. */
package org.bukkit;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Replaces any earlier server; Bukkit's setServer throws once one is set.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static int broadcast(String message, String permission) {
		return server.broadcast(message, permission);
	}
}
