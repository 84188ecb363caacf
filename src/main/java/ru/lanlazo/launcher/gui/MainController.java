package ru.lanlazo.launcher.gui;

import fgm.launcher.LauncherState;

import javafx.fxml.FXML;
import javafx.scene.control.Label;

/**
 * Controller of Main.fxml: shows the stored session's nickname when the screen loads.
 */
public class MainController {
    @FXML Label nickname;

    @FXML
    void initialize() {
        // The nickname is read once at load, so a later change of session is not shown.
        nickname.setText(LauncherState.session.getNickname());
    }
}
