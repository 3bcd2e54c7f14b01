/*
 * FutureTask whose done hook runs when the task finishes, whether it succeeded, failed or was
 * cancelled. For a request that has a callback, the hook inspects the outcome and tells the
 * request when it was cancelled.
 */
package com.alipay.http.transport;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

class RequestFutureTask extends FutureTask<ResponseResult> {
    final RequestExecutorFactory executorFactory;
    final RequestTracker tracker;

    RequestFutureTask(RequestExecutorFactory requestExecutorFactory, Callable callable, RequestTracker requestTracker) {
        super(callable);
        this.executorFactory = requestExecutorFactory;
        this.tracker = requestTracker;
    }

    @Override
    protected final void done() {
        BaseRequest request = this.tracker.getRequest();
        // A request without a callback skips all of the outcome handling below.
        if (request.getCallback() == null) {
            super.done();
            return;
        }
        // Because done runs after completion, get here does not wait; it returns the result or
        // rethrows the failure or cancellation, which the catches below handle.
        try {
            get();
            if (!isCancelled() && !request.isCanceled()) {
                return;
            }
            // Reached when this future or the request itself is marked canceled. The request is
            // notified first, then the future is also canceled unless it already is.
            request.onCancel();
            if (isCancelled() && isDone()) {
                return;
            }
            cancel(false);
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
            if (e.getCause() != null && (e.getCause() instanceof HttpTransportException)) {
                HttpTransportException exception = (HttpTransportException) e.getCause();
                exception.getCode();
                exception.getErrorMessage();
                return;
            }
        } catch (CancellationException e) {
            request.onCancel();
        } catch (Throwable th) {
            // Any other throwable from get is rethrown wrapped in a RuntimeException.
            throw new RuntimeException("An error occured while executing http request", th);
        }
    }
}
