package fgm.launcher;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import lombok.SneakyThrows;

/**
 * The session store: five values, saved as JSON in .launcher/session.json under user.home and
 * named as in the "auth" reply, which thus reads straight into a store.
 */
public class Session {
    /**
     * The fields are named as the JSON keys because Gson matches names exactly; other keys, such
     * as result, are ignored.
     */
    String RefreshToken, JWT, Nickname, AccessToken, Uuid;

    static Path file() {
        return Path.of(System.getProperty("user.home"), ".launcher", "session.json");
    }

    public static Session read() {
        try {
            // A missing file gives an empty store, an empty file gives null, and malformed JSON
            // throws.
            return new Gson().fromJson(Files.readString(file()), Session.class);
        } catch (IOException e) {
            return new Session();
        }
    }

    @SneakyThrows
    public static void save() {
        Files.createDirectories(file().getParent());
        // Gson leaves out null fields, so an unset value is absent from the file.
        Files.writeString(file(), new Gson().toJson(LauncherState.session));
    }

    public String getRefreshToken() { return RefreshToken; }
    public String getNickname() { return Nickname; }
    public void setRefreshToken(String value) { RefreshToken = value; }
    public void setJWT(String value) { JWT = value; }
    public void setNickname(String value) { Nickname = value; }
    public void setAccessToken(String value) { AccessToken = value; }
    public void setUuid(String value) { Uuid = value; }
}
