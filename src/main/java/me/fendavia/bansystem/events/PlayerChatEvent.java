/*
 * Listens for chat and cancels it for any player held in the shared Mute.Muted collection, sending
 * that player the MUTED message instead.
 */
package me.fendavia.bansystem.events;

import me.fendavia.bansystem.BanSystemMain;
import me.fendavia.bansystem.Messages;
import me.fendavia.bansystem.MsgType;
import me.fendavia.bansystem.commands.Mute;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Keeps the players in Mute.Muted from chatting.
 */
public class PlayerChatEvent implements Listener {
	BanSystemMain plugin;

	public PlayerChatEvent(BanSystemMain plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		// The match is on the Player object the event carries, since contains compares with
		// equals.
		if(Mute.Muted.contains(e.getPlayer())) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Messages.getMessage(MsgType.MUTED));
		}
	}
}
