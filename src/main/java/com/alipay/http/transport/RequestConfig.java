package com.alipay.http.transport;

import java.util.List;

import org.apache.http.Header;

/**
 * Where a service's calls go: the URL, whether bodies are gzipped, and headers added to every call.
 */
public class RequestConfig {
    private String url;
    private boolean gzip;
    private List<Header> headers;

    public RequestConfig(String url, boolean gzip, List<Header> headers) {
        this.url = url;
        this.gzip = gzip;
        this.headers = headers;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isGzip() {
        return this.gzip;
    }

    public List<Header> getHeaders() {
        return this.headers;
    }
}
