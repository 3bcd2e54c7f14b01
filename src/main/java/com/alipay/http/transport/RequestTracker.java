/*
 * Builds the POST from the request, runs it on the client held by the executor factory, and turns
 * the reply or the failure into a result or a coded exception. The response is closed as soon as
 * its body and headers are copied, which frees the pooled connection for the next request.
 */
package com.alipay.http.transport;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.entity.GzipCompressingEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.util.EntityUtils;

/**
 * Sends one HttpRequest as a POST: the body with its content type (gzipped when the request says
 * so), the request's headers, and its id, operationType and gzip params in the query string.
 * A 2xx answer becomes a RequestResult; anything else is an HttpTransportException with one of
 * the codes below (HttpServiceMethod shifts them up by one).
 */
class RequestTracker implements Callable<ResponseResult> {
    static final int CONNECT_FAILED = 1;
    static final int TIMEOUT = 2;
    static final int HTTP_STATUS = 3;
    static final int IO_FAILED = 4;
    /**
     * Only these three request params go into the query string, and any whose value is null is
     * left out.
     */
    private static final String[] PARAMS = {"id", "operationType", "gzip"};

    /**
     * Package-visible so that every tracker sends on the one client the factory holds.
     */
    final RequestExecutorFactory executorFactory;
    private final HttpRequest request;

    RequestTracker(RequestExecutorFactory executorFactory, HttpRequest request) {
        this.executorFactory = executorFactory;
        this.request = request;
    }

    BaseRequest getRequest() {
        return this.request;
    }

    @Override
    public ResponseResult call() throws HttpTransportException {
        try {
            // A URL that URIBuilder or build cannot parse raises URISyntaxException, which ends as
            // IO_FAILED.
            URIBuilder uri = new URIBuilder(this.request.getUrl());
            for (String name : PARAMS) {
                if (this.request.getParam(name) != null) {
                    uri.addParameter(name, this.request.getParam(name));
                }
            }
            HttpPost post = new HttpPost(uri.build());
            for (Header header : this.request.getHeaders()) {
                post.addHeader(header);
            }
            // A null body is sent as an empty entity rather than failing.
            HttpEntity entity = new ByteArrayEntity(this.request.getBody() != null ? this.request.getBody() : new byte[0],
                    ContentType.parse(this.request.getContentType()));
            post.setEntity(this.request.isGzip() ? new GzipCompressingEntity(entity) : entity);
            // Timing starts after the request is built, so the result's times cover only the send
            // and the reply.
            long startTime = System.currentTimeMillis();
            try (CloseableHttpResponse response = this.executorFactory.clientHolder.client.execute(post)) {
                int status = response.getStatusLine().getStatusCode();
                String message = response.getStatusLine().getReasonPhrase();
                // Any status outside 200-299 fails. For example, 204 / 100 is 2 and passes, while
                // 301 / 100 is 3 and throws with "301 Moved Permanently"-style text.
                if (status / 100 != 2) {
                    throw new HttpTransportException(HTTP_STATUS, status + " " + message);
                }
                // The body is read fully into memory before the try block closes the response.
                byte[] data = response.getEntity() != null ? EntityUtils.toByteArray(response.getEntity()) : new byte[0];
                ParamMap headers = new ParamMap();
                for (Header header : response.getAllHeaders()) {
                    headers.putParam(header.getName(), header.getValue());
                }
                RequestResult result = new RequestResult(headers, status, message, data);
                result.setStartTime(startTime);
                result.setEndTime(System.currentTimeMillis());
                return result;
            }
        } catch (ConnectTimeoutException | SocketTimeoutException e) {
            throw new HttpTransportException(TIMEOUT, e.toString());
        } catch (ConnectException | UnknownHostException e) {
            throw new HttpTransportException(CONNECT_FAILED, e.toString());
        } catch (IOException | URISyntaxException e) {
            throw new HttpTransportException(IO_FAILED, e.toString());
        }
    }
}
