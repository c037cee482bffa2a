/*
 * Resolves PlaceholderAPI placeholders for HyperLeveling player stats. register checks that the
 * plugin is present, stores its instance and hooks this expansion under the identifier; getAuthor,
 * getVersion and getPlugin read from that stored instance, so they depend on register having run.
 * onPlaceholderRequest maps each key and its aliases to a HyperLevelingAPI getter. It turns
 * "<stat>_bar_<bg><fg>" keys into a ten-segment bar through buildBar and appendSegment, and
 * returns an empty string for any other key.
 */
package me.evnelia.hyperleveling.papi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import me.evnelia.hyperleveling.HyperLeveling;
import me.evnelia.hyperleveling.api.HyperLevelingAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class HyperLevelingExpansion extends PlaceholderExpansion {
    private Plugin plugin;
    private static final char HALF_BLOCK = '▄';
    private static final char SPACE = ' ';
    private static final char AMPERSAND = '&';

    public boolean canRegister() {
        return Bukkit.getPluginManager().getPlugin("HyperLeveling") != null || Bukkit.getPluginManager().isPluginEnabled("HyperLeveling");
    }

    public boolean register() {
        if (!this.canRegister()) {
            return false;
        } else {
            // Until this assignment plugin is null, so the description getters below would throw a
            // NullPointerException if called before a successful register.
            this.plugin = HyperLeveling.getInstance();
            if (this.plugin == null) {
                return false;
            } else {
                return PlaceholderAPI.registerPlaceholderHook(this.getIdentifier(), this);
            }
        }
    }

    public String getIdentifier() {
        return "HyperLeveling";
    }

    public String getAuthor() {
        // Takes the first listed author, so an empty authors list makes this throw.
        return this.plugin.getDescription().getAuthors().get(0);
    }

    public String getVersion() {
        return this.plugin.getDescription().getVersion();
    }

    public String getPlugin() {
        return this.plugin.getDescription().getName();
    }

    public String onPlaceholderRequest(Player p, String params) {
        // Lowercasing makes plain keys case-insensitive, so "HP" and "hp" reach the same case.
        String key = params.toLowerCase();
        Object result;
        switch(key) {
        case "ap":
        case "attribute_point":
        case "attribute_points":
            result = HyperLevelingAPI.getAp(p);
            break;
        case "max_ap":
        case "max_attribute_point":
        case "max_attribute_points":
            result = HyperLevelingAPI.getMaxAp(p);
            break;
        case "hp":
        case "hit_point":
        case "hit_points":
            result = HyperLevelingAPI.getHp(p);
            break;
        case "max_hp":
        case "max_hit_point":
        case "max_hit_points":
            result = HyperLevelingAPI.getMaxHp(p);
            break;
        case "mp":
        case "magic_point":
        case "magic_points":
            result = HyperLevelingAPI.getMp(p);
            break;
        case "max_mp":
        case "max_magic_point":
        case "max_magic_points":
            result = HyperLevelingAPI.getMaxMp(p);
            break;
        case "stamina":
            result = HyperLevelingAPI.getStamina(p);
            break;
        case "max_stamina":
            result = HyperLevelingAPI.getMaxStamina(p);
            break;
        case "def":
        case "defense":
            result = HyperLevelingAPI.getDef(p);
            break;
        case "dex":
        case "dexterity":
            result = HyperLevelingAPI.getDex(p);
            break;
        case "int":
        case "intelligence":
            result = HyperLevelingAPI.getInt(p);
            break;
        case "lck":
        case "luck":
        case "lucky":
            result = HyperLevelingAPI.getLuck(p);
            break;
        case "spr":
        case "spirit":
            result = HyperLevelingAPI.getSpr(p);
            break;
        case "str":
        case "strength":
            result = HyperLevelingAPI.getStr(p);
            break;
        case "vit":
        case "vitality":
            result = HyperLevelingAPI.getVit(p);
            break;
        default:
            // Groups are the stat name, then background and foreground colour codes from 0-9, a-f,
            // k-o or r; the inline i flag keeps matching case-insensitive even though raw params
            // is used. Example: "hp_bar_7a" gives stat hp, background 7 and foreground a.
            String pattern = "(?ium)(ap|hp|mp|stamina)_bar_([0-9a-fk-or])([0-9a-fk-or])";
            if (params.matches(pattern)) {
                // params fully matches the pattern, so replacing the whole match with $1 leaves
                // only the captured stat name.
                String statusString = params.replaceAll(pattern, "$1");
                double current = 0.0D;
                double max = 0.0D;
                // The name keeps its request casing, so it is lowercased again to hit these cases.
                switch(statusString.toLowerCase()) {
                case "ap":
                    current = HyperLevelingAPI.getAp(p);
                    max = HyperLevelingAPI.getMaxAp(p);
                    break;
                case "hp":
                    current = HyperLevelingAPI.getHp(p);
                    max = HyperLevelingAPI.getMaxHp(p);
                    break;
                case "mp":
                    current = HyperLevelingAPI.getMp(p);
                    max = HyperLevelingAPI.getMaxMp(p);
                    break;
                case "stamina":
                    current = HyperLevelingAPI.getStamina(p);
                    max = HyperLevelingAPI.getMaxStamina(p);
                }

                // Each replacement leaves a single character, which is taken as the background
                // ($2) or foreground ($3) colour code.
                result = this.buildBar(current, max, params.replaceAll(pattern, "$2").toCharArray()[0], params.replaceAll(pattern, "$3").toCharArray()[0]);
            } else {
                result = "";
            }
        }

        // result holds either a getter's value or a built string, and toString renders both.
        return result.toString();
    }

    private static final String STRIKETHROUGH = String.valueOf(new char[]{AMPERSAND, 'm'});
    private static final String ITALIC = String.valueOf(new char[]{AMPERSAND, 'o'});
    private static final String RESET = String.valueOf(new char[]{AMPERSAND, 'r'});

    // Builds a ten-segment bar: filled segments use the foreground color code, the rest the background one.
    private String buildBar(double current, double max, char backgroundCode, char foregroundCode) {
        // The fraction of max is scaled to tenths and rounded. For current 35 and max 100: 0.35 *
        // 10 = 3.5, which rounds to 4 filled segments. Values above max give more than 10, so
        // every segment is filled.
        int barValue = Integer.parseInt(String.valueOf(Math.round(current / max * 10.0D)));
        String backgroundColor = String.valueOf(new char[]{AMPERSAND, backgroundCode});
        String foregroundColor = String.valueOf(new char[]{AMPERSAND, foregroundCode});
        StringBuilder builder = new StringBuilder();

        // Segments 1 to barValue use the foreground colour and the rest use the background colour.
        for(int i = 1; i <= 10; ++i) {
            if (i <= barValue) {
                this.appendSegment(foregroundColor, builder, i);
            } else {
                this.appendSegment(backgroundColor, builder, i);
            }
        }

        // The trailing reset stops the bar's colour and formatting from carrying into the text
        // that follows.
        builder.append(RESET);
        return builder.toString();
    }

    private void appendSegment(String color, StringBuilder builder, int index) {
        // The colour code comes before the format codes because a colour code clears earlier
        // formatting. Only the first segment adds italic and a half-block glyph; every later one
        // is a struck-through space.
        if (index == 1) {
            builder.append(color);
            builder.append(ITALIC);
            builder.append(STRIKETHROUGH);
            builder.append(HALF_BLOCK);
        } else {
            builder.append(color);
            builder.append(STRIKETHROUGH);
            builder.append(SPACE);
        }

    }
}
