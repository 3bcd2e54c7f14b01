package com.alipay.http.transport;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.Gson;

/**
 * Turns one call of a service method into one HttpServiceMethod: the method's name is the
 * operationType, the arguments as a JSON array are the body, and the answer is read back as the
 * method's return type (void gives null, String the text as is, anything else JSON).
 */
public class MethodInvoker {
    private static final AtomicInteger nextId = new AtomicInteger();
    private static final Gson gson = new Gson();
    private RequestContext requestContext;

    public MethodInvoker(RequestContext requestContext) {
        this.requestContext = requestContext;
    }

    public Object invoke(Method method, Object[] args) {
        byte[] body = gson.toJson(args != null ? args : new Object[0]).getBytes(StandardCharsets.UTF_8);
        byte[] answer = (byte[]) new HttpServiceMethod(this.requestContext, method, nextId.incrementAndGet(),
                method.getName(), body, this.requestContext.isGzip()).invoke();
        Type type = method.getGenericReturnType();
        if (type == void.class) {
            return null;
        }
        String text = new String(answer, StandardCharsets.UTF_8);
        if (type == String.class) {
            return text;
        }
        return gson.fromJson(text, type);
    }
}
