/*
 * Dialog button listener whose click does nothing; unlike PaymentCloseListener, it leaves the
 * payment screen open.
 */
package cn.misarix.ttai.ui;

import android.content.DialogInterface;

final class PaymentNoOpListener implements DialogInterface.OnClickListener {
    final PaymentActivity activity;

    PaymentNoOpListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
