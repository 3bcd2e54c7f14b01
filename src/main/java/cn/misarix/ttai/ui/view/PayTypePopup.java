/*
 * Builds three pay-type buttons from the popup's layout and gives each a ChoiceButtonListener
 * bound to this popup. The first button starts selected while payType starts at 0. The OK button's
 * click goes to whatever listener setOkListener is given.
 */
package cn.misarix.ttai.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import cn.misarix.ttai.R;

/**
 * Lets the user pick a pay type (the chosen button's tag, kept in payType) before paying.
 */
public class PayTypePopup extends a.b.a_2 {
    int payType = 0;
    Button payButtons[];

    public PayTypePopup(Activity activity) {
        super(activity);
        payButtons = new Button[] {
            (Button) t(R.id.paytype_zfb), (Button) t(R.id.paytype_wx), (Button) t(R.id.paytype_yl)
        };
        for (Button button : payButtons)
            button.setOnClickListener(new ChoiceButtonListener(this));
        // Starts with the first button chosen, so the popup never opens with no pay type marked.
        payButtons[0].setSelected(true);
    }

    public void setOkListener(View.OnClickListener listener) {
        u(listener, t(R.id.ok));
    }

    @Override
    public View a() {
        return w();
    }

    @Override
    public View d() {
        return s(R.layout.popup_pay_type_layout);
    }
}
