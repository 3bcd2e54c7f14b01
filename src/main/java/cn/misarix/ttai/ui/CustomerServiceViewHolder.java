/*
 * Holds one row's title TextView, looked up by R.id.text once when the holder is created, so later
 * binds set the text without searching the view tree.
 */
package cn.misarix.ttai.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.misarix.ttai.R;

class CustomerServiceViewHolder extends RecyclerView.ViewHolder {

    final CustomerServiceActivity activity;

    TextView title;

    public CustomerServiceViewHolder(CustomerServiceActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        title = itemView.findViewById(R.id.text);
    }
}
