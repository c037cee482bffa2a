/*
 * Checks the placeholders end to end: it writes players.yml, enables the plug-in through the
 * plugin manager, then fills placeholder text for a player with a random UUID and compares the
 * result with the expected stat values and ten-segment gauges. Every stat in the file differs, so
 * an alias wired to the wrong stat shows up as a wrong number.
 */
package me.evnelia.hyperleveling;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import me.evnelia.hyperleveling.papi.expansion.HyperLevelingExpansion;
import me.evnelia.hyperleveling.placeholderapi.expansion.ExpansionHyperLeveling;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Enables the plug-in as the server does, with a players.yml whose stats all differ. */
class HyperLevelingTest {
    private static final UUID ID = UUID.randomUUID();
    /**
     * Player has one method, so a lambda returning the fixed UUID is a player whose stats are the
     * section written below.
     */
    private static final Player PLAYER = () -> ID;

    @BeforeAll
    static void enable() throws IOException {
        Path players = Path.of("plugins", "HyperLeveling", "players.yml");
        Files.createDirectories(players.getParent());
        // Written before enabling, because the API reads the file only once, in onEnable.
        Files.writeString(players, ID + ": {str: 1, int: 2, vit: 3, dex: 4, def: 5, spr: 6, luck: 7, ap: 8, max_ap: 9,"
                + " hp: 37, max_hp: 100, mp: 11, max_mp: 12, stamina: 130, max_stamina: 14}\n");
        Bukkit.getPluginManager().enablePlugin(new HyperLeveling());
    }

    private static String show(String key) {
        return PlaceholderAPI.setPlaceholders(PLAYER, "%HyperLeveling_" + key + "%");
    }

    /**
     * Builds the expected gauge from ten segments, each '&' plus the fill code up to the filled
     * count and the background code after it; the first ends in "&o&m▄", the rest in "&m ", and
     * "&r" closes the bar. For example, bar(4, "7", "a") gives four "&a" segments followed by six
     * "&7" ones.
     */
    private static String bar(int filled, String background, String fill) {
        StringBuilder bar = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            bar.append('&').append(i <= filled ? fill : background).append(i == 1 ? "&o&m▄" : "&m ");
        }
        return bar.append("&r").toString();
    }

    @Test
    void startShowsStatAndGauge() {
        // hp 37 of max 100 is 3.7 tenths, which is expected as four filled segments.
        assertEquals("1 " + bar(4, "7", "a"),
                PlaceholderAPI.setPlaceholders(PLAYER, "%HyperLeveling_str% %HyperLeveling_hp_bar_7a%"));
    }

    @Test
    void everyKeyAndAliasAnswersItsOwnStatInAnyCase() {
        String[] cases = {"str strength 1", "int intelligence 2", "vit vitality 3", "dex dexterity 4",
            "def defense 5", "spr spirit 6", "lck luck lucky 7", "ap attribute_point attribute_points 8",
            "max_ap max_attribute_point max_attribute_points 9", "hp hit_point hit_points 37",
            "max_hp max_hit_point max_hit_points 100", "mp magic_point magic_points 11",
            "max_mp max_magic_point max_magic_points 12", "stamina 130", "max_stamina 14"};
        for (String line : cases) {
            String[] words = line.split(" ");
            String expected = words[words.length - 1];
            for (int i = 0; i < words.length - 1; i++) {
                assertEquals(expected, show(words[i]), words[i]);
                assertEquals(expected, show(words[i].toUpperCase()), words[i]);
            }
        }
    }

    @Test
    void gaugeFillsItsShareOfTenSegments() {
        // ap 8 of 9 is 8.9 tenths and mp 11 of 12 is 9.2, both expected as nine, so the count
        // rounds to the nearest segment; stamina 130 of 14 goes past the maximum and is expected
        // capped at ten.
        assertEquals(bar(9, "0", "f"), show("ap_bar_0f"));
        assertEquals(bar(9, "k", "r"), show("mp_bar_kr"));
        assertEquals(bar(10, "7", "a"), show("stamina_bar_7a"));
        // The key matches in any case, but the colour codes are expected back with their case
        // kept.
        assertEquals(bar(4, "7", "A"), show("HP_BAR_7A"));
    }

    @Test
    void unknownKeyAndCodeAnswerEmpty() {
        assertEquals("", show("nothing"));
        // An unknown key, or a bar whose code is not accepted, is expected to give an empty string
        // rather than the placeholder text.
        assertEquals("", show("hp_bar_7z"));
    }

    @Test
    void expansionsNameThePluginItsVersionAndFirstAuthor() {
        HyperLevelingExpansion expansion = new HyperLevelingExpansion();
        expansion.register();
        ExpansionHyperLeveling other = new ExpansionHyperLeveling();
        other.register();
        for (PlaceholderExpansion each : List.of(expansion, other)) {
            assertEquals("HyperLeveling", each.getIdentifier());
            assertEquals("1.0", each.getVersion());
            assertEquals("Evnelia", each.getAuthor());
        }
    }
}
