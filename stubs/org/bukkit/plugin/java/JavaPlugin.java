// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    public FileConfiguration config;

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    /**
     * Bukkit loads config.yml lazily, while this stub only returns the field.
     */
    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        config.save();
    }
}
