// Stand-in for the Bukkit server API (the Minecraft server): only what the plug-in calls.
package org.bukkit.plugin;

public interface Plugin {
    PluginDescriptionFile getDescription();

    void onEnable();
}
