/*
 * Shows the priced items of one order and their total, then leads to payment. setupContent fills
 * the car number and driving zone from the extras and requests the item details;
 * OrderDetailCallback passes the reply to handleOrderDetail. That method parses it into orderQuote
 * and posts to the UI thread both the list setup, through DetailListSetupRunnable, and the total.
 * Pay opens a PayTypePopup; its ok button dismisses the popup and starts PaymentActivity with the
 * orderId extra.
 */
package cn.misarix.ttai.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import cn.misarix.ttai.R;
import cn.misarix.ttai.model.OrderInfo;
import cn.misarix.ttai.ui.view.PayTypePopup;
import cn.misarix.ttai.util.ApiClient;
import cn.misarix.ttai.util.RequestBuilder;
import cn.misarix.ttai.util.ResponseParser;
import cn.misarix.ttai.util.ToastUtils;

/**
 * The priced items of an order (extras orderId, carNo, driveZone) and their total; pay asks for a
 * pay type, then opens PaymentActivity for the order.
 */
public class PaymentDetaiActivity extends BaseActivity {
    RecyclerView recyclerView;
    TextView totalText;
    /**
     * Set in handleOrderDetail before anything is posted to the UI thread, so the list and total
     * runnables always see it.
     */
    OrderInfo orderQuote;
    /**
     * Replaced on each tap of pay, so onPayTypeChosen dismisses the most recent popup.
     */
    PayTypePopup payTypePopup;
    /**
     * 0 when the orderId extra is missing.
     */
    int orderId;

    @Override
    protected void setupContent() {
        setContentView(R.layout.payment_detail_layout);
        title = "支付详情";
        Intent intent = getIntent();
        orderId = intent.getIntExtra("orderId", 0);
        ((TextView) findViewById(R.id.car_no_text)).setText(intent.getStringExtra("carNo"));
        ((TextView) findViewById(R.id.drive_zone_text)).setText(intent.getStringExtra("driveZone"));
        recyclerView = findViewById(R.id.recyclerView);
        totalText = findViewById(R.id.total_price_text);
        ApiClient.get(RequestBuilder.orderAiItemsDetailUrl(orderId), new OrderDetailCallback(this));
    }

    /** Runs on the request's thread; the views are set up on the UI thread. */
    void handleOrderDetail(JsonObject result) {
        String msg = ResponseParser.getErrorMessage(result);
        // Any message other than "success" is shown as a toast, and the list and total stay empty.
        if (!msg.equals("success")) {
            ToastUtils.showToast(msg, this);
            return;
        }
        orderQuote = new OrderInfo(result);
        // Runnables posted with runOnUiThread run in order, so the list is attached before the
        // total is set.
        runOnUiThread(new DetailListSetupRunnable(this, new LinearLayoutManager(this), new PaymentDetailAdapter(this)));
        // The total is shown as String.valueOf of getTotalPrice, with no formatting.
        runOnUiThread(() -> totalText.setText(String.valueOf(orderQuote.getTotalPrice())));
    }

    public void onPayClicked(View view) {
        payTypePopup = new PayTypePopup(this);
        payTypePopup.setOkListener(v -> onPayTypeChosen());
        payTypePopup.show();
    }

    void onPayTypeChosen() {
        payTypePopup.dismiss();
        Intent intent = new Intent(this, PaymentActivity.class);
        // PaymentActivity receives only the orderId extra.
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Row holder for one priced item: its name and its value text views.
     */
    class VH extends RecyclerView.ViewHolder {
        TextView text;
        TextView value;

        VH(View view) {
            super(view);
            text = view.findViewById(R.id.item_name_text);
            value = view.findViewById(R.id.item_value_text);
        }
    }
}
