/*
 * Gives a service call its url, its gzip setting, its request config and the executor that runs
 * requests.
 */
package com.alipay.http.transport;

public interface RequestContext {
    RequestConfig getConfig();

    RequestExecutor getExecutor();

    String getUrl();

    boolean isGzip();
}
