/*
 * Routes a long press to SettingActivity.onSubLongClick with the view as an ImageView and returns
 * that result, which tells Android whether the long press was consumed.
 */
package cn.misarix.ttai.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

@SuppressWarnings("all")
final class SettingLongClickListener implements View.OnLongClickListener {

    final SettingActivity_ViewBinding binding;

    final SettingActivity activity;

    SettingLongClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // castParam casts the view, and on a type mismatch it throws an exception naming
        // onLongClick and onSubLongClick.
        return activity.onSubLongClick((ImageView) Utils.castParam(v, "onLongClick", 0, "onSubLongClick", 0));
    }
}
