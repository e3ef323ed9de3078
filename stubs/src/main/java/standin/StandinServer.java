/* Stand-in for the Minecraft server that hosts the plug-in (none can be had here): see README. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StandinServer implements Server, PluginManager {
	private final World world = () -> "world";
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		run(new File("plugins"), new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Enables the plug-in, runs console lines until stop or the end of input, then disables it. */
	public static void run(File pluginsFolder, BufferedReader in) throws Exception {
		StandinServer server = new StandinServer();
		Bukkit.setServer(server);
		PluginDescriptionFile description = new PluginDescriptionFile(
				StandinServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		server.plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		server.plugin.init(server, description, new File(pluginsFolder, description.getName()));
		server.plugin.onEnable();
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				if (!line.isBlank()) {
					server.console(line.trim());
				}
			} catch (Exception e) {
				System.out.println("error: " + e);
			}
		}
		server.plugin.onDisable();
	}

	private void console(String line) throws Exception {
		String[] words = line.split("\\s+");
		if (words[0].equals("join")) {
			players.put(words[1], new StandinPlayer(words[1],
					List.of(Arrays.copyOfRange(words, 2, words.length)), new Location(world, 10.5, 64, -3.7)));
			return;
		}
		Player player = getPlayer(words[words[0].equals("show") ? 1 : 0]);
		if (player == null) {
			System.out.println("error: no online player in: " + line);
		} else if (words[0].equals("show")) {
			System.out.println(player);
		} else if (words[1].startsWith("/")) {
			String label = words[1].substring(1);
			PluginCommand command = plugin.getCommand(label);
			if (command == null) {
				System.out.println("error: unknown command /" + label);
			} else {
				command.execute(player, label, Arrays.copyOfRange(words, 2, words.length));
			}
		} else {
			chat(player, line.substring(words[0].length()).trim());
		}
	}

	private void chat(Player player, String text) throws Exception {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run at once on the console thread, in getMethods order with no
				// priority, while a real server fires this event asynchronously.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
		if (!event.isCancelled()) {
			for (Player online : players.values()) {
				// Only players get the line; a real server also logs chat to its console.
				online.sendMessage("<" + player.getName() + "> " + text);
			}
		}
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public int broadcast(String message, String permission) {
		int count = 0;
		for (Player player : players.values()) {
			if (player.hasPermission(permission)) {
				player.sendMessage(message);
				count++;
			}
		}
		return count;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/** A player: keeps the state the plug-in changes. */
	private static class StandinPlayer implements Player {
		private final String name;
		private final List<String> permissions;
		private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
		private final PlayerInventory inventory = new PlayerInventory() {
			public String toString() {
				return name + "'s inventory";
			}
		};
		private Inventory open;
		private Location location;
		private double health = 20;
		private int foodLevel = 20, fireTicks;
		private float walkSpeed = 0.2f, flySpeed = 0.1f;
		private boolean canPickupItems = true;
		private String listName;

		StandinPlayer(String name, List<String> permissions, Location location) {
			this.name = name;
			this.permissions = permissions;
			this.location = location;
			this.listName = name;
		}

		public void sendMessage(String message) {
			System.out.println("to " + name + ": " + message);
		}

		public boolean hasPermission(String permission) {
			// Only names given at join count; Bukkit also grants operators permissions that
			// default to op.
			return permissions.contains(permission);
		}

		public String getName() {
			return name;
		}

		public InventoryView openInventory(Inventory inventory) {
			open = inventory;
			return new InventoryView() {};
		}

		public PlayerInventory getInventory() {
			return inventory;
		}

		public boolean addPotionEffect(PotionEffect effect) {
			effects.put(effect.getType(), effect);
			return true;
		}

		public void removePotionEffect(PotionEffectType type) {
			effects.remove(type);
		}

		public boolean hasPotionEffect(PotionEffectType type) {
			return effects.containsKey(type);
		}

		public void setFireTicks(int ticks) {
			fireTicks = ticks;
		}

		public World getWorld() {
			return location.getWorld();
		}

		public Location getLocation() {
			return location;
		}

		public boolean teleport(Location location) {
			this.location = location;
			return true;
		}

		public void setCanPickupItems(boolean pickup) {
			canPickupItems = pickup;
		}

		public void setWalkSpeed(float value) {
			// Stores any value; Bukkit throws for speeds outside -1 to 1.
			walkSpeed = value;
		}

		public void setFlySpeed(float value) {
			flySpeed = value;
		}

		public void setFoodLevel(int value) {
			foodLevel = value;
		}

		public void setHealth(double health) {
			// Stores any value; Bukkit throws below 0 or above the maximum health.
			this.health = health;
		}

		public void setPlayerListName(String name) {
			listName = name;
		}

		public String toString() {
			return name + ": health " + health + " food " + foodLevel + " walk " + walkSpeed + " fly " + flySpeed + " fire "
					+ fireTicks + " pickup " + canPickupItems + " list " + listName + " at " + location + " effects "
					+ effects.values() + " viewing " + (open == null ? "nothing" : open);
		}
	}
}
