/*
 * Lists the launcher's screens, and each constant's name selects its FXML file and cache key.
 */
package ru.lanlazo.launcher.gui;

import ru.lanlazo.launcher.obf.ObfuscationIgnore;

public enum Screen {
    @ObfuscationIgnore Login,
    @ObfuscationIgnore Main,
    @ObfuscationIgnore Settings,
    @ObfuscationIgnore Debug,
    @ObfuscationIgnore Update
}
