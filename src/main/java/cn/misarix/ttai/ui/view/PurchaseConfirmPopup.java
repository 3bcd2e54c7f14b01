/*
 * A popup whose ok button label is picked from a fixed two-entry table by the kind passed in,
 * whose ok and cancel views share one listener, and whose animation from c() grows the content
 * from its centre together with the one from ad().
 */
package cn.misarix.ttai.ui.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import cn.misarix.ttai.R;

public class PurchaseConfirmPopup extends a.b.a_2
{

    private View resultView;
    final String buttonTexts[] = {
        "\u786e\u8BA4\u8D2D\u4E70", "\u67E5\u770B\u8BE6\u60C5"
    };

    public PurchaseConfirmPopup(Activity activity, int kind)
    {
        super(activity);
        TextView okButton = (TextView)t(R.id.ok);
        resultView = t(R.id.result);
        // kind indexes buttonTexts, so only 0 or 1 work; any other value throws
        // ArrayIndexOutOfBoundsException.
        okButton.setText(buttonTexts[kind]);
    }

    @Override
    public View a()
    {
        return w();
    }

    public void setButtonListeners(View.OnClickListener listener)
    {
        u(listener, new View[] {
            t(R.id.ok), t(R.id.cancel)
        });
    }

    @Override
    public View b()
    {
        return t(R.id.popup_anima);
    }

    @Override
    protected Animation c()
    {
        // false lets each child keep its own interpolator instead of sharing the set's.
        AnimationSet animationSet = new AnimationSet(false);
        // Scales from 0 to 1 on both axes about the view's centre (pivot at 0.5 of its own width
        // and height).
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // A factor of 5 makes the growth start slowly and finish sharply within the 400 ms.
        scaleAnimation.setInterpolator(new AccelerateInterpolator(5F));
        scaleAnimation.setDuration(400L);
        animationSet.addAnimation(ad());
        animationSet.addAnimation(scaleAnimation);
        return animationSet;
    }

    @Override
    public View d()
    {
        return s(R.layout.popup_progress_layout);
    }
}
