// Stand-in for the Minecraft server's start: enables the plug-in whose plugin.yml is on the classpath,
// then prints each text given after a player's UUID with that player's placeholders filled in.
package org.bukkit.craftbukkit;

import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        PluginDescriptionFile description =
                new PluginDescriptionFile(Main.class.getClassLoader().getResourceAsStream("plugin.yml"));
        Plugin plugin = (Plugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        Bukkit.getPluginManager().enablePlugin(plugin);
        UUID uuid = UUID.fromString(args[0]);
        Player player = () -> uuid;
        for (int i = 1; i < args.length; i++) {
            System.out.println(PlaceholderAPI.setPlaceholders(player, args[i]));
        }
    }
}
