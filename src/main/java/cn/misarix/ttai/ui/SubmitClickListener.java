/*
 * On a click from the view with id ok, dismisses the activity's selectionHelper popup, then closes
 * InsuranceSolutionActivity with a slide animation; clicks from other views do nothing.
 */
package cn.misarix.ttai.ui;

import android.view.View;

import cn.misarix.ttai.R;
import cn.misarix.ttai.util.ActivityUtils;

final class SubmitClickListener implements View.OnClickListener {
    final InsuranceSolutionActivity activity;

    SubmitClickListener(InsuranceSolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ok) {
            activity.selectionHelper.dismiss();
            ActivityUtils.finishWithSlideAnimation(activity);
        }
    }
}
