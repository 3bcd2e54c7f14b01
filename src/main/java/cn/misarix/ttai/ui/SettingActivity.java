/*
 * Builds the settings screen and handles its actions: opening About, clearing the cache, calling
 * the listed phone number, a share sheet, and scanning the QR code in the subscribe image.
 * ButterKnife fills the view fields in onCreate, so every handler that uses them depends on
 * onCreate having run first. A long press on the subscribe image opens a one-item dialog whose
 * listener leads to decodeQrCode. decodeQrCode turns the image into a ZXing BinaryBitmap and
 * passes it to UrlOpenTask. The share sheet's buttons start WXEntryActivity with extras that
 * differ only in "scene".
 */
package cn.misarix.ttai.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;

import cn.misarix.ttai.R;
import cn.misarix.ttai.util.ActivityUtils;
import cn.misarix.ttai.util.CacheUtils;
import cn.misarix.ttai.util.QrCodeUtils;
import cn.misarix.ttai.wxapi.WXEntryActivity;

public class SettingActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.wx_subscribe)
    ImageView wxSub;

    @BindView(R.id.wx_service)
    ImageView wxSer;

    // Reads the image's pixels and hands them to UrlOpenTask for QR decoding
    void decodeQrCode(ImageView imageView, DialogInterface dialogInterface, int which) {

        // The drawable must be a BitmapDrawable or this cast throws; onCreate's setImageBitmap
        // gives wxSub one.
        Bitmap mBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        // One ARGB int per pixel; for example, a 500×500 bitmap needs 250,000 ints.
        int[] pixels = new int[width * height];
        // A stride of width packs the rows back to back, which is the layout RGBLuminanceSource
        // expects.
        mBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource rgbLuminanceSource = new RGBLuminanceSource(width, height, pixels);
        // HybridBinarizer turns the luminance into black and white for the decoder, which then
        // runs off the UI thread in UrlOpenTask.
        BinaryBitmap mBinaryBitmap = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(rgbLuminanceSource));
        new UrlOpenTask(SettingActivity.this).execute(mBinaryBitmap);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        // Binding must come before the toolbar is used below, because the field stays null until
        // then.
        ButterKnife.bind(this);
        ActivityUtils.setStatusBarPadding(this, toolbar);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The built-in title is hidden so that only the custom toolbar_title text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView titleView = ButterKnife.findById(toolbar, R.id.toolbar_title);
        titleView.setText("设置");

        Bitmap qrCodeBitmap = QrCodeUtils.createQrCode("http://weixin.qq.com/r/GDu1rRXEmkjlrVHO924K", 500, BitmapFactory.decodeResource(getResources(), R.drawable.ico_write));
        // setImageBitmap wraps the bitmap in a BitmapDrawable, which is what decodeQrCode's cast
        // relies on.
        wxSub.setImageBitmap(qrCodeBitmap);
    }

    @OnLongClick(R.id.wx_subscribe)
    public boolean onSubLongClick(ImageView imageView) {
        // ContextThemeWrapper applies the custom dialog style without changing the activity's
        // theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        String[] strings = {"扫二维码"};
        builder.setItems(strings, new DecodeQrCodeListener(this, imageView));
        AlertDialog alertDialog = builder.create();
        // Requesting the window feature has to happen before show(), or the call fails.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.show();
        // Returning true consumes the long press so no ordinary click follows it.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Home finishes with the slide animation, but the method still falls through and
                // returns super's result.
                ActivityUtils.finishWithSlideAnimation(this);
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void aboutUs(View view) {
        startActivity(new Intent(this, AboutUsActivity.class));
        // Called straight after startActivity, so the new screen slides in from the right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void clear_cache(View view) {
        try {
            // The size is read before clearing, so the dialog reports how much is about to be
            // removed.
            String cacheSize = CacheUtils.getCacheSize(SettingActivity.this);
            String message = "清除缓存" + cacheSize;
            AlertDialog builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom))
                    .setTitle("提示")
                    .setMessage(message)
                    .setNegativeButton("确定", new SettingDialogClickListener())
                    .show();
            // Clearing runs right after show() without waiting for the button; if it throws, the
            // dialog stays up and the trace is only printed.
            CacheUtils.clearInternalCache(SettingActivity.this);
            CacheUtils.clearExternalCache(SettingActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dialPhone(View view) {
        TextView phoneNoTextView = findViewById(R.id.phoneNo);
        String phoneNo = phoneNoTextView.getText().toString();
        // An empty number shows a toast instead; ACTION_CALL dials at once and needs the
        // CALL_PHONE permission.
        if (!phoneNo.equals("")) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNo));
            startActivity(intent);
        } else {
            Toast.makeText(this, "此商家还未添加联系方式", Toast.LENGTH_LONG).show();
        }
    }

    public void share(View view) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View shareView = LayoutInflater.from(this).inflate(R.layout.share_layout, null);
        dialog.setContentView(shareView);
        dialog.show();
        // The lookup goes through shareView because the sheet's views are not in the activity's
        // layout.
        Button cancelBtn = shareView.findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(new SheetButtonClickListener(dialog));
    }

    // The clear-cache dialog's button: the dialog closes itself, nothing more to do.
    static void onDialogClicked(DialogInterface dialog, int which) {
    }

    // The share sheet's cancel button.
    static void onSheetButtonClicked(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    public void share_btn_clicked(View view) {
        Intent intent = new Intent(SettingActivity.this, WXEntryActivity.class);
        // Both share buttons send the same message, title and type and differ only in "scene" (0
        // or 1); any other id starts nothing.
        switch (view.getId()) {
            case R.id.share_wx:
                intent.putExtra("scene", 0);
                intent.putExtra("msg", "下载链接：http://zhushou.360.cn/detail/index/soft_id/3850040");
                intent.putExtra("title", "TT车险  轻松一点");
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.share_pyq:
                intent.putExtra("scene", 1);
                intent.putExtra("msg", "下载链接：http://zhushou.360.cn/detail/index/soft_id/3850040");
                intent.putExtra("title", "TT车险  轻松一点");
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
