package orderserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Stand-in for the order server on this machine's loopback: a WebSocket that gives each connection
 * a client id in an init message, the HTTP bindUid call that binds a client id to an access token,
 * and order messages typed on standard input as "token type", sent to the connection bound to the
 * token. Ports: -DwsPort (8282) and -DhttpPort (8080).
 */
public class OrderServer extends WebSocketServer {
    private static final Pattern BIND =
            Pattern.compile("/index\\.php/api/user/bindUid/access_token/([^/]+)/client_id/([^/]+)");

    private final AtomicInteger lastId = new AtomicInteger();
    private final Map<String, WebSocket> clients = new ConcurrentHashMap<>();
    private final Map<String, WebSocket> bound = new ConcurrentHashMap<>();
    private final HttpServer http;

    public OrderServer(int wsPort, int httpPort) throws IOException {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), wsPort));
        setReuseAddr(true);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 0);
        http.createContext("/index.php/api/user/bindUid/", this::bind);
    }

    private void bind(HttpExchange exchange) throws IOException {
        Matcher m = BIND.matcher(exchange.getRequestURI().getPath());
        WebSocket conn = m.matches() ? clients.get(m.group(2)) : null;
        String answer;
        if (conn == null) {
            answer = "not bound: no such client";
        } else {
            bound.put(m.group(1), conn);
            answer = "bound " + m.group(2);
        }
        System.out.println(answer);
        byte[] body = (answer + "\n").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Sends an order of this type to the connection bound to the token; false where none is. */
    public boolean order(String token, String type) {
        WebSocket conn = bound.get(token);
        if (conn == null || !conn.isOpen()) {
            return false;
        }
        conn.send("{\"type\":\"" + type + "\"}");
        return true;
    }

    @Override
    public void onStart() {
        http.start();
        System.out.println("order server on ws port " + getPort() + ", http port " + http.getAddress().getPort());
    }

    @Override
    public void stop() throws InterruptedException {
        http.stop(0);
        super.stop();
        // The server's loop can end before every client answers the close: drop their sockets too, as
        // a stopped server process would.
        for (WebSocket conn : getConnections()) {
            conn.closeConnection(CloseFrame.ABNORMAL_CLOSE, "stopped");
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String id = "c" + lastId.incrementAndGet();
        conn.setAttachment(id);
        clients.put(id, conn);
        System.out.println("connected " + id);
        conn.send("{\"type\":\"init\",\"client_id\":\"" + id + "\"}");
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        clients.values().remove(conn);
        System.out.println("closed " + conn.getAttachment() + " (" + code + ")");
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        System.out.println("from " + conn.getAttachment() + ": " + message);
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
        System.out.println("error " + (conn == null ? "" : conn.getAttachment()) + ": " + e);
    }

    public static void main(String[] args) throws Exception {
        OrderServer server = new OrderServer(Integer.getInteger("wsPort", 8282), Integer.getInteger("httpPort", 8080));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words.length != 2) {
                System.out.println("type: <token> <type>");
            } else {
                System.out.println(server.order(words[0], words[1]) ? "sent " + words[1] : "no connection is bound to that token");
            }
        }
        server.stop();
    }
}
