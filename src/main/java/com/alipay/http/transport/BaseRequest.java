package com.alipay.http.transport;

/**
 * What every request carries for RequestFutureTask: an optional callback and a cancelled flag.
 */
public abstract class BaseRequest {
    private Object callback;
    private boolean canceled;

    public Object getCallback() {
        return this.callback;
    }

    public boolean isCanceled() {
        return this.canceled;
    }

    /**
     * Called when the request's task was cancelled.
     */
    public void onCancel() {
        this.canceled = true;
    }
}
