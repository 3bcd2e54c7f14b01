/*
 * Abstract factory that turns a service interface and a request configuration into an
 * implementation of that interface.
 */
package com.alipay.http.transport;

public abstract class ServiceFactory {
    public abstract <T> T createService(Class<T> cls, RequestConfig requestConfig);
}
