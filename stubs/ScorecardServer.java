// Stand-in for the game's global scorecard server, for trying the game and its tests here: keeps each positive score it is sent once and answers the best five, one a line.
// Run: java stubs/ScorecardServer.java 8080    (GET /scores?score=N)

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.TreeSet;

public class ScorecardServer {
    public static void main(String[] args) throws Exception {
        TreeSet<Integer> scores = new TreeSet<>(Collections.reverseOrder());
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/scores", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            StringBuilder body = new StringBuilder();
            synchronized (scores) {
                if (query != null && query.matches("score=\\d{1,9}") && Integer.parseInt(query.substring(6)) > 0) {
                    scores.add(Integer.parseInt(query.substring(6)));
                }
                scores.stream().limit(5).forEach(score -> body.append(score).append('\n'));
            }
            byte[] bytes = body.toString().getBytes(StandardCharsets.US_ASCII);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }
}
