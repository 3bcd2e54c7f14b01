/*
 * Holds the row view for both AreaAdapter's header and name rows, caching its view with id text
 * and keeping the adapter that created it.
 */
package cn.misarix.ttai.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.misarix.ttai.R;

class AreaHolder extends RecyclerView.ViewHolder {
    final AreaAdapter adapter;
    TextView textView;

    public AreaHolder(AreaAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        textView = itemView.findViewById(R.id.text);
    }

}
