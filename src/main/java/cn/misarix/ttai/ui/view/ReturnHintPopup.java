package cn.misarix.ttai.ui.view;

import android.view.View;

import cn.misarix.ttai.R;
import cn.misarix.ttai.ui.fragments.OrderListFragment;

/**
 * Tells that an order's return is being handled; its button's click goes to the fragment, which
 * closes it.
 */
public class ReturnHintPopup extends a.b.a_2 {

    public ReturnHintPopup(OrderListFragment fragment) {
        super(fragment.activity);
        u(fragment, t(R.id.ok));
    }

    @Override
    public View a() {
        return w();
    }

    @Override
    public View d() {
        return s(R.layout.popup_return_hint_layout);
    }
}
