/* Bukkit API stand-in: see README. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends CommandSender {
	InventoryView openInventory(Inventory inventory);
	PlayerInventory getInventory();
	boolean addPotionEffect(PotionEffect effect);
	void removePotionEffect(PotionEffectType type);
	boolean hasPotionEffect(PotionEffectType type);
	void setFireTicks(int ticks);
	World getWorld();
	Location getLocation();
	boolean teleport(Location location);
	void setCanPickupItems(boolean pickup);
	void setWalkSpeed(float value);
	void setFlySpeed(float value);
	void setFoodLevel(int value);
	void setHealth(double health);
	void setPlayerListName(String name);
}
