/*
 * Holds what one service call needs to build a request: the reflected method, a numeric id, an
 * operation type, a body, a content type and a gzip flag, all set in the constructor.
 */
package com.alipay.http.transport;

import java.lang.reflect.Method;

public abstract class BaseRequestMethod implements ApiMethod {
    protected String operationType;
    protected Method method;
    protected int id;
    protected byte[] body;
    protected String contentType;
    protected boolean gzip;

    public BaseRequestMethod(Method method, int id, String operationType, byte[] body, String contentType, boolean gzip) {
        this.method = method;
        this.id = id;
        this.operationType = operationType;
        this.body = body;
        this.contentType = contentType;
        this.gzip = gzip;
    }
}
