/*
 * Sets up the payment detail RecyclerView with the given layout manager, a vertical divider
 * between rows and the adapter. As a Runnable it can be posted to the UI thread, where view
 * changes have to be made.
 */
package cn.misarix.ttai.ui;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

final class DetailListSetupRunnable implements Runnable {
    final PaymentDetaiActivity activity;
    final LinearLayoutManager layoutManager;
    final PaymentDetailAdapter adapter;

    DetailListSetupRunnable(PaymentDetaiActivity activity, LinearLayoutManager layoutManager, PaymentDetailAdapter adapter) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        activity.recyclerView.setLayoutManager(layoutManager);
        activity.recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        activity.recyclerView.setAdapter(adapter);
    }
}
