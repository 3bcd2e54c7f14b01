package cn.misarix.ttai.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import cn.misarix.ttai.R;
import cn.misarix.ttai.util.ActivityUtils;

/**
 * A screen with a toolbar: subclasses set their content in setupContent and may set title there;
 * the content's toolbar then becomes the action bar, showing title and an up button.
 */
public class BaseActivity extends AppCompatActivity {
    protected String title;

    protected void setupContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ActivityUtils.finishWithSlideAnimation(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
