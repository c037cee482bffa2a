/*
 * Enables the plug-in: onEnable stores this instance, builds the stats API from players.yml in the
 * plug-in's data folder and then registers the placeholder expansion. Both static getters return
 * null until onEnable has run.
 */
package me.evnelia.hyperleveling;

import java.io.File;

import me.evnelia.hyperleveling.api.HyperLevelingAPI;
import me.evnelia.hyperleveling.papi.expansion.HyperLevelingExpansion;

import org.bukkit.plugin.java.JavaPlugin;

public class HyperLeveling extends JavaPlugin {
    private static HyperLeveling instance;
    private static HyperLevelingAPI hyperLevelingAPI;

    public static HyperLeveling getInstance() {
        return instance;
    }

    public static HyperLevelingAPI getHyperLevelingAPI() {
        return hyperLevelingAPI;
    }

    @Override
    public void onEnable() {
        instance = this;
        hyperLevelingAPI = new HyperLevelingAPI(new File(getDataFolder(), "players.yml"));
        new HyperLevelingExpansion().register();
    }
}
