// Stand-in for the Alipay toolkit's StorageUtil (outside code no registry serves): only what
// com.alipay.config.util.ConfigStore calls.
package com.alipay.toolkit.core.common.storage;

import android.os.Environment;

public final class StorageUtil {
    private StorageUtil() {
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
