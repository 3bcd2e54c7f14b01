/*
 * Describes one outgoing HTTP request: a url fixed at construction, a body, a content type
 * defaulting to form-urlencoded, a gzip flag, a header list and a string parameter map. Callers
 * fill it in through the setters, putParam and addHeader. equals and hashCode depend on the url
 * and the "id" parameter, and equals also compares the body.
 */
package com.alipay.http.transport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

public final class HttpRequest extends BaseRequest {
    private byte[] body;
    private String contentType;
    private boolean gzip;
    /**
     * getHeaders returns this same list, so anything a caller adds through it changes this
     * request.
     */
    private ArrayList<Header> headers;
    /**
     * Created in the constructor; putParam and getParam still guard against null.
     */
    private Map<String, String> params;
    private String url;

    public HttpRequest(String url) {
        this.url = url;
        this.headers = new ArrayList<>();
        this.params = new HashMap<>();
        this.contentType = "application/x-www-form-urlencoded";
    }

    public final String getUrl() {
        return this.url;
    }

    public final byte[] getBody() {
        return this.body;
    }

    public final void setBody(byte[] body) {
        this.body = body;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Body, url and the "id" param (which hashCode mixes in) are compared; other params and headers
     * take no part.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HttpRequest other = (HttpRequest) o;
        if (!java.util.Objects.equals(getParam("id"), other.getParam("id"))) {
            return false;
        }
        // Bodies are compared by content through Arrays.equals, and a null body equals only
        // another null body.
        if (this.body != null) {
            if (!java.util.Arrays.equals(this.body, other.body)) {
                return false;
            }
        } else if (other.body != null) {
            return false;
        }
        if (this.url == null) {
            if (other.url != null) {
                return false;
            }
            return true;
        } else if (!this.url.equals(other.url)) {
            return false;
        } else {
            return true;
        }
    }

    public final void addHeader(Header header) {
        this.headers.add(header);
    }

    public final ArrayList<Header> getHeaders() {
        return this.headers;
    }

    /**
     * A later value for the same key replaces the earlier one.
     */
    public final void putParam(String key, String value) {
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        this.params.put(key, value);
    }

    /**
     * Computes 31 * (31 + idHash) + urlHash, using 1 in place of the bracket when there is no id
     * and 0 for urlHash when the url is null. For example, id "7" (hash 55) with a null url gives
     * 31 * 86 = 2666. The body is left out, which still agrees with equals, because requests that
     * compare equal share the same id and url.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        int hashCode;
        if (this.params == null || !this.params.containsKey("id")) {
            hashCode = 1;
        } else {
            hashCode = this.params.get("id").hashCode() + 31;
        }
        hashCode *= 31;
        if (this.url != null) {
            i = this.url.hashCode();
        }
        return hashCode + i;
    }

    public final String getParam(String key) {
        return this.params != null ? (String) this.params.get(key) : null;
    }

    public final boolean isGzip() {
        return this.gzip;
    }

    public final void setGzip(boolean gzip) {
        this.gzip = gzip;
    }

    @Override
    public final String toString() {
        // Prints only the url and the headers; the body and parameters do not appear.
        return String.format("Url : %s,HttpHeader: %s", new Object[]{this.url, this.headers});
    }
}
