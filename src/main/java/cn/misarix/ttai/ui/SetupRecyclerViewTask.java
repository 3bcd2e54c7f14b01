/*
 * A Runnable that calls CustomerServiceActivity.setupRecyclerView with the LinearLayoutManager
 * captured at construction, putting the setup off until the task runs on whichever thread executes
 * it.
 */
package cn.misarix.ttai.ui;

import android.support.v7.widget.LinearLayoutManager;

@SuppressWarnings("all")
final class SetupRecyclerViewTask implements Runnable {
  private final Object activity;

  private final Object layoutManager;

  private final void dispatch() {
    ((CustomerServiceActivity) activity).setupRecyclerView((LinearLayoutManager) layoutManager);
  }

  SetupRecyclerViewTask(Object activity, Object layoutManager) {
    this.activity = activity;
    this.layoutManager = layoutManager;
  }

  @Override()
  public final void run() {
    dispatch();
  }
}
