package cn.misarix.ttai.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Keeps the host Activity in activity from onAttach, so callbacks that arrive on other threads can
 * still post to it.
 */
public class ActivitySafeFragment extends Fragment {
    public Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }
}
