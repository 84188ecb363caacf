/*
 * Reads both text fields, waits on the caller's thread for the "auth" reply, and on success
 * replaces the shared session before switching screens and writing the session file.
 */
package ru.lanlazo.launcher.gui;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import fgm.launcher.ApiRequest;
import fgm.launcher.LauncherState;
import fgm.launcher.Session;
import fgm.launcher.SessionKeeper;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

import org.apache.commons.lang3.tuple.ImmutablePair;

import ru.lanlazo.launcher.obf.ObfuscationIgnore;

/**
 * Controller of Login.fxml: sends the typed login and password to "auth"; an accepted reply
 * becomes the stored session and opens the main screen.
 */
public class LoginController {
    @ObfuscationIgnore @FXML TextField login, password;
    @ObfuscationIgnore @FXML Label message;

    @ObfuscationIgnore
    @FXML
    void logIn() {
        JsonObject serverAnswer = (JsonObject) ApiRequest.create().method("auth").replyType(JsonObject.class).parameters(ApiRequest.parametersOf(new ImmutablePair<>("login", login.getText()), new ImmutablePair<>("password", password.getText())))
                .send().getReply();
        // The reply must hold a boolean "result". If that key is missing, get returns null and
        // this line throws.
        if (serverAnswer.get("result").getAsBoolean()) {
            // Gson fills Session fields whose names match reply keys exactly, and "result" has no
            // field, so it is dropped.
            LauncherState.session = new Gson().fromJson(serverAnswer, Session.class);
            // This runs after the assignment because MainController reads the nickname from
            // LauncherState.session when it initializes.
            SceneManager.showScreen(Screen.Main);
            SessionKeeper.keep();
        } else {
            message.setText("Wrong login or password");
        }
    }
}
