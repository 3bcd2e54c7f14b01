package cn.misarix.ttai.ui;

import android.widget.TextView;

import cn.misarix.ttai.R;
import cn.misarix.ttai.util.ApiClient;
import cn.misarix.ttai.util.RequestBuilder;

/**
 * Shown after a paid order (extra orderId): tells the server the order is complete and shows it
 * so.
 */
public class OrderCompletionActivity extends BaseActivity {

    @Override
    protected void setupContent() {
        setContentView(R.layout.order_completion_layout);
        title = "订单完成";
        int orderId = getIntent().getIntExtra("orderId", 0);
        ((TextView) findViewById(R.id.order_id_text)).setText("订单号：" + orderId);
        ApiClient.get(RequestBuilder.completeOrderUrl(orderId + ""), new OrderCompletionCallback(this));
    }
}
