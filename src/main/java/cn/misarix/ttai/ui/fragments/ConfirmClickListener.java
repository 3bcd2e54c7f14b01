package cn.misarix.ttai.ui.fragments;

import android.view.View;

import cn.misarix.ttai.ui.view.CostCalPopup;

/**
 * The ok of the cost popup that OrderAdapter shows for an order waiting for its quote: it only
 * closes the popup.
 */
final class ConfirmClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final CostCalPopup popup;

    ConfirmClickListener(OrderAdapter adapter, CostCalPopup popup) {
        this.adapter = adapter;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
