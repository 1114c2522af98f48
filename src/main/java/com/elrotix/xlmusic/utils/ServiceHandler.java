/*
 * Opens an HttpURLConnection to WebApiClient.serverUrl(url) and writes the JSON body only for
 * POST. It reads the whole answer as UTF-8 text, and the finally block disconnects whether the
 * call succeeds or throws.
 */
package com.elrotix.xlmusic.utils;

import com.elrotix.xlmusic.api.WebApiClient;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP calls with a JSON body, for the requests made outside Retrofit.
 */
public class ServiceHandler {

    /**
     * Any method value other than POST leaves HttpURLConnection's default GET, which sends no
     * body.
     */
    public static final int GET = 1;
    public static final int POST = 2;

    /**
     * Sends params as a JSON body (POST) and returns the body of the answer, also for error codes.
     */
    public String callToServer(String url, int method, JSONObject params) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(WebApiClient.serverUrl(url)).openConnection();
        // Connecting and reading each time out after 30 seconds with a SocketTimeoutException, an
        // IOException, which reaches the caller.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setRequestProperty("Accept", "application/json");
        try {
            if (method == POST) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    // A null params object is sent as the empty JSON object {}.
                    out.write((params != null ? params.toString() : "{}").getBytes("UTF-8"));
                }
            }
            // Codes of 400 and above are read from the error stream, which may be null. In that
            // case the loop and close skip it and an empty string is returned.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            if (in != null) {
                in.close();
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
