package com.alipay.http.transport;

import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * The one pooled Apache client the executor sends with: connections are kept alive by
 * KeepAliveStrategy and failed sends are retried by RetryHandler's rule.
 * Only http is registered: Android's framework carries its own older copies of some
 * org.apache.http.conn.ssl classes, which break httpclient's SSLConnectionSocketFactory.
 */
class HttpClientHolder {
    final CloseableHttpClient client;

    HttpClientHolder() {
        this.client = HttpClients.custom()
                .setConnectionManager(new PoolingHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
                .setKeepAliveStrategy(new KeepAliveStrategy(this))
                .setRetryHandler(new RetryHandler())
                .build();
    }
}
