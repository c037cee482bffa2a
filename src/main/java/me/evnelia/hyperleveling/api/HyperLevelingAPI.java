/*
 * Reads per-player integer stats from one YAML file that is loaded once, when the constructor
 * runs. Every public getter passes a fixed key to getStat, which looks that key up under the
 * player's UUID. Later edits to the file are not seen until a new instance is built.
 */
package me.evnelia.hyperleveling.api;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * The players' stats, read from players.yml: one section per player UUID. A player or stat with no
 * entry reads 0.
 */
public class HyperLevelingAPI {
    /**
     * Static and replaced by each construction, so all getters read the most recently loaded file;
     * before the first construction it is null and any getter throws NullPointerException.
     */
    private static YamlConfiguration players;

    public HyperLevelingAPI(File playersFile) {
        players = YamlConfiguration.loadConfiguration(playersFile);
    }

    /**
     * Builds a dotted path such as "<uuid>.max_hp"; a UUID holds hyphens but no dots, so the path
     * splits into exactly the player's section and the key.
     */
    private static int getStat(Player player, String key) {
        return players.getInt(player.getUniqueId() + "." + key);
    }

    public static int getStr(Player player) {
        return getStat(player, "str");
    }

    public static int getInt(Player player) {
        return getStat(player, "int");
    }

    public static int getVit(Player player) {
        return getStat(player, "vit");
    }

    public static int getDex(Player player) {
        return getStat(player, "dex");
    }

    public static int getDef(Player player) {
        return getStat(player, "def");
    }

    public static int getSpr(Player player) {
        return getStat(player, "spr");
    }

    public static int getLuck(Player player) {
        return getStat(player, "luck");
    }

    public static int getAp(Player player) {
        return getStat(player, "ap");
    }

    public static int getMaxAp(Player player) {
        return getStat(player, "max_ap");
    }

    public static int getHp(Player player) {
        return getStat(player, "hp");
    }

    public static int getMaxHp(Player player) {
        return getStat(player, "max_hp");
    }

    public static int getMp(Player player) {
        return getStat(player, "mp");
    }

    public static int getMaxMp(Player player) {
        return getStat(player, "max_mp");
    }

    public static int getStamina(Player player) {
        return getStat(player, "stamina");
    }

    public static int getMaxStamina(Player player) {
        return getStat(player, "max_stamina");
    }
}
