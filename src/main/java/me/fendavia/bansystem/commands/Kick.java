/*
 * Handles /kick: it finds an online player by name or name prefix, disconnects them with the
 * kicked message and confirms to the sender, or replies that the player is offline or wrong.
 * Players need bansystem.kick or bansystem.*, checked first with an early return; the console
 * skips the check.
 */
package me.fendavia.bansystem.commands;

import me.fendavia.bansystem.BanSystemMain;
import me.fendavia.bansystem.Messages;
import me.fendavia.bansystem.MsgType;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kick implements CommandExecutor{
	
	BanSystemMain plugin;
	
	public Kick(BanSystemMain plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
		Player p = (Player)sender;	
		// Either permission suffices, so the negated OR denies only when the player has neither.
		if(!(p.hasPermission("bansystem.kick") || p.hasPermission("bansystem.*"))) {
			p.sendMessage(Messages.getMessage(MsgType.NO_PERMISSION));
			return true;
		}
		if(args.length == 0) {
		sender.sendMessage(Messages.getMessage(MsgType.FEW_ARGUMENTS));
		return true;
		}
		
		// getPlayer returns null for offline names, which leads to the wrong-player reply.
		Player target = Bukkit.getPlayer(args[0]);
		if(target != null) {
		  target.kickPlayer(Messages.getMessage(MsgType.KICKED));
		  p.sendMessage(Messages.getMessage(MsgType.SUCCESSFULLY_KICKED));
		  return true;
		  
		}else {
			p.sendMessage(Messages.getMessage(MsgType.WRONG_PLAYER));
			return true;
		}
		}else {
			if(args.length == 0) {
				sender.sendMessage(Messages.getMessage(MsgType.FEW_ARGUMENTS));
				return true;
				}
			Player target = Bukkit.getPlayer(args[0]);
			if(target != null) {
			  target.kickPlayer(Messages.getMessage(MsgType.KICKED));
			  sender.sendMessage(Messages.getMessage(MsgType.SUCCESSFULLY_KICKED));
			  return true;		  
			}else {
				sender.sendMessage(Messages.getMessage(MsgType.WRONG_PLAYER));
				return true;
			}
		}
	}
}
