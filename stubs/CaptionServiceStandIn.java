/*
 * Stand-in for the AI captioning service that AIServicesRestClient calls (config key ai-services).
 * The real service is an outside server that cannot be had here; this small program lets the
 * figure alt-text job run end to end. It is not part of the app and is not built with it.
 *
 * It answers POST /api/D2PAIService/captions only: it reads the multipart part "file" (a PNG)
 * and answers a CaptionResponse whose caption text is computed from the picture it got, its size
 * in pixels and its dominant colour.
 *
 * Start with the JDK alone:  java stubs/CaptionServiceStandIn.java [port]   (default 9026)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class CaptionServiceStandIn {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9026;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/D2PAIService/captions", CaptionServiceStandIn::caption);
        server.start();
        System.out.println("Caption stand-in listening on http://localhost:" + port + "/api/D2PAIService/captions");
    }

    private static void caption(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = exchange.getRequestBody().readAllBytes();
            Part file = contentType == null ? null : filePart(body, contentType);
            BufferedImage image = file == null ? null : ImageIO.read(new ByteArrayInputStream(file.content()));
            if (image == null) {
                send(exchange, 400, "{\"error\":\"multipart part 'file' with an image expected\"}");
                return;
            }
            String text = "Image of " + image.getWidth() + " x " + image.getHeight() + " pixels, mostly "
                    + dominantColour(image);
            System.out.println(file.filename() + ": " + text);
            send(exchange, 200, "{\"filename\":\"" + escape(file.filename()) + "\",\"imageCategory\":\"other\","
                    + "\"caption\":{\"language\":\"en\",\"text\":\"" + escape(text) + "\"}}");
        }
    }

    private record Part(String filename, byte[] content) {
    }

    /** Finds the part named "file" in a multipart/form-data body. */
    private static Part filePart(byte[] body, String contentType) {
        int boundaryAt = contentType.indexOf("boundary=");
        if (boundaryAt < 0) {
            return null;
        }
        String boundary = contentType.substring(boundaryAt + 9).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // the first delimiter has no leading CRLF: search from the body with one prepended
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int start = indexOf(data, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = headersEnd < 0 ? -1 : indexOf(data, delimiter, headersEnd + 4);
            if (next < 0) {
                return null;
            }
            String headers = new String(data, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"file\"")) {
                byte[] content = new byte[next - headersEnd - 4];
                System.arraycopy(data, headersEnd + 4, content, 0, content.length);
                return new Part(parameter(headers, "filename"), content);
            }
            start = next;
        }
        return null;
    }

    private static String parameter(String headers, String name) {
        int at = headers.indexOf(name + "=\"");
        return at < 0 ? "" : headers.substring(at + name.length() + 2, headers.indexOf('"', at + name.length() + 2));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The most frequent colour, quantised to 32 levels per channel, named by its nearest basic colour. */
    private static String dominantColour(BufferedImage image) {
        Map<Integer, Integer> counts = new HashMap<>();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                counts.merge(image.getRGB(x, y) & 0xF8F8F8, 1, Integer::sum);
            }
        }
        int rgb = counts.entrySet().stream().max(Map.Entry.comparingByValue()).orElseThrow().getKey();
        int r = rgb >> 16 & 0xFF, g = rgb >> 8 & 0xFF, b = rgb & 0xFF;
        String[] names = {"black", "white", "red", "green", "blue", "yellow", "cyan", "magenta", "grey"};
        int[][] values = {{0, 0, 0}, {255, 255, 255}, {255, 0, 0}, {0, 128, 0}, {0, 0, 255},
                {255, 255, 0}, {0, 255, 255}, {255, 0, 255}, {128, 128, 128}};
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i < names.length; i++) {
            long d = (long) (r - values[i][0]) * (r - values[i][0]) + (long) (g - values[i][1]) * (g - values[i][1])
                    + (long) (b - values[i][2]) * (b - values[i][2]);
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return names[best] + String.format(" (#%02x%02x%02x)", r, g, b);
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
