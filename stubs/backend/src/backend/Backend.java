// Backend replacement for the app's HTTP API (part of stubs/): the server and the two envelopes.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * A JDK-only HTTP server on localhost that answers the app's POST calls from an in-memory store
 * loaded from a JSON data file. The request's form picks the envelope:
 * <ul>
 * <li>mib: {@code Accept: application/vnd.<vendor>.<version>+json}, URL {@code /<endpoint>},
 *     token in {@code Authorization: Bearer}; answers {@code {"data":…,"apiSettings":{…}}}.</li>
 * <li>zubron (any other Accept): URL {@code /<appKey>/<version>/<endpoint>} (or
 *     {@code /<appKey>/push/register}), token in the body's {@code mooToken}; answers
 *     {@code {"response":{"data":…,"error":null}}} ({@code {"response":…}} for push/register).</li>
 * </ul>
 * Tests: {@code Backend b = Backend.start(path, 0); … "http://localhost:" + b.port() + "/" …; b.stop();}
 */
public final class Backend {
    /** mib calls carry a vendor media type: application/vnd.<vendor>.<version>+json. */
    static final String MIB_TYPE = "application/vnd.";

    private final Map<String, Object> data;
    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefixed = new LinkedHashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private ExecutorService executor;

    private Backend(Map<String, Object> data) {
        this.data = data;
        for (Handler h : Handlers.all()) {
            for (String e : h.endpoints()) {
                String key = trimSlashes(e);
                if (key.endsWith("*")) prefixed.put(key.substring(0, key.length() - 1), h);
                else exact.put(key, h);
            }
        }
    }

    /** Loads the data file (a JSON object) and listens on localhost at port (0 = a free one). */
    public static Backend start(Path dataFile, int port) throws IOException {
        Object parsed = Json.parse(Files.readString(dataFile, StandardCharsets.UTF_8));
        if (!(parsed instanceof Map)) throw new IOException("Data file " + dataFile + " is not a JSON object");
        return start(Json.map(parsed), port);
    }

    /** Same, with the store given directly (it is used as is, and changed by write endpoints). */
    public static Backend start(Map<String, Object> data, int port) throws IOException {
        Backend b = new Backend(data);
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::exchange);
        b.server.start();
        return b;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The in-memory store. Synchronize on it when changing it while the server runs. */
    public Map<String, Object> data() { return data; }

    /** The endpoints called so far, in order (e.g. "app/status"). */
    public List<String> calls() {
        synchronized (calls) { return new ArrayList<>(calls); }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java -cp <classes> backend.Backend <data file> [port]");
            System.exit(2);
        }
        Backend b = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        System.out.println("backend listening on http://localhost:" + b.port() + "/");
        System.out.flush();
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        try {
            if (ex.getRequestURI().getPath().startsWith(PaymentsHandler.PAGE)) { calls.add(PaymentsHandler.PAGE); synchronized (data) { PaymentsHandler.page(ex, data); } return; } // the bank's payment page stand-in
            if (ex.getRequestURI().getPath().startsWith(EmailHandler.PAGE)) { calls.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath()); synchronized (data) { EmailHandler.page(ex, data); } return; } // the Microsoft Graph mail server stand-in
            if (ex.getRequestURI().getPath().startsWith(QrImage.PAGE)) { calls.add(QrImage.PAGE); QrImage.page(ex); return; } // the attendance sessions' QR images
            if (ex.getRequestURI().getPath().equals(LoginHandler.PAGE)) { calls.add(LoginHandler.PAGE); synchronized (data) { LoginHandler.page(ex, data); } return; } // the sign-in service's page (GET/POST form)
            String accept = ex.getRequestHeaders().getFirst("Accept");
            boolean mib = accept != null && accept.contains(MIB_TYPE) && accept.contains("+json");
            List<String> segs = Arrays.stream(ex.getRequestURI().getPath().split("/"))
                    .filter(s -> !s.isEmpty()).collect(Collectors.toList());

            String endpoint;
            boolean raw = false; // zubron push/register: {"response": <payload>}
            String token;
            String version = null;
            if (mib) {
                endpoint = String.join("/", segs);
                String type = accept.substring(accept.indexOf(MIB_TYPE), accept.indexOf("+json"));
                version = type.substring(type.lastIndexOf('.') + 1);
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
            } else {
                token = null; // the body's mooToken, read below
                String appKey = Json.str(data.get("appKey"));
                if (segs.isEmpty() || (appKey != null && !appKey.equals(segs.get(0)))) {
                    fail(ex, false, false, String.join("/", segs),
                            BackendError.notFound("Unknown app key in " + ex.getRequestURI().getPath()));
                    return;
                }
                List<String> rest = segs.subList(1, segs.size());
                if (String.join("/", rest).equals("push/register")) {
                    endpoint = "push/register";
                    raw = true;
                } else {
                    endpoint = rest.isEmpty() ? "" : String.join("/", rest.subList(1, rest.size()));
                    version = rest.isEmpty() ? null : rest.get(0);
                }
            }

            Map<String, Object> body;
            try (InputStream in = ex.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
                Object parsed = text.isEmpty() ? new LinkedHashMap<>() : Json.parse(text);
                body = parsed instanceof Map ? Json.map(parsed) : new LinkedHashMap<>();
            } catch (IllegalArgumentException bad) {
                fail(ex, mib, raw, endpoint, BackendError.server("Invalid JSON body: " + bad.getMessage()));
                return;
            }

            if (token == null) token = Json.str(body.get("mooToken"));
            calls.add(endpoint);

            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                fail(ex, mib, raw, endpoint, new BackendError(405, "METHOD", "Only POST is answered", null));
                return;
            }
            Handler h = find(endpoint);
            if (h == null) {
                fail(ex, mib, raw, endpoint, BackendError.notFound("Unknown endpoint '" + endpoint + "'"));
                return;
            }

            Object payload;
            try {
                synchronized (data) {
                    payload = h.handle(new Request(endpoint, mib ? "mib" : "zubron", version, body, token,
                            ex.getRequestHeaders(), data));
                }
            } catch (BackendError e) {
                fail(ex, mib, raw, endpoint, e);
                return;
            } catch (RuntimeException e) {
                e.printStackTrace();
                fail(ex, mib, raw, endpoint, BackendError.server("Handler failure: " + e));
                return;
            }

            Object answer;
            if (mib) {
                Long minutes = Json.num(data.get("timeToRefreshMinutes"));
                if (minutes == null) minutes = 30L;
                answer = Json.obj("data", payload, "apiSettings", Json.obj("timeToRefreshMinutes", minutes));
            } else if (raw) {
                answer = Json.obj("response", payload);
            } else {
                answer = Json.obj("response", Json.obj("data", payload, "error", null));
            }
            send(ex, 200, answer);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            try { send(ex, 500, Json.obj("timestamp", Instant.now().toString(), "message", String.valueOf(e), "details", "")); }
            catch (IOException | RuntimeException ignored) { /* connection gone */ }
        } finally {
            ex.close();
        }
    }

    private Handler find(String endpoint) {
        Handler h = exact.get(endpoint);
        if (h != null) return h;
        String best = null;
        for (String p : prefixed.keySet())
            if (endpoint.startsWith(p) && (best == null || p.length() > best.length())) best = p;
        return best == null ? null : prefixed.get(best);
    }

    /** Renders an error in the request's envelope (see {@link BackendError}). */
    private void fail(HttpExchange ex, boolean mib, boolean raw, String endpoint, BackendError e) throws IOException {
        String message = e.getMessage() == null ? e.type : e.getMessage();
        if (mib) {
            if (e.httpStatus == 401 || e.httpStatus == 403) {
                send(ex, e.httpStatus, Json.obj("type", e.type, "message", message, "object", e.object));
            } else {
                send(ex, e.httpStatus, Json.obj("timestamp", Instant.now().toString(), "message", message,
                        "details", e.type + " /" + endpoint));
            }
            return;
        }
        if (e.httpStatus == 401 || e.httpStatus == 412) {
            send(ex, e.httpStatus, new LinkedHashMap<>());
            return;
        }
        String code = e.httpStatus == 403 ? "403" : e.httpStatus == 503 ? "503" : "500";
        Map<String, Object> err = Json.obj("code", code, "message", message,
                "debugError", e.httpStatus + " " + e.type + " /" + endpoint);
        if (e.object.get("url") != null) err.put("url", Json.str(e.object.get("url")));
        if (e.object.get("mooContext") instanceof Map) err.put("mooContext", e.object.get("mooContext"));
        send(ex, 500, Json.obj("response", Json.obj("error", err)));
    }

    private static void send(HttpExchange ex, int status, Object json) throws IOException {
        byte[] bytes = Json.write(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        String requestId = ex.getRequestHeaders().getFirst("X-Request-ID");
        if (requestId != null) {
            ex.getResponseHeaders().set("X-Request-ID", requestId);
            ex.getResponseHeaders().set("request-id", requestId);
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static String trimSlashes(String s) {
        int a = 0, b = s.length();
        while (a < b && s.charAt(a) == '/') a++;
        while (b > a && s.charAt(b - 1) == '/') b--;
        return s.substring(a, b);
    }
}
