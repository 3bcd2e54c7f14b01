/*
 * Shows the user's orders on two ViewPager pages with a tab strip above them. Each page is an
 * OrderListFragment: newInstance(false) gives the open orders and newInstance(true) the history.
 * The tab strip takes its labels from the adapter's getPageTitle, so it must be attached after the
 * adapter is set.
 */
package cn.misarix.ttai.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.misarix.ttai.R;
import cn.misarix.ttai.ui.fragments.OrderListFragment;
import cn.misarix.ttai.ui.view.PagerSlidingTabStrip;

/**
 * The user's orders: open ones and history, one OrderListFragment each, under a tab strip.
 */
public class OrderListActivity extends BaseActivity {
    /**
     * Indexed in the same order as pages: index 0 goes with the open list and index 1 with the
     * history.
     */
    final String[] pageTitles = {"进行中", "历史订单"};

    @Override
    protected void setupContent() {
        setContentView(R.layout.order_list_layout);
        title = "我的订单";
        // Both fragments are made up front and kept in this array. getItem returns the same
        // instance each time, and FragmentPagerAdapter asks for it only when the fragment manager
        // does not already hold that page.
        final OrderListFragment[] pages = {
                OrderListFragment.newInstance(false), OrderListFragment.newInstance(true)
        };
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles[position];
            }
        });
        ((PagerSlidingTabStrip) findViewById(R.id.tabs)).setViewPager(viewPager);
    }
}
