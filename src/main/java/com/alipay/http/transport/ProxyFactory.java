package com.alipay.http.transport;

import java.lang.reflect.Proxy;

/**
 * Makes implementations of service interfaces whose calls are sent with one RequestContext.
 */
class ProxyFactory {
    private RequestContext requestContext;

    ProxyFactory(RequestContext requestContext) {
        this.requestContext = requestContext;
    }

    @SuppressWarnings("unchecked")
    <T> T create(Class<T> serviceInterface) {
        return (T) Proxy.newProxyInstance(serviceInterface.getClassLoader(), new Class<?>[]{serviceInterface},
                new ServiceInvocationHandler(this.requestContext, serviceInterface, new MethodInvoker(this.requestContext)));
    }
}
