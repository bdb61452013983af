/*
 * Sends one JSON HTTP request on a given executor and reports to a ResponseListener. Subclasses
 * supply an identifier, a content type and a method marker; callers set the network checks and the
 * listener, then call execute. execute checks connectivity, opens the connection, writes the body
 * and routes the reply to onResponse or onError. All listener calls happen on the executor's
 * thread.
 */
package com.cashfree.pg.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/** The system property "pg.host." + a URL's host, when set, replaces that URL's scheme and host. */
public abstract class NetworkRequest {

    private final String identifier;
    private final ContentType contentType;
    private final String method;
    private final ExecutorService executorService;
    private INetworkChecks networkChecks;
    private ResponseListener responseListener;

    protected NetworkRequest(String identifier, ContentType contentType, Object api,
                             ExecutorService executorService) {
        this.identifier = identifier;
        this.contentType = contentType;
        // Any api other than a POSTApi, including a GETApi or null, gives GET.
        this.method = api instanceof POSTApi ? "POST" : "GET";
        this.executorService = executorService;
    }

    public void setNetworkChecks(INetworkChecks networkChecks) {
        this.networkChecks = networkChecks;
    }

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    public String getIdentifier() {
        return identifier;
    }

    public abstract String getDescription();

    public void execute(String url, JSONObject body, Map<String, String> headers) {
        // The listener is read at this point, so setting another listener later does not affect a
        // request already queued.
        ResponseListener listener = responseListener;
        executorService.execute(() -> {
            // Checked on the executor's thread; when offline the listener gets only onError, with
            // no onStart.
            if (!networkChecks.isNetworkConnected()) {
                listener.onError(error("Network not connected"));
                return;
            }
            listener.onStart();
            try {
                URL target = new URL(url);
                // The lookup key uses the host alone, without the port. The replacement keeps the
                // URL's path and query, so a property value V turns a request URL into V followed
                // by that URL's path and query.
                String host = System.getProperty("pg.host." + target.getHost());
                HttpURLConnection connection = (HttpURLConnection)
                        (host == null ? target : new URL(host + target.getFile())).openConnection();
                connection.setRequestMethod(method);
                connection.setRequestProperty("Content-Type", contentType.value);
                headers.forEach(connection::setRequestProperty);
                if (body != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = connection.getResponseCode();
                // Codes below 400 read the normal stream and the rest read the error stream; a
                // null error stream is treated as an empty reply.
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // The reply must be a JSON object: empty or non-JSON text throws JSONException and
                // goes to the catch block.
                JSONObject reply = new JSONObject(text);
                // Only 2xx counts as success; any other code, 3xx included, passes the parsed body
                // to onError.
                if (code / 100 == 2) {
                    listener.onResponse(reply);
                } else {
                    listener.onError(reply);
                }
            } catch (IOException | JSONException e) {
                // A reply that is not JSON comes here too, its text in the message.
                listener.onError(error(e.getMessage()));
            }
        });
    }

    /**
     * Uses the same four keys that CFUtil.getResponseFromError reads, so a local failure converts
     * like a server error with status ERROR, code request_failed and type network_error.
     */
    private static JSONObject error(String message) {
        Map<String, String> error = new HashMap<>();
        error.put("status", "ERROR");
        error.put("message", message);
        error.put("code", "request_failed");
        error.put("type", "network_error");
        return new JSONObject(error);
    }
}
