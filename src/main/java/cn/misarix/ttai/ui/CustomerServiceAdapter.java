/*
 * Shows the title of each Notice in CustomerServiceActivity's serviceList in its own row. When a
 * row is tapped, it opens FAQActivity with that Notice under the extra "data" and slides the
 * screens left. The list is read from the activity on every count and bind.
 */
package cn.misarix.ttai.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.misarix.ttai.R;
import cn.misarix.ttai.model.Notice;

class CustomerServiceAdapter extends RecyclerView.Adapter<CustomerServiceViewHolder> {

    final CustomerServiceActivity activity;

    CustomerServiceAdapter(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public CustomerServiceViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        // Inflating with attachToRoot false lets the parent's layout params apply while leaving it
        // to RecyclerView to add the row.
        View itemView = LayoutInflater.from(activity).inflate(
                R.layout.customer_service_item_layout, parent, false);
        return new CustomerServiceViewHolder(activity, itemView);
    }

    @Override
    public void onBindViewHolder(CustomerServiceViewHolder holder, int position) {
        Notice notice = activity.serviceList.get(position);
        holder.title.setText(notice.title);
        // The lambda captures the Notice for this position at bind time. A recycled holder gets a
        // fresh listener on each bind, so a tap always opens the row's current item.
        holder.itemView.setOnClickListener(view -> {
            openFaqDetail(notice, view);
        });
    }

    void openFaqDetail(Notice notice, View view) {
        Intent intent = new Intent(activity, FAQActivity.class);
        // putExtra with an object requires Notice to be Serializable or Parcelable.
        intent.putExtra("data", notice);
        activity.startActivity(intent);
        // overridePendingTransition has to come right after startActivity to apply to that launch.
        activity.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }

    @Override
    public int getItemCount() {
        return activity.serviceList.size();
    }
}
