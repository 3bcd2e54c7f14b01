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

    public PurchaseConfirmPopup(Activity activity, int i)
    {
        super(activity);
        TextView textview = (TextView)t(R.id.ok);
        resultView = t(R.id.result);
        TextView textview1 = (TextView)t(R.id.cancel);
        textview.setText(buttonTexts[i]);
    }

    @Override
    public View a()
    {
        return w();
    }

    public void setButtonListeners(android.view.View.OnClickListener onclicklistener)
    {
        u(onclicklistener, new View[] {
            (TextView)t(R.id.ok), (TextView)t(R.id.cancel)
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
        AnimationSet animationset = new AnimationSet(false);
        ScaleAnimation scaleanimation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
        scaleanimation.setInterpolator(new AccelerateInterpolator(5F));
        scaleanimation.setDuration(400L);
        animationset.addAnimation(ad());
        animationset.addAnimation(scaleanimation);
        return animationset;
    }

    @Override
    public View d()
    {
        return s(R.layout.popup_progress_layout);
    }
}
