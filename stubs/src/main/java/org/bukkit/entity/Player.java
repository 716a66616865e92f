// Stand-in for the Bukkit API (not served here): a player connected to the stand-in server.
package org.bukkit.entity;

import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final InetSocketAddress address;
	private final List<String> permissions;
	private final Map<String, Player> online;
	private final PrintStream out;

	public Player(String name, InetSocketAddress address, List<String> permissions, Map<String, Player> online,
			PrintStream out) {
		this.name = name;
		this.address = address;
		this.permissions = permissions;
		this.online = online;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	/**
	 * Only the listed names count here; in Bukkit an unset permission falls back to its default,
	 * which grants undeclared ones to operators.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		out.println("[to " + name + "] " + message);
	}

	public void kickPlayer(String reason) {
		online.remove(name);
		out.println(name + " was kicked: " + reason);
	}
}
