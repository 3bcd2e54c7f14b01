/*
 * Builds one equal-width TextView tab per adapter page and keeps the current page's tab marked.
 * Every mark goes through selectTab: on first setup, on a swipe and on a tab click. A tab's child
 * index equals its page position, so getChildAt(position) finds the tab for a page.
 */
package cn.misarix.ttai.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.misarix.ttai.R;

/**
 * A row of tabs, one per page title of viewPager. A tab click shows its page; the tab of the
 * page shown is marked.
 */
public class PagerSlidingTabStrip extends LinearLayout {
    ViewPager viewPager;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Old tabs are removed first, so a later call rebuilds the row instead of appending to it.
        // The pager must already have its adapter, because getAdapter's result is used directly.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(16);
            tab.setOnClickListener(new TabClickListener(this, i, tab));
            // Width 0 with weight 1 splits the strip evenly; with 3 pages each tab gets a third of
            // the width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Swiping to a page marks its tab too.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(getChildAt(position));
            }
        });
        selectTab(getChildAt(pager.getCurrentItem()));
    }

    /**
     * Every child must be a TextView, as setViewPager makes them. A null tab, which getChildAt
     * returns for a position past the last tab, leaves every tab unmarked in dark gray.
     */
    void selectTab(View tab) {
        int selectedColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        for (int i = 0; i < getChildCount(); i++) {
            TextView child = (TextView) getChildAt(i);
            child.setSelected(child == tab);
            child.setTextColor(child == tab ? selectedColor : Color.DKGRAY);
            child.setBackgroundResource(child == tab ? R.color.background_tab_pressed : android.R.color.transparent);
        }
    }
}
