package videoapp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's HTTP server (http://videoapp.example/api/), on 127.0.0.1. It answers
 * get_city.php, get_videos.php, get_users, get_total_votes and vote_contenstent from the cities,
 * videos and users in stubs/data.json, and counts the votes it is sent. Media addresses in the
 * data are relative to the server; it gives them out whole but serves no media.
 */
public class VideoAppServer {
    private final HttpServer server;
    private final JsonObject data;
    /** "voter:contestant" for each vote counted. */
    private final Set<String> votes = new HashSet<>();

    public VideoAppServer() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/data.json"))) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/get_city.php", handler(params -> data.get("cities")));
        server.createContext("/api/get_videos.php", handler(params ->
                select("videos", "city", params.get("city"), "image", "video")));
        server.createContext("/api/get_users", handler(params -> select("users", null, null, "profile")));
        server.createContext("/api/get_total_votes", handler(params -> {
            long count = votes.stream().filter(v -> v.endsWith(":" + params.get("id"))).count();
            JsonObject answer = new JsonObject();
            answer.addProperty("votes", count == 0 ? "" : String.valueOf(count));
            return answer;
        }));
        server.createContext("/api/vote_contenstent", handler(params -> {
            String voter = params.get("user_id");
            JsonObject answer = new JsonObject();
            if (voter == null || voter.isEmpty()) {
                answer.addProperty("message", "Please sign in to vote");
            } else if (!votes.add(voter + ":" + params.get("id"))) {
                answer.addProperty("message", "You have already voted for this user");
            } else {
                answer.addProperty("message", "successfully");
            }
            return answer;
        }));
        server.start();
    }

    /** The address to give the app, ending in "/api/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The items of a list whose field key equals value (all when key is null), media made whole. */
    private JsonArray select(String list, String key, String value, String... media) {
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(list)) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            if (key == null || item.get(key).getAsString().equals(value)) {
                for (String field : media) {
                    item.addProperty(field, url() + item.get(field).getAsString());
                }
                result.add(item);
            }
        }
        return result;
    }

    private interface Answer {
        JsonElement answer(Map<String, String> params);
    }

    /** Reads the query string and a form body into one map and writes the answer as JSON. */
    private HttpHandler handler(Answer answer) {
        return (HttpExchange exchange) -> {
            String query = exchange.getRequestURI().getRawQuery();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> params = new HashMap<>();
            for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            byte[] json = answer.answer(params).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, json.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(json);
            }
        };
    }
}
