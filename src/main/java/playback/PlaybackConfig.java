/*
 * Static holder read when an engine is created; it stays null until the application assigns it.
 */
package playback;

import engine.PlayerEngine;

/**
 * Which engine class the video manager creates; the application sets it at start-up.
 */
public class PlaybackConfig {
    public static Class<? extends PlayerEngine> playerClass;

    private PlaybackConfig() {
    }
}
