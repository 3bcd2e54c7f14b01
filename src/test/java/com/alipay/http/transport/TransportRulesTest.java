/*
 * Checks three transport rules without a network: how HttpServiceMethod maps
 * HttpTransportException codes to ApiException codes, which fields make two HttpRequest objects
 * equal, and when RetryHandler asks for another try. apiCodeFor feeds HttpServiceMethod a stub
 * RequestContext whose executor hands back a task that has already failed, so invoke meets the
 * transport error at once.
 */
package com.alipay.http.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.SocketException;
import java.util.concurrent.FutureTask;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.message.BasicHeader;
import org.junit.Test;

public class TransportRulesTest {
    /** Runs one HttpServiceMethod whose executor fails with the given transport code. */
    private static int apiCodeFor(int transportCode) {
        // Every getter returns a fixed value; only the executor affects the resulting code.
        RequestContext context = new RequestContext() {
            public RequestConfig getConfig() {
                return new RequestConfig("http://localhost/", false, null);
            }

            public RequestExecutor getExecutor() {
                return request -> {
                    // run() finishes the task before it is returned, so its get() throws an
                    // ExecutionException wrapping the transport exception.
                    FutureTask<ResponseResult> task = new FutureTask<>(() -> {
                        throw new HttpTransportException(transportCode, "failed");
                    });
                    task.run();
                    return task;
                };
            }

            public String getUrl() {
                return "http://localhost/";
            }

            public boolean isGzip() {
                return false;
            }
        };
        try {
            new HttpServiceMethod(context, null, 1, "op", new byte[0], false).invoke();
            // Reached only if invoke returned normally.
            throw new AssertionError("no exception");
        } catch (ApiException e) {
            return e.getCode();
        }
    }

    @Test
    public void transportCodesMapToApiCodes() {
        // Codes 1 to 7 move up by one, 8 and 9 map to 15 and 16, and an unlisted code such as 42
        // passes through unchanged.
        int[][] pairs = {{1, 2}, {2, 3}, {3, 4}, {4, 5}, {5, 6}, {6, 7}, {7, 8}, {8, 15}, {9, 16}, {42, 42}};
        for (int[] pair : pairs) {
            assertEquals("transport code " + pair[0], pair[1], apiCodeFor(pair[0]));
        }
    }

    @Test
    public void httpRequestsAreEqualOnUrlBodyAndId() {
        byte[] body = {1, 2};
        HttpRequest a = new HttpRequest("http://a/");
        a.setBody(body);
        a.addHeader(new BasicHeader("uuid", "1"));
        HttpRequest b = new HttpRequest("http://a/");
        // Same bytes in a new array and no uuid header, yet b equals a, so the body compares by
        // content and headers are ignored.
        b.setBody(new byte[]{1, 2});
        HttpRequest c = new HttpRequest("http://c/");
        c.setBody(body);
        HttpRequest d = new HttpRequest("http://a/");
        d.setBody(new byte[]{3});

        assertEquals(a, b);
        assertNotEquals(a, c);
        assertNotEquals(a, d);
        // Comparing with null gives not equal rather than throwing.
        assertNotEquals(a, null);
    }

    @Test
    public void retriesOnlyLostResponsesAndBrokenPipesBelowThreeTries() {
        RetryHandler handler = new RetryHandler();
        // A lost response is retried at count 2 but not at 3.
        assertTrue(handler.retryRequest(new NoHttpResponseException("none"), 2, null));
        assertTrue(handler.retryRequest(new SocketException("Broken pipe"), 0, null));
        // An SSLException whose message holds Broken pipe also counts.
        assertTrue(handler.retryRequest(new SSLException("write: Broken pipe"), 1, null));
        assertFalse(handler.retryRequest(new SocketException("Connection reset"), 0, null));
        // The same message on a plain IOException is not retried, so the exception type matters as
        // well as the text.
        assertFalse(handler.retryRequest(new IOException("Broken pipe"), 0, null));
        assertFalse(handler.retryRequest(new NoHttpResponseException("none"), 3, null));
    }
}
