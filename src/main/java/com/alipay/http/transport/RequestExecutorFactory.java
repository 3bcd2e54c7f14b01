package com.alipay.http.transport;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The process-wide RequestExecutor: each request runs on a pool thread as a RequestFutureTask
 * around a RequestTracker, all of them sharing one HttpClientHolder.
 */
final class RequestExecutorFactory implements RequestExecutor {
    private static RequestExecutorFactory instance;
    final HttpClientHolder clientHolder = new HttpClientHolder();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    /**
     * The context is only the caller's way in; the executor itself needs none.
     */
    static synchronized RequestExecutorFactory getInstance(Context context) {
        if (instance == null) {
            instance = new RequestExecutorFactory();
        }
        return instance;
    }

    @Override
    public Future<ResponseResult> submit(BaseRequest baseRequest) {
        RequestTracker tracker = new RequestTracker(this, (HttpRequest) baseRequest);
        RequestFutureTask task = new RequestFutureTask(this, tracker, tracker);
        this.pool.execute(task);
        return task;
    }
}
