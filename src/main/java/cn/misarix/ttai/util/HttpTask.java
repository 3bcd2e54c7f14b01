/*
 * An AsyncTask that carries one GET request's URL, cookies, callback and timeout into its
 * background step, which builds an OkHttp request and hands it to ApiClient.execute2; with no
 * onPostExecute, nothing runs back on the UI thread.
 */
package cn.misarix.ttai.util;

import android.os.AsyncTask;

import com.squareup.okhttp.Request;

import java.util.Set;

final class HttpTask extends AsyncTask<Void, Void, Void> {
    final String url;
    final Set cookies;
    final JsonCallback callback;
    final int timeout;

    HttpTask(String url, Set cookies, JsonCallback callback, int timeout) {
        this.url = url;
        this.cookies = cookies;
        this.callback = callback;
        this.timeout = timeout;
    }

    @Override
    protected Void doInBackground(Void[] params) {
        Request.Builder requestBuilder = new Request.Builder().url(url);
        if (cookies != null) {
            // Each cookie string gets a trailing semicolon, so {"a=1", "b=2"} becomes the header
            // value a=1;b=2; in the set's iteration order.
            StringBuilder cookie = new StringBuilder();
            if (cookies != null) {
                for(String c : (Set<String>)cookies)
                    cookie.append(c).append(";");
                requestBuilder = requestBuilder.addHeader("Cookie", cookie.toString());
            }
        }
        ApiClient.execute2(requestBuilder.build(), callback, timeout);
        return null;
    }
}
