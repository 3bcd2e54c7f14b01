/*
 * Launcher that routes on each onStart: to HomePageActivity when PrefHelper.contains2 finds no
 * firstLoad key, otherwise to LoginActivity, then finishes itself. onCreate only sets a stock list
 * layout.
 */
package cn.misarix.ttai;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.misarix.ttai.util.PrefHelper;
import cn.misarix.ttai.ui.HomePageActivity;
import cn.misarix.ttai.ui.LoginActivity;

public class MainActivity extends AppCompatActivity {

    public static String firstLoadKey = "firstLoad";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(android.R.layout.list_content);

    }

    @Override
    protected void onStart() {
        super.onStart();
        if(!PrefHelper.contains2(this, firstLoadKey)) {
            startActivity(new Intent(this, HomePageActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // finish removes this activity, so Back from the next screen does not return here.
        finish();
    }
}
