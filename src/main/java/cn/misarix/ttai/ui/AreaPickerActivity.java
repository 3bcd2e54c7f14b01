/*
 * Lets the user pick a province and, where it has cities, a city, and returns the choice under the
 * "addressInfo" extra with RESULT_OK. onCreate shows the province list from RegionData in the
 * container and sets pickLevel to 0. onAreaSelected branches on pickLevel: the level 0 branch
 * returns a province with no cities, or pushes a city list onto the back stack, and the level 1
 * branch returns the selected area. The up button pops the city list and restores the province
 * title and level 0, or finishes the screen when nothing is stacked.
 */
package cn.misarix.ttai.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.misarix.ttai.R;
import cn.misarix.ttai.model.RegionData;
import cn.misarix.ttai.ui.fragments.AreaPickerFragment;
import cn.misarix.ttai.ui.fragments.AreaSelectListener;
import cn.misarix.ttai.util.ActivityUtils;

public class AreaPickerActivity extends AppCompatActivity implements AreaSelectListener {

    /**
     * Supplies the province list and, for each province, its cities and whether it has any.
     */
    RegionData areaManager;
    int pickLevel;
    private Fragment rootFragment;
    private Fragment cityFragment;
    /**
     * Looked up by id in onCreate, and used both for the action bar and for finding the title
     * view.
     */
    Toolbar toolbar;


    @Override
    public void onAreaSelected(String area) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (pickLevel) {
            case 0:
                // A province without cities is itself the final answer, so the picker closes right
                // away.
                if (areaManager.hasNoCities(area)) {
                    Intent intent = new Intent();
                    intent.putExtra("addressInfo", area);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // The four animations cover enter, exit, pop-enter and pop-exit, so going back
                    // reverses the slide. addToBackStack lets up or back return to the province
                    // list.
                    transaction.setCustomAnimations(
                            R.anim.slide_in_right, R.anim.slide_out_left,
                            R.anim.slide_in_left, R.anim.slide_out_right)
                            .replace(R.id.container, cityFragment = AreaPickerFragment.newInstance(areaManager.getCities(area)))
                            .addToBackStack(null)
                            .commit();
                    // The title sits inside the toolbar layout, so it is found under the toolbar
                    // each time it changes.
                    TextView titleView = ButterKnife.findById(toolbar, R.id.toolbar_title);
                    titleView.setText("选择市");
                }
                break;
            case 1:
                pickLevel = 1;
                Intent intent = new Intent();
                intent.putExtra("addressInfo", area);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.area_main_layout);
        ButterKnife.bind(this);

        // The toolbar becomes the action bar so that the home button arrives in
        // onOptionsItemSelected as android.R.id.home.
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView titleView = ButterKnife.findById(toolbar,R.id.toolbar_title);
        titleView.setText("选择省");


        ActivityUtils.setStatusBarPadding(this, toolbar);
        // The province fragment is built from RegionData and replaces whatever is in the
        // container, starting the picker at level 0.
        areaManager = new RegionData(this);
        rootFragment = AreaPickerFragment.newInstance(areaManager.getProvinces());
        pickLevel = 0;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, rootFragment)
                .commit();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                FragmentManager fragmentManager = getSupportFragmentManager();
                // A stacked entry means a city list is showing. Popping it brings back the
                // provinces, so the title and level are reset to match.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                    TextView titleView = ButterKnife.findById(toolbar,R.id.toolbar_title);
                    titleView.setText("选择省");
                    pickLevel = 0;
                } else {
                    // With no city list stacked, up leaves the picker without setting a result.
                    ActivityUtils.finishWithSlideAnimation(AreaPickerActivity.this);
                }
                break;
        }
        // True is returned for every item, so all menu selections are treated as handled here.
        return true;
    }



}
