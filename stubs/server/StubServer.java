/*
 * Serves a JSON data file over HTTP on a free loopback port and answers each request by its path:
 * videos of one type, the upcoming videos, reels whose videoUrl joins the request's Host header
 * with the reel's path, one video or a 404, and a sign-in that hands out user-1, user-2 and so on
 * with random tokens. A wishlist add needs a known userId, the matching Bearer token and an
 * existing videoId. Query and body form fields are merged, and a body field replaces a query field
 * of the same name.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's server, which can't be had here: a small working replacement on a free
 * port of 127.0.0.1 that answers from a JSON data file (videos by type, upcoming, reels, one video,
 * mobile sign-in, wishlist). Sign-in is a plain stand-in of a sign-in service: any number gets a
 * fresh user id and token, which the wishlist then checks.
 */
public class StubServer {
    public static final Path DATA=Path.of("stubs/server/data.json");
    /** user id to the token issued for it */
    public final Map<String, String> tokens=new ConcurrentHashMap<>();
    /** user id to the video ids added to its wishlist */
    public final Map<String, Set<String>> wishlists=new ConcurrentHashMap<>();
    private final JsonObject data;
    private final HttpServer server;

    public StubServer(JsonObject data) throws IOException {
        this.data=data;
        server=HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static JsonObject readData() throws IOException {
        return JsonParser.parseString(Files.readString(DATA)).getAsJsonObject();
    }

    public String url() {
        return "http://127.0.0.1:"+server.getAddress().getPort()+"/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path=exchange.getRequestURI().getPath();
        Map<String, String> params=form(exchange.getRequestURI().getRawQuery());
        params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        if (path.equals("/videos")) {
            send(exchange, 200, list(videos(params.get("type"))));
        } else if (path.equals("/upcoming")) {
            send(exchange, 200, list(videos("UPCOMING")));
        } else if (path.equals("/reels")) {
            JsonArray reels=new JsonArray();
            for (JsonElement element : data.getAsJsonArray("reels")) {
                JsonObject reel=element.getAsJsonObject().deepCopy();
                reel.addProperty("videoUrl", "http://"+exchange.getRequestHeaders().getFirst("Host")+reel.remove("path").getAsString());
                reels.add(reel);
            }
            send(exchange, 200, list(reels));
        } else if (path.startsWith("/videos/")) {
            JsonObject video=video(path.substring("/videos/".length()));
            send(exchange, video==null ? 404 : 200, video==null ? message("No such video") : video);
        } else if (path.equals("/auth/mobile")) {
            JsonObject user=new JsonObject();
            user.addProperty("userId", "user-"+(tokens.size()+1));
            user.addProperty("token", UUID.randomUUID().toString());
            tokens.put(user.get("userId").getAsString(), user.get("token").getAsString());
            send(exchange, 200, user);
        } else if (path.equals("/wishlist")) {
            String userId=params.get("userId");
            String token=userId==null ? null : tokens.get(userId);
            if (token==null||!("Bearer "+token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, message("Invalid token"));
            } else if (video(params.get("videoId"))==null) {
                send(exchange, 404, message("No such video"));
            } else {
                wishlists.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet()).add(params.get("videoId"));
                send(exchange, 200, message("Added to wishlist"));
            }
        } else {
            send(exchange, 404, message("Not found"));
        }
    }

    private JsonArray videos(String type) {
        JsonArray videos=new JsonArray();
        for (JsonElement video : data.getAsJsonArray("videos")) {
            if (video.getAsJsonObject().get("type").getAsString().equals(type)) {
                videos.add(video);
            }
        }
        return videos;
    }

    private JsonObject video(String id) {
        for (JsonElement video : data.getAsJsonArray("videos")) {
            if (video.getAsJsonObject().get("id").getAsString().equals(id)) {
                return video.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject list(JsonArray videos) {
        JsonObject body=new JsonObject();
        body.add("videos", videos);
        return body;
    }

    private static JsonObject message(String text) {
        JsonObject body=new JsonObject();
        body.addProperty("message", text);
        return body;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> params=new HashMap<>();
        if (encoded!=null&&!encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] keyValue=pair.split("=", 2);
                params.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length>1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes=body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out=exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
