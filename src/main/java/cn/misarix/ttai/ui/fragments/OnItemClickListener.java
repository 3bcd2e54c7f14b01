/*
 * Callback for a tapped list row, given its position and text.
 */
package cn.misarix.ttai.ui.fragments;

interface OnItemClickListener {
    void onItemClick(int position, String data);
}
