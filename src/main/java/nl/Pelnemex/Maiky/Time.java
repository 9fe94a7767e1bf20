/*
 * Tracks how long each online player has been connected, storing days, hours, minutes and seconds
 * per player UUID in the plugin config, and answers a chat command that reads them back. On enable
 * it checks the server version and disables itself if it is unsupported. Otherwise it registers
 * the join listener and starts a once-per-second task that updates the same config keys the
 * command reads.
 */
package nl.Pelnemex.Maiky;

import nl.Pelnemex.Maiky.event.TimeList;
import nl.Pelnemex.Maiky.util.NMSUtilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Time extends JavaPlugin
{
	@Override
	public void onEnable()
	{
		NMSUtilities nms = new NMSUtilities(Bukkit.getServer());
		// Returning right after disabling keeps the listener and the counting task from being
		// registered on an unsupported server.
		if (!nms.isSupported()) {
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
		
		Bukkit.getPluginManager().registerEvents(new TimeList(), this);
		// Every second: add one second of online time for each player and roll counters over
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
		{
			public void run()
			{
				for (Player p : Bukkit.getOnlinePlayers()) {
					// Keys are the player's UUID plus a fixed suffix, so counts follow the player
					// across name changes; onCommand rebuilds the same four paths.
					String sec = p.getUniqueId() + ".time.seconden";
					String min = p.getUniqueId() + ".time.minuten";
					String uren = p.getUniqueId() + ".time.uren";
					String dagen = p.getUniqueId() + ".time.dagen";
					// Missing paths read as 0, so a first-time player starts from zero.
					int seconden = getConfig().getInt(sec);
					int minuten = getConfig().getInt(min);
					int urenAantal = getConfig().getInt(uren);
					int dagenAantal = getConfig().getInt(dagen);
					getConfig().set(sec, seconden + 1);
					saveConfig();
					// At most one rollover runs per tick. For example, 59s and 59m become 0s and
					// 60m on one tick; the next tick sets seconds to 1, sees 60 minutes and moves
					// them into one more hour.
					if (getConfig().getInt(sec) >= 60) {
						getConfig().set(sec, 0);
						getConfig().set(min, minuten + 1);
						saveConfig();
					} else if (getConfig().getInt(min) >= 60) {
						getConfig().set(uren, urenAantal + 1);
						getConfig().set(min, 0);
						saveConfig();
					} else if (getConfig().getInt(uren) >= 24) {
						getConfig().set(uren, 0);
						getConfig().set(dagen, dagenAantal + 1);
						saveConfig();
					}
				}
			}
		}, 0, 20);

		saveConfig();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (cmd.getName().equalsIgnoreCase("time")) {
			// Console senders fall through to return false, so the server shows the command's
			// usage.
			if (sender instanceof Player) {
				if (args.length == 0) {
					Player p = (Player) sender;
					String sec = p.getUniqueId() + ".time.seconden";
					String min = p.getUniqueId() + ".time.minuten";
					String uren = p.getUniqueId() + ".time.uren";
					String dagen = p.getUniqueId() + ".time.dagen";
					int seconden = getConfig().getInt(sec);
					int minuten = getConfig().getInt(min);
					int urenAantal = getConfig().getInt(uren);
					int dagenAantal = getConfig().getInt(dagen);
					p.sendMessage(ChatColor.DARK_AQUA + "Jij bent momenteel " + ChatColor.AQUA + dagenAantal + ChatColor.DARK_AQUA + " dagen, " + ChatColor.AQUA + urenAantal + ChatColor.DARK_AQUA + " uren, " + ChatColor.AQUA + minuten + ChatColor.DARK_AQUA + " minuten, " + ChatColor.AQUA + seconden + ChatColor.DARK_AQUA + " seconden online geweest.");
					return true;
				} else if (args[0].equalsIgnoreCase("info")) {
					if (args.length == 2) {
						// Only online players are found by name, so an offline player gets the
						// not-online message even if their counts exist in the config.
						Player p = Bukkit.getPlayer(args[1]);
						if (p != null) {
							String sec = p.getUniqueId() + ".time.seconden";
							String min = p.getUniqueId() + ".time.minuten";
							String uren = p.getUniqueId() + ".time.uren";
							String dagen = p.getUniqueId() + ".time.dagen";
							int seconden = getConfig().getInt(sec);
							int minuten = getConfig().getInt(min);
							int urenAantal = getConfig().getInt(uren);
							int dagenAantal = getConfig().getInt(dagen);
							sender.sendMessage(ChatColor.DARK_AQUA + "Speler " + ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " heeft momenteel " + ChatColor.AQUA + dagenAantal + ChatColor.DARK_AQUA + " dagen, " + ChatColor.AQUA + urenAantal + ChatColor.DARK_AQUA + " uren, " + ChatColor.AQUA + minuten + ChatColor.DARK_AQUA + " minuten, " + ChatColor.AQUA + seconden + ChatColor.DARK_AQUA + " seconden online geweest.");
							return true;
						} else {
							sender.sendMessage(ChatColor.RED + "Deze speler is niet online.");
						}
					}
					// Info with a wrong number of arguments also ends here, returning true without
					// any message.
					return true;
				} else {
					sender.sendMessage(ChatColor.RED + "Oops, gebruik /time!");
					return true;
				}
			}
		}
		return false;
	}
}
