/*
 * A Runnable that calls InsuranceSolutionActivity.applyAdapter with an item adapter and layout
 * manager captured at construction, on whichever thread runs it.
 */
package cn.misarix.ttai.ui;

import android.support.v7.widget.LinearLayoutManager;

@SuppressWarnings("all")
final class ApplyAdapterTask implements Runnable {
  private final Object activity;

  private final Object adapter;

  private final Object layoutManager;

  /**
   * The constructor only stores references, so nothing touches the activity until run is called.
   */
  private final void dispatch() {
    ((InsuranceSolutionActivity) activity).applyAdapter((InsuranceItemAdapter) adapter, (LinearLayoutManager) layoutManager);
  }

  ApplyAdapterTask(Object activity, Object adapter, Object layoutManager) {
    this.activity = activity;
    this.adapter = adapter;
    this.layoutManager = layoutManager;
  }

  @Override()
  public final void run() {
    dispatch();
  }
}
