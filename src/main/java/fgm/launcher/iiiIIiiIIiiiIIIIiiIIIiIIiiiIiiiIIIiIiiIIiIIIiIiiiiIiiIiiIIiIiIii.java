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
public class iiiIIiiIIiiiIIIIiiIIIiIIiiiIiiiIIIiIiiIIiIIIiIiiiiIiiIiiIIiIiIii {
    String RefreshToken, JWT, Nickname, AccessToken, Uuid;

    static Path file() {
        return Path.of(System.getProperty("user.home"), ".launcher", "session.json");
    }

    public static iiiIIiiIIiiiIIIIiiIIIiIIiiiIiiiIIIiIiiIIiIIIiIiiiiIiiIiiIIiIiIii read() {
        try {
            return new Gson().fromJson(Files.readString(file()), iiiIIiiIIiiiIIIIiiIIIiIIiiiIiiiIIIiIiiIIiIIIiIiiiiIiiIiiIIiIiIii.class);
        } catch (IOException e) {
            return new iiiIIiiIIiiiIIIIiiIIIiIIiiiIiiiIIIiIiiIIiIIIiIiiiiIiiIiiIIiIiIii();
        }
    }

    @SneakyThrows
    public static void IIIiIIiiiIiIIIiiiIIIiiIiIIIiiiIIIiIIIIiiiIiiiiiiIiiiiiIiiiIiiIII() {
        Files.createDirectories(file().getParent());
        Files.writeString(file(), new Gson().toJson(LauncherState.session));
    }

    public String iiIIiIIiIiiIiiiiIIIIiIIIIIIIIiIIIIiIIiIiIIIIiIiIiIiIiIIiiiiIIIii() { return RefreshToken; }
    public String getNickname() { return Nickname; }
    public void IIIiIIiiiIiIIIiiiIIIiiIiIIIiiiIIIiIIIIiiiIiiiiiiIiiiiiIiiiIiiIII(String value) { RefreshToken = value; }
    public void iIIiIIIiiIIiiiiIIiIiiiiiIIiIIiIiIIIIiIIiiIIiiiIIIiiiIIIiIIIiIiiI(String value) { JWT = value; }
    public void iiiiIiIiIIIiiIIiiIIIIiiiIiiIIiIIiiiIIiIiIIiiiiiIiiIIIiIIIiiiiIII(String value) { Nickname = value; }
    public void IiIIiIiIIIiiIIIiiIIiIIIiIiIiiIiIIiIIiiIiiiiiiiIIIIIIiIIiIIiiIiii(String value) { AccessToken = value; }
    public void iIiiiiIiiiiiiIiIIIiiIiIIiIiiiiiiIIiiIIIiiIIIIiIIIiiiiiiiIIIIiIIi(String value) { Uuid = value; }
}
