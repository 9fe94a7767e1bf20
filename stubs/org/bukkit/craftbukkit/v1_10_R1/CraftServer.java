// Stand-in for a CraftBukkit 1.10 server, run from a console.
package org.bukkit.craftbukkit.v1_10_R1;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import net.md_5.bungee.api.ChatColor;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {
    public final Map<String, Player> players = new HashMap<>();
    public final JavaPlugin plugin;
    private final List<Object> listeners = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();
    private final Map<String, Map<String, String>> commands;

    public CraftServer(File pluginsFolder) throws Exception {
        Bukkit.server = this;
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        commands = (Map<String, Map<String, String>>) yml.get("commands");
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.config = new FileConfiguration(new File(pluginsFolder, yml.get("name") + "/config.yml"));
        plugin.onEnable();
    }

    public void registerEvents(Object listener, JavaPlugin owner) {
        listeners.add(listener);
    }

    /**
     * Delay and period are ignored, so each second() call runs every task once, while Bukkit
     * counts both in ticks.
     */
    public void scheduleSyncRepeatingTask(JavaPlugin owner, Runnable task, long delay, long period) {
        tasks.add(task);
    }

    /**
     * Only the commands are dropped, while Bukkit also cancels the plugin's tasks and unregisters
     * its listeners.
     */
    public void disablePlugin(JavaPlugin owner) {
        commands.clear();
    }

    public synchronized void second() {
        tasks.forEach(Runnable::run);
    }

    public synchronized void console(String line) throws Exception {
        if (line.startsWith("join ")) {
            String name = line.substring(5);
            PlayerJoinEvent event = new PlayerJoinEvent(new Player(name));
            players.put(name.toLowerCase(), event.getPlayer());
            event.setJoinMessage(ChatColor.YELLOW + name + " joined the game");
            for (Object listener : listeners) {
                // Every @EventHandler method gets the join event whatever its parameter type,
                // unlike Bukkit, which matches handlers by event type.
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class)) {
                        method.invoke(listener, event);
                    }
                }
            }
            System.out.println(ChatColor.stripColor(event.getJoinMessage()));
            return;
        }
        String[] parts = line.split(" /");
        CommandSender sender = parts.length > 1 ? Bukkit.getPlayer(parts[0]) : System.out::println;
        String[] words = parts[parts.length - 1].split(" ");
        Map<String, String> command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else if (!plugin.onCommand(sender, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.get("usage").replace("<command>", words[0]));
        }
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("plugins"));
        new Timer(true).scheduleAtFixedRate(new TimerTask() {
            public void run() {
                server.second();
            }
        }, 1000, 1000);
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
            server.console(line);
        }
        System.exit(0);
    }
}
