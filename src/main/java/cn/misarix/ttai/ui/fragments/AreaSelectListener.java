/*
 * Callback through which the area picker reports the chosen name.
 */
package cn.misarix.ttai.ui.fragments;

public interface AreaSelectListener {
    void onAreaSelected(String data);
}
