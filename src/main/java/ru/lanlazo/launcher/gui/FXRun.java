/*
 * JavaFX entry point that opens an undecorated window, stores it in the shared launcher state and
 * picks the first screen. If the session holds a non-empty refresh token, it sends an "auth"
 * request carrying that token. On success the returned tokens and identity are copied into the
 * session, the Main screen is shown and SessionKeeper.keep() runs. On failure the session fields
 * are cleared and saved before Login is shown, and with no stored token Login is shown directly.
 */
package ru.lanlazo.launcher.gui;

import com.google.gson.JsonObject;

import fgm.launcher.ApiRequest;
import fgm.launcher.LauncherState;
import fgm.launcher.Session;
import fgm.launcher.SessionKeeper;

import javafx.application.Application;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.commons.lang3.tuple.ImmutablePair;

import ru.lanlazo.launcher.obf.ObfuscationIgnore;

@ObfuscationIgnore
public class FXRun extends Application {
    @ObfuscationIgnore
    public static void main(String[] args) {
        launch(args);
    }

    @ObfuscationIgnore
    @Override
    public void start(Stage primaryStage) {
        primaryStage.initStyle(StageStyle.UNDECORATED);
        // This must come before any SceneManager.showScreen call, because showScreen sets the
        // scene on LauncherState.stage.
        LauncherState.stage = primaryStage;
        // A stored token exists: try to restore the session, otherwise show the login screen
        if (LauncherState.session.getRefreshToken() != null &&
                !LauncherState.session.getRefreshToken().isEmpty()) {
            // Login and password are sent empty and no JWT is attached, so the stored refresh
            // token is the only credential in this request.
            JsonObject serverAnswer = (JsonObject) ApiRequest.create().method("auth").replyType(new JsonObjectTypeToken().getType()).parameters(ApiRequest.parametersOf(new ImmutablePair<>("login",""), new ImmutablePair<>("password","")))
                    .sendJwt(false).sendRefreshToken(true)
                    .send().getReply();
            if (serverAnswer.get("result").getAsBoolean()) {
                LauncherState.session.setRefreshToken(serverAnswer.get("RefreshToken").getAsString());
                LauncherState.session.setJWT(serverAnswer.get("JWT").getAsString());
                LauncherState.session.setNickname(serverAnswer.get("Nickname").getAsString());
                LauncherState.session.setAccessToken(serverAnswer.get("AccessToken").getAsString());
                LauncherState.session.setUuid(serverAnswer.get("Uuid").getAsString());
                SceneManager.showScreen(Screen.Main);
                SessionKeeper.keep();
            } else {
                // All five fields are emptied before Session.save() runs, so the save sees the
                // cleared values.
                LauncherState.session.setRefreshToken("");
                LauncherState.session.setJWT("");
                LauncherState.session.setNickname("");
                LauncherState.session.setAccessToken("");
                LauncherState.session.setUuid("");
                Session.save();
                SceneManager.showScreen(Screen.Login);
            }
        } else {
            // Only the two tokens are reset here, while nickname, access token and UUID keep their
            // values, and unlike the failed-auth branch nothing is saved.
            LauncherState.session.setRefreshToken("");
            LauncherState.session.setJWT("");
            SceneManager.showScreen(Screen.Login);
        }
    }
}
