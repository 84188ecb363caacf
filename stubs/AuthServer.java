// Stand-in for the sign-in server, not the real one: answers "auth" on localhost for the
// accounts given. Run: java stubs/AuthServer.java PORT LOGIN:PASSWORD:NICKNAME...

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthServer {
    public static void main(String[] args) throws Exception {
        Map<String, String[]> accounts = new HashMap<>();
        Map<String, String[]> refreshTokens = new HashMap<>(); // issued, not yet replaced -> account
        for (int i = 1; i < args.length; i++) {
            String[] account = args[i].split(":", 3);
            accounts.put(account[0], account);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/auth", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2) form.put(URLDecoder.decode(pair[0], UTF_8), URLDecoder.decode(pair[1], UTF_8));
            }
            String[] account = refreshTokens.remove(form.getOrDefault("RefreshToken", ""));
            String[] named = accounts.get(form.get("login"));
            if (account == null && named != null && named[1].equals(form.get("password"))) account = named;
            String reply = "{\"result\":false}";
            if (account != null) {
                String refreshToken = UUID.randomUUID().toString();
                refreshTokens.put(refreshToken, account);
                reply = String.format("{\"result\":true,\"RefreshToken\":\"%s\",\"JWT\":\"%s\",\"Nickname\":\"%s\",\"AccessToken\":\"%s\",\"Uuid\":\"%s\"}",
                        refreshToken, UUID.randomUUID(), account[2], UUID.randomUUID(), UUID.nameUUIDFromBytes(account[2].getBytes(UTF_8)));
            }
            byte[] body = reply.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("AuthServer listening on localhost:" + args[0]);
    }
}
