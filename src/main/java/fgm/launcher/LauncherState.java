package fgm.launcher;

import javafx.stage.Stage;

/**
 * Shared launcher state: the primary stage, the session read from the session file when this
 * class loads, and the name of the screen on show.
 */
public class LauncherState {
    public static Stage stage;
    /**
     * Read once, when this class first loads; later readers see whatever session was last
     * assigned.
     */
    public static Session session = Session.read();
    public static String currentScreen;
}
