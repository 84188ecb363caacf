package fgm.launcher;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.SneakyThrows;

import org.apache.commons.lang3.tuple.Pair;

/**
 * A request to the launcher's API: a form POST to system property launcher.api plus the method,
 * the JSON reply read with Gson as the given type.
 */
public class iiiIIiiiIiIiiiIiIIIIiiiIIIiIIIIiIIiIIiIIIiiiiiIiIiIIIIiiIiIiiiIi {
    private String method;
    private Type type;
    private Map<String, String> parameters = new HashMap<>();
    private boolean sendJwt, sendRefreshToken;
    private Object reply;

    public static iiiIIiiiIiIiiiIiIIIIiiiIIIiIIIIiIIiIIiIIIiiiiiIiIiIIIIiiIiIiiiIi iIiiIiiIIIIiIiiIiIiIiiIiiiiIIiIIIIiiIIiIIIIIiIIIiiIiIIIIiiiIiIiI() {
        return new iiiIIiiiIiIiiiIiIIIIiiiIIIiIIIIiIIiIIiIIIiiiiiIiIiIIIIiiIiIiiiIi();
    }

    @SafeVarargs
    public static Map<String, String> IiiIIiIiIIiiIIIiiIiIiiiIIIIiiiiIiIiIiIIIIIiiIIIiiiIIiIIiIIIIiiii(Pair<String, String>... pairs) {
        return new HashMap<>(Map.ofEntries(pairs));
    }

    public iiiIIiiiIiIiiiIiIIIIiiiIIIiIIIIiIIiIIiIIIiiiiiIiIiIIIIiiIiIiiiIi iIiiiIiiIiiIiiIiiIIIiIIiIiiIiiIiiiIIiiiiIIIIIIiIIiiiIIiiiiiiiiii(String method) { this.method = method; return this; }
    public iiiIIiiiIiIiiiIiIIIIiiiIIIiIIIIiIIiIIiIIIiiiiiIiIiIIIIiiIiIiiiIi iIiIIIIiIiiIIiIIIiIiiIIiiIiIIIIIIiiIIIIiiIIIiiIIiIIiiiIiIIiIIiiI(Type type) { this.type = type; return this; }
    public iiiIIiiiIiIiiiIiIIIIiiiIIIiIIIIiIIiIIiIIIiiiiiIiIiIIIIiiIiIiiiIi iIiIIIIiIiiIIiIIIiIiiIIiiIiIIIIIIiiIIIIiiIIIiiIIiIIiiiIiIIiIIiiI(Map<String, String> parameters) { this.parameters = parameters; return this; }
    public iiiIIiiiIiIiiiIiIIIIiiiIIIiIIIIiIIiIIiIIIiiiiiIiIiIIIIiiIiIiiiIi IIiiiIIiiiIiiiIiIIiIIiiIIIiIiiIiiiiiIiiiiiIiiiIIiIIiIIiiIiIIiIiI(boolean sendJwt) { this.sendJwt = sendJwt; return this; }
    public iiiIIiiiIiIiiiIiIIIIiiiIIIiIIIIiIIiIIiIIIiiiiiIiIiIIIIiiIiIiiiIi IIIiIIiiiIiIIIiiiIIIiiIiIIIiiiIIIiIIIIiiiIiiiiiiIiiiiiIiiiIiiIII(boolean sendRefreshToken) { this.sendRefreshToken = sendRefreshToken; return this; }
    public Object iiiiIIIIiiiIiiiiiiIIIIIIIIiiIiiIIIIiIiIiIiIIIIiIIIiiiiIiIIiIiiiI() { return reply; }

    @SneakyThrows
    public iiiIIiiiIiIiiiIiIIIIiiiIIIiIIIIiIIiIIiIIIiiiiiIiIiIIIIiiIiIiiiIi iIIiiiIIIiiIiIiiIiIIiiIiIIIiiiIIiiiIiiiIiIIIiIIiIiiIIiIIiiiiiIII() {
        if (sendRefreshToken) parameters.put("RefreshToken", LauncherState.session.RefreshToken);
        String form = parameters.entrySet().stream()
                .map(p -> URLEncoder.encode(p.getKey(), UTF_8) + "=" + URLEncoder.encode(p.getValue(), UTF_8)).collect(Collectors.joining("&"));
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(System.getProperty("launcher.api", "http://localhost:8080/") + method))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form));
        if (sendJwt) request.header("Authorization", "Bearer " + LauncherState.session.JWT);
        reply = new Gson().fromJson(HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body(), type);
        return this;
    }
}
