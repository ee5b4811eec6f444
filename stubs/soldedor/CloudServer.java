// Stand-in for the Trustlook cloud server, on this machine: it knows sdk/info and v<api>/clean and, as a licence
// server with no key issued here, refuses every request (401 without an API key, 403 with one it never issued).
package soldedor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CloudServer {

    public static final class Received {
        public final String method, path, apiKey, body;
        public final int status;

        Received(String method, String path, String apiKey, String body, int status) {
            this.method = method;
            this.path = path;
            this.apiKey = apiKey;
            this.body = body;
            this.status = status;
        }
    }

    public final List<Received> received = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public String start() throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/", this::handle);
        this.server.start();
        return "http://127.0.0.1:" + this.server.getAddress().getPort() + "/";
    }

    public void stop() {
        this.server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String key = exchange.getRequestHeaders().getFirst("X-TL-APIKEY");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        int status;
        if (path.startsWith("/sdk/info/")) {
            status = "GET".equals(method) ? 0 : 405;
        } else if (path.matches("/v[^/]+/clean")) {
            status = "POST".equals(method) ? 0 : 405;
        } else {
            status = 404;
        }
        if (status == 0) {
            status = key == null || key.isEmpty() ? 401 : 403;
        }
        this.received.add(new Received(method, path, key, body.toString(StandardCharsets.UTF_8), status));
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }
}
