/* Bukkit API stand-in: see README. */
package org.bukkit.potion;

public abstract class PotionEffectType {
	/**
	 * Only three types; Bukkit defines every vanilla effect.
	 */
	public static final PotionEffectType BLINDNESS = new PotionEffectType("BLINDNESS") {};
	public static final PotionEffectType LEVITATION = new PotionEffectType("LEVITATION") {};
	public static final PotionEffectType INVISIBILITY = new PotionEffectType("INVISIBILITY") {};

	private final String name;

	protected PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
