package fgm.launcher;

/**
 * Keeps a renewed session for the next start.
 */
public class IiiiiiIiiiiiIIiiIiiIIiIIIIIIIiIIIiiIIIIiIiiiIiiiIIiiiiIiIiIIiIII {
    public static void IIIiIiiIiIiiIIIIiiIiiIiIiiiiiIiiIIiIIiiIiiiIiIiIiIIIIIIiIiIiiIII() {
        Session.save();
    }
}
