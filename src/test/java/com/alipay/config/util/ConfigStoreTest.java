/*
 * Checks that ConfigStore round-trips values through SharedPreferences and through system
 * properties backed by a file, and returns null when context, section or key is missing. It runs
 * under Robolectric so the application context and the external storage state can be set.
 */
package com.alipay.config.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void writeValueIsReadBackAndStoredEncrypted() {
        ConfigStore.writeValue(context, "section", "token", "secret-1");

        assertEquals("secret-1", ConfigStore.readValue(context, "section", "token"));
        String stored = context.getSharedPreferences("section", Context.MODE_PRIVATE).getString("token", null);
        // The preferences file named by the section holds something other than the plain value,
        // while readValue still returns the plain one.
        assertNotEquals("secret-1", stored);
    }

    @Test
    public void systemPropertyIsReadBackFromThePropertyThenFromTheFile() {
        // The file fallback needs external storage to report mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConfigStore.writeSystemProperty("ttai.test.section", "device", "d-42");
        assertEquals("d-42", ConfigStore.readSystemProperty("ttai.test.section", "device"));

        // With the property gone, the value can only come from the file written alongside it.
        System.clearProperty("ttai.test.section");
        assertEquals("d-42", ConfigStore.readSystemProperty("ttai.test.section", "device"));
    }

    @Test
    public void emptyKeysOrNoContextGiveNull() {
        ConfigStore.writeValue(context, "section", "k", "v");
        // A null context, an empty section or a null key each give null even though k holds a
        // value.
        assertNull(ConfigStore.readValue(null, "section", "k"));
        assertNull(ConfigStore.readValue(context, "", "k"));
        assertNull(ConfigStore.readValue(context, "section", null));
        assertNull(ConfigStore.readSystemProperty("", "k"));
        // A section never written gives null.
        assertNull(ConfigStore.readSystemProperty("ttai.test.none", "k"));
    }
}
