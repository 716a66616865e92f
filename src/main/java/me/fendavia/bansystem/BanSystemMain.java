/*
 * Plugin entry point: on enable it makes sure the data folder exists, registers the two event
 * listeners and binds each of the six commands to its executor, passing every one this plugin
 * instance. It also offers isInt, which the mute command uses to check its seconds argument.
 */
package me.fendavia.bansystem;

import me.fendavia.bansystem.commands.Ban;
import me.fendavia.bansystem.commands.BanIP;
import me.fendavia.bansystem.commands.Kick;
import me.fendavia.bansystem.commands.Mute;
import me.fendavia.bansystem.commands.Unban;
import me.fendavia.bansystem.commands.UnbanIP;
import me.fendavia.bansystem.events.IPSaveEvent;
import me.fendavia.bansystem.events.PlayerChatEvent;

import org.bukkit.plugin.java.JavaPlugin;

public class BanSystemMain extends JavaPlugin{
	
	@Override
	public void onEnable() {
		// mkdirs also creates any missing parent folders; on later starts the folder exists and
		// the check skips it.
		if(!this.getDataFolder().exists()) {
			this.getDataFolder().mkdirs();
		}
		this.getServer().getPluginManager().registerEvents(new IPSaveEvent(this), this);
		this.getServer().getPluginManager().registerEvents(new PlayerChatEvent(this), this);
		this.getCommand("ban").setExecutor(new Ban(this));
		this.getCommand("kick").setExecutor(new Kick(this));
		this.getCommand("banip").setExecutor(new BanIP(this));
		this.getCommand("unban").setExecutor(new Unban(this));
		this.getCommand("unbanip").setExecutor(new UnbanIP(this));
		this.getCommand("mute").setExecutor(new Mute(this));
		this.getServer().getConsoleSender().sendMessage("[BanSystem] Successfully enabled");	
	}
	
	@Override
	public void onDisable() {
		this.getServer().getConsoleSender().sendMessage("[BanSystem] Successfully disabled");	
	}
	
	/**
	 * True only if the whole string parses as a base-ten int: "12" and "-5" pass, while "abc", ""
	 * and "3000000000" (beyond the int range) fail.
	 */
	public boolean isInt(String s) {
		try {
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
