/*
 * Dynamic-proxy handler that passes every call on the proxy, with its method and arguments, to the
 * MethodInvoker and returns whatever that returns; the proxy object itself is not passed on.
 */
package com.alipay.http.transport;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ServiceInvocationHandler implements InvocationHandler {
    protected RequestContext requestContext;
    protected Class<?> serviceClass;
    protected MethodInvoker invoker;

    public ServiceInvocationHandler(RequestContext requestContext, Class<?> serviceClass, MethodInvoker invoker) {
        this.requestContext = requestContext;
        this.serviceClass = serviceClass;
        this.invoker = invoker;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        return this.invoker.invoke(method, args);
    }
}
