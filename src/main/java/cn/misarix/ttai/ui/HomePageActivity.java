/*
 * Builds the home screen, gives each button its own listener class, and each listener calls back
 * into one of the on...Click methods here. Most of those methods push another screen through
 * open() with the right-to-left slide. onCreate also asks for the contact list;
 * ContactInfoCallback fills the static contactPhone and spannableText, which the drawer's service
 * entry uses. Because those two fields are static, every HomePageActivity instance shares the last
 * values loaded.
 */
package cn.misarix.ttai.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.view.View;

import cn.misarix.ttai.R;
import cn.misarix.ttai.util.ApiClient;
import cn.misarix.ttai.util.RequestBuilder;
import cn.misarix.ttai.util.UserManager;

/**
 * The home screen: an order button and a drawer holding the other screens' buttons; the drawer's
 * service button shows the contact phone and working hours loaded from contactList.
 */
public class HomePageActivity extends AppCompatActivity {
    // Set by ContactInfoCallback from the first contact.
    static String contactPhone = "";
    /**
     * Shared with the contact callback like contactPhone; it stays null until the contact list has
     * loaded.
     */
    static SpannableString spannableText;

    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_page_layout);
        drawerLayout = findViewById(R.id.drawerLayout);

        // Each listener holds this activity and forwards its click to the matching on...Click
        // method below.
        findViewById(R.id.drawerBtn).setOnClickListener(new DrawerBtnClickListener(this));
        findViewById(R.id.orderBtn).setOnClickListener(new OrderBtnClickListener(this));
        findViewById(R.id.loginBtn).setOnClickListener(new LoginBtnClickListener(this));
        findViewById(R.id.carBtn).setOnClickListener(new CarBtnClickListener(this));
        findViewById(R.id.orderListBtn).setOnClickListener(new OrderListClickListener(this));
        findViewById(R.id.cardsBtn).setOnClickListener(new CardsBtnClickListener(this));
        findViewById(R.id.bkBtn).setOnClickListener(new BkBtnClickListener(this));
        findViewById(R.id.agenBtn).setOnClickListener(new AgenBtnClickListener(this));
        findViewById(R.id.serviceBtn).setOnClickListener(new ServiceBtnClickListener(this));
        findViewById(R.id.settingBtn).setOnClickListener(new SettingBtnClickListener(this));

        // Fired once per creation; until the answer arrives, contactPhone keeps its empty default.
        ApiClient.get(RequestBuilder.contactListUrl(), new ContactInfoCallback(this));
    }

    /**
     * Every navigation goes through here so that all screens open with the same slide-in-right /
     * slide-out-left pair; the transition must be set right after startActivity to apply to that
     * start.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    void onDrawerBtnClick(View view) {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Login state is checked at click time, so a user who logged in since the screen was built
     * goes straight to UserCenterActivity.
     */
    void onLoginBtnClick(View view) {
        if (UserManager.getInstance(this).isLoggedIn()) {
            open(UserCenterActivity.class);
        } else {
            open(LoginActivity.class);
        }
    }

    /**
     * Opens the car manager without EXTRA_EDIT, unlike onCarBtnClick, so the same screen runs in
     * its ordering mode.
     */
    void onOrderBtnClick(View view) {
        open(CarManagerActivity.class);
    }

    void onCarBtnClick(View view) {
        // Written out instead of using open() because the intent needs the EXTRA_EDIT flag set to
        // true.
        startActivity(new Intent(this, CarManagerActivity.class).putExtra(CarManagerActivity.EXTRA_EDIT, true));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    void onOrderListClick(View view) {
        open(OrderListActivity.class);
    }

    void onCardsBtnClick(View view) {
        open(MyBankCarActivity.class);
    }

    void onBkBtnClick(View view) {
        open(BindCardActivity.class);
    }

    void onAgenBtnClick(View view) {
        open(InstallmentAgreementActivity.class);
    }

    void onServiceBtnClick(View view) {
        open(CustomerServiceActivity.class);
    }

    void onSettingBtnClick(View view) {
        open(SettingActivity.class);
    }
}
