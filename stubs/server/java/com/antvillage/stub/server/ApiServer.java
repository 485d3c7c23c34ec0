/*
 * Stand-in for the app's backend and the ad SDK's tracking hosts (the *.example hosts named in
 * the code): a small HTTP server on a free loopback port, routing by path alone (the paths don't
 * collide across hosts), over the in-memory state in ServerState. Every module of routes is a
 * Routes class listed in MODULES.
 */
package com.antvillage.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class ApiServer {

    /** The system property the app's HTTP clients read: scheme, host and port of every request. */
    public static final String SETTING = "antvillage.server";

    private static final String[] MODULES = {
            "com.antvillage.stub.server.MemberRoutes",
            "com.antvillage.stub.server.AdSdkRoutes",
            "com.antvillage.stub.server.StartRoutes",
            "com.antvillage.stub.server.AccountRoutes",
            "com.antvillage.stub.server.WalletRoutes",
            "com.antvillage.stub.server.InfoRoutes",
    };

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final ServerState state;
    private final List<String[]> patterns = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    private ApiServer(ServerState state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        for (String module : MODULES) {
            try {
                ((Routes) Class.forName(module).getDeclaredConstructor().newInstance()).register(this);
            } catch (ClassNotFoundException absent) {
                // a module not written yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        http.start();
    }

    /** Starts a server with the seeded state and points the app at it through {@link #SETTING}. */
    public static ApiServer start() {
        try {
            ApiServer server = new ApiServer(ServerState.seeded());
            System.setProperty(SETTING, server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public ServerState state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a handler for a path without its leading slash; a segment "{name}" matches any value. */
    public void route(String path, Handler handler) {
        patterns.add(path.split("/"));
        handlers.add(handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] out;
        int status = 200;
        try {
            Call call = new Call(exchange, readAll(exchange.getRequestBody()));
            Handler handler = match(call);
            Object reply = handler == null ? Reply.status(404, Reply.fail("404", "not found")) : handler.handle(call);
            if (reply instanceof Reply.Status) {
                status = ((Reply.Status) reply).code;
                reply = ((Reply.Status) reply).body;
            }
            out = (reply instanceof byte[]) ? (byte[]) reply : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(Reply.fail("500", String.valueOf(e.getMessage()))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Handler match(Call call) {
        String[] parts = call.path.split("/");
        for (int i = patterns.size() - 1; i >= 0; i--) {
            String[] pattern = patterns.get(i);
            if (pattern.length != parts.length) {
                continue;
            }
            boolean same = true;
            for (int k = 0; k < parts.length && same; k++) {
                if (pattern[k].startsWith("{")) {
                    call.pathParams.put(pattern[k].substring(1, pattern[k].length() - 1), parts[k]);
                } else {
                    same = pattern[k].equals(parts[k]);
                }
            }
            if (same) {
                return handlers.get(i);
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    /** One group of endpoints. */
    public interface Routes {
        void register(ApiServer server);
    }

    public interface Handler {
        /** Returns a {@link Reply} envelope, any object written as JSON, a Status or raw bytes. */
        Object handle(Call call) throws Exception;
    }
}
