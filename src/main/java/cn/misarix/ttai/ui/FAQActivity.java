package cn.misarix.ttai.ui;

import android.widget.TextView;

import cn.misarix.ttai.R;
import cn.misarix.ttai.model.Notice;

// One frequent question and its answer, given as the Notice extra "data".
public class FAQActivity extends BaseActivity {

    @Override
    protected void setupContent() {
        super.setupContent();
        setContentView(R.layout.faq_layout);
        title = "常见问题";
        Notice notice = (Notice) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.title)).setText(notice.title);
        ((TextView) findViewById(R.id.content)).setText(notice.content);
    }
}
