/*
 * Lists the quoted order's items on the payment detail screen. It reads activity.orderQuote.items
 * for both the count and each row, so the quote must be set before the list binds. A row shows the
 * item name, with a fixed suffix when inProperty is 2, and its unit price.
 */
package cn.misarix.ttai.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;

import cn.misarix.ttai.R;
import cn.misarix.ttai.model.OrderItem;

class PaymentDetailAdapter extends RecyclerView.Adapter<PaymentDetaiActivity.VH> {
    final PaymentDetaiActivity activity;

    PaymentDetailAdapter(PaymentDetaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(PaymentDetaiActivity.VH holder, int position) {
        OrderItem item = activity.orderQuote.items.get(position);

        // unitPrice is in fen, shown in yuan with the fen when there are any: 12345 shows as "123.45".
        String value = BigDecimal.valueOf(item.unitPrice, 2).stripTrailingZeros().toPlainString();
        String name = item.aiName;
        if (item.inProperty == 2) {
            name = name + "不计免赔";
        }
        holder.text.setText(name);
        holder.value.setText(value);
    }

    @Override
    public int getItemCount() {
        return activity.orderQuote.items.size();
    }

    @Override
    public PaymentDetaiActivity.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(activity).inflate(R.layout.payment_detail_item_view, parent, false);
        // VH is an inner class of the activity, so it is created through the activity instance.
        return activity.new VH(root);
    }
}
