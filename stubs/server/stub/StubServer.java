/*
 * Stand-in for the app's servers (the old JSON service, the news host, the new REST API, the
 * force-update host and the image hosts). It serves the files under a data folder by request path
 * and query, so it can run on this machine in their place.
 *
 * The app's JVM sets http.proxyHost/http.proxyPort to this server, so its http:// requests arrive
 * with an absolute URI in the request line ("GET http://host/path?q HTTP/1.1"). Only the path and
 * the query of the URI are used; the host is ignored.
 *
 * Routing, for path P (leading slash removed) and v, the value of the first query parameter:
 *   P ends with ".png"                -> dataDir/placeholder.png (image/png)
 *   P is "json/city-search"           -> the cities of dataDir/json/cities.json whose Name contains
 *                                        the "query" parameter (Turkish case-insensitive)
 *   dataDir/P/v.json exists           -> that file
 *   dataDir/P.json exists             -> that file (P already ending in ".json" is used as it is)
 *   otherwise                         -> 404
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    private static final String JSON = "application/json; charset=utf-8";
    private static final Locale TURKISH = new Locale("tr");
    /** The first "Name" of a city line is the city's own; the country's comes after it. */
    private static final Pattern NAME = Pattern.compile("\"Name\"\\s*:\\s*\"([^\"]*)\"");

    public static HttpServer start(int port, final File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange, dataDir);
                } finally {
                    exchange.close();
                }
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/data");
        HttpServer server = start(port, dataDir);
        System.out.println("Stub server on port " + server.getAddress().getPort() + ", data " + dataDir.getAbsolutePath());
    }

    private static void serve(HttpExchange exchange, File dataDir) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath() == null ? "" : uri.getPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        String query = uri.getRawQuery();

        if (path.contains("..")) {
            send(exchange, 404, JSON, new byte[0]);
            return;
        }
        if (path.endsWith(".png")) {
            sendFile(exchange, new File(dataDir, "placeholder.png"), "image/png");
            return;
        }
        if (path.equals("json/city-search")) {
            String text = param(query, "query");
            byte[] body = searchCities(new File(dataDir, "json/cities.json"), text == null ? "" : text);
            send(exchange, 200, JSON, body);
            return;
        }

        String value = firstValue(query);
        if (value != null && !value.contains("..")) {
            File byValue = new File(dataDir, path + "/" + value + ".json");
            if (byValue.isFile()) {
                sendFile(exchange, byValue, JSON);
                return;
            }
        }
        File whole = new File(dataDir, path.endsWith(".json") ? path : path + ".json");
        if (whole.isFile()) {
            sendFile(exchange, whole, JSON);
            return;
        }
        send(exchange, 404, JSON, new byte[0]);
    }

    /** Returns, as a JSON array, the lines of the cities file whose Name contains the text. */
    private static byte[] searchCities(File citiesFile, String text) throws IOException {
        String wanted = text.toLowerCase(TURKISH);
        List<String> found = new ArrayList<String>();
        for (String line : Files.readAllLines(citiesFile.toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (!line.startsWith("{")) {
                continue; // the "[" and "]" lines
            }
            if (line.endsWith(",")) {
                line = line.substring(0, line.length() - 1);
            }
            Matcher m = NAME.matcher(line);
            if (m.find() && m.group(1).toLowerCase(TURKISH).contains(wanted)) {
                found.add(line);
            }
        }
        if (found.isEmpty()) {
            return "[]".getBytes(StandardCharsets.UTF_8);
        }
        StringBuilder sb = new StringBuilder("[\n");
        for (int i = 0; i < found.size(); i++) {
            sb.append(found.get(i)).append(i < found.size() - 1 ? ",\n" : "\n");
        }
        return sb.append("]").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The decoded value of the first query parameter, or null. */
    private static String firstValue(String rawQuery) throws UnsupportedEncodingException {
        if (rawQuery == null || rawQuery.isEmpty()) {
            return null;
        }
        String first = rawQuery.split("&")[0];
        int eq = first.indexOf('=');
        if (eq < 0 || eq == first.length() - 1) {
            return null;
        }
        return URLDecoder.decode(first.substring(eq + 1), "UTF-8");
    }

    /** The decoded value of the named query parameter, or null. */
    private static String param(String rawQuery, String name) throws UnsupportedEncodingException {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (URLDecoder.decode(key, "UTF-8").equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static void sendFile(HttpExchange exchange, File file, String contentType) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, JSON, new byte[0]);
            return;
        }
        send(exchange, 200, contentType, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }
}
