/*
 * Shows a fixed "about us" page. After the base setup it inflates the layout, binds the text view,
 * sets the screen title, and fills the view with a constant introduction and contact text.
 */
package cn.misarix.ttai.ui;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.misarix.ttai.R;

public class AboutUsActivity extends BaseActivity {


    @BindView(R.id.about_us_text)
    TextView textView;

    @Override
    protected void setupContent() {
        super.setupContent();
        setContentView(R.layout.about_us_layout);
        // Binding must come after setContentView, because the views it looks up only exist once
        // the layout is inflated.
        ButterKnife.bind(this);

        title = "关于我们";
        textView.setText(" TT车险隶属于示例企业，是示例集团3年来继互联网金融平台之后隆重推出的互联网保险平台。" +
                "TT车险是一款针对车险终端用户推出的智能车险系统，功能囊括了车险报价，线上购买，免息分期，快速理赔等，并开创性的" +
                "引入人人代理模式，实现了保险公司、车险代理人、车主的高效连接。\n" +
                "       TT车险致力于成为中国互联网保险的开拓迭代者，让车主省时，省心，省钱，让代理人轻松享受收益，并以低碳环保为价值导向，" +
                "推出了诸多奖励方案，如低碳积分，堵车奖励等，鼓励低碳出行，环保节约。TT车险崇尚快乐、平等、创新、高效的互联网文化，" +
                "主导“TT车险，轻松一点”的理念，充分发挥创造力，凝聚力。TT车险与您携手网络时代共同成长，把握未来发展契机，" +
                "起航开拓互联网保险行业的另一片天空!\n" +
                "联系我们：000-00000000\n" +
                "公司邮箱：service@company.example\n" +
                "地址：示例省示例市示例路1号\n");

    }
}
