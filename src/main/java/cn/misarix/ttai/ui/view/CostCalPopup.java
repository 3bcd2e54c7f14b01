package cn.misarix.ttai.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.misarix.ttai.R;

/**
 * A notice with one ok button: kind 0 says the premium is being worked out (a submitted or pending
 * quote), kind 1 that the car already has an open order.
 */
public class CostCalPopup extends a.b.a_2
{

    final String messages[] = {
        "方案已提交，保费计算中，请在“我的订单”中查看",
        "该车辆已有未完成的订单，请在“我的订单”中查看"
    };

    public CostCalPopup(Activity activity, int kind)
    {
        super(activity);
        ((TextView)t(R.id.cost_text)).setText(messages[kind]);
    }

    public void setOkListener(View.OnClickListener listener)
    {
        u(listener, t(R.id.ok));
    }

    @Override
    public View d()
    {
        return s(R.layout.popup_cost_cal_layout);
    }
}
