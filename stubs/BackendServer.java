/*
 * Serves the app's API paths from a JDK HttpServer on this machine, computing each answer from the
 * request and from stubs/backend-data.json. That file is read relative to the working directory
 * when start runs. A single synchronized handle routes every request by path, decodes the query
 * and form body, and writes JSON. An unknown path gets the text null with status 404, and a
 * missing ad or setting gets null with 200. Each server keeps its own online session ids and short
 * URLs, so a fresh start resets both. Lists are filtered by exact channel or category and by a
 * lowercase title substring, then sliced to page p, counted from 1, of limit records.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend, which can't be had here: a small working replacement serving
 * the paths that API.java declares, each answer computed from the request and from the data in
 * stubs/backend-data.json. Its live-ads part stands in for an ad service and only hands back the
 * ad that the data lists. Start it from the project root (see README.md); main's argument is the
 * port, 8080 by default.
 */
public class BackendServer {

    private final JsonObject data;
    private final Set<String> online = new HashSet<>();
    private final Map<String, String> shortUrls = new LinkedHashMap<>();

    private BackendServer(JsonObject data) {
        this.data = data;
    }

    public static HttpServer start(int port) throws IOException {
        JsonObject data = new JsonParser().parse(new String(
                Files.readAllBytes(Paths.get("stubs", "backend-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        final BackendServer backend = new BackendServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> backend.handle(exchange));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend replacement on http://localhost:" + server.getAddress().getPort() + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = decode(exchange.getRequestURI().getRawQuery());
        String body = new String(readAll(exchange), StandardCharsets.UTF_8);
        JsonElement answer;
        int status = 200;
        if (path.equals("/analytics/index.php/nand")) {
            answer = nand(query);
        } else if (path.equals("/analytics/index.php/nand/setResumePosition")) {
            answer = setResumePosition(query, decode(body));
        } else if (path.startsWith("/analytics/index.php/api/getLiveAds/")) {
            // live_id/user_id/key: the ad that the data lists for live_id, or none
            String liveId = path.substring("/analytics/index.php/api/getLiveAds/".length()).split("/")[0];
            answer = data.getAsJsonObject("ads").get(liveId);
        } else if (path.equals("/analytics/index.php/crosssitestats/UpdateOnline")) {
            answer = updateOnline(decode(body));
        } else if (path.equals("/urlshortener/v1/url")) {
            answer = shortUrl(exchange, new JsonParser().parse(body).getAsJsonObject());
        } else if (path.equals("/analytics/index.php/plus/settings")) {
            answer = data.getAsJsonObject("settings").get(query.get("user_id"));
        } else if (path.equals("/analytics/index.php/plus/search_result")) {
            answer = search(query);
        } else {
            answer = null;
            status = 404;
        }
        byte[] out = (answer == null ? "null" : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * scope=category: action=list gives the programs (of channel_id, or of all channels),
     * action=videos gives page p (from 1) of limit videos of category cat_id.
     */
    private JsonElement nand(Map<String, String> query) {
        if (!"category".equals(query.get("scope"))) {
            return null;
        }
        if ("list".equals(query.get("action"))) {
            return select(data.getAsJsonArray("programs"), "channel_id", query.get("channel_id"), null, null);
        }
        if ("videos".equals(query.get("action"))) {
            JsonArray videos = select(data.getAsJsonArray("videos"), "category_id", query.get("cat_id"), null, null);
            videos = select(videos, "channel_id", query.get("channel_id"), null, null);
            JsonObject result = new JsonObject();
            result.add("videos", page(videos, query));
            return result;
        }
        return null;
    }

    private JsonElement setResumePosition(Map<String, String> query, Map<String, String> form) {
        JsonObject position = new JsonObject();
        position.addProperty("status", "saved");
        position.addProperty("user_id", query.get("user_id"));
        position.addProperty("video_id", form.get("video_id"));
        position.addProperty("position", form.get("position"));
        return position;
    }

    private JsonElement updateOnline(Map<String, String> form) {
        online.add(form.get("sessionid"));
        JsonObject answer = new JsonObject();
        answer.addProperty("online", online.size());
        return answer;
    }

    private JsonElement shortUrl(HttpExchange exchange, JsonObject request) {
        String longUrl = request.get("longUrl").getAsString();
        String id = shortUrls.get(longUrl);
        if (id == null) {
            id = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/s/" + (shortUrls.size() + 1);
            shortUrls.put(longUrl, id);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("longUrl", longUrl);
        return answer;
    }

    /**
     * The videos and programs of channel ch_id whose title holds the query, ignoring case, each
     * list paged by p and limit.
     */
    private JsonElement search(Map<String, String> query) {
        String text = query.get("query").toLowerCase();
        JsonObject found = new JsonObject();
        for (String list : new String[]{"videos", "programs"}) {
            JsonArray records = select(data.getAsJsonArray(list), "channel_id", query.get("ch_id"), "title", text);
            found.add(list.equals("videos") ? "videos" : "categories", page(records, query));
        }
        JsonObject answer = new JsonObject();
        answer.add("google_doubleclick_300", found);
        return answer;
    }

    /**
     * The records whose field equals value (all when value is null) and, when text is given,
     * whose textField holds it, ignoring case.
     */
    private static JsonArray select(JsonArray records, String field, String value, String textField, String text) {
        JsonArray selected = new JsonArray();
        for (JsonElement record : records) {
            JsonObject o = record.getAsJsonObject();
            if ((value == null || value.equals(o.get(field).getAsString()))
                    && (text == null || o.get(textField).getAsString().toLowerCase().contains(text))) {
                selected.add(o);
            }
        }
        return selected;
    }

    private static JsonArray page(JsonArray records, Map<String, String> query) {
        int limit = Integer.parseInt(query.get("limit"));
        int from = (Integer.parseInt(query.get("p")) - 1) * limit;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < records.size() && i < from + limit; i++) {
            page.add(records.get(i));
        }
        return page;
    }

    private static Map<String, String> decode(String form) {
        Map<String, String> values = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                values.put(formDecode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : formDecode(pair.substring(eq + 1)));
            }
        }
        return values;
    }

    private static String formDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
