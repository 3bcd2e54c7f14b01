package com.alipay.http.transport;

/**
 * The raw bytes of an answer.
 */
public class ResponseResult {
    protected byte[] data;

    public byte[] getData() {
        return this.data;
    }
}
