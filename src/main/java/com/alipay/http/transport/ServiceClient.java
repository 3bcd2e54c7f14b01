/*
 * Creates service proxies whose calls are bound to a RequestContextImpl built from this client's
 * Android context and the given RequestConfig.
 */
package com.alipay.http.transport;

import android.content.Context;

public final class ServiceClient extends ServiceFactory {
    Context context;

    public ServiceClient(Context context) {
        this.context = context;
    }

    @Override
    public final <T> T createService(Class<T> serviceInterface, RequestConfig request) {
        return new ProxyFactory(new RequestContextImpl(this, request)).create(serviceInterface);
    }
}
