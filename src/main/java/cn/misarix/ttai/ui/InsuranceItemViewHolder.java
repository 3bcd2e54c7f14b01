/*
 * Holds one insurance row's name and value text views, looked up once so InsuranceItemAdapter can
 * set them on each bind.
 */
package cn.misarix.ttai.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.misarix.ttai.R;

class InsuranceItemViewHolder extends RecyclerView.ViewHolder {
    final InsuranceSolutionActivity activity;

    public TextView nameView, valueView;

    public InsuranceItemViewHolder(InsuranceSolutionActivity activity, final View itemView) {
        super(itemView);
        this.activity = activity;

        nameView = itemView.findViewById(R.id.text);
        valueView = itemView.findViewById(R.id.value);
    }
}
