package com.alipay.http.transport;

/**
 * One remote call, ready to be sent; invoke blocks until its answer is in.
 */
public interface ApiMethod {
    Object invoke();
}
