// A stand-in for the app's backend, which can't be had here (not a rebuild of it): it computes the
// answers to ApiService's game-data calls from its data file backend/games.json and serves the
// transfer activity's placeholder image.
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

@SuppressWarnings("unchecked")
public final class BackendServer {
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    /** Starts the server on localhost; port 0 takes any free port. */
    public static HttpServer start(int port) throws IOException {
        Map<String, Object> file = (Map<String, Object>) JSON.fromJson(new String(read("games.json"), UTF_8));
        Map<String, Map<String, Object>> games = (Map<String, Map<String, Object>>) file.get("games");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/static/transfer.png", ex -> send(ex, "image/png", read("transfer.png")));
        server.createContext("/game/", ex -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : String.valueOf(ex.getRequestURI().getRawQuery()).split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", UTF_8));
            }
            String id = query.get("gameId");
            Map<String, Object> game = games.get(id);
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            Map<String, Object> data = new HashMap<>();
            switch (game == null ? "" : ex.getRequestURI().getPath()) {
                case "/game/activities" -> data.put("activities", ((List<Map<String, Object>>)
                        game.getOrDefault("activities", List.of())).stream().map(a -> Map.of("id", a.get("id"),
                        "title", title(a, query.get("languageKey")), "url", base + a.get("url"))).toList());
                case "/game/transfer-activities" -> {
                    // Every language's title: the app picks its own
                    Map<String, Object> transfer = (Map<String, Object>) game.getOrDefault("transfer", Map.of());
                    if (!transfer.isEmpty()) {
                        data.putAll(Map.of("titles", transfer.get("titles"), "url", base + transfer.get("url"),
                                "imageUrl", base + "/static/transfer.png"));
                    }
                }
                case "/game/whole-init-info" -> {
                    if (game.containsKey("names")) {
                        data.put("gameInfo", Map.of("gameId", id, "names", game.get("names"), "status", number(game, "status")));
                    }
                    String to = (String) game.get("changedTo");
                    if (to != null) {
                        Map<String, Object> g = games.get(to);
                        data.put("changedGame", Map.of("gameid", to, "platId", g.get("platId"),
                                "osType", number(g, "osType"), "token", g.get("token"), "casHost", base));
                    }
                }
                default -> { }
            }
            int code = game == null ? number(file, "unknownGameCode") : number(game, "code");
            send(ex, "application/json", JSON.toJson(Map.of("code", code, "data", data)).getBytes(UTF_8));
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in at http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** A title in the asked language, else in English. */
    private static Object title(Map<String, Object> item, String language) {
        Map<String, Object> titles = (Map<String, Object>) item.get("titles");
        return titles.getOrDefault(language, titles.get("en"));
    }

    /** JSON numbers are read as doubles; 0 when absent. */
    private static int number(Map<String, Object> map, String key) {
        return ((Number) map.getOrDefault(key, 0)).intValue();
    }

    private static byte[] read(String name) throws IOException {
        try (var in = BackendServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
