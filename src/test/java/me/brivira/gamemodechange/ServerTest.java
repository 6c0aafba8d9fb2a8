package me.brivira.gamemodechange;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with the plugin from the classpath in a new folder for each test.
 */
abstract class ServerTest {
    @TempDir
    File dir;
    Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server(dir);
        server.loadPlugin(getClass().getClassLoader());
    }

    File dataFile(String name) {
        return new File(dir, "plugins/GamemodeChange/" + name);
    }

    /** The player joins holding the nodes. */
    Player join(String name, String... nodes) {
        for (String node : nodes) server.console("perm " + name + " " + node);
        return server.join(name, null);
    }

    /** Runs the line as the player typed it in chat; gives what it received, without colours. */
    List<String> run(Player player, String line) {
        int from = player.messages.size();
        server.console("as " + player.getName() + " " + line);
        return strip(player.messages.subList(from, player.messages.size()));
    }

    /** Edits the data folder's messages.yml: the confirmation of a change starts "Now in". */
    void editMessages() throws IOException {
        Path messages = dataFile("messages.yml").toPath();
        Files.writeString(messages, Files.readString(messages).replace("Your game mode is now", "Now in"));
    }

    static List<String> strip(List<String> messages) {
        return messages.stream().map(message -> message.replaceAll("\u00A7.", "")).toList();
    }

    /** Writes the data folder's config.yml and reloads it as a holder of gmchange.reload. */
    void config(String yaml) throws IOException {
        Files.writeString(dataFile("config.yml").toPath(), yaml);
        Player admin = server.getPlayer("Admin");
        run(admin != null ? admin : join("Admin", "gmchange.reload"), "/gamemodechange reload");
    }
}
