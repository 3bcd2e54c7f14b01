package cn.misarix.ttai.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.misarix.ttai.R;
import cn.misarix.ttai.util.ActivityUtils;
import cn.misarix.ttai.util.UserManager;

/**
 * Shows the logged-in user's phone number and handles logout. onCreate binds the views, sets up
 * the toolbar with a custom title, and reads phoneNo from the UserManager singleton. logout clears
 * the session through UserManager, returns RESULT_CANCELED to the caller and closes with the slide
 * animation.
 */
public class UserCenterActivity extends AppCompatActivity {
    @BindView(R.id.phone_num_text)
    TextView phoneNumText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getExtras();
        setContentView(R.layout.user_center_layout);
        // phoneNumText stays null until this bind, so it must come before the text is set below.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        TextView titleView = ButterKnife.findById(toolbar, R.id.toolbar_title);
        titleView.setText("用户中心");
        // The action bar's own title is turned off so only toolbar_title's text appears.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActivityUtils.setStatusBarPadding(this, toolbar);

        UserManager userManager = UserManager.getInstance(this);
        // Whatever phoneNo holds at creation is shown; the text does not update later on its own.
        phoneNumText.setText(userManager.phoneNo);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Home still falls through to super, whose return value is used.
                ActivityUtils.finishWithSlideAnimation(this);
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void changePhone(View view) {
    }

    public void onItemClicked(View view) {
    }

    public void logout(View view) {
        UserManager.getInstance(this).logout(this);
        // Set before finishing, so the caller receives RESULT_CANCELED after logout.
        setResult(RESULT_CANCELED);
        ActivityUtils.finishWithSlideAnimation(this);
    }
}
