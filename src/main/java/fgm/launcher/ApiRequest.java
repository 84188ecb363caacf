/*
 * Sends one form-encoded POST to the launcher API and keeps the reply, parsed by Gson into the
 * requested type. Callers chain create(), the setters and send(), then read getReply(). send() can
 * add the refresh token and JWT from LauncherState.session, so that session must be set before a
 * request that asks for them.
 */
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
public class ApiRequest {
    private String method;
    private Type replyType;
    /**
     * A map given through parameters() is kept as is, and send() may put RefreshToken into it, so
     * it must accept put: a Map.of result would throw UnsupportedOperationException.
     */
    private Map<String, String> parameters = new HashMap<>();
    private boolean sendJwt, sendRefreshToken;
    private Object reply;

    public static ApiRequest create() {
        return new ApiRequest();
    }

    @SafeVarargs
    public static Map<String, String> parametersOf(Pair<String, String>... pairs) {
        // Map.ofEntries throws on duplicate keys or null keys or values, and the copy into a
        // HashMap makes the result mutable so send() can add to it.
        return new HashMap<>(Map.ofEntries(pairs));
    }

    public ApiRequest method(String method) { this.method = method; return this; }
    public ApiRequest replyType(Type replyType) { this.replyType = replyType; return this; }
    public ApiRequest parameters(Map<String, String> parameters) { this.parameters = parameters; return this; }
    public ApiRequest sendJwt(boolean sendJwt) { this.sendJwt = sendJwt; return this; }
    public ApiRequest sendRefreshToken(boolean sendRefreshToken) { this.sendRefreshToken = sendRefreshToken; return this; }
    public Object getReply() { return reply; }

    @SneakyThrows
    public ApiRequest send() {
        // A null token can still be put into the HashMap, but the encoding step below then throws
        // NullPointerException.
        if (sendRefreshToken) parameters.put("RefreshToken", LauncherState.session.RefreshToken);
        // For example, login "a b" and password "x&y" give "login=a+b&password=x%26y". Pairs come
        // in HashMap order, not in the order they were given.
        String form = parameters.entrySet().stream()
                .map(p -> URLEncoder.encode(p.getKey(), UTF_8) + "=" + URLEncoder.encode(p.getValue(), UTF_8)).collect(Collectors.joining("&"));
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(System.getProperty("launcher.api", "http://localhost:8080/") + method))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form));
        if (sendJwt) request.header("Authorization", "Bearer " + LauncherState.session.JWT);
        // Each call makes a new HttpClient and blocks until the whole body arrives. The status
        // code is not read, so any body is parsed as replyType, and an empty body gives null.
        reply = new Gson().fromJson(HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body(), replyType);
        return this;
    }
}
