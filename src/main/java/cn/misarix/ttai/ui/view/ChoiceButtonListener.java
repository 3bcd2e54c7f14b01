package cn.misarix.ttai.ui.view;

import android.view.View;
import android.widget.Button;

final class ChoiceButtonListener
    implements android.view.View.OnClickListener
{

    final PayTypePopup group;

    ChoiceButtonListener(PayTypePopup paytypepopup)
    {
        group = paytypepopup;
    }

    @Override
    public void onClick(View view)
    {
        Button button1 = (Button)view;
        group.payType = Integer.parseInt((String)button1.getTag());
        Button abutton[] = group.payButtons;
        int i = abutton.length;
        for(int j = 0; j < i; j++)
        {
            Button button = abutton[j];
            if(button == view)
                button.setSelected(true);
            else
                button.setSelected(false);
        }

    }
}
