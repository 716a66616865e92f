// Stand-in for the Bukkit API (not served here).
package org.bukkit.command;

public interface CommandExecutor {
	/** Returns false when the command was used wrongly; the sender is then sent its usage. */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
