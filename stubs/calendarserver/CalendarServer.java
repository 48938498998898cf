// Stand-in for the chat calendar REST server (kb-calendar events, notices, commands), which cannot be reached from here.
package calendarserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the chat calendar REST server (https://<host>/kb-calendar/{events,notices,commands}),
 * which cannot be reached from here. It serves the same paths over TLS on 127.0.0.1 and keeps events
 * and notices in memory, per user of the Authorization header ("basic " + Base64 of
 * {"access_token","user_id","app_id"}). The TLS key is made with the JDK's keytool when the server
 * starts; trustInThisProcess() lets this process's HttpsURLConnection (Volley's stack) trust it.
 * Point the client at it with AppPaths.tempDirectory = server.host().
 */
public class CalendarServer {
    private final HttpsServer server;
    private final SSLContext serverContext;
    private final KeyStore trustStore;
    private final Map<Integer, JSONObject> events = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> notices = new LinkedHashMap<>();
    private int nextId = 1;

    private CalendarServer(int port) throws Exception {
        File dir = Files.createTempDirectory("kb-calendar").toFile();
        File keyFile = new File(dir, "server.p12");
        char[] password = "calendar".toCharArray();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool",
                "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keyFile.getPath(), "-storepass", new String(password), "-keypass", new String(password))
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyFile)) {
            keyStore.load(in, password);
        }
        keyFile.delete();
        dir.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);

        Certificate certificate = keyStore.getCertificate("server");
        trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
        trustStore.load(null, null);
        trustStore.setCertificateEntry("kb-calendar", certificate);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.createContext("/kb-calendar/", this::handle);
        server.setExecutor(Executors.newSingleThreadExecutor());
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static CalendarServer start() throws Exception {
        return new CalendarServer(0);
    }

    /** The value for AppPaths.tempDirectory: "localhost:port". */
    public String host() {
        return "localhost:" + server.getAddress().getPort();
    }

    /** Makes HttpsURLConnection in this process trust the server's certificate (and the usual CAs' no longer). */
    public void trustInThisProcess() throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trustStore);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        JSONObject reply;
        try {
            String user = userOf(exchange.getRequestHeaders().getFirst("Authorization"));
            if (user == null) {
                status = 401;
                reply = error("unauthorized");
            } else {
                String path = exchange.getRequestURI().getRawPath().substring("/kb-calendar/".length());
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                JSONObject body = readBody(exchange);
                synchronized (this) {
                    reply = route(exchange.getRequestMethod(), path, query, body, user);
                }
                status = reply == null ? 404 : 200;
                if (reply == null) reply = error("not found");
            }
        } catch (JSONException | NumberFormatException e) {
            status = 400;
            reply = error("bad request");
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject route(String method, String path, Map<String, String> query, JSONObject body, String user) throws JSONException {
        String[] parts = path.split("/");
        String collection = parts[0];
        String item = parts.length > 1 ? parts[1] : null;
        if (collection.equals("commands")) {
            if (!method.equals("POST") || !"INTRO".equals(body.optString("command"))) return null;
            JSONObject intro = new JSONObject();
            intro.put("id", 0);
            intro.put("title", "intro");
            intro.put("organizer", user);
            intro.put("created_at", now());
            return intro;
        }
        boolean isEvents = collection.equals("events");
        if (!isEvents && !collection.equals("notices")) return null;
        Map<Integer, JSONObject> store = isEvents ? events : notices;
        if (item == null || (isEvents && item.equals("by_range") && parts.length == 2)) {
            if (method.equals("POST") && item == null) {
                JSONObject created = new JSONObject(body.toString());
                int id = nextId++;
                created.put("id", id);
                if (!created.has("organizer")) created.put("organizer", user);
                created.put(isEvents ? "created" : "created_at", now());
                created.put("owner", user);
                store.put(id, created);
                return visible(created);
            }
            if (!method.equals("GET")) return null;
            int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : Integer.MAX_VALUE;
            String from = query.get("start_datetime");
            String to = query.get("end_datetime");
            JSONArray list = new JSONArray();
            for (JSONObject entry : store.values()) {
                if (list.length() >= limit) break;
                if (!sharedWith(entry, user)) continue;
                if (from != null && to != null && !inRange(entry, isEvents, from, to)) continue;
                list.put(visible(entry));
            }
            return new JSONObject().put(isEvents ? "events" : "notices", list);
        }
        JSONObject entry = store.get(Integer.parseInt(item));
        if (entry == null || !sharedWith(entry, user)) return null;
        switch (method) {
            case "GET":
                return visible(entry);
            case "PUT":
                for (java.util.Iterator<String> keys = body.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!key.equals("id") && !key.equals("owner")) entry.put(key, body.get(key));
                }
                return visible(entry);
            case "DELETE":
                store.remove(Integer.parseInt(item));
                return new JSONObject();
            default:
                return null;
        }
    }

    /** The owner, the organizer and each attendee see an entry. */
    private static boolean sharedWith(JSONObject entry, String user) {
        if (user.equals(entry.optString("owner")) || user.equals(entry.optString("organizer"))) return true;
        JSONArray attendees = entry.optJSONArray("attendees");
        for (int i = 0; attendees != null && i < attendees.length(); i++) {
            if (user.equals(attendees.optString(i))) return true;
        }
        return false;
    }

    /** An event overlaps [from, to]; a notice's date lies in it. Dates compare as "yyyy-MM-dd HH:mm:ss" text. */
    private static boolean inRange(JSONObject entry, boolean isEvent, String from, String to) {
        String start, end;
        if (isEvent) {
            boolean allDay = entry.optBoolean("is_allday");
            start = entry.optString(allDay ? "start_date" : "start_datetime");
            end = entry.optString(allDay ? "end_date" : "end_datetime", start);
            if (end.isEmpty()) end = start;
        } else {
            start = end = entry.optString("date");
        }
        return !start.isEmpty() && start.compareTo(to) <= 0 && end.compareTo(from.substring(0, Math.min(from.length(), end.length()))) >= 0;
    }

    private static JSONObject visible(JSONObject entry) throws JSONException {
        JSONObject copy = new JSONObject(entry.toString());
        copy.remove("owner");
        return copy;
    }

    /** user_id of a "basic " + Base64(JSON) header, or null when it is missing or malformed. */
    static String userOf(String authorization) {
        if (authorization == null || !authorization.toLowerCase(Locale.ROOT).startsWith("basic ")) return null;
        try {
            String json = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            String user = new JSONObject(json).optString("user_id");
            return user.isEmpty() ? null : user;
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static JSONObject readBody(HttpExchange exchange) throws IOException, JSONException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        }
        String text = buffer.toString("UTF-8").trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("error", message);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** Runs the server alone: prints the host to use, then serves until the process is stopped. */
    public static void main(String[] args) throws Exception {
        CalendarServer server = new CalendarServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.host());
    }
}
