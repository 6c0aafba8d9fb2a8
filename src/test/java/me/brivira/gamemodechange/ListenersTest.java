/*
 * Tests the three listeners. Each test writes a config and reloads it through the reload command,
 * then joins, deaths and mode commands fire the events, and the outcome is checked by mode and by
 * the lines that staff receive.
 */
package me.brivira.gamemodechange;

import static org.bukkit.GameMode.CREATIVE;
import static org.bukkit.GameMode.SPECTATOR;
import static org.bukkit.GameMode.SURVIVAL;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ListenersTest extends ServerTest {
    /**
     * Survival is the only unflagged mode, so changes to survival send no notice.
     */
    static final String NOTIFY_ON = "notify: {enabled: true, gamemodes: {creative: true, survival: false, adventure: true, spectator: true}}\n";

    List<String> received(Player player) {
        // Returns everything the player has received since joining, not just the reply to one
        // command.
        return strip(player.messages);
    }

    @Test
    void joinChangePutsJoiningPlayersInTheSetMode() throws Exception {
        config("joinChange: {enabled: true, gamemode: 1}\n");
        assertEquals(CREATIVE, join("Alice").getGameMode());
        // The bypass holder keeps survival, the mode a new player starts in.
        assertEquals(SURVIVAL, join("Bob", "gmchange.bypass.joinchange").getGameMode());
    }

    @Test
    void deathChangePutsDeadPlayersInTheSetMode() throws Exception {
        config("deathChange: {enabled: true, gamemode: 3}\n");
        Player alice = join("Alice");
        Player bob = join("Bob", "gmchange.bypass.death");
        server.console("death Alice");
        server.console("death Bob");
        // Number 3 gives spectator, and the bypass holder is left in survival.
        assertEquals(SPECTATOR, alice.getGameMode());
        assertEquals(SURVIVAL, bob.getGameMode());
    }

    @Test
    void antiCreativeRefusesCreativeAndTellsTheStaff() throws Exception {
        config("antiCreative: {enabled: true}\n");
        Player staff = join("Staff", "gmchange.notify.anticreative");
        Player alice = join("Alice", "gmchange.creative");
        // The refusal is the second line of the reply.
        assertEquals("Creative mode is blocked on this server.", run(alice, "/gmc").get(1));
        assertEquals(SURVIVAL, alice.getGameMode());
        // The staff member gets the notice once, with the player's name filled in.
        assertEquals(List.of("Alice tried to change to creative."), received(staff));
    }

    @Test
    void antiCreativeLetsBypassHoldersThroughAndOpsUnlessBlockOp() throws Exception {
        config("antiCreative: {enabled: true}\n");
        Player bob = join("Bob", "gmchange.creative", "gmchange.bypass.anticreative");
        server.console("op Op");
        Player op = join("Op");
        run(bob, "/gmc");
        run(op, "/gmc");
        assertEquals(CREATIVE, bob.getGameMode());
        assertEquals(CREATIVE, op.getGameMode());

        config("antiCreative: {enabled: true, blockOp: true}\n");
        for (Player player : List.of(bob, op)) {
            // Switching to survival first makes the following creative command a real change
            // again.
            run(player, "/gms");
            run(player, "/gmc");
        }
        assertEquals(CREATIVE, bob.getGameMode());
        // With blockOp, the op is refused, while the plain bypass holder still gets creative.
        assertEquals(SURVIVAL, op.getGameMode());
    }

    @Test
    void notifyTellsHoldersOncePerChange() throws Exception {
        config(NOTIFY_ON);
        Player staff = join("Staff", "gmchange.notify");
        run(join("Alice", "gmchange.gamemode"), "/gma");
        // Exactly one line reaches the holder for the one change.
        assertEquals(List.of("Alice changed to Adventure."), received(staff));
    }

    @Test
    void notifyStaysQuietForAnUnflaggedModeABypassOrARefusedChange() throws Exception {
        config(NOTIFY_ON + "antiCreative: {enabled: true}\n");
        Player staff = join("Staff", "gmchange.notify");
        Player alice = join("Alice", "gmchange.gamemode");
        run(alice, "/gma");
        run(alice, "/gms");
        run(join("Bob", "gmchange.gamemode", "gmchange.bypass.notify"), "/gmsp");
        run(alice, "/gmc");
        // The refused creative change leaves the player in survival and sends no notify line.
        assertEquals(SURVIVAL, alice.getGameMode());
        assertEquals(List.of("Alice changed to Adventure."), received(staff));
    }
}
