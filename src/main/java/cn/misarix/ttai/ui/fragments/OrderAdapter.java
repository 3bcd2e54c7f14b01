/*
 * Binds each record of the fragment's current orderList page to an order row and turns taps into
 * the action the order's status calls for. The adapter holds no data of its own: it reads
 * fragment.orderList on every call. It stores the popups it opens in the fragment's optionDialog
 * and returnDialog fields, where onPayClick and the fragment's onClick later dismiss them.
 */
package cn.misarix.ttai.ui.fragments;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.misarix.ttai.R;
import cn.misarix.ttai.model.CarOrder;
import cn.misarix.ttai.ui.PaymentDetaiActivity;
import cn.misarix.ttai.ui.view.CostCalPopup;
import cn.misarix.ttai.ui.view.PurchaseConfirmPopup;
import cn.misarix.ttai.ui.view.ReturnHintPopup;

class OrderAdapter extends RecyclerView.Adapter<OrderListFragment.VH> {
    final OrderListFragment fragment;

    OrderAdapter(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(OrderListFragment.VH holder, int position) {
        final CarOrder order = fragment.orderList.records.get(position);
        holder.bindStatus(order.status);
        // order and carOrder come from the same position, so handleAction's two parameters are the
        // same record.
        final CarOrder carOrder = fragment.orderList.records.get(position);
        holder.toubaorenTextview.setText(order.aiName);
        holder.toubaocarTextview.setText(order.carNo);
        holder.drivedistextTextview.setText(order.drivingZone);
        holder.beibaorenTextview.setText(order.aiedName);
        holder.cartypeTextview.setText(order.carBrand);
        // Concatenating with an empty string turns the amount into text before it reaches setText.
        holder.ordercostTextview.setText("" + order.amount);
        View.OnClickListener ols = v -> handleAction(order, carOrder, v);
        holder.button.setOnClickListener(ols);
        holder.itemView.setOnClickListener(ols);
    }

    void handleAction(CarOrder carOrder, CarOrder order, View view) {
        // Status 1 opens a cost popup, 2 a purchase confirmation and 4 a return notice; any other
        // status does nothing on tap.
        if (carOrder.status == 1) {
            CostCalPopup costCalPopup = new CostCalPopup(fragment.activity, 0);
            costCalPopup.show();
            costCalPopup.setOkListener(new ConfirmClickListener(this, costCalPopup));
        } else if (carOrder.status == 2) {
            fragment.optionDialog = new PurchaseConfirmPopup(fragment.activity, 1);
            fragment.optionDialog.setButtonListeners(v -> onPayClick(order, v));
            fragment.optionDialog.show();
        } else if (carOrder.status == 4) {
            fragment.returnDialog = new ReturnHintPopup(fragment);
            fragment.returnDialog.show();
        }
    }

    void onPayClick(CarOrder carOrder, View view) {
        if (view.getId() == R.id.ok) {
            Intent intent = new Intent(fragment.activity, PaymentDetaiActivity.class);
            intent.putExtra("orderId", carOrder.id);
            intent.putExtra("carNo", carOrder.carNo);
            intent.putExtra("driveZone", carOrder.drivingZone);
            fragment.startActivity(intent);
            fragment.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        // Any button of the confirmation closes it; only ok also opens PaymentDetaiActivity with
        // the order's id, car number and driving zone.
        fragment.optionDialog.dismiss();
    }

    @Override
    public int getItemCount() {
        return fragment.orderList.records.size();
    }

    @Override
    public OrderListFragment.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ordrer_list_item, parent, false);
        // VH is an inner class of OrderListFragment, so it needs the fragment as its enclosing
        // instance.
        return fragment.new VH(view);
    }
}
