/*
 * Handles /ban: it adds the named player to the server's name ban list with no expiry, kicks them
 * if they are online, and tells the sender whether the ban was made or the name was already
 * banned. Players need bansystem.ban or bansystem.*; the console skips the check and gets the same
 * flow with inline texts. Every path returns true, so Bukkit never adds the command's usage line.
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

public class Ban implements CommandExecutor{
	
	BanSystemMain plugin;
	
	public Ban(BanSystemMain plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player)sender;
			if(p.hasPermission("bansystem.ban") || p.hasPermission("bansystem.*")) {
				
				if(args.length == 0) {
					p.sendMessage(Messages.getMessage(MsgType.FEW_ARGUMENTS));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cBan &8>> &eUsage: /ban <player>"));
					return true;
				}
				
  			// Checking first lets an already banned name get its own reply instead of a second
  			// addBan.
  			if(!(Bukkit.getBanList(BanList.Type.NAME).isBanned(args[0]))){
			// getPlayerExact matches only the full name, so a partial name is banned as that
			// literal string and nobody is kicked.
			Player target = Bukkit.getPlayerExact(args[0]);
			// A null expiry makes the ban permanent; the stored reason is the BANNED text, and the
			// source is the sender's name.
			Bukkit.getBanList(BanList.Type.NAME).addBan(args[0], Messages.getMessage(MsgType.BANNED) , null, sender.getName());
			// the banned player may be offline
			if(target != null) {
				target.kickPlayer(Messages.getMessage(MsgType.KICK_BAN));
			}
			p.sendMessage(Messages.getMessage(MsgType.SUCCESSFULLY_BANNED));
			return true;}else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cBan &8>> &ePlayer already banned!"));
				return true;
			}	
		}else {p.sendMessage(Messages.getMessage(MsgType.NO_PERMISSION));
				return true;}
		}else {
			if(args.length == 0) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cBan &8>> &eFew arguments!"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cBan &8>> &eUsage: /ban <player>"));
				return true;
			}
			
			if(!(Bukkit.getBanList(BanList.Type.NAME).isBanned(args[0]))) {
				Player target = Bukkit.getPlayerExact(args[0]);
				Bukkit.getBanList(BanList.Type.NAME).addBan(args[0], Messages.getMessage(MsgType.BANNED) , null, sender.getName());
				if(target != null) {
					target.kickPlayer(Messages.getMessage(MsgType.KICK_BAN));
				}
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cBan &8>> &ePlayer has been banned successfully!"));
				return true;
			}else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cBan &8>> &ePlayer already banned!"));
				return true;
			}
		}
		
	}

}
