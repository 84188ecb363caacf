package ru.lanlazo.launcher.gui;

import java.util.HashMap;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;

import lombok.SneakyThrows;

/**
 * Loads each screen's FXML at most once and reuses the Scene and its controller afterwards.
 */
public class SceneManager {
    // Loaded scenes and their controllers, cached by screen name
    public static HashMap<String, Scene> scenes = new HashMap<String, Scene>();
    /**
     * Each controller is stored under the same key as its scene, so cached screens keep their
     * state between visits.
     */
    public static HashMap<String, Object> controllers = new HashMap<String, Object>();

    /**
     * FXML load failures are rethrown unchecked, and no entry is cached for a screen that failed
     * to load.
     */
    @SneakyThrows
    public static void showScreen(Screen screen) {
        Scene scene;
        if (scenes.containsKey(screen.name())) { scene = scenes.get(screen.name());
        } else {
            FXMLLoader loader = new FXMLLoader(fgm.launcher.IiiIIiIiIIiiIIIiiIiIiiiIIIIiiiiIiIiIiIIIIIiiIIIiiiIIiIIiIIIIiiii.class.getResource("/" + screen.name() + ".fxml"));
            Parent root = (Parent) loader.load();
            scene = new Scene(root);
            controllers.put(screen.name(), loader.getController());
            scenes.put(screen.name(), scene);
        }
        fgm.launcher.IiiIIiIiIIiiIIIiiIiIiiiIIIIiiiiIiIiIiIIIIIiiIIIiiiIIiIIiIIIIiiii.IiiIIiIiIIiiIIIiiIiIiiiIIIIiiiiIiIiIiIIIIIiiIIIiiiIIiIIiIIIIiiii.setTitle("FGMLauncher");
        fgm.launcher.IiiIIiIiIIiiIIIiiIiIiiiIIIIiiiiIiIiIiIIIIIiiIIIiiiIIiIIiIIIIiiii.IiiIIiIiIIiiIIIiiIiIiiiIIIIiiiiIiIiIiIIIIIiiIIIiiiIIiIIiIIIIiiii.setScene(scene);
        fgm.launcher.IiiIIiIiIIiiIIIiiIiIiiiIIIIiiiiIiIiIiIIIIIiiIIIiiiIIiIIiIIIIiiii.IiiIIiIiIIiiIIIiiIiIiiiIIIIiiiiIiIiIiIIIIIiiIIIiiiIIiIIiIIIIiiii.show();
        // Records the current screen name after the stage has switched to it.
        fgm.launcher.IiiIIiIiIIiiIIIiiIiIiiiIIIIiiiiIiIiIiIIIIIiiIIIiiiIIiIIiIIIIiiii.iIiIIIIiIiiIIiIIIiIiiIIiiIiIIIIIIiiIIIIiiIIIiiIIiIIiiiIiIIiIIiiI = screen.name();
    }
}
