// Stand-in for the Bukkit API (not served here): the console or a player.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();
}
