/*
 * Tells the HTTP client whether to resend a request after an IOException.
 */
package com.alipay.http.transport;

import java.io.IOException;
import java.net.SocketException;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

public class RetryHandler implements HttpRequestRetryHandler {
    static final String TAG = RetryHandler.class.getSimpleName();

    /**
     * Gives up once retryCount reaches 3. Below that limit, a NoHttpResponseException is always
     * retried. A SocketException or SSLException is retried only when its message contains "Broken
     * pipe", and any other exception is never retried.
     */
    public boolean retryRequest(IOException exception, int retryCount, HttpContext httpContext) {
        if (retryCount >= 3) {
            return false;
        }
        if (exception instanceof NoHttpResponseException) {
            return true;
        } else if ((exception instanceof SocketException) || (exception instanceof SSLException)) {
            if (exception.getMessage() != null && exception.getMessage().contains("Broken pipe")) {
                return true;
            }
        }
        return false;
    }
}
