/*
 * Answers url, gzip and config lookups from the RequestConfig given at construction. The executor
 * comes from RequestExecutorFactory, using the ServiceClient's application context.
 */
package com.alipay.http.transport;

class RequestContextImpl implements RequestContext {
    final ServiceClient serviceClient;
    final RequestConfig config;

    RequestContextImpl(ServiceClient serviceClient, RequestConfig requestConfig) {
        this.serviceClient = serviceClient;
        this.config = requestConfig;
    }

    @Override
    public final String getUrl() {
        return this.config.getUrl();
    }

    @Override
    public final RequestExecutor getExecutor() {
        // The executor is looked up again on every call rather than kept in a field.
        return RequestExecutorFactory.getInstance(this.serviceClient.context.getApplicationContext());
    }

    @Override
    public final RequestConfig getConfig() {
        return this.config;
    }

    @Override
    public final boolean isGzip() {
        return this.config.isGzip();
    }
}
