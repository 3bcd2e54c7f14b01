/*
 * Click handler for one tab of a PagerSlidingTabStrip: it moves the strip's ViewPager to this
 * tab's position and, only for text tabs, also has the strip mark the tab selected.
 */
package cn.misarix.ttai.ui.view;

import android.view.View;
import android.widget.TextView;

final class TabClickListener
    implements View.OnClickListener
{

    final View tabView;
    final PagerSlidingTabStrip tabStrip;
    final int position;

    TabClickListener(PagerSlidingTabStrip tabStrip, int position, View view)
    {
        this.tabStrip = tabStrip;
        this.position = position;
        tabView = view;
    }

    @Override
    public void onClick(View view)
    {
        tabStrip.viewPager.setCurrentItem(position);
        if(tabView instanceof TextView)
            tabStrip.selectTab(tabView);
    }
}
