// Stand-in for the app's backend server, which can't be had here. A small HTTP server on 127.0.0.1
// that answers the paths the api/ interfaces declare, in the envelope the beans read
// ({"status":"0","errmsg":"",...}), and keeps what the app posts so that later queries answer from it.
// The app is pointed at it through its own "app_ip" setting (UserConfig), as IpSettingActivity does.
// Each API interface has one routes class here that registers its paths.
package com.brarerio.android.znet.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StandInServer {

    /** One request: its path, query and form parameters, headers, body and uploaded files. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public byte[] body = new byte[0];
        /** The user whose authId came with the request, or null. */
        public Map<String, Object> user;

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    public interface Route {
        Object handle(Request request) throws Exception;
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** Users by account (phone with area code, or e-mail), each a map shaped like UserResponse.user. */
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** Account by authId. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    public final List<String> requestLog = new ArrayList<>();
    public LoginRoutes loginRoutes;
    public TrackRoutes trackRoutes;
    public MainRoutes mainRoutes;
    public LineRoutes lineRoutes;
    /** Records that routes keep, by table name, for later queries and for the other routes. */
    public final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private HttpServer http;

    public StandInServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        new LoginRoutes(this);
        new MainRoutes(this);
        new SpeedTestRoutes(this);
        new TrackRoutes(this);
        new CellularModeRoutes(this);
        new PunchInRoutes(this);
        new CommentRoutes(this);
        new FtRoutes(this);
        new OperatorSetRoutes(this);
        new DotRoutes(this);
        new MapRoutes(this);
        new VisitRoutes(this);
        new GroupRoutes(this);
        new JoinServiceTargetRoutes(this);
        new FtMyDataRoutes(this);
        new LineRoutes(this);
        new VisitMissionRoutes(this);
        new UploadRoutes(this);
        new GroupMemberPositionRoutes(this);
        new StaffMonthTrackPointRoutes(this);
        new WorkLogRoutes(this);
        new NfcRoutes(this);
        new NFCConsiderationsRoutes(this);
        new OperatorRoutes(this);
        new CszxRoutes(this);
        new ExperienceRoutes(this);
        http.start();
        return this;
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, n -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** The address to store under "app_ip": it ends with "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Registers a route; the path is given as the api/ interface writes it. */
    public void route(String path, Route route) {
        routes.put(normalize(path), route);
    }

    private static String normalize(String path) {
        String p = path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    /** The envelope of a successful answer, with the given fields: ok("data", x, "pager", y). */
    public static Map<String, Object> ok(Object... fields) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", "0");
        map.put("errmsg", "");
        for (int i = 0; i + 1 < fields.length; i += 2) map.put((String) fields[i], fields[i + 1]);
        return map;
    }

    /** A refused answer: status "1" with the message. */
    public static Map<String, Object> error(String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", "1");
        map.put("errmsg", message);
        return map;
    }

    /** The answer the app reads as an expired session: status "2". */
    public static Map<String, Object> expired() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", "2");
        map.put("errmsg", "身份信息过期");
        return map;
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] answer;
        int code = 200;
        try {
            Request request = read(exchange);
            synchronized (requestLog) {
                requestLog.add(request.path);
            }
            Route route = routes.get(request.path);
            if (route == null) {
                code = 404;
                answer = ("no route " + request.path).getBytes(StandardCharsets.UTF_8);
            } else {
                Object result = route.handle(request);
                answer = (result instanceof byte[]) ? (byte[]) result
                        : gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = 500;
            answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = normalize(URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8"));
        parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            request.body = buffer.toByteArray();
        }
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(request.body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(request, type);
        }
        String authId = request.headers.get("authid");
        if (authId == null) authId = request.params.get("authId");
        if (authId != null && sessions.containsKey(authId)) {
            request.user = users.get(sessions.get(authId));
        }
        return request;
    }

    static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }
}
