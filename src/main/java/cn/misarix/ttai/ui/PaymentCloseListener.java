/*
 * Dialog button listener that finishes PaymentActivity on any click, whatever the button index.
 */
package cn.misarix.ttai.ui;

import android.content.DialogInterface;

final class PaymentCloseListener implements DialogInterface.OnClickListener{
    final PaymentActivity activity;

    PaymentCloseListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
