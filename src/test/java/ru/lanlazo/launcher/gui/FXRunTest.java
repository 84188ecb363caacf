/*
 * Runs the launcher end to end, using a temporary home directory for the session file and an auth
 * server in a separate process on a free port. The FX toolkit is started once for all tests. Each
 * test calls start() to imitate a fresh launch, works the login form on the FX thread, then checks
 * the current screen, the nickname shown and the saved JSON. Tests share static state, so start()
 * reloads the session and empties the scene maps.
 */
package ru.lanlazo.launcher.gui;

import static fgm.launcher.LauncherState.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.google.gson.JsonParser;

import fgm.launcher.Session;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts FXRun as the program does, with no session file at first, against the sign-in stand-in. */
class FXRunTest {
    @TempDir static Path home;
    static Path file;
    static Process server;

    @BeforeAll
    static void startServerAndFx() throws Exception {
        // This must run before anything touches LauncherState, whose session is read from under
        // user.home when the class loads.
        System.setProperty("user.home", home.toString());
        file = home.resolve(".launcher/session.json");
        int port;
        try (ServerSocket socket = new ServerSocket(0)) { port = socket.getLocalPort(); }
        // The server is another JVM running the source file directly, so the path only resolves
        // from the project root. "player:secret:Steve" is login, password and nickname.
        server = new ProcessBuilder("java", "stubs/AuthServer.java", "" + port, "player:secret:Steve").start();
        server.getInputStream().read(); // it prints a line once it listens
        System.setProperty("launcher.api", "http://localhost:" + port + "/");
        // Platform.startup throws IllegalStateException if the toolkit is already running, which
        // is why it is called only once, here.
        Platform.startup(() -> { });
    }

    @AfterAll
    static void stopServer() { server.destroy(); }

    @BeforeEach
    void noSessionFile() throws Exception { Files.deleteIfExists(file); }

    /** A new start: the session read from the file, no screen loaded yet. */
    static void start() throws Exception {
        session = Session.read();
        SceneManager.scenes.clear();
        SceneManager.controllers.clear();
        onFx(() -> new FXRun().start(new Stage()));
    }

    /**
     * get() blocks until the FX thread has run the action and rethrows any failure wrapped in
     * ExecutionException, so checks that follow see the finished state.
     */
    static void onFx(Runnable action) throws Exception {
        FutureTask<Void> task = new FutureTask<>(action, null);
        Platform.runLater(task);
        task.get();
    }

    static String logIn(String password) throws Exception {
        LoginController login = (LoginController) SceneManager.controllers.get("Login");
        onFx(() -> {
            login.login.setText("player");
            login.password.setText(password);
            ((Button) SceneManager.scenes.get("Login").lookup(".button")).fire();
        });
        // Reading the label off the FX thread works because the request runs synchronously inside
        // fire(), which has already returned.
        return login.message.getText();
    }

    static String saved(String key) throws Exception {
        // A key that is missing from the file makes getAsString fail with NullPointerException.
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject().get(key).getAsString();
    }

    static void assertMainShowsSteve() {
        assertEquals("Main", currentScreen);
        assertEquals("Steve", ((MainController) SceneManager.controllers.get("Main")).nickname.getText());
    }

    @Test
    void noStoredTokenShowsLoginThatTakesOnlyTheRightPassword() throws Exception {
        start();
        // With no file, Session.read catches the IOException and gives an empty Session, so there
        // is no token to restore.
        assertEquals("Login", currentScreen);
        assertEquals("Wrong login or password", logIn("wrong"));
        assertEquals("Login", currentScreen);
        logIn("secret");
        assertMainShowsSteve();
    }

    @Test
    void issuedTokenRestoresMainAndIsRenewed() throws Exception {
        start();
        logIn("secret");
        String token = saved("RefreshToken");
        start();
        assertMainShowsSteve();
        // The server drops each token once it is used and issues a new one. The third start proves
        // the renewed token was saved and works.
        assertNotEquals(token, saved("RefreshToken"));
        start();
        assertMainShowsSteve();
    }

    @Test
    void unknownTokenShowsLoginAndEmptiesSession() throws Exception {
        // The file holds a token that was never issued and only two of the five keys.
        Files.writeString(file, "{\"RefreshToken\":\"never-issued\",\"Nickname\":\"Steve\"}");
        start();
        assertEquals("Login", currentScreen);
        // Every key must be saved as an empty string, because Gson leaves out null fields by
        // default and saved() would then fail.
        for (String key : new String[] {"RefreshToken", "JWT", "Nickname", "AccessToken", "Uuid"}) assertEquals("", saved(key));
    }
}
