/*
 * Fills AreaPickerFragment's sidebar, mRecyclerView and textDialog fields from its inflated view
 * and clears them again. The constructor looks each view up by id with ButterKnife's
 * findRequiredViewAsType, which throws when a view is missing or has the wrong type. unbind nulls
 * the three fields and throws if it is called a second time.
 */
package cn.misarix.ttai.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.misarix.ttai.R;
import cn.misarix.ttai.ui.view.LetterIndexerBar;

public class AreaPickerFragment_ViewBinding implements Unbinder {
  private AreaPickerFragment target;

  @UiThread
  public AreaPickerFragment_ViewBinding(AreaPickerFragment target, View source) {
    this.target = target;

    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", LetterIndexerBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.textDialog = Utils.findRequiredViewAsType(source, R.id.textDialog, "field 'textDialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaPickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sidebar = null;
    target.mRecyclerView = null;
    target.textDialog = null;
  }
}
