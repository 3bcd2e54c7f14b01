/*
 * Feeds the selection popup with the choices in item.amountStrs and marks the chosen one with a
 * visible, checked checkbox. The chosen position lives in activity.selectedIndex, which this
 * adapter both reads and writes. getItem and getItemId both return the position.
 */
package cn.misarix.ttai.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.misarix.ttai.R;
import cn.misarix.ttai.model.InsuranceType;

class InsurancePopupAdapter extends BaseAdapter {
    final InsuranceSolutionActivity activity;

    InsuranceType item;

    public InsurancePopupAdapter(InsuranceSolutionActivity activity, InsuranceType item) {
        super();
        this.activity = activity;
        this.item = item;
    }

    @Override
    public int getCount() {
        return item.amountStrs.length;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupItemViewHolder holder;

        // A new row gets a PopupItemViewHolder stored as its tag; a recycled row gets its holder
        // back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.insu_popup_item_layout, parent, false);
            holder = new PopupItemViewHolder(activity);
            holder.textView = convertView.findViewById(R.id.text);
            holder.checkBox = convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        }
        else {
            holder = (PopupItemViewHolder)convertView.getTag();
        }
        String itemText =  item.amountStrs[position];
        holder.textView.setText(itemText);
        // With no selection yet (-1), the row whose text equals amountValue becomes the selection.
        // For example, amountStrs {"A","B"} with amountValue "B" sets selectedIndex to 1 when row
        // 1 is drawn.
        if (activity.selectedIndex == position
            || (activity.selectedIndex == -1 && item.amountStrs[position].equals(item.amountValue))) {
            activity.selectedIndex = position;
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(true);
        }
        else {
            // Recycled rows may still show a checkbox from an earlier position, so it is hidden
            // here.
            holder.checkBox.setVisibility(View.GONE);
        }
        return convertView;
    }
}
