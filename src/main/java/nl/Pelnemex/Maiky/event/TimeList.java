/*
 * Replaces the join broadcast with a gold two-line greeting when the joining player's name matches
 * one hard-coded name, ignoring case; all other joins keep the default message.
 */
package nl.Pelnemex.Maiky.event;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class TimeList implements Listener
{
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		if (e.getPlayer().getName().equalsIgnoreCase("VoorbeeldMaker")) {
			e.setJoinMessage(ChatColor.GOLD + "  De maker van de plugin Time is gejoined VoorbeeldMaker!   \n" + "Zeg hem gedag!");
		}
	}
}
