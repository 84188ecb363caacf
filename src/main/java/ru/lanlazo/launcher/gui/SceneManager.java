/*
 * Shows a screen on the shared stage, loading each screen's FXML only on its first request. The
 * scene and its controller are cached under the enum constant's name and reused on later calls.
 * LauncherState.stage must already be set, and the shown screen's name is recorded in
 * LauncherState.currentScreen.
 */
package ru.lanlazo.launcher.gui;

import fgm.launcher.LauncherState;

import java.util.HashMap;

import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;

import lombok.SneakyThrows;

public class SceneManager {
    // Loaded scenes and their controllers, cached by screen name
    public static HashMap<String, Scene> scenes = new HashMap<>();
    /**
     * Controllers are stored as Object, so callers must cast them to the concrete controller type.
     */
    public static HashMap<String, Object> controllers = new HashMap<>();

    @SneakyThrows
    public static void showScreen(Screen screen) {
        Scene scene;
        // A cached Scene is reused as is, so its controls keep their state from the previous
        // visit.
        if (scenes.containsKey(screen.name())) { scene = scenes.get(screen.name());
        } else {
            // For example, Screen.Settings loads "/Settings.fxml" from the classpath root, and a
            // load failure is rethrown unchecked by @SneakyThrows.
            FXMLLoader loader = new FXMLLoader(LauncherState.class.getResource("/" + screen.name() + ".fxml"));
            scene = new Scene(loader.load());
            controllers.put(screen.name(), loader.getController());
            scenes.put(screen.name(), scene);
        }
        LauncherState.stage.setTitle("FGMLauncher");
        LauncherState.stage.setScene(scene);
        LauncherState.stage.show();
        LauncherState.currentScreen = screen.name();
    }
}
