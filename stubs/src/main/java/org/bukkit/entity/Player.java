// Stand-in for the Bukkit server API (the Minecraft server): only what the plug-in calls.
package org.bukkit.entity;

import java.util.UUID;

public interface Player {
    UUID getUniqueId();
}
