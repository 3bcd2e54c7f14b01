/*
 * Radio-style click handler shared by a PayTypePopup's pay buttons: it reads the clicked view's
 * tag as the pay type and leaves only the clicked button selected.
 */
package cn.misarix.ttai.ui.view;

import android.view.View;
import android.widget.Button;

final class ChoiceButtonListener
    implements View.OnClickListener
{

    final PayTypePopup group;

    ChoiceButtonListener(PayTypePopup popup)
    {
        group = popup;
    }

    @Override
    public void onClick(View view)
    {
        // The tag must be a String of digits, e.g. "2" sets payType to 2.
        group.payType = Integer.parseInt((String)view.getTag());
        for(Button button : group.payButtons)
        {
            if(button == view)
                button.setSelected(true);
            else
                button.setSelected(false);
        }

    }
}
