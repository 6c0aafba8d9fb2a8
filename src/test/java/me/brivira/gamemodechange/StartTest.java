/*
 * Checks start-up: the console lines from enabling, the three data files and the bStats config
 * written on first start, and that a second start keeps an edited file.
 */
package me.brivira.gamemodechange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

    @Test
    void enablesWithItsFilesAndBStats() {
        List<String> console = strip(server.getConsoleSender().messages);
        assertEquals("[Gamemode Change] Loading Gamemode Change...", console.get(0));
        assertTrue(console.contains("[Gamemode Change] Loaded Gamemode Change"));
        for (String name : List.of("config.yml", "perms.yml", "messages.yml")) assertTrue(dataFile(name).isFile(), name);
        assertTrue(new File(dir, "plugins/bStats/config.yml").isFile());
    }

    @Test
    void keepsAnEditedFileOnTheNextStart() throws Exception {
        editMessages();
        // Starting again in the same folder must not overwrite the edited messages.yml.
        start();
        assertEquals("Now in Creative.", run(join("Alice", "gmchange.creative"), "/creative").get(0));
    }
}
