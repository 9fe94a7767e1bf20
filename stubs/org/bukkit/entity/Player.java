// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;
import net.md_5.bungee.api.ChatColor;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
    }

    /**
     * Prints to standard output with colors stripped, instead of reaching a client.
     */
    public void sendMessage(String message) {
        System.out.println(ChatColor.stripColor("[" + name + "] " + message));
    }
}
