// Stands in for the app maker's own backends, which cannot be had here: the feedback API
// (https://backend.example/api/, app.api.FeedbackApi) and the hashtag and DP-creator API
// (https://service.example/api/, RetrofitService). A local HTTP server (127.0.0.1, JDK httpserver)
// that keeps each feedback report it is sent and answers the GET calls from its data file
// (data.json beside this file; its "images/..." names become URLs of the images served here).
// start() points the app's clients at it through the system properties backend.feedbackUrl and
// backend.serviceUrl.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackendServer {
    /** The feedback reports received, in order, each its form fields. */
    public final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());
    private final File dir;
    private final HttpServer server;

    private BackendServer(File dir, int port) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    /** Serves the folder of the system property backend.dir (default stubs/backend) on backend.port (default any). */
    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer(new File(System.getProperty("backend.dir", "stubs/backend")),
                Integer.getInteger("backend.port", 0));
        System.setProperty("backend.feedbackUrl", backend.url());
        System.setProperty("backend.serviceUrl", backend.url());
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        try {
            if (name.equals("feedback") && exchange.getRequestMethod().equals("POST")) {
                Map<String, String> report = new LinkedHashMap<>();
                for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                    int eq = field.indexOf('=');
                    if (eq > 0) {
                        report.put(URLDecoder.decode(field.substring(0, eq), StandardCharsets.UTF_8),
                                URLDecoder.decode(field.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
                synchronized (reports) {
                    reports.add(report);
                    answer(exchange, 200, "application/json", new Gson().toJson(Map.of("id", reports.size(), "report", report)));
                }
            } else if (name.startsWith("images/") && new File(dir, name).isFile()) {
                exchange.sendResponseHeaders(200, 0);
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(new File(dir, name).toPath(), out);
                }
            } else {
                // hashtag-categories, dp-creator-categories: the data file's entry of that name.
                Map<?, ?> data = new Gson().fromJson(Files.readString(new File(dir, "data.json").toPath()), Map.class);
                if (!exchange.getRequestMethod().equals("GET") || !data.containsKey(name)) {
                    answer(exchange, 404, "application/json", "{\"error\":\"not found\"}");
                    return;
                }
                answer(exchange, 200, "application/json", new Gson().toJson(data.get(name)).replace("\"images/", "\"" + url() + "images/"));
            }
        } finally {
            exchange.close();
        }
    }

    private static void answer(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
