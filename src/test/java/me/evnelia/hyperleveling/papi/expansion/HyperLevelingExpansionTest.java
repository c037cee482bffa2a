/*
 * With the plug-in not enabled, the expansion is expected to refuse registration, and since no
 * hook then serves its identifier, the placeholder text comes back exactly as written.
 */
package me.evnelia.hyperleveling.papi.expansion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;

import org.junit.jupiter.api.Test;

/** Runs in a server of its own, where no plug-in is loaded. */
class HyperLevelingExpansionTest {
    @Test
    void registersNothingWithoutThePlugin() {
        HyperLevelingExpansion expansion = new HyperLevelingExpansion();
        assertFalse(expansion.canRegister());
        assertFalse(expansion.register());
        UUID id = UUID.randomUUID();
        assertEquals("%HyperLeveling_str%", PlaceholderAPI.setPlaceholders(() -> id, "%HyperLeveling_str%"));
    }
}
