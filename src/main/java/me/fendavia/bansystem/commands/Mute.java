/*
 * Handles /mute as a toggle on an online player: if the player is not in the Muted list they are
 * added, indefinitely with one argument or for a number of seconds with two; if they are already
 * listed they are removed whatever the arguments. Timed mutes schedule a server-thread task that
 * lifts the mute and record its id in Tasks, so a manual unmute can cancel it. Players need
 * bansystem.mute or bansystem.*; the console runs the same logic without a permission check.
 */
package me.fendavia.bansystem.commands;

import java.util.ArrayList;
import java.util.HashMap;

import me.fendavia.bansystem.BanSystemMain;
import me.fendavia.bansystem.Messages;
import me.fendavia.bansystem.MsgType;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Mute implements CommandExecutor {

	
	BanSystemMain plugin;
	
	public Mute(BanSystemMain plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Public and static so other classes can test membership; entries are live Player objects,
	 * matched by contains and remove through Player equality.
	 */
	public static ArrayList<Player> Muted = new ArrayList<Player>();
	
	/**
	 * The pending unmute task of each timed mute, cancelled when the player is unmuted by hand.
	 */
	public static HashMap<Player, Integer> Tasks = new HashMap<Player, Integer>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			
			Player p = (Player)sender;
			if(p.hasPermission("bansystem.mute") || p.hasPermission("bansystem.*")) {
				
				if(args.length == 0) {
					p.sendMessage(Messages.getMessage(MsgType.FEW_ARGUMENTS));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cMute &8>> Usage: /mute <player> <seconds>"));
					return true;
				}
				
				// Arguments after the second are ignored; the toggle check comes before the number
				// check, so "/mute name abc" on a muted player still unmutes.
				if(args.length >= 2) {
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if(target != null) {					
						if(!Muted.contains(target)) {
							if(!plugin.isInt(args[1])) {
								p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cMute &8>> Usage: /mute <player> <seconds>"));
								return true;
							}
							// Cannot throw here because isInt has just accepted the same string.
							int Time = Integer.parseInt(args[1]);
							Muted.add(target);
							target.sendMessage(Messages.getMessage(MsgType.YOU_GOT_MUTED_TIME)+args[1]+ChatColor.translateAlternateColorCodes('&', " &eseconds."));
							p.sendMessage(Messages.getMessage(MsgType.SUCCESSFULLY_MUTED));
							// The returned task id is stored against the target so the unmute
							// branch can cancel it; the task itself clears both collections and
							// notifies the player when it fires.
							Tasks.put(target, Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
								@Override
								public void run() {
									Tasks.remove(target);
									Muted.remove(target);
									target.sendMessage(Messages.getMessage(MsgType.YOU_GOT_UNMUTED));	
								}
							}, Time * 20));
							return true;							
						}else {
							Muted.remove(target);	
							// Only timed mutes have a Tasks entry, hence the guard; remove hands
							// back the task id, unboxed for cancelTask, so the pending task cannot
							// later lift a fresh mute or send a second unmute notice.
							if(Tasks.containsKey(target)) {Bukkit.getServer().getScheduler().cancelTask(Tasks.remove(target));}
							p.sendMessage(Messages.getMessage(MsgType.SUCCESSFULLY_UNMUTED));
							target.sendMessage(Messages.getMessage(MsgType.YOU_GOT_UNMUTED));						
							return true;
						}	
					}else {
						p.sendMessage(Messages.getMessage(MsgType.WRONG_PLAYER));
						return true;
					}												
				}
				if(args.length == 1) {					
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if(target != null) {
						if(!Muted.contains(target)) {
							// A one-argument mute schedules no task and lasts until the command is
							// run again on this player.
							Muted.add(target);
							target.sendMessage(Messages.getMessage(MsgType.YOU_GOT_MUTED));
							p.sendMessage(Messages.getMessage(MsgType.SUCCESSFULLY_MUTED));
							return true;
						}else {
							Muted.remove(target);
							if(Tasks.containsKey(target)) {Bukkit.getServer().getScheduler().cancelTask(Tasks.remove(target));}
							p.sendMessage(Messages.getMessage(MsgType.SUCCESSFULLY_UNMUTED));
							target.sendMessage(Messages.getMessage(MsgType.YOU_GOT_UNMUTED));
							return true;
						}						
					}else {
						p.sendMessage(Messages.getMessage(MsgType.WRONG_PLAYER));
						return true;
					}					
				}			
			}else {
				p.sendMessage(Messages.getMessage(MsgType.NO_PERMISSION));
				return true;
			}
		}else {
			
			// The console branch repeats the player logic step for step, sending replies to the
			// sender instead.
			if(args.length == 0) {
				sender.sendMessage(Messages.getMessage(MsgType.FEW_ARGUMENTS));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cMute &8>> Usage: /mute <player> <seconds>"));
				return true;
			}
			
			if(args.length >= 2) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target != null) {					
					if(!Muted.contains(target)) {
						if(!plugin.isInt(args[1])) {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cMute &8>> Usage: /mute <player> <seconds>"));
							return true;
						}
						int Time = Integer.parseInt(args[1]);
						Muted.add(target);
						target.sendMessage(Messages.getMessage(MsgType.YOU_GOT_MUTED_TIME)+args[1]+ChatColor.translateAlternateColorCodes('&', " &eseconds."));
						sender.sendMessage(Messages.getMessage(MsgType.SUCCESSFULLY_MUTED));
						Tasks.put(target, Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							@Override
							public void run() {
								Tasks.remove(target);
								Muted.remove(target);
								target.sendMessage(Messages.getMessage(MsgType.YOU_GOT_UNMUTED));	
							}
						}, Time * 20));
						return true;							
					}else {
						Muted.remove(target);	
						if(Tasks.containsKey(target)) {Bukkit.getServer().getScheduler().cancelTask(Tasks.remove(target));}
						sender.sendMessage(Messages.getMessage(MsgType.SUCCESSFULLY_UNMUTED));
						target.sendMessage(Messages.getMessage(MsgType.YOU_GOT_UNMUTED));						
						return true;
					}	
				}else {
					sender.sendMessage(Messages.getMessage(MsgType.WRONG_PLAYER));
					return true;
				}												
			}
			if(args.length == 1) {					
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target != null) {
					if(!Muted.contains(target)) {
						Muted.add(target);
						target.sendMessage(Messages.getMessage(MsgType.YOU_GOT_MUTED));
						sender.sendMessage(Messages.getMessage(MsgType.SUCCESSFULLY_MUTED));
						return true;
					}else {
						Muted.remove(target);
						if(Tasks.containsKey(target)) {Bukkit.getServer().getScheduler().cancelTask(Tasks.remove(target));}
						sender.sendMessage(Messages.getMessage(MsgType.SUCCESSFULLY_UNMUTED));
						target.sendMessage(Messages.getMessage(MsgType.YOU_GOT_UNMUTED));
						return true;
					}						
				}else {
					sender.sendMessage(Messages.getMessage(MsgType.WRONG_PLAYER));
					return true;
				}					
			}			
		}		
		return false;
	}
}
