// Stand-in for the payment gateway's API, a billing service that is not had here: a JDK HttpServer
// on 127.0.0.1 that keeps the payments it is told of and answers unpaid (every payment PENDING).
package gateway;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds to a port the system picks, so callers must read url() after construction. Each payment
 * request records its x-request-id header as the order id and answers by channel: a UPI mandate
 * uri for link, the upi_id for collect, or an /auth/ page for card and netbanking. Any other
 * channel gets a 400 and records nothing. Reconciliation lookups by order id return the stored
 * status, or 404 for an unknown id.
 */
public final class GatewayStandIn implements AutoCloseable {

    private static final String PAYMENTS = "/pg/sdk/subscriptions/payments";
    private static final String RECONCILIATIONS = PAYMENTS + "/reconciliations/app/";

    private final HttpServer server;
    private final Map<String, String> statuses = new ConcurrentHashMap<>();

    public GatewayStandIn(JSONObject config) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pg/checkouts/configurations", exchange -> reply(exchange, 200, config.toString()));
        server.createContext(PAYMENTS, this::payments);
        server.createContext("/auth/", exchange -> reply(exchange, 200, "{\"authentication\":\"PENDING\"}"));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void payments(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith(RECONCILIATIONS)) {
            String status = statuses.get(path.substring(RECONCILIATIONS.length()));
            reply(exchange, status == null ? 404 : 200, status == null
                    ? error("Order not found", "order_not_found") : "{\"status\":\"" + status + "\"}");
            return;
        }
        String orderId = exchange.getRequestHeaders().getFirst("x-request-id");
        JSONObject method;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            method = new JSONObject(body).getJSONObject("payment_method");
        } catch (JSONException e) {
            method = new JSONObject();
        }
        String channel = method.optString("channel");
        Map<String, String> data = new HashMap<>();
        if (channel.equals("link")) {
            data.put("uri", "upi://mandate?tr=" + orderId + "&pa=" + method.optString("upi_id"));
        } else if (channel.equals("collect")) {
            data.put("upi_id", method.optString("upi_id"));
        } else if (channel.equals("card") || channel.equals("netbanking")) {
            data.put("url", url() + "/auth/" + orderId);
        } else {
            reply(exchange, 400, error("Unknown payment channel", "payment_method_invalid"));
            return;
        }
        statuses.put(orderId, "PENDING");
        reply(exchange, 200, "{\"data\":" + new JSONObject(data) + "}");
    }

    private static String error(String message, String code) {
        return "{\"status\":\"ERROR\",\"message\":\"" + message + "\",\"code\":\"" + code
                + "\",\"type\":\"invalid_request_error\"}";
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
