package me.evnelia.hyperleveling;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Enables the plug-in as the server does, with a players.yml whose stats all differ. */
class HyperLevelingTest {
    private static final UUID ID = UUID.randomUUID();
    private static final Player PLAYER = () -> ID;

    @BeforeAll
    static void enable() throws IOException {
        Path players = Path.of("plugins", "HyperLeveling", "players.yml");
        Files.createDirectories(players.getParent());
        Files.writeString(players, ID + ": {str: 1, int: 2, vit: 3, dex: 4, def: 5, spr: 6, luck: 7, ap: 8, max_ap: 9,"
                + " hp: 37, max_hp: 100, mp: 11, max_mp: 12, stamina: 130, max_stamina: 14}\n");
        Bukkit.getPluginManager().enablePlugin(new HyperLeveling());
    }

    private static String bar(int filled, String background, String fill) {
        StringBuilder bar = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            bar.append('&').append(i <= filled ? fill : background).append(i == 1 ? "&o&m▄" : "&m ");
        }
        return bar.append("&r").toString();
    }

    @Test
    void startShowsStatAndGauge() {
        assertEquals("1 " + bar(4, "7", "a"),
                PlaceholderAPI.setPlaceholders(PLAYER, "%HyperLeveling_str% %HyperLeveling_hp_bar_7a%"));
    }
}
