package me.brivira.gamemodechange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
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
        String messages = Files.readString(dataFile("messages.yml").toPath());
        Files.writeString(dataFile("messages.yml").toPath(), messages.replace("Your game mode is now", "Now in"));
        Server next = new Server(dir);
        next.loadPlugin(getClass().getClassLoader());
        Player player = next.join("Alice", null);
        player.addPermission("gmchange.creative");
        assertEquals("Now in Creative.", run(next, player, "/creative").get(0));
    }
}
