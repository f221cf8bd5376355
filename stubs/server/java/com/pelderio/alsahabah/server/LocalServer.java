// Stands in for the app's server (ApiConstants.BASE_URL, a host that can't be had here): the JDK's
// HttpServer on 127.0.0.1 and a free port, its data in memory, seeded from stubs/server/data.json.
package com.pelderio.alsahabah.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Routing, request parsing, tokens and users; the endpoints are in {@link Api}. */
public class LocalServer {

    static final String PREFIX = "/premium-api/api/";

    /** Turned into an HTTP error with body {"error": message}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        JsonElement handle(Req r);
    }

    /** One request: path groups, merged query/form/JSON parameters, the headers and the signed-in user. */
    static class Req {
        String[] groups;
        Map<String, String> params = new HashMap<>();
        com.sun.net.httpserver.Headers headers;
        JsonObject user;
        String token;

        /** The first non-empty parameter among the given names, else "". */
        String p(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.trim().isEmpty()) {
                    return v.trim();
                }
            }
            return "";
        }

        /** Like p, but a missing value is a 422 with the given message. */
        String need(String message, String... names) {
            String v = p(names);
            if (v.isEmpty()) {
                throw new Fail(422, message);
            }
            return v;
        }
    }

    private static class Route {
        Pattern pattern;
        boolean auth;
        Handler handler;
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject data;
    /** Registered users by id; passwords and social ids are kept in fields that start with "_". */
    final Map<Integer, JsonObject> users = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor;

    /**
     * The port of the last server started in this JVM: a new server takes it again when it is free, so a
     * client built against an earlier (stopped) server still reaches the current one.
     */
    private static int lastPort;

    private LocalServer(String dataFile) throws IOException {
        HttpServer bound;
        try {
            bound = HttpServer.create(new InetSocketAddress("127.0.0.1", lastPort), 0);
        } catch (IOException e) {
            bound = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        }
        http = bound;
        lastPort = http.getAddress().getPort();
        // "${server}" in the data file is this server's own address: image and file urls point here
        // a relative path that isn't found from here (the watch build runs in wear/) is tried from the parent folder
        java.nio.file.Path file = Paths.get(dataFile);
        if (!Files.exists(file) && !file.isAbsolute()) {
            file = Paths.get("..").resolve(file);
        }
        data = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)
                .replace("${server}", "http://127.0.0.1:" + http.getAddress().getPort())).getAsJsonObject();
        new Api(this).register();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.createContext("/files/", this::file);
        http.start();
    }

    /** Starts the server on a free port; a null file means the serverData property or stubs/server/data.json. */
    public static LocalServer start(String dataFile) {
        try {
            return new LocalServer(dataFile != null ? dataFile : System.getProperty("serverData", "stubs/server/data.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        LocalServer server = start(args.length > 0 ? args[0] : null);
        System.out.println(server.baseUrl());
    }

    /** Adds a route; "{x}" in the path matches one segment. */
    void route(String path, boolean auth, Handler handler) {
        Route route = new Route();
        route.pattern = Pattern.compile(Pattern.quote(path).replaceAll("\\{\\w+}", "\\\\E([^/]+)\\\\Q"));
        route.auth = auth;
        route.handler = handler;
        routes.add(route);
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        JsonElement body;
        try {
            body = dispatch(ex);
        } catch (Fail f) {
            code = f.code;
            body = error(f.getMessage());
        } catch (NumberFormatException | java.time.DateTimeException e) {
            code = 422;
            body = error("Invalid value: " + e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            body = error("Server error: " + e);
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Every file under /files/ (images, magazines) is served as a one-pixel PNG. */
    private void file(HttpExchange ex) throws IOException {
        byte[] png = java.util.Base64.getDecoder().decode(PIXEL);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(png);
        }
    }

    private static final String PIXEL = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private JsonElement dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.startsWith(PREFIX)) {
            throw new Fail(404, "Not found: " + path);
        }
        path = path.substring(PREFIX.length()).replaceAll("/+$", "");
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            Req r = new Req();
            r.headers = ex.getRequestHeaders();
            r.groups = new String[m.groupCount()];
            for (int i = 0; i < r.groups.length; i++) {
                r.groups[i] = m.group(i + 1);
            }
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            readBody(ex, r.params);
            String auth = r.headers.getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                r.token = auth.substring(7).trim();
                synchronized (this) {
                    Integer id = tokens.get(r.token);
                    r.user = id == null ? null : users.get(id);
                }
            }
            if (route.auth && r.user == null) {
                throw new Fail(401, "Unauthenticated.");
            }
            synchronized (this) {
                return route.handler.handle(r);
            }
        }
        throw new Fail(404, "Not found: " + path);
    }

    private static void readBody(HttpExchange ex, Map<String, String> params) throws IOException {
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else if (!body.isEmpty()) {
            parseForm(body, params);
        }
    }

    private static void parseForm(String raw, Map<String, String> params) {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    static JsonObject ok(JsonElement success) {
        JsonObject o = new JsonObject();
        o.add("success", success);
        return o;
    }

    static JsonObject ok(String success) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        return o;
    }

    /** A copy without the fields that start with "_" (kept by the server only). */
    static JsonObject pub(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                copy.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return copy;
    }

    JsonArray list(String name) {
        return data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
    }
}
