/*
 * Notified by WxRequests when a WeChat login or share completes successfully.
 */
package cn.misarix.ttai.util;

public interface LoginCallback {
    void onLoginSuccess();

    void onShareSuccess();
}
