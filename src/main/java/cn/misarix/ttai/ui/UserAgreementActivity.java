/*
 * Shows a fixed user agreement: ButterKnife binds the title and body text views, and both are
 * filled with constant text. ButterKnife.bind must come after setContentView, because it looks the
 * ids up in the layout just set; before it runs, titleView and textView are null.
 */
package cn.misarix.ttai.ui;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.misarix.ttai.R;

// The user agreement, opened from the login screen
public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView titleView;

    @BindView(R.id.text)
    TextView textView;

    @Override
    protected void setupContent() {
        super.setupContent();
        setContentView(R.layout.user_agreement_layout);
        ButterKnife.bind(this);
        // The screen title for the base activity, separate from the agreement heading set on
        // titleView below.
        title = "用户协议";
        titleView.setText("TT车险用户服务协议");
        textView.setText("欢迎使用TT车险。登录即表示您已阅读并同意本协议。\n\n" +
                "一、账户\n" +
                "1、您以手机号和短信验证码或微信登录，账户仅限本人使用，请妥善保管手机和验证码。\n" +
                "2、您提供的车辆、车主及联系方式等信息应真实、准确，因信息不实造成的损失由您承担。\n\n" +
                "二、服务\n" +
                "1、TT车险为您提供车险报价、投保下单、保费支付与订单查询等服务，保险责任由承保保险公司承担。\n" +
                "2、报价以提交时的信息计算，最终保费以保险公司核保结果为准。\n\n" +
                "三、个人信息\n" +
                "TT车险仅为提供上述服务使用您的信息，除法律规定或经您同意外，不向第三方提供。\n\n" +
                "四、其他\n" +
                "本协议适用中华人民共和国法律。TT车险可修改本协议，修改后您继续使用即视为同意。\n");
    }
}
