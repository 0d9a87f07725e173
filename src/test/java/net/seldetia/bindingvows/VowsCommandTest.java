package net.seldetia.bindingvows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J5 to J10: the /bindingvows command run at the server console. */
class VowsCommandTest {
    @BeforeEach
    void open() throws Exception {
        Game.open();
    }

    @Test
    void vowsListsTheVowsAndTheUsage() {
        String reply = String.join("\n", Game.run("/bindingvows vows"));
        assertTrue(reply.startsWith("Binding Vows:\n - reach\n - strength\n - mana\n - overtime\n - innate [cat|dog]"), reply);
        assertTrue(reply.contains("Usage:\n /bindingvows vows add reach <player>"), reply);
        assertTrue(reply.endsWith(" /bindingvows vows remove innate dog <player>"), reply);
    }

    @Test
    void anUnknownPlayerOrCommandIsRefused() {
        assertEquals(List.of("No player was found"), Game.run("/bindingvows vows add reach Nobody"));
        assertEquals(List.of("Unknown or incomplete command"), Game.run("/bindingvows vows add"));
    }
}
