/*
 * Runs a loopback HTTP server on a free port with two routes that work together: the APOD route
 * parses the query, checks the key and the date, and answers JSON whose url points back at this
 * server's image route. That route draws one solid colour from the date, for example March 5 gives
 * RGB (60, 40, 120) at 45 × 23 pixels, whereas NASA's service returns real photographs with their
 * own titles and explanations.
 */
package nasa.apod;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for NASA's APOD API, which cannot be reached from here. It serves on 127.0.0.1 (a free
 * port): GET /planetary/apod?api_key=…[&date=YYYY-MM-DD] answers a picture computed from the date
 * (today's without one) whose image, /image/DATE.png, it draws: (40 + day of month) × (20 + month)
 * pixels. A missing key is refused with 403, a malformed or out-of-range date with 400, each with a
 * JSON error body as the API does.
 */
public final class ApodServer implements AutoCloseable {
    private final HttpServer server;

    public ApodServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/planetary/apod", this::apod);
        server.createContext("/image/", this::image);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void apod(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        if (query.getOrDefault("api_key", "").isEmpty()) {
            send(exchange, 403, "application/json", ("{\"error\":{\"code\":\"API_KEY_MISSING\","
                    + "\"message\":\"No api_key was supplied.\"}}").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String text = query.get("date");
        LocalDate date;
        try {
            date = text == null ? LocalDate.now() : LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            error(exchange, "time data '" + text + "' does not match format '%Y-%m-%d'");
            return;
        }
        if (date.isBefore(LocalDate.of(1995, 6, 16)) || date.isAfter(LocalDate.now())) {
            error(exchange, "Date must be between Jun 16, 1995 and " + LocalDate.now() + ".");
            return;
        }
        String json = String.format("{\"date\":\"%1$s\",\"title\":\"Sky of %1$s\",\"explanation\":\"Day %2$d of %3$d.\","
                + "\"media_type\":\"image\",\"service_version\":\"v1\",\"url\":\"%4$s/image/%1$s.png\"}",
                date, date.getDayOfYear(), date.getYear(), url());
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private void error(HttpExchange exchange, String message) throws IOException {
        send(exchange, 400, "application/json", ("{\"code\":400,\"msg\":\"" + message + "\",\"service_version\":\"v1\"}")
                .getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        LocalDate date = LocalDate.parse(path.substring("/image/".length(), path.length() - ".png".length()));
        BufferedImage picture = new BufferedImage(40 + date.getDayOfMonth(), 20 + date.getMonthValue(), BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(date.getMonthValue() * 20, date.getDayOfMonth() * 8, 120).getRGB();
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                picture.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
