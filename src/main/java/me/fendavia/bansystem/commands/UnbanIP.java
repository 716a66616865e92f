/*
 * Handles /unbanip: instead of taking an address it reads the player's saved address from the YAML
 * file plugins/BanSystem/Users/<name>.yml, key IP, and pardons that address on the server's IP ban
 * list. The player may be offline, since only the file is consulted. Replies distinguish an
 * unknown name (no file), an address that is not banned, and a successful pardon. Players need
 * bansystem.unban.ip or bansystem.*; the console needs none.
 */
package me.fendavia.bansystem.commands;

import java.io.File;

import me.fendavia.bansystem.BanSystemMain;
import me.fendavia.bansystem.Messages;
import me.fendavia.bansystem.MsgType;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class UnbanIP implements CommandExecutor {
	
	BanSystemMain plugin;
	/**
	 * Both fields are overwritten on every command call and hold no state between calls.
	 */
	private File pdata;
	private FileConfiguration pdataconfig;
	
	public UnbanIP(BanSystemMain plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player)sender;
			if(p.hasPermission("bansystem.unban.ip") || p.hasPermission("bansystem.*")) {
				if(args.length == 0) {
					p.sendMessage(Messages.getMessage(MsgType.FEW_ARGUMENTS));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cBan &8>> &eUsage: /unbanip <player>"));
					return true;
				}
				// The path is relative to the server's working directory and the name is used as
				// typed, so its case must match the saved file name on case-sensitive file
				// systems.
				pdata = new File("plugins/BanSystem/Users/"+args[0]+".yml");
				// Loading comes before the existence check; the configuration is only read once
				// the file is known to exist.
				pdataconfig = YamlConfiguration.loadConfiguration(pdata);
				if(pdata.exists()) {
					
					if(Bukkit.getBanList(BanList.Type.IP).isBanned(pdataconfig.get("IP").toString())) {
						Bukkit.getBanList(BanList.Type.IP).pardon(pdataconfig.get("IP").toString());
						p.sendMessage(Messages.getMessage(MsgType.SUCCESSFULLY_UNBANNED));
						return true;
					}else {
						p.sendMessage(Messages.getMessage(MsgType.PLAYER_NOT_BANNED));
						return true;
					}				
				}else {
					p.sendMessage(Messages.getMessage(MsgType.WRONG_PLAYER));
					return true;
				}			
			}else {
				p.sendMessage(Messages.getMessage(MsgType.NO_PERMISSION));
				return true;
			}
		}else {
			if(args.length == 0) {
				sender.sendMessage(Messages.getMessage(MsgType.FEW_ARGUMENTS));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cBan &8>> &eUsage: /unbanip <player>"));
				return true;
			}
			pdata = new File("plugins/BanSystem/Users/"+args[0]+".yml");
			pdataconfig = YamlConfiguration.loadConfiguration(pdata);
			if(pdata.exists()) {
				
				if(Bukkit.getBanList(BanList.Type.IP).isBanned(pdataconfig.get("IP").toString())) {
					Bukkit.getBanList(BanList.Type.IP).pardon(pdataconfig.get("IP").toString());
					sender.sendMessage(Messages.getMessage(MsgType.SUCCESSFULLY_UNBANNED));
					return true;
				}else {
					sender.sendMessage(Messages.getMessage(MsgType.PLAYER_NOT_BANNED));
					return true;
				}				
			}else {
				sender.sendMessage(Messages.getMessage(MsgType.WRONG_PLAYER));
				return true;
			}
		}
	}

}
