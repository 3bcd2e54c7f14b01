/*
 * Response of one HTTP exchange. Response headers, status code, status message and body bytes are
 * set at construction, while encoding and start and end times are set afterwards. The body goes
 * into the data field inherited from ResponseResult, which HttpServiceMethod returns through
 * getData.
 */
package com.alipay.http.transport;

public final class RequestResult extends ResponseResult {
    private String encoding;
    private long endTime;
    private ParamMap headers;
    private String message;
    private long startTime;
    private int statusCode;

    public RequestResult(ParamMap headers, int status, String message, byte[] data) {
        this.headers = headers;
        this.statusCode = status;
        this.message = message;
        this.data = data;
    }

    public final void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final ParamMap getHeaders() {
        return this.headers;
    }
}
