// Stand-in for the network speed-test server: serves GET /download?size=N (N bytes) and POST /upload on this machine.
package speedtest;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class SpeedTestServer {
    public final HttpServer server;
    public volatile long uploaded;

    private SpeedTestServer(HttpServer server) {
        this.server = server;
    }

    // Starts on localhost; port 0 picks a free one.
    public static SpeedTestServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        SpeedTestServer speedTest = new SpeedTestServer(server);
        server.createContext("/download", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            int size = query != null && query.startsWith("size=") ? Integer.parseInt(query.substring(5)) : 0;
            exchange.sendResponseHeaders(200, size);
            try (OutputStream out = exchange.getResponseBody()) {
                byte[] block = new byte[8192];
                for (int sent = 0; sent < size; sent += block.length) {
                    out.write(block, 0, Math.min(block.length, size - sent));
                }
            }
        });
        server.createContext("/upload", exchange -> {
            long received = 0;
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    received += read;
                }
            }
            speedTest.uploaded += received;
            byte[] answer = Long.toString(received).getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return speedTest;
    }

    // The base URL to put into the speed_test_server setting.
    public String url() {
        return "http://127.0.0.1:" + this.server.getAddress().getPort();
    }

    public void stop() {
        this.server.stop(0);
    }
}
