/*
 * On each player join, stores the player's IP address in a YAML file named after the player under
 * the plugin's Users folder. Each join rebuilds both fields, and the file is written from a fresh
 * configuration, so it ends up holding only the IP key.
 */
package me.fendavia.bansystem.events;

import java.io.File;
import java.io.IOException;

import me.fendavia.bansystem.BanSystemMain;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.libs.jline.internal.Log;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class IPSaveEvent implements Listener {
	BanSystemMain plugin;

	public IPSaveEvent(BanSystemMain plugin) {
		this.plugin = plugin;
	}

	private File pdata;
	private FileConfiguration pdataconfig;

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		pdata = new File("plugins/BanSystem/Users/" + e.getPlayer().getName()
				+ ".yml");
		// A new empty configuration is used rather than loading the file, so any keys the file
		// held before are not kept.
		pdataconfig = new YamlConfiguration();

		Log.info("[BanSystem] Saving " + e.getPlayer().getName()
				+ "'s Data");

		if (!pdata.exists()) {
			try {
				// This first save writes the empty configuration, creating the file before the IP
				// is set and saved again.
				pdataconfig.save(pdata);

				pdataconfig.set("IP", e.getPlayer().getAddress().getAddress()
						.getHostAddress());
				pdataconfig.save(pdata);

			} catch (IOException ex) {
				ex.printStackTrace();
			}
		} else {
			try {
				pdataconfig.save(pdata);
				pdataconfig.set("IP", e.getPlayer().getAddress().getAddress()
						.getHostAddress());
				pdataconfig.save(pdata);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}
}
