// Stand-in for the app's HTTP API server (the Retrofit Api's sensitivity, DPI sensitivity and
// device lists): serves, as application/json, the files of a data directory, on 127.0.0.1.
//   GET /sensitivity     -> sensitivity.json
//   GET /sensitivity_dpi -> sensitivity_dpi.json
//   GET /devices         -> devices.json
// Run: java stubs/stubserver/ApiServer.java stubs/data [port, default 8080]
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class ApiServer {

    private static final Map<String, String> FILES = new HashMap<>();

    static {
        FILES.put("/sensitivity", "sensitivity.json");
        FILES.put("/sensitivity_dpi", "sensitivity_dpi.json");
        FILES.put("/devices", "devices.json");
    }

    private final HttpServer server;
    private final Path dataDir;

    private ApiServer(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts serving dataDir on 127.0.0.1:port (port 0 takes a free one). */
    public static ApiServer start(Path dataDir, int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer api = new ApiServer(server, dataDir);
        server.createContext("/", api::handle);
        server.start();
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String file = FILES.get(exchange.getRequestURI().getPath());
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"error\":\"method not allowed\"}".getBytes(StandardCharsets.UTF_8));
            } else if (file == null || !Files.isRegularFile(dataDir.resolve(file))) {
                send(exchange, 404, "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, Files.readAllBytes(dataDir.resolve(file)));
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ApiServer <dataDir> [port, default 8080]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        ApiServer api = start(Paths.get(args[0]), port);
        System.out.println(api.baseUrl());
        // The server's own thread keeps the process serving.
    }
}
