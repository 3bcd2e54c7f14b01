/*
 * Stores short string values encrypted with CryptoUtil's default key in two kinds of place. One is
 * a preference section named by the caller. The other is a JSON object set as a system property
 * and copied to a file under a hidden directory on external storage. Writers encrypt first and
 * readers decrypt last. readSystemProperty parses the JSON string that SystemConfigReader returns
 * for a key. Every method catches exceptions: readers then return null, and writers return with
 * nothing reported.
 */
package com.alipay.config.util;

import android.content.Context;
import android.os.Environment;

import com.alipay.toolkit.core.common.storage.PreferenceStore;
import com.alipay.toolkit.core.common.storage.StorageUtil;
import com.alipay.toolkit.core.common.storage.SystemConfigReader;
import com.alipay.toolkit.core.common.util.StringUtil;
import com.alipay.toolkit.core.common.util.crypto.CryptoUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ConfigStore {
    /**
     * Returns null for a null context, an empty section or key, a missing or empty stored value,
     * or any exception during lookup or decryption; otherwise it returns the stored ciphertext
     * decrypted with the default key.
     */
    public static String readValue(Context context, String sectionKey, String key) {
        if (context == null || StringUtil.isEmpty(sectionKey) || StringUtil.isEmpty(key)) {
            return null;
        }
        try {
            // The empty default sends an absent key to the empty check below, so decryption is
            // never attempted on it.
            String storedValue = PreferenceStore.getString(context, sectionKey, key, "");
            if (StringUtil.isEmpty(storedValue)) {
                return null;
            }
            return CryptoUtil.decrypt(CryptoUtil.getDefaultKey(), storedValue);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Encrypts value with the default key and passes a one-entry map to PreferenceStore.putAll for
     * the section. Invalid arguments end the call with nothing written, and so does any exception,
     * including one from encryption.
     */
    public static void writeValue(Context context, String sectionKey, String key, String value) {
        if (StringUtil.isEmpty(sectionKey) || StringUtil.isEmpty(key) || context == null) {
            return;
        }
        try {
            String encryptValue = CryptoUtil.encrypt(CryptoUtil.getDefaultKey(), value);
            Map<String, String> map = new HashMap<>();
            map.put(key, encryptValue);
            PreferenceStore.putAll(context, sectionKey, map);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a JSON object holding only key mapped to the encrypted value and sets it as the
     * system property named sectionKey. If external storage is available, it also overwrites the
     * file .SystemConfig/sectionKey under the external storage root with the same JSON. Each call
     * replaces the whole property and file: writing key "a" and then key "b" to section "s" leaves
     * only {"b": ...}.
     */
    public static void writeSystemProperty(String sectionKey, String key, String value) {
        FileWriter fileWriter = null;
        if (StringUtil.isEmpty(sectionKey) || StringUtil.isEmpty(key)) {
            return;
        }
        try {
            String encryptValue = CryptoUtil.encrypt(CryptoUtil.getDefaultKey(), value);
            JSONObject json = new JSONObject();
            json.put(key, encryptValue);
            String jsonString = json.toString();
            try {
                if (!StringUtil.isEmpty(jsonString)) {
                    System.setProperty(sectionKey, jsonString);
                }
            } catch (Throwable th) {
            }
            // Without external storage, the method stops once the system property is set.
            if (!StorageUtil.isExternalStorageAvailable()) {
                return;
            }
            String configPath = ".SystemConfig" + File.separator + sectionKey;
            try {
                if (StorageUtil.isExternalStorageAvailable()) {
                    File file = new File(Environment.getExternalStorageDirectory(), configPath);
                    // The result of mkdirs is not checked; if the directory is still missing, the
                    // FileWriter below throws and the catch handles it.
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file = new File(file.getAbsolutePath());
                    try {
                        // The false argument truncates the file, so it holds only the latest JSON.
                        fileWriter = new FileWriter(file, false);
                        fileWriter.write(jsonString);
                        try {
                            fileWriter.close();
                        } catch (IOException e) {
                        }
                    } catch (Exception e2) {
                        if (fileWriter != null) {
                            try {
                                fileWriter.close();
                            } catch (IOException e) {
                            }
                        }
                    } catch (Throwable th2) {
                        if (fileWriter != null) {
                            try {
                                fileWriter.close();
                            } catch (IOException e) {
                            }
                        }
                        throw th2;
                    }
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when the property is missing or empty, when the JSON is invalid, when the key
     * is absent (getString throws then), or when decryption fails; otherwise it returns the
     * decrypted value stored under key.
     */
    public static String readSystemProperty(String sysKey, String key) {
        if (StringUtil.isEmpty(sysKey) || StringUtil.isEmpty(key)) {
            return null;
        }
        try {
            String property = SystemConfigReader.read(sysKey);
            if (StringUtil.isEmpty(property)) {
                return null;
            }
            String string = new JSONObject(property).getString(key);
            if (StringUtil.isEmpty(string)) {
                return null;
            }
            return CryptoUtil.decrypt(CryptoUtil.getDefaultKey(), string);
        } catch (Exception e) {
            return null;
        }
    }
}
