// Stand-in for the Alipay toolkit's SystemConfigReader (outside code no registry serves): reads
// back what com.alipay.config.util.ConfigStore.writeSystemProperty writes.
package com.alipay.toolkit.core.common.storage;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class SystemConfigReader {
    private SystemConfigReader() {
    }

    /**
     * The system property sectionKey, or when it is unset the file .SystemConfig/sectionKey on
     * external storage; null when neither is there.
     */
    public static String read(String sectionKey) throws IOException {
        String value = System.getProperty(sectionKey);
        if (value != null || !StorageUtil.isExternalStorageAvailable()) {
            return value;
        }
        File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + sectionKey);
        if (!file.exists()) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
