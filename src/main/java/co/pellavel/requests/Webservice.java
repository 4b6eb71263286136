/*
 * Sends a GET or a JSON POST, reads the whole reply body and parses it as one JSON object. The
 * connection is disconnected after each call.
 */
package co.pellavel.requests;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON over HttpURLConnection. A reply with an error status throws IOException.
 */
public class Webservice {

    public JSONObject getDataFromServer(String url) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Accept", "application/json");
        return readReply(connection);
    }

    public JSONObject postDataToServer(String url, JSONObject params) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Method and output mode must be set before getOutputStream opens the request; they cannot
        // change after that.
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setRequestProperty("Accept", "application/json");
        OutputStream out = connection.getOutputStream();
        // The body is the params serialized and encoded as UTF-8, matching the declared charset.
        out.write(params.toString().getBytes("UTF-8"));
        out.close();
        return readReply(connection);
    }

    private JSONObject readReply(HttpURLConnection connection) throws IOException, JSONException {
        try {
            // For a status of 400 or more, HttpURLConnection throws here instead of giving the
            // body; that is how error replies become IOException.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4096-byte chunks until read returns -1, so a body of any length is
            // collected.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // An empty or non-object body throws JSONException, which BaseRequest logs without
            // calling onRequestFailed.
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            // Runs on success and on every exception.
            connection.disconnect();
        }
    }
}
