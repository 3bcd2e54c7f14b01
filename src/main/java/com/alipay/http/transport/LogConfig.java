/*
 * Pairs an Android log tag with a priority level; isLoggable and println both use that pair.
 */
package com.alipay.http.transport;

import android.util.Log;

class LogConfig {
    String tag;
    int level;

    boolean isLoggable() {
        return Log.isLoggable(this.tag, this.level);
    }

    void println(String message) {
        Log.println(this.level, this.tag, message);
    }
}
