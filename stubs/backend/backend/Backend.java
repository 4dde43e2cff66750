// Stand-in for the app's backend, for tests and the start only: the JDK's HTTP server on a free
// loopback port, with state in memory and seed data read from seed.json beside this file. Each
// area of the API is a class that adds its routes to the table, by method and path (a path segment
// "*" matches any value; paths match whatever their case). Backend.start() runs it and points the
// app at it through the system property server.url.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Backend {
    /** One endpoint: its answer is a JSON value, text as it is, or the bytes of a file. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** An answer with a non-2xx status. */
    public static class HttpError extends RuntimeException {
        final int status;
        final Object body;

        public HttpError(int status, Object body) {
            super(status + " " + JSON.toJSONString(body));
            this.status = status;
            this.body = body;
        }

        /** The answer {"error":{"message":...}}. */
        public static HttpError message(int status, String message) {
            JSONObject error = new JSONObject();
            error.put("message", message);
            JSONObject body = new JSONObject();
            body.put("error", error);
            return new HttpError(status, body);
        }
    }

    public static class Request {
        public final HttpExchange exchange;
        /** The values of the path's "*" segments. */
        public final List<String> pathParams = new ArrayList<>();
        public final Map<String, String> query;
        public final String body;
        /** The body as sent (a multipart upload is read from these). */
        public final byte[] bytes;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.query = decode(exchange.getRequestURI().getRawQuery());
            this.bytes = exchange.getRequestBody().readAllBytes();
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The fields of a form body. */
        public Map<String, String> form() {
            return decode(body);
        }

        public JSONObject json() {
            return JSON.parseObject(body);
        }

        private static Map<String, String> decode(String text) {
            Map<String, String> map = new HashMap<>();
            if (text != null && !text.isEmpty()) {
                for (String pair : text.split("&")) {
                    String[] parts = pair.split("=", 2);
                    map.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                            parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
                }
            }
            return map;
        }
    }

    public final JSONObject seed;
    public final Identity identity;
    public final Store store;
    public final Checkout checkout;
    public final Quotes quotes;
    public final Notes notes;
    public final Inquiries inquiries;
    public final Home home;
    public final Mine mine;
    public final Orders orders;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer server;

    public Backend(JSONObject seed) throws IOException {
        this.seed = seed;
        identity = new Identity(this);
        store = new Store(this);
        checkout = new Checkout(this);
        quotes = new Quotes(this);
        notes = new Notes(this);
        inquiries = new Inquiries(this);
        home = new Home(this);
        mine = new Mine(this);
        orders = new Orders(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::dispatch);
        server.start();
    }

    /** Starts a backend with the seed data on a free loopback port and sends the app's requests to it. */
    public static Backend start() throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/backend/backend/seed.json")), StandardCharsets.UTF_8);
        Backend backend = new Backend(JSON.parseObject(seed));
        System.setProperty("server.url", backend.url());
        return backend;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("backend at " + start().url());
    }

    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private int lastId;

    /** A new id, unique in this backend. */
    public synchronized int nextId() {
        return ++lastId;
    }

    /** {"totalCount": all, "items": [...]}: at most max items from skip. */
    public static JSONObject page(List<JSONObject> items, int skip, int max) {
        int from = Math.min(skip, items.size());
        JSONObject page = new JSONObject();
        page.put("totalCount", items.size());
        page.put("items", new ArrayList<>(items.subList(from, from + Math.min(max, items.size() - from))));
        return page;
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path.toLowerCase(), handler);
    }

    private synchronized void dispatch(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            Request request = new Request(exchange);
            answer = find(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), request).handle(request);
        } catch (HttpError e) {
            status = e.status;
            answer = e.body;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = HttpError.message(500, e.toString()).body;
        }
        boolean text = answer instanceof String;
        boolean file = answer instanceof byte[];
        byte[] bytes = answer == null ? new byte[0] : file ? (byte[]) answer
                : (text ? (String) answer : JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file ? "application/octet-stream" : text ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The handler of a method and path; fills the request's path params. */
    private Handler find(String method, String path, Request request) {
        String[] segments = path.split("/");
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] key = route.getKey().split(" ", 2);
            String[] pattern = key[1].split("/");
            if (!key[0].equals(method) || pattern.length != segments.length) {
                continue;
            }
            List<String> params = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if (pattern[i].equals("*")) {
                    params.add(segments[i]);
                } else {
                    match = pattern[i].equalsIgnoreCase(segments[i]);
                }
            }
            if (match) {
                request.pathParams.addAll(params);
                return route.getValue();
            }
        }
        throw HttpError.message(404, "no endpoint " + method + " " + path);
    }
}
