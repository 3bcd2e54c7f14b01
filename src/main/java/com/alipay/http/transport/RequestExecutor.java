/*
 * Accepts a request for asynchronous execution and returns a Future for its response.
 */
package com.alipay.http.transport;

import java.util.concurrent.Future;

public interface RequestExecutor {
    Future<ResponseResult> submit(BaseRequest baseRequest);
}
