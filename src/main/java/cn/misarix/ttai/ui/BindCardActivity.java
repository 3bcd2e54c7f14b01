/*
 * A bank-card binding screen. setupContent inflates the layout, binds the toolbar field and sets
 * title before BaseActivity.onCreate reads it.
 */
package cn.misarix.ttai.ui;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.misarix.ttai.R;

public class BindCardActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void setupContent() {
        super.setupContent();
        setContentView(R.layout.bind_card_layout);
        ButterKnife.bind(this);
        title = "绑定银行卡";
    }
}
