/*
 * Handles /banip: it looks up an online player by name, adds the IP address of their current
 * connection to the server's IP ban list with no expiry, kicks them and confirms to the sender.
 * Players need bansystem.ban.ip or bansystem.*; the console needs no permission.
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

public class BanIP implements CommandExecutor{

	BanSystemMain plugin;
	
	public BanIP(BanSystemMain plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
		Player p = (Player)sender;	
		if(p.hasPermission("bansystem.ban.ip") || p.hasPermission("bansystem.*")){
			if(args.length == 0) {
				p.sendMessage(Messages.getMessage(MsgType.FEW_ARGUMENTS));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cBan &8>> &eUsage: /banip <player>"));
				return true;
			}
			// getPlayer accepts a name prefix and finds only online players, since the address
			// comes from the live connection; an offline name gets the wrong-player reply.
			Player target = Bukkit.getPlayer(args[0]);
			if(target != null) {
				String address = target.getAddress().getAddress().getHostAddress();
				// The ban's source is the player's display name here but the plain sender name in
				// the console branch.
				Bukkit.getBanList(BanList.Type.IP).addBan(address,Messages.getMessage(MsgType.BANIP),null,p.getDisplayName());
				target.kickPlayer(Messages.getMessage(MsgType.KICK_BAN));
				p.sendMessage(Messages.getMessage(MsgType.SUCCESSFULLY_BANNED));
				return true;
			}else {
				p.sendMessage(Messages.getMessage(MsgType.WRONG_PLAYER));
				return true;
			}
		}else {p.sendMessage(Messages.getMessage(MsgType.NO_PERMISSION)); 
				// Returning false here, unlike the other paths, makes Bukkit also send the
				// command's usage text from the plugin description.
				return false;}	
		}else {
			if(args.length == 0) {
				sender.sendMessage(Messages.getMessage(MsgType.FEW_ARGUMENTS));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cBan &8>> &eUsage: /banip <player>"));
				return true;
			}
			Player target = Bukkit.getPlayer(args[0]);
			if(target != null) {
				String address = target.getAddress().getAddress().getHostAddress();
				Bukkit.getBanList(BanList.Type.IP).addBan(address,Messages.getMessage(MsgType.BANIP),null,sender.getName());
				target.kickPlayer(Messages.getMessage(MsgType.KICK_BAN));
				sender.sendMessage(Messages.getMessage(MsgType.SUCCESSFULLY_BANNED));
				return true;
			}else {
				sender.sendMessage(Messages.getMessage(MsgType.WRONG_PLAYER));
				return true;
			}
		}
	}
}
