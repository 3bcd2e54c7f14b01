/*
 * Turns one service method call into an HttpRequest, submits it to the RequestContext's executor
 * and blocks until the result arrives. The request gets the context's url and this call's body,
 * content type and gzip flag. It also gets id, operationType and gzip parameters, a fresh uuid
 * header and any headers from the context's config. A non-null result returns its data; every
 * other outcome is thrown as ApiException with a numeric code.
 */
package com.alipay.http.transport;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public final class HttpServiceMethod extends BaseRequestMethod {
    private RequestContext requestContext;

    public HttpServiceMethod(RequestContext requestContext, Method method, int id, String operationType, byte[] body, boolean gzip) {
        super(method, id, operationType, body, "application/x-www-form-urlencoded", gzip);
        this.requestContext = requestContext;
    }

    @Override
    public final Object invoke() {
        String url = this.requestContext.getUrl();
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.setBody(this.body);
        httpRequest.setContentType(this.contentType);
        httpRequest.setGzip(this.gzip);
        // This id parameter is also what HttpRequest equality and hashing are keyed on.
        httpRequest.putParam("id", String.valueOf(this.id));
        httpRequest.putParam("operationType", this.operationType);
        // This parameter takes gzip from the context, while setGzip above uses the constructor's
        // flag, so the two values can differ.
        httpRequest.putParam("gzip", String.valueOf(this.requestContext.isGzip()));
        // A new random UUID is made on each call, so every invocation sends its own uuid header.
        httpRequest.addHeader(new BasicHeader("uuid", UUID.randomUUID().toString()));
        List<Header> configedHeaders = this.requestContext.getConfig().getHeaders();
        if (configedHeaders != null && !configedHeaders.isEmpty()) {
            for (Header h : configedHeaders) {
                httpRequest.addHeader(h);
            }
        }
        new StringBuilder("threadid = ").append(Thread.currentThread().getId()).append("; ").append(httpRequest.toString());
        try {
            // get blocks the calling thread until the executor finishes the request.
            ResponseResult result = (ResponseResult) this.requestContext.getExecutor().submit(httpRequest).get();
            if (result != null) {
                return result.getData();
            }
            // A completed task with a null result gets code 9, the same code used below for
            // failures not caused by HttpTransportException.
            Integer nullResponseCode = 9;
            throw new ApiException(nullResponseCode, "response is null");
        } catch (InterruptedException e) {
            // Interruption and cancellation both map to code 13.
            Integer interruptedCode = 13;
            throw new ApiException(interruptedCode, "", e);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // Only an HttpTransportException cause keeps its own code and message. Any other
            // cause, or no cause, becomes code 9 with the ExecutionException attached.
            if (cause == null || !(cause instanceof HttpTransportException)) {
                Integer CLIENT_SIDE_UNKNOWN_EXCEPTION = 9;
                throw new ApiException(CLIENT_SIDE_UNKNOWN_EXCEPTION, "", e);
            }
            HttpTransportException exception = (HttpTransportException) cause;
            int code = exception.getCode();
            // Moves transport codes into the ApiException range: codes 1 through 7 each go up by
            // one, 8 becomes 15, 9 becomes 16, and any other code passes through unchanged. For
            // example, transport code 3 is thrown as 4 along with the transport's message.
            switch (code) {
                case 1:
                    code = 2;
                    break;
                case 2:
                    code = 3;
                    break;
                case 3:
                    code = 4;
                    break;
                case 4:
                    code = 5;
                    break;
                case 5:
                    code = 6;
                    break;
                case 6:
                    code = 7;
                    break;
                case 7:
                    code = 8;
                    break;
                case 8:
                    code = 15;
                    break;
                case 9:
                    code = 16;
                    break;
            }
            Integer errorCode = code;
            String message = exception.getErrorMessage();
            throw new ApiException(errorCode, message);
        } catch (CancellationException e) {
            Integer cancelledCode = 13;
            throw new ApiException(cancelledCode, "", e);
        }
    }
}
