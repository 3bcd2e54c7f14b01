/*
 * Binds insurance coverage types to rows of the insurance solution list. Each row shows the type's
 * name. When insuNeeded is true it shows a fixed label; otherwise it shows amountValue, with
 * InsuranceType.inPropertyStrStatic appended when switchOn is set. Rows with an amount get an
 * InsuranceItemClickListener holding this adapter and the item. onItemClick opens the activity's
 * selection popup for an item.
 */
package cn.misarix.ttai.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.misarix.ttai.R;
import cn.misarix.ttai.model.InsuranceType;

import java.util.ArrayList;

class InsuranceItemAdapter extends RecyclerView.Adapter<InsuranceItemViewHolder> {
    final InsuranceSolutionActivity activity;

    /**
     * The constructor keeps the passed list itself, so replaceItems also changes the caller's
     * list.
     */
    ArrayList<InsuranceType> items;
    public InsuranceItemAdapter(InsuranceSolutionActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public InsuranceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.insu_type_item_layout, parent, false);
        InsuranceItemViewHolder holder = new InsuranceItemViewHolder(activity, root);

        return holder;
    }

    @Override
    public void onBindViewHolder(InsuranceItemViewHolder holder, int position) {
        // attach view holder to data model
        final InsuranceType item = items.get(position);
        holder.nameView.setText(item.name);

        String amount = item.amountValue;

        if (item.switchOn) {
            amount += InsuranceType.inPropertyStrStatic;
        }

        if (item.insuNeeded()) {
            holder.valueView.setText("投保");
            // clickable, but no action for items that still need to be insured
            holder.itemView.setOnClickListener(new InsuranceItemViewClickListener());
        }
        else {
            holder.valueView.setText(amount);
            holder.itemView.setOnClickListener(new InsuranceItemClickListener(this, item));
        }
    }

    static void onViewClicked(View view) {
    }

    void onItemClick(InsuranceType item, View v) {
        activity.showSelectionPopup(item);
    }

    public void replaceItems(ArrayList<InsuranceType> _items) {
        // The copy is taken first because _items may be the very same list as items. Without it,
        // clear would empty the source before addAll, leaving the list empty.
        ArrayList<InsuranceType> temp = (ArrayList<InsuranceType>)_items.clone();
        items.clear();
        items.addAll(temp);
        this.notifyDataSetChanged();
    }
}
