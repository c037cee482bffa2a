// Stand-in for PlaceholderAPI: registers hooks by identifier and fills %identifier_params% in texts.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.entity.Player;

public final class PlaceholderAPI {
    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]+)%");
    private static final Map<String, PlaceholderHook> HOOKS = new HashMap<>();

    private PlaceholderAPI() {
    }

    /** False when a hook is registered under that identifier already. */
    public static boolean registerPlaceholderHook(String identifier, PlaceholderHook hook) {
        if (HOOKS.putIfAbsent(identifier, hook) != null) {
            return false;
        }
        if (hook instanceof PlaceholderExpansion) {
            PlaceholderExpansion expansion = (PlaceholderExpansion) hook;
            System.out.println("Registered expansion: " + expansion.getIdentifier() + " ["
                    + expansion.getVersion() + "] by " + expansion.getAuthor());
        }
        return true;
    }

    /** A placeholder whose identifier has no hook stays as it is. */
    public static String setPlaceholders(Player player, String text) {
        Matcher matcher = PLACEHOLDER.matcher(text);
        StringBuilder out = new StringBuilder();
        while (matcher.find()) {
            PlaceholderHook hook = HOOKS.get(matcher.group(1));
            String value = hook == null ? matcher.group() : hook.onPlaceholderRequest(player, matcher.group(2));
            matcher.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        return matcher.appendTail(out).toString();
    }
}
