/*
 * Drives the plugin's commands end to end. Each test joins players holding given permission nodes,
 * runs a typed line as a player or as the console, and checks the colour-stripped replies and the
 * resulting modes.
 */
package me.brivira.gamemodechange;

import static org.bukkit.GameMode.ADVENTURE;
import static org.bukkit.GameMode.CREATIVE;
import static org.bukkit.GameMode.SPECTATOR;
import static org.bukkit.GameMode.SURVIVAL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

    /**
     * A refusal lists every missing node in one line, so a pair of nodes is passed as one string
     * joined by " & ".
     */
    static List<String> noPerm(String node) {
        return List.of("You need the permission " + node + " to do that.");
    }

    String lastConsoleLine() {
        // Reads the whole console history, so the last line is the reply to the latest console
        // command.
        List<String> console = strip(server.getConsoleSender().messages);
        return console.get(console.size() - 1);
    }

    @Test
    void gamemodeChangesATarget() {
        // Changing another player takes three nodes: the command's node, the target mode's node
        // and others.
        Player alice = join("Alice", "gmchange.gamemode", "gmchange.creative", "gmchange.others");
        Player bob = join("Bob");
        assertEquals(List.of("Set the game mode of Bob to Creative."), run(alice, "/gm 1 Bob"));
        assertEquals(CREATIVE, bob.getGameMode());
    }

    @Test
    void creativeChangesTheSenderAndHintsAtOthers() {
        Player alice = join("Alice", "gmchange.creative");
        // A change of one's own mode is confirmed, then followed by a hint about naming a target.
        assertEquals(List.of("Your game mode is now Creative.", "Add a player's name to change their game mode instead."),
                run(alice, "/gmc"));
        assertEquals(CREATIVE, alice.getGameMode());
    }

    @Test
    void survivalChangesATarget() {
        Player alice = join("Alice", "gmchange.survival", "gmchange.others");
        Player bob = join("Bob");
        bob.setGameMode(CREATIVE);
        // The target is found whatever the case of the typed name.
        assertEquals(List.of("Set the game mode of Bob to Survival."), run(alice, "/s bob"));
        assertEquals(SURVIVAL, bob.getGameMode());
    }

    @Test
    void adventureChangesTheSender() {
        Player alice = join("Alice", "gmchange.gamemode");
        // The gamemode node alone is enough for a mode's own command.
        assertEquals("Your game mode is now Adventure.", run(alice, "/gma").get(0));
        assertEquals(ADVENTURE, alice.getGameMode());
    }

    @Test
    void spectatorChangesATarget() {
        Player alice = join("Alice", "gmchange.spectator", "gmchange.others");
        Player bob = join("Bob");
        assertEquals(List.of("Set the game mode of Bob to Spectator."), run(alice, "/sp Bob"));
        assertEquals(SPECTATOR, bob.getGameMode());
    }

    @Test
    void gamemodeChangeShowsTheVersionAndTheReloadHint() {
        // The console also gets the version line, with the console prefix in front.
        server.console("gmchange");
        assertEquals("[Gamemode Change] Running Gamemode Change 1.0", lastConsoleLine());
        assertEquals(List.of("Running Gamemode Change 1.0"), run(join("Alice"), "/gamemodechange"));
        // Only a holder of the reload node is shown the reload usage, and the alias gives the same
        // reply.
        assertEquals(List.of("Running Gamemode Change 1.0", "Usage: /gamemodechange reload"),
                run(join("Bob", "gmchange.reload"), "/gmchange"));
    }

    @Test
    void gamemodeReadsModeNumbersWordsAndAliases() {
        Player alice = join("Alice");
        alice.setOp(true);
        run(alice, "/gamemode 2");
        assertEquals(ADVENTURE, alice.getGameMode());
        // Two-letter abbreviations and single letters are read without regard to case, just like
        // full words.
        run(alice, "/gm SP");
        assertEquals(SPECTATOR, alice.getGameMode());
        run(alice, "/gm creative");
        assertEquals(CREATIVE, alice.getGameMode());
        run(alice, "/gm s");
        assertEquals(SURVIVAL, alice.getGameMode());
        // 4 is past the four modes, so the command lists the valid choices instead.
        assertEquals(List.of("Unknown game mode: use survival, creative, adventure or spectator (0 to 3)."), run(alice, "/gm 4"));
        assertEquals(List.of("Usage: /gamemode <GameMode> (Player)"), run(alice, "/gm"));
        assertEquals(SURVIVAL, alice.getGameMode());
    }

    @Test
    void refusalsNameTheMissingNode() {
        Player alice = join("Alice", "gmchange.creative");
        Player bob = join("Bob", "gmchange.gamemode", "gmchange.spectator");
        // /gm needs the gamemode node as well as the node of the chosen mode.
        assertEquals(noPerm("gmchange.gamemode"), run(alice, "/gm creative"));
        assertEquals(noPerm("gmchange.creative"), run(bob, "/gm c"));
        assertEquals(noPerm("gmchange.others"), run(bob, "/gm sp Alice"));
        assertEquals(noPerm("gmchange.others"), run(alice, "/gmc Bob"));
        assertEquals(noPerm("gmchange.gamemode & gmchange.survival"), run(join("Carl"), "/survival"));
        assertEquals(noPerm("gmchange.reload"), run(alice, "/gmchange reload"));
        assertEquals(SURVIVAL, alice.getGameMode());
        assertEquals(SURVIVAL, bob.getGameMode());
    }

    @Test
    void targetsMustBeOnlineAndNamedAlone() {
        Player alice = join("Alice");
        alice.setOp(true);
        Player bob = join("Bob");
        assertEquals(List.of("That player is not online."), run(alice, "/gm 1 Nobody"));
        assertEquals(List.of("That player is not online."), run(alice, "/creative Nobody"));
        // Two names after a mode command get no reply at all.
        assertEquals(List.of(), run(alice, "/gmc Bob Alice"));
        // With a third argument, /gamemode changes the sender.
        run(alice, "/gm 3 Bob extra");
        assertEquals(SPECTATOR, alice.getGameMode());
        assertEquals(SURVIVAL, bob.getGameMode());
    }

    @Test
    void theConsoleCannotChangeModes() {
        server.console("creative");
        // Mode commands answer the console with a prefixed refusal.
        assertEquals("[Gamemode Change] (!) This command must be ran by a player.", lastConsoleLine());
    }

    @Test
    void reloadReadsTheEditedFiles() throws Exception {
        Player alice = join("Alice", "gmchange.reload", "gmchange.creative");
        // This edits the file on disk only; the plugin reads it again on reload.
        editMessages();
        assertEquals(List.of("[Gamemode Change] The configuration files have been reloaded."), run(alice, "/gmchange reload"));
        // The edited confirmation text is used right after the reload.
        assertEquals("Now in Creative.", run(alice, "/gmc").get(0));
    }

    @Test
    void theOneUuidSeesTheSettingsOverview() {
        // A player with this particular UUID is shown a settings summary instead of the plain
        // version line.
        Player dev = server.join("Dev", UUID.fromString("11111111-2222-3333-4444-555555555555"));
        List<String> overview = run(dev, "/gamemodechange");
        assertEquals("Gamemode Change", overview.get(0));
        // The summary includes the version, the server's version string and the anti-creative
        // state, which is off by default.
        assertTrue(overview.containsAll(List.of("Version: 1.0", "Server Version: stand-in", "Anti-Creative: false")));
    }
}
