/*
 * Runs HTTP GET requests off the main thread and reports the result as a JSON object. get and
 * getWithCookies fill in defaults (no cookies, a 7000 ms timeout), and getWithTimeout starts an
 * HttpTask whose background step builds the request and calls execute2. execute2 performs the call
 * synchronously, so the JsonCallback runs on the AsyncTask worker thread, not the UI thread.
 */
package cn.misarix.ttai.util;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    public static void get(String url, JsonCallback callback) {
        getWithCookies(url, callback,null);
    }

    public static void getWithCookies(String url, JsonCallback callback, Set<String> cookies) {
        getWithTimeout(url, callback, cookies, 7000);
    }

    public static void getWithTimeout(final String url, final JsonCallback callback, final Set<String> cookies, final int timeout) {
        HttpTask task = new HttpTask(url, cookies, callback, timeout);
        task.execute();
    }

    static void execute2(Request request, JsonCallback callback, int timeout) {
        Response response = null;
        // A new client is created per call so each request gets its own connect, read and write
        // timeouts.
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(timeout, TimeUnit.MILLISECONDS);
        client.setReadTimeout(timeout, TimeUnit.MILLISECONDS);
        client.setWriteTimeout(timeout, TimeUnit.MILLISECONDS);
        try {
            response = client.newCall(request).execute();
            JsonParser parser = new JsonParser();
            // The body is parsed before the status check, so an error reply whose body is not JSON
            // ends in the generic catch and still yields null.
            JsonElement el = parser.parse(response.body().string());
            // Any 4xx or 5xx status reports null, whatever the body holds.
            if (response.code() >= 400) {
                callback.onResponse(null);
                return;
            }

            if (el.isJsonObject()) {
                callback.onResponse(el.getAsJsonObject());
            } else {
                Log.e("not a json object", "by " + request.urlString());
                callback.onResponse(null);
            }
        } catch (SocketTimeoutException ste) {
            ste.printStackTrace();
            // A positive timeout turns a socket timeout into the object {"result":"timeout"}, so
            // callers can tell it apart from other failures, which pass null.
            if (timeout > 0) {
                JsonParser parser = new JsonParser();
                JsonElement el = parser.parse("{\"result\":\"timeout\"}");
                callback.onResponse(el.getAsJsonObject());
            } else {
                callback.onResponse(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResponse(null);
        } finally {
            // The body is closed after success or failure, as long as a response was received.
            if (response != null) {
                try {
                    response.body().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
