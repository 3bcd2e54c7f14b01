package cn.misarix.ttai.ui.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.misarix.ttai.R;
import cn.misarix.ttai.ui.view.LetterIndexerBar;

public class AreaPickerFragment_ViewBinding implements Unbinder {
  private AreaPickerFragment target;

  @UiThread
  public AreaPickerFragment_ViewBinding(AreaPickerFragment target, View source) {
    this.target = target;

    target.sidebar = butterknife.a.d.b(source, R.id.sidebar, "field 'sidebar'", LetterIndexerBar.class);
    target.mRecyclerView = butterknife.a.d.b(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.textDialog = butterknife.a.d.b(source, R.id.textDialog, "field 'textDialog'", TextView.class);
  }
}
