/*
 * Stand-in for the school's server, for tests and local runs (no real backend is reachable).
 * Listens on 127.0.0.1:8081 (ServerApi.HOST after ServerApi.setHost("127.0.0.1")) and 127.0.0.1:10013
 * (the BASE_TEST_URL* bases, /onlineeducation/ and /eduCourse/); both ports serve every route under
 * every base. Data: an in-memory Store loaded from seed.json; each answer is computed from it and the
 * request. It also stands in for the SMS gateway: codes it sends are printed here.
 * Run: java -cp <classpath>:stubs/backend backend.StandInServer
 * Adding an area: write backend/routes/XxxRoutes.java with register(Router, Store) and list it below.
 */
package backend;

import backend.routes.AppRoutes;
import backend.routes.AttendanceRoutes;
import backend.routes.AssetRoutes;
import backend.routes.ClassRoutes;
import backend.routes.CampusRoutes;
import backend.routes.HomeRoutes;
import backend.routes.LiveRoutes;
import backend.routes.MarketingRoutes;
import backend.routes.MessageRoutes;
import backend.routes.ProfileRoutes;
import backend.routes.SessionRoutes;
import backend.routes.TraineeRoutes;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class StandInServer {

    public static final int HOST_PORT = 8081;
    public static final int COURSE_PORT = 10013;

    private static StandInServer running;

    private final Store store = Store.load();
    private final Router router = new Router();
    private final List<HttpServer> servers = new ArrayList<>();

    private StandInServer() {
        SessionRoutes.register(router, store);
        HomeRoutes.register(router, store);
        ProfileRoutes.register(router, store);
        MessageRoutes.register(router, store);
        backend.routes.MessageCenterRoutes.register(router, store);
        AppRoutes.register(router, store);
        AttendanceRoutes.register(router, store);
        TraineeRoutes.register(router, store);
        AssetRoutes.register(router, store);
        ClassRoutes.register(router, store);
        LiveRoutes.register(router, store);
        MarketingRoutes.register(router, store);
        CampusRoutes.register(router, store);
    }

    /** Starts the server with fresh seed data, or returns the one already running in this JVM. */
    public static synchronized StandInServer start() {
        if (running == null) {
            StandInServer s = new StandInServer();
            try {
                s.listen(HOST_PORT);
                s.listen(COURSE_PORT);
            } catch (IOException e) {
                s.close();
                throw new IllegalStateException("cannot listen on 127.0.0.1:" + HOST_PORT + "/" + COURSE_PORT, e);
            }
            running = s;
            System.out.println("stand-in backend on 127.0.0.1:" + HOST_PORT + " and :" + COURSE_PORT);
        }
        return running;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        synchronized (StandInServer.class) {
            close();
            if (running == this) {
                running = null;
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    private void listen(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        servers.add(server);
    }

    private void close() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
    }

    private void handle(HttpExchange ex) throws IOException {
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " (:" + ex.getLocalAddress().getPort() + ")");
        Object reply;
        try {
            Request req = Request.parse(ex);
            Router.Route route = router.find(req.path);
            if (route == null) {
                reply = Reply.error(404, "no such api");
            } else {
                synchronized (store) {
                    reply = route.handle(req);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "server error: " + e);
        }
        boolean page = reply instanceof String;
        boolean file = reply instanceof byte[];
        byte[] body = file ? (byte[]) reply
                : (page ? (String) reply : ((JsonObject) reply).toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file ? "application/octet-stream"
                : (page ? "text/html" : "application/json") + ";charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
