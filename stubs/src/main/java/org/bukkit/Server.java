// Stand-in for a Bukkit server (none is served here): loads the plug-in from plugin.yml and takes console lines:
//   join <name> <address> [permission ...]   a player connects, unless the name or address is banned
//   <name>: /<command> [args]                 that online player runs a command
//   <name>: <text>                            that online player chats
//   anything else                             the console runs it as a command
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	final Map<BanList.Type, BanList> banLists = new EnumMap<BanList.Type, BanList>(BanList.Type.class);
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PrintStream out;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println(message);
		}

		public String getName() {
			return "CONSOLE";
		}
	};
	private final JavaPlugin plugin;

	/** Starts the server, printing to out, and enables the plug-in that plugin.yml names. */
	public Server(PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		banLists.put(BanList.Type.NAME, new BanList());
		banLists.put(BanList.Type.IP, new BanList());
		Bukkit.server = this;
		plugin = JavaPlugin.load(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/** The player with that name, else the first online player whose name starts with it, ignoring case. */
	public Player getPlayer(String name) {
		if (players.containsKey(name)) {
			return players.get(name);
		}
		for (Player player : players.values()) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}

	public Player getPlayerExact(String name) {
		return players.get(name);
	}

	/** Handles one console line. */
	public void line(String line) {
		String[] words = line.split(" ");
		int colon = line.indexOf(": ");
		Player player = colon > 0 ? players.get(line.substring(0, colon)) : null;
		if (words[0].equals("join") && words.length >= 3) {
			join(words);
		} else if (player == null) {
			dispatch(console, line.replaceFirst("^/", ""));
		} else if (line.startsWith("/", colon + 2)) {
			dispatch(player, line.substring(colon + 3));
		} else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				for (Player to : players.values()) {
					to.sendMessage("<" + player.getName() + "> " + line.substring(colon + 2));
				}
			}
		}
	}

	private void join(String[] words) {
		InetSocketAddress address;
		try {
			address = new InetSocketAddress(InetAddress.getByName(words[2]), 0);
		} catch (UnknownHostException e) {
			out.println(words[1] + " was refused: unknown address " + words[2]);
			return;
		}
		String reason = banLists.get(BanList.Type.NAME).reasons.get(words[1]);
		if (reason == null) {
			reason = banLists.get(BanList.Type.IP).reasons.get(address.getAddress().getHostAddress());
		}
		if (reason != null) {
			out.println(words[1] + " was refused: " + reason);
			return;
		}
		Player player = new Player(words[1], address, Arrays.asList(words).subList(3, words.length), players, out);
		players.put(words[1], player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** Runs the console on standard input; at its end the plug-in is disabled. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		BlockingQueue<String> input = new LinkedBlockingQueue<String>();
		String end = new String();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null;) {
					input.add(line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			input.add(end);
		});
		reader.setDaemon(true);
		reader.start();
		for (String line; (line = server.next(input)) != end;) {
			if (line != null) {
				server.line(line);
			}
		}
		server.plugin.onDisable();
	}

	/** Runs the due tasks and waits for the next line, or null when a task falls due first. */
	private String next(BlockingQueue<String> input) throws InterruptedException {
		long wait = scheduler.runDue();
		return wait == 0 ? input.take() : input.poll(wait, TimeUnit.MILLISECONDS);
	}
}
