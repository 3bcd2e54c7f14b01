package cn.misarix.ttai.ui.view;

import android.view.View;
import android.widget.TextView;

final class TabClickListener
    implements android.view.View.OnClickListener
{

    final View tabView;
    final PagerSlidingTabStrip tabStrip;
    final int position;

    TabClickListener(PagerSlidingTabStrip pagerslidingtabstrip, int i, View view)
    {
        tabStrip = pagerslidingtabstrip;
        position = i;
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
