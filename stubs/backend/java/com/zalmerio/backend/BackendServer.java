/*
 * Stand-in for the app's REST backend (Constants.getBaseUrl(), reached through Requester and
 * CustomStringRequest), which cannot be had here. A small HTTP server on 127.0.0.1 that answers
 * every method and path the app issues with the envelope Requester reads
 * ({"success", "body", "message"}; an ErrorResponse body on non-200 statuses), computing each
 * answer from the request, the headers the app sends and an in-memory state seeded from
 * backend-seed.json. It also serves the pages the backend links to: hosted payment pages (which
 * always end unpaid), uploaded files, and e-mail confirmation links. While it runs, the server
 * function of CaseStatusMessages posts the chat's case-closed and case-billed messages.
 */
package com.zalmerio.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** Every Constants.BASE_URL_* ends with this path ("api/V1.3/"); getBaseUrl() + path lands under it. */
    static final String API_PATH = "/api/V1.3/";

    enum Access { PUBLIC, USER }

    interface Handler {
        Object handle(Call call);
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final Map<String, Access> ACCESS = new HashMap<>();
    private static HttpServer server;
    private static ExecutorService executor;
    private static Store store;
    private static String baseUrl;
    private static com.google.firebase.firestore.ListenerRegistration caseMessages;

    private BackendServer() {
    }

    static void on(String methods, String path, Access access, Handler handler) {
        for (String method : methods.split(",")) {
            String key = method + " " + path.toLowerCase();
            ROUTES.put(key, handler);
            ACCESS.put(key, access);
        }
    }

    /**
     * Binds 127.0.0.1 on a free port, loads a fresh state from the seed and returns the base URL
     * in the form of Constants.BASE_URL_LIVE: "http://127.0.0.1:PORT/api/V1.3/".
     */
    public static synchronized String start() {
        if (server != null) return baseUrl;
        try {
            if (ROUTES.isEmpty()) {
                AccountRoutes.register();
                CatalogRoutes.register();
                CareRoutes.register();
                PatientRoutes.register();
                PaymentRoutes.register();
                DoctorRoutes.register();
            }
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            String root = "http://127.0.0.1:" + server.getAddress().getPort();
            baseUrl = root + API_PATH;
            store = new Store(root);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.createContext("/", BackendServer::serve);
            server.start();
            caseMessages = CaseStatusMessages.start();
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not bind 127.0.0.1", e);
        }
    }

    public static synchronized String baseUrl() {
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        caseMessages.remove();
        server = null;
        executor = null;
        store = null;
        baseUrl = null;
        caseMessages = null;
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            Store s;
            synchronized (BackendServer.class) {
                s = store;
            }
            if (s == null) {
                send(ex, 503, "text/plain", "stopped".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String rawPath = ex.getRequestURI().getRawPath();
            if (!rawPath.startsWith(API_PATH)) {
                Store.Page page;
                synchronized (s) {
                    page = s.page(rawPath, queryOf(ex.getRequestURI().getRawQuery()));
                }
                send(ex, page.status, page.contentType, page.bytes);
                return;
            }
            api(ex, s, rawPath.substring(API_PATH.length()));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", Json.obj("showError", false, "title", "Server error", "message",
                    String.valueOf(e), "errorCode", 500).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void api(HttpExchange ex, Store s, String rawPath) throws IOException {
        String rawQuery = ex.getRequestURI().getRawQuery();
        int amp = rawPath.indexOf('&');
        if (amp >= 0) {
            // "video/closeroom&caseId=..." and "doctor/certificate&certificateId=..." come without "?".
            rawQuery = rawPath.substring(amp + 1) + (rawQuery == null ? "" : "&" + rawQuery);
            rawPath = rawPath.substring(0, amp);
        }
        String path = decode(rawPath).replaceAll("/+$", "");
        String method = ex.getRequestMethod().toUpperCase();
        String key = method + " " + path.toLowerCase();
        Handler handler = ROUTES.get(key);
        if (handler == null) {
            sendJson(ex, 404, new Call.Status(404, false, "Not found", "No such endpoint: " + method + " " + path, 404).error);
            return;
        }
        JsonElement body = readBody(ex.getRequestBody());
        String token = header(ex, "Authorization").replaceFirst("(?i)^Bearer\\s+", "");
        Object result;
        String message = "";
        boolean success = true;
        synchronized (s) {
            JsonObject user = token.isEmpty() ? null : s.userByToken(token);
            String profileId = header(ex, "ProfileId"), profileType = header(ex, "ProfileType");
            if (user != null && (!profileType.isEmpty() && !profileType.equals(Json.s(user, "userType"))
                    || !profileId.isEmpty() && !profileId.equals(Json.s(Json.o(user, user.has("doctor") ? "doctor" : "patient"), "id"))))
                user = null; // the token belongs to another profile than the one the app says it acts for
            if (user == null && ACCESS.get(key) == Access.USER) {
                sendJson(ex, 401, new Call.Status(401, false, "Session expired", "Please log in again.", 401).error);
                return;
            }
            Call call = new Call(method, queryOf(rawQuery), body, header(ex, "DeviceId"), header(ex, "Accept-Language"),
                    header(ex, "App-Version"), token, user, s);
            try {
                result = handler.handle(call);
            } catch (Call.Refusal r) {
                result = null;
                success = false;
                message = r.getMessage();
            } catch (Call.Status st) {
                sendJson(ex, st.code, st.error);
                return;
            }
        }
        if (result instanceof Store.Page) {
            // The AI chat streams plain text, which Requester.makeStreamPOSTRequest hands over as it arrives.
            Store.Page page = (Store.Page) result;
            send(ex, page.status, page.contentType, page.bytes);
            return;
        }
        if (success && "PUT".equals(method) && result instanceof String) {
            // Requester parses a PUT's string body as JSON again, so the text travels quoted.
            result = Json.GSON.toJson(result);
        }
        sendJson(ex, 200, Json.obj("success", success, "body", result, "message", message));
    }

    private static JsonElement readBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return null;
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> queryOf(String rawQuery) {
        Map<String, String> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (rawQuery == null) return q;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
