// Stand-in for the Bukkit server and its API: the four game modes and their numbers.
package org.bukkit;

public enum GameMode {
    CREATIVE(1), SURVIVAL(0), ADVENTURE(2), SPECTATOR(3);

    private final int value;

    GameMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The mode with that number, or null when there is none. */
    public static GameMode getByValue(int value) {
        for (GameMode mode : values()) {
            if (mode.value == value) return mode;
        }
        return null;
    }
}
