/*
 * Maps each message type to its chat text with a colored tag in front, converting the '&' color
 * codes into the section-sign codes the client renders; the command classes send these texts to
 * senders and targets.
 */
package me.fendavia.bansystem;

import org.bukkit.ChatColor;

public class Messages {
	
	/**
	 * Returns the translated text for the given type. The ifs are independent, but a type equals
	 * at most one constant, so at most one assignment runs, and a type with no matching branch,
	 * including null, gets the empty string.
	 */
	public static String getMessage(MsgType type) {
		
		String msg = "";
		
		if(type == MsgType.NO_PERMISSION){
			msg = ChatColor.translateAlternateColorCodes('&',"&cBan &8>> &eYou don't have permissions.");
		}

		if(type == MsgType.SUCCESSFULLY_BANNED){
			msg = ChatColor.translateAlternateColorCodes('&',"&cBan &8>> &ePlayer has been banned successfully!");
		}

		if(type == MsgType.KICK_BAN){
			msg = ChatColor.translateAlternateColorCodes('&',"&cBan &8>> &eYou have been banned!");
		}
		
		if(type == MsgType.BANNED){
			msg = ChatColor.translateAlternateColorCodes('&',"&cBan &8>> &eYou have been banned, please contact server Administrator!");
		}
		
		if(type == MsgType.PLAYERS_ONLY){
			msg = ChatColor.translateAlternateColorCodes('&',"&cBan &8>> &eOnly players can use this command, Sorry!");
		}
		
		if(type == MsgType.FEW_ARGUMENTS) {
			// Carries the general BanSystem tag; ban, banip, kick, mute and unbanip all send it
			// for an empty argument list.
			msg = ChatColor.translateAlternateColorCodes('&',"&cBanSystem &8>> &eFew arguments");
		}
		if(type == MsgType.KICKED) {
			msg = ChatColor.translateAlternateColorCodes('&',"&cKick &8>> &eYou have been kicked");
		}
		
		if(type == MsgType.SUCCESSFULLY_KICKED) {
			msg = ChatColor.translateAlternateColorCodes('&',"&cKick &8>> &ePlayer has been kicked successfully!");
		}
		
		if(type == MsgType.WRONG_PLAYER) {
			msg = ChatColor.translateAlternateColorCodes('&', "&cKick &8>> &ePlayer you entered is offline or wrong!");
		}
		
		if(type == MsgType.BANIP) {
			msg = ChatColor.translateAlternateColorCodes('&', "&cBan &8>> &eYour IP Address has been banned, please contact server Administrator!");
		}
		
		if(type == MsgType.SUCCESSFULLY_UNBANNED) {
			msg = ChatColor.translateAlternateColorCodes('&', "&cUnban &8>> &ePlayer has been unbanned successfully!");
		}
		
		if(type == MsgType.PLAYER_NOT_BANNED) {
			msg = ChatColor.translateAlternateColorCodes('&', "&cUnban &8>> &ePlayer is not banned!");
		}
		if(type == MsgType.SUCCESSFULLY_MUTED) {
			msg = ChatColor.translateAlternateColorCodes('&', "&cMute &8>> &ePlayer has been muted!");
		}

		if(type == MsgType.SUCCESSFULLY_UNMUTED) {
			msg = ChatColor.translateAlternateColorCodes('&', "&cMute &8>> &ePlayer has been unmuted!");
		}
		
		if(type == MsgType.YOU_GOT_MUTED) {
			msg = ChatColor.translateAlternateColorCodes('&', "&cMute &8>> &eYou have been muted");
		}
		
		if(type == MsgType.YOU_GOT_MUTED_TIME) {
			// Ends on the gold code &6 with no closing text, because the mute command appends the
			// number of seconds and then " &eseconds." to it.
			msg = ChatColor.translateAlternateColorCodes('&', "&cMute &8>> &eYou have been muted for &6");
		}
		
		if(type == MsgType.YOU_GOT_UNMUTED) {
			msg = ChatColor.translateAlternateColorCodes('&', "&cMute &8>> &eNow you can talk again!");
		}
		
		if(type == MsgType.MUTED) {
			msg = ChatColor.translateAlternateColorCodes('&', "&cMute &8>> &eYou can't talk now, you are muted");
		}
		
		return msg;
	}

}
