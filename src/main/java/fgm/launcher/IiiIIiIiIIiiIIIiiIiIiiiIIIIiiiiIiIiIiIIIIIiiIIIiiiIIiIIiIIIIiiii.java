package fgm.launcher;

import javafx.stage.Stage;

/**
 * Shared launcher state: the primary stage, the session read from the session file when this
 * class loads, and the name of the screen on show.
 */
public class IiiIIiIiIIiiIIIiiIiIiiiIIIIiiiiIiIiIiIIIIIiiIIIiiiIIiIIiIIIIiiii {
    public static Stage IiiIIiIiIIiiIIIiiIiIiiiIIIIiiiiIiIiIiIIIIIiiIIIiiiIIiIIiIIIIiiii;
    public static iiiIIiiIIiiiIIIIiiIIIiIIiiiIiiiIIIiIiiIIiIIIiIiiiiIiiIiiIIiIiIii IIIiIIiiiIiIIIiiiIIIiiIiIIIiiiIIIiIIIIiiiIiiiiiiIiiiiiIiiiIiiIII = iiiIIiiIIiiiIIIIiiIIIiIIiiiIiiiIIIiIiiIIiIIIiIiiiiIiiIiiIIiIiIii.read();
    public static String iIiIIIIiIiiIIiIIIiIiiIIiiIiIIIIIIiiIIIIiiIIIiiIIiIIiiiIiIIiIIiiI;
}
