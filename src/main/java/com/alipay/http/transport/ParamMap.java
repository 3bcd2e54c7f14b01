/*
 * Serializable wrapper around a string map: putParam replaces any earlier value for a key, and
 * getParam returns null for an absent key.
 */
package com.alipay.http.transport;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ParamMap implements Serializable {
    private Map<String, String> params = new HashMap<>();

    public String getParam(String key) {
        return this.params.get(key);
    }

    public void putParam(String key, String value) {
        this.params.put(key, value);
    }
}
