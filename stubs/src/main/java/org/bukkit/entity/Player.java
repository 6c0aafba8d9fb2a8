// Stand-in for the Bukkit server and its API: an online player with its permissions, mode and the
// messages it received.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerGameModeChangeEvent;

public class Player implements CommandSender {
    private final String name;
    private final UUID uuid;
    private final Set<String> permissions = new HashSet<>();
    private boolean op;
    private GameMode gameMode = GameMode.SURVIVAL;
    /** Every message received, in order. */
    public final List<String> messages = new ArrayList<>();

    /** A null uuid gives the offline-mode UUID of the name. */
    public Player(String name, UUID uuid) {
        this.name = name;
        this.uuid = uuid != null ? uuid : UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    /** With no permission plugin, an op holds every node. */
    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    /** Fires the change event first; the mode changes only when no listener cancelled it. */
    public void setGameMode(GameMode mode) {
        PlayerGameModeChangeEvent event = new PlayerGameModeChangeEvent(this, mode);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) gameMode = mode;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }
}
