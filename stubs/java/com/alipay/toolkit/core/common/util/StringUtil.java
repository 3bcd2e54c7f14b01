// Stand-in for the Alipay toolkit's StringUtil (outside code no registry serves): only what
// com.alipay.config.util.ConfigStore calls.
package com.alipay.toolkit.core.common.util;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
