/*
 * Checks that a player sender may unban, then pardons args[0] on the name ban list if it is
 * listed, and answers each case with a message from Messages.
 */
package me.fendavia.bansystem.commands;

import me.fendavia.bansystem.BanSystemMain;
import me.fendavia.bansystem.Messages;
import me.fendavia.bansystem.MsgType;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /unban <player>. It pardons the name ban, so the target need not be online.
 */
public class Unban implements CommandExecutor {
	
	BanSystemMain plugin;
	
	public Unban(BanSystemMain plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Non-player senders skip the permission check.
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(!(p.hasPermission("bansystem.unban") || p.hasPermission("bansystem.*"))) {
				p.sendMessage(Messages.getMessage(MsgType.NO_PERMISSION));
				return true;
			}
		}
		// Only args[0] is read, so extra words are ignored; every path returns true, so the server
		// never adds the plugin.yml usage on top of these replies.
		if(args.length == 0) {
			sender.sendMessage(Messages.getMessage(MsgType.FEW_ARGUMENTS));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cBan &8>> &eUsage: /unban <player>"));
			return true;
		}
		// The check comes first so that a name not on the list gets PLAYER_NOT_BANNED instead of a
		// success message for a pardon that changed nothing.
		if(Bukkit.getBanList(BanList.Type.NAME).isBanned(args[0])) {
			Bukkit.getBanList(BanList.Type.NAME).pardon(args[0]);
			sender.sendMessage(Messages.getMessage(MsgType.SUCCESSFULLY_UNBANNED));
			return true;
		}else {
			sender.sendMessage(Messages.getMessage(MsgType.PLAYER_NOT_BANNED));
			return true;
		}
	}

}
