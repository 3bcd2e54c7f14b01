/*
 * Activity screen where the user picks a payment type, toggles a detail panel, and starts
 * authorization or payment requests. authV2 and payV2 follow the same path: PayOrderUtils builds a
 * parameter map, encodes it as a query string and signs it, and the signed string goes to a
 * runnable started on a new thread. onCreate must run before any click handler, since it binds the
 * views and fills payButtons, which onPayTypeBtnClicked walks. payType records the tag of the last
 * chosen button, and handler is a PaymentResultHandler built with this activity.
 */
package cn.misarix.ttai.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.misarix.ttai.R;
import cn.misarix.ttai.thirdpart.H5PayDemoActivity;
import cn.misarix.ttai.thirdpart.PayOrderUtils;
import cn.misarix.ttai.util.ActivityUtils;
import cn.misarix.ttai.util.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

public class PaymentActivity extends AppCompatActivity {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.payment_detail_view)
	View detail;
	@BindView (R.id.paytype_wx)
	ImageButton wxBtn;
	@BindView (R.id.paytype_yl)
	ImageButton ylBtn;
	@BindView (R.id.paytype_zfb)
	ImageButton zfbBtn;

	/**
	 * Restores the theme's selectableItemBackground drawable on the button, falling back to
	 * resource id 0 if the attribute is unresolved. The TypedArray is recycled right after
	 * reading. The return value is always true.
	 */
	boolean setSelectableBackground(ImageButton btn) {
		TypedArray typedArray = obtainStyledAttributes(new int[] { R.attr.selectableItemBackground });
		btn.setBackgroundResource(typedArray.getResourceId(0, 0));
		typedArray.recycle();
		return true;
	}

	/**
	 * Stays 0 until a pay-type button is tapped.
	 */
	int payType = 0;

	public void authV2(View v) {
		if (TextUtils.isEmpty("YOUR_PARTNER_ID") || TextUtils.isEmpty("YOUR_APP_ID")
				|| (TextUtils.isEmpty("YOUR_RSA2_PRIVATE_KEY") && TextUtils.isEmpty(""))
				|| TextUtils.isEmpty("test123")) {
			new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置PARTNER |" + "APP_ID| RSA_PRIVATE| TARGET_ID").setPositiveButton("确定",
					new PaymentNoOpListener(this)).show();
			return;
		}

		// rsa2 is true when the key literal has nonzero length; it decides both the flag passed to
		// buildAuthParams and which key signParams receives.
		boolean rsa2 = ("YOUR_RSA2_PRIVATE_KEY".length() > 0);
		Map<String, String> authInfoMap = PayOrderUtils.buildAuthParams("YOUR_PARTNER_ID", "YOUR_APP_ID", "test123", rsa2);
		String info = PayOrderUtils.buildQueryString(authInfoMap);

		String privateKey = rsa2 ? "YOUR_RSA2_PRIVATE_KEY" : "";
		String sign = PayOrderUtils.signParams(authInfoMap, privateKey, rsa2);
		// The signature is joined after the encoded parameters with '&', so the final string reads
		// "params&sign".
		final String authInfo = info + "&" + sign;

		AlipayAuthRunnable authRunnable = new AlipayAuthRunnable(this, authInfo);

		// 启动授权线程
		Thread authThread = new Thread(authRunnable);
		// Authorization runs off the UI thread; the runnable keeps a reference to this activity.
		authThread.start();
	}

	public void btnPay(View v) {
		ToastUtils.showToast("暂时不支持支付", this);
	}

	public void h5Pay(View v) {
		// The page address travels to H5PayDemoActivity as a String extra under the key "url".
		Intent intent = new Intent(this, H5PayDemoActivity.class);
		Bundle extras = new Bundle();
		String url = "http://m.taobao.com";
		extras.putString("url", url);
		intent.putExtras(extras);
		startActivity(intent);
	}

	ArrayList<ImageButton> payButtons;

	@Override
	protected void onCreate (@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView (R.layout.payment_layout);
		ButterKnife.bind (this);
		// Must follow ButterKnife.bind so the three buttons are non-null; the list order is zfb,
		// wx, yl.
		payButtons = new ArrayList<> ();
		payButtons.add (zfbBtn);
		payButtons.add (wxBtn);
		payButtons.add (ylBtn);
		ActivityUtils.setStatusBarPadding (this, toolbar);
		setSupportActionBar (toolbar);
		if (getSupportActionBar () != null) {
			getSupportActionBar ().setDisplayHomeAsUpEnabled (true);
			getSupportActionBar ().setDisplayShowHomeEnabled (true);
		}
		getSupportActionBar ().setDisplayShowTitleEnabled (false);
		((TextView) ButterKnife.findById (toolbar, R.id.toolbar_title)).setText ("在线支付");

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.back_to_main_screen, menu);
		return true;
	}

	/**
	 * VISIBLE or INVISIBLE both switch to GONE; only GONE switches to VISIBLE.
	 */
	public void onDetailBtnClick (View v) {
		if (detail.getVisibility () == View.GONE)
			detail.setVisibility (View.VISIBLE);
		else detail.setVisibility (View.GONE);
	}

	@Override
	public boolean onOptionsItemSelected (MenuItem item) {

		//noinspection SimplifiableIfStatement
		if (item.getItemId () == android.R.id.home)
			ActivityUtils.finishWithSlideAnimation (this);
		else if (item.getItemId () == R.id.back_to_main) {
			Intent ite = new Intent (this, HomePageActivity.class);
			// With CLEAR_TOP, if HomePageActivity is already in the task, the activities above it
			// are finished instead of a new copy being stacked.
			ite.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity (ite);
			overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_left);
		}
		// Every item, handled or not, is also passed to the superclass.
		return super.onOptionsItemSelected (item);
	}

	/**
	 * Highlights the tapped button with a fixed color and resets all other buttons in payButtons.
	 * The tag must be a String holding an integer, e.g. tag "2" gives payType 2; otherwise the
	 * cast or parseInt throws.
	 */
	public void onPayTypeBtnClicked (View btn) {
		((ImageButton) btn).setBackgroundColor (Color.parseColor ("#2664c1"));
		payType = Integer.parseInt ((String) ((ImageButton) btn).getTag ());
		for (ImageButton b : payButtons) {
			if (b != btn)
				setSelectableBackground (b);
		}
	}

	/**
	 * Created during field initialization, so it binds to the looper of the thread constructing
	 * the activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new PaymentResultHandler(this);

	/**
	 * 支付
	 */
	public void payV2(View v) {
		// When the check fails, a warning dialog with PaymentCloseListener is shown and no thread
		// starts.
		if (TextUtils.isEmpty("YOUR_APP_ID") || (TextUtils.isEmpty("YOUR_RSA2_PRIVATE_KEY") && TextUtils.isEmpty(""))) {
			new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置APPID | RSA_PRIVATE").setPositiveButton("确定",
					new PaymentCloseListener(this)).show();
			return;
		}

		boolean rsa2 = ("YOUR_RSA2_PRIVATE_KEY".length() > 0);
		Map<String, String> params = PayOrderUtils.buildPayParams("YOUR_APP_ID", rsa2);
		String orderParam = PayOrderUtils.buildQueryString(params);

		String privateKey = rsa2 ? "YOUR_RSA2_PRIVATE_KEY" : "";
		String sign = PayOrderUtils.signParams(params, privateKey, rsa2);
		final String orderInfo = orderParam + "&" + sign;

		// Same signing scheme as authV2, but with parameters from buildPayParams and no partner or
		// target id.
		AlipayPayRunnable payRunnable = new AlipayPayRunnable(this, orderInfo);

		// 在后台线程中发起支付
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
}
