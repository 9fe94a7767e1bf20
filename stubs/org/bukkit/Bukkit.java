// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.entity.Player;

public class Bukkit {
    public static CraftServer server;

    public static CraftServer getServer() {
        return server;
    }

    public static CraftServer getPluginManager() {
        return server;
    }

    public static CraftServer getScheduler() {
        return server;
    }

    public static Iterable<Player> getOnlinePlayers() {
        return server.players.values();
    }

    /**
     * Only an exact name matches here, in any case, while Bukkit also matches a name prefix.
     */
    public static Player getPlayer(String name) {
        return server.players.get(name.toLowerCase());
    }
}
