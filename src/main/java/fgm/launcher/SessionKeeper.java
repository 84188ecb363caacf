package fgm.launcher;

/**
 * Keeps a renewed session for the next start.
 */
public class SessionKeeper {
    /**
     * This writes LauncherState.session as it stands, so callers assign it first.
     */
    public static void keep() {
        Session.save();
    }
}
