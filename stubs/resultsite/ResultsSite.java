/*
 * Stand-in for the lottery results site that main downloads from: a small HTTP
 * server rendering the past-results page and each draw's page from a draws file.
 */
package resultsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ResultsSite {

    private static final String[] CATEGORIES = {
        "Match 5 and 2 Stars", "Match 5 and 1 Star", "Match 5", "Match 4 and 2 Stars",
        "Match 4 and 1 Star", "Match 4", "Match 3 and 2 Stars", "Match 2 and 2 Stars",
        "Match 3 and 1 Star", "Match 3", "Match 1 and 2 Stars", "Match 2 and 1 Star", "Match 2"
    };
    private static final String PAST = "/euromillions/results/past.asp";

    private ResultsSite() {
    }

    public static HttpServer start(String drawsFile, int port) throws IOException {
        List<String[]> draws = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(drawsFile), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                draws.add(line.split("\\|", -1));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> handle(exchange, draws));
        server.setExecutor(null);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, List<String[]> draws) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String body = null;
            if (PAST.equals(path)) {
                body = pastPage(draws);
            } else {
                for (String[] d : draws) {
                    if (path.equals("/euromillions/" + d[1])) {
                        body = drawPage(d);
                        break;
                    }
                }
            }
            int status = body == null ? 404 : 200;
            byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String pastPage(List<String[]> draws) {
        StringBuilder sb = new StringBuilder("<html><body><h1>Past EuroMillions Results</h1><table>\n");
        for (String[] d : draws.subList(0, Math.min(51, draws.size()))) {
            sb.append("<tr><td><a href=\"/euromillions/").append(d[1]).append("\">")
              .append(d[0].replace(" ", "&nbsp;")).append("</a></td><td>");
            for (String n : d[2].trim().split("\\s+")) {
                sb.append("<div class=\"ball\">").append(n).append("</div>");
            }
            for (String s : d[3].trim().split("\\s+")) {
                sb.append("<div class=\"lucky-star\">").append(s).append("</div>");
            }
            sb.append("</td></tr>\n");
        }
        return sb.append("</table></body></html>\n").toString();
    }

    private static String drawPage(String[] d) {
        String[] codes = d[4].trim().split("\\s+");
        boolean out = !d[5].trim().isEmpty();
        StringBuilder sb = new StringBuilder("<html><body><h1>EuroMillions Results</h1>\n");
        sb.append("<p>EuroMillions results for ").append(d[0])
          .append(", including the Millionaire Maker code</p>\n");
        if (!out) {
            sb.append("<p>Prize information is not yet available.</p>\n");
        }
        sb.append(codes.length == 1 ? "<h3 class=\"raffle\">Millionaire Maker Code</h3>\n"
                : "<h3 class=\"raffle\">" + codes.length + " Millionaire Maker Codes</h3>\n");
        for (String c : codes) {
            sb.append("<span class=\"millionaire raffle\">").append(c).append("</span>");
        }
        sb.append("\n<h2>Prize Breakdown</h2><table>\n");
        if (out) {
            sb.append("<tr><th>Category</th><th>UK Winners:</th><th>Prize</th></tr>\n");
            String[] prizes = d[5].trim().split(",");
            for (int i = 0; i < CATEGORIES.length; i++) {
                String p = prizes[i].trim();
                String winners = "No UK Winners";
                String amount = "No UK Winners";
                if (!p.equals("-")) {
                    String[] wa = p.split("/");
                    winners = String.format(Locale.UK, "%,d", Long.parseLong(wa[0].trim()));
                    amount = "&pound;" + String.format(Locale.UK, "%,.2f", new BigDecimal(wa[1].trim()));
                }
                sb.append("<tr><td class=\"category\"><strong>").append(CATEGORIES[i])
                  .append("</strong></td><td nowrap>").append(winners)
                  .append("</td><td nowrap>").append(amount).append("</td></tr>\n");
            }
        }
        sb.append("<tr><td class=\"total\"><strong>Totals</strong></td></tr>\n");
        return sb.append("</table></body></html>\n").toString();
    }
}
