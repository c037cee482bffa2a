/*
 * Serves PlaceholderAPI placeholders by mapping each request's params to a stat read from
 * HyperLevelingAPI for the given player. register() first checks that the HyperLeveling plugin is
 * present, caches its instance, and only then registers under getIdentifier(). getIdentifier(),
 * getAuthor(), getVersion() and getPlugin() all read from that cached instance. Params of the form
 * "<stat>_bar_<bg><fg>" are instead drawn as a ten-segment gauge by buildBar and appendSegment.
 * Params that match nothing yield an empty string.
 */
package me.evnelia.hyperleveling.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import me.evnelia.hyperleveling.HyperLeveling;
import me.evnelia.hyperleveling.api.HyperLevelingAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ExpansionHyperLeveling extends PlaceholderExpansion {
    /**
     * Assigned only in register(); until then, every description getter here would throw
     * NullPointerException.
     */
    private HyperLeveling plugin;

    public boolean canRegister() {
        // Passes if the plugin is either known to the plugin manager or reported enabled.
        return Bukkit.getPluginManager().getPlugin("HyperLeveling") != null
                || Bukkit.getPluginManager().isPluginEnabled("HyperLeveling");
    }

    public boolean register() {
        if (!canRegister()) {
            return false;
        }
        plugin = HyperLeveling.getInstance();
        if (plugin == null) {
            return false;
        } else {
            // Must run after plugin is assigned, because getIdentifier() reads the plugin
            // description.
            return PlaceholderAPI.registerPlaceholderHook(getIdentifier(), this);
        }
    }

    public String getIdentifier() {
        return plugin.getDescription().getName();
    }

    public String getAuthor() {
        // Takes the first author listed in the plugin description.
        return plugin.getDescription().getAuthors().get(0);
    }

    public String getVersion() {
        return plugin.getDescription().getVersion();
    }

    public String getPlugin() {
        return plugin.getDescription().getName();
    }

    @Override
    public String onPlaceholderRequest(Player player, String params) {
        HyperLevelingAPI api = HyperLeveling.getHyperLevelingAPI();
        Object result;
        // Lowercasing makes every alias case-insensitive; result is an Object so numeric and
        // String results both go through toString() at the end.
        switch (params.toLowerCase()) {
            case "str":
            case "strength":
                result = api.getStr(player);
                break;
            case "int":
            case "intelligence":
                result = api.getInt(player);
                break;
            case "vit":
            case "vitality":
                result = api.getVit(player);
                break;
            case "dex":
            case "dexterity":
                result = api.getDex(player);
                break;
            case "def":
            case "defense":
                result = api.getDef(player);
                break;
            case "spr":
            case "spirit":
                result = api.getSpr(player);
                break;
            case "ap":
            case "attribute_points":
                result = api.getAp(player);
                break;
            case "max_ap":
            case "max_attribute_points":
                result = api.getMaxAp(player);
                break;
            case "hp":
            case "hit_points":
                result = api.getHp(player);
                break;
            case "max_hp":
            case "max_hit_points":
                result = api.getMaxHp(player);
                break;
            case "mp":
            case "magic_points":
                result = api.getMp(player);
                break;
            case "max_mp":
            case "max_magic_points":
                result = api.getMaxMp(player);
                break;
            case "stamina":
                result = api.getStamina(player);
                break;
            case "max_stamina":
                result = api.getMaxStamina(player);
                break;
            case "lck":
            case "luck":
            case "lucky":
                result = api.getLuck(player);
                break;
            default:
                // Case-insensitive pattern with three groups: the stat name, then a background
                // code and a foreground code, each one character from 0-9, a-f, k-o or r. For
                // example, "hp_bar_7a" gives stat "hp", background '7' and foreground 'a'.
                String regex = "(?ium)(ap|hp|mp|stamina)_bar_([0-9a-fk-or])([0-9a-fk-or])";
                if (params.matches(regex)) {
                    double cur = 0;
                    double max = 0;
                    // matches() requires the whole string to match, so replaceAll with "$1" leaves
                    // exactly the stat group; lowercasing covers inputs such as "HP_bar_7a" that
                    // the i flag accepts.
                    switch (params.replaceAll(regex, "$1").toLowerCase()) {
                        case "ap":
                            cur = api.getAp(player);
                            max = api.getMaxAp(player);
                            break;
                        case "hp":
                            cur = api.getHp(player);
                            max = api.getMaxHp(player);
                            break;
                        case "mp":
                            cur = api.getMp(player);
                            max = api.getMaxMp(player);
                            break;
                        case "stamina":
                            cur = api.getStamina(player);
                            max = api.getMaxStamina(player);
                            break;
                    }
                    // "$2" and "$3" each reduce params to a single code character, which becomes
                    // the background and foreground colour.
                    result = buildBar(cur, max,
                            params.replaceAll(regex, "$2").toCharArray()[0],
                            params.replaceAll(regex, "$3").toCharArray()[0]);
                } else {
                    result = "";
                }
        }
        return result.toString();
    }

    // gauge setting
    private final char barChar = '▄';
    private final char spaceChar = ' ';
    private final char colorChar = '&';
    /**
     * Format codes are built from colorChar, so changing colorChar changes every emitted code.
     */
    private final String strikethrough = new String(new char[] {colorChar, 'm'});
    private final String italic = new String(new char[] {colorChar, 'o'});
    private final String reset = new String(new char[] {colorChar, 'r'});

    private String buildBar(double current, double maximum, char bgCode, char fgCode) {
        int gaugeLength = 10;
        // The fill ratio is scaled to ten segments and rounded. For example, 37 of 100 gives 3.7,
        // which rounds to 4 filled segments; Math.round returns a long, which is parsed back into
        // an int.
        int barValue = Integer.parseInt(String.valueOf(Math.round((current / maximum) * gaugeLength)));
        String bgPrefix = new String(new char[] {colorChar, bgCode});
        String fgPrefix = new String(new char[] {colorChar, fgCode});
        StringBuilder endBar = new StringBuilder();
        // Segments 1 to barValue use the foreground prefix and the rest use the background prefix,
        // so a barValue of 0 or less shows all background and 10 or more shows all foreground.
        for (int i = 1; i <= gaugeLength; i++) {
            if (i <= barValue) {
                appendSegment(fgPrefix, endBar, i);
            } else {
                appendSegment(bgPrefix, endBar, i);
            }
        }
        // The trailing reset stops the colour and strikethrough from carrying into text after the
        // placeholder.
        endBar.append(reset);
        return endBar.toString();
    }

    /**
     * Only the first segment draws barChar, with italic and strikethrough added; later segments
     * are struck-through spaces. Each segment repeats its colour prefix before the strikethrough
     * code.
     */
    private void appendSegment(String prefix, StringBuilder endBar, int i) {
        if (i == 1) {
            endBar.append(prefix);
            endBar.append(italic);
            endBar.append(strikethrough);
            endBar.append(barChar);
        } else {
            endBar.append(prefix);
            endBar.append(strikethrough);
            endBar.append(spaceChar);
        }
    }
}
