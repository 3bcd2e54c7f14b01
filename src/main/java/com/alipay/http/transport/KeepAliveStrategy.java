/*
 * Tells the HTTP client to keep each connection alive for a fixed 180000 milliseconds, three
 * minutes, whatever the response or context holds.
 */
package com.alipay.http.transport;

import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

class KeepAliveStrategy implements ConnectionKeepAliveStrategy {
    final HttpClientHolder clientHolder;

    KeepAliveStrategy(HttpClientHolder httpClientHolder) {
        this.clientHolder = httpClientHolder;
    }

    public final long getKeepAliveDuration(HttpResponse httpResponse, HttpContext httpContext) {
        return 180000L;
    }
}
