/* Bukkit API stand-in: see README. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent {
	private final Player player;
	/**
	 * Fixed here; Bukkit's event has setMessage.
	 */
	private final String message;
	private boolean cancel;

	public AsyncPlayerChatEvent(Player who, String message) {
		this.player = who;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
