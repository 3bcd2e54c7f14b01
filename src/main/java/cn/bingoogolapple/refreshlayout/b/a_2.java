package cn.bingoogolapple.refreshlayout.b;

import android.support.v7.widget.RecyclerView;

class a_2 implements Runnable {
    final RecyclerView a;

    a_2(RecyclerView recyclerView) {
        this.a = recyclerView;
    }

    @Override
    public void run() {
        // Assumes at least one adapter item; l() posts this only in that case.
        a.smoothScrollToPosition(a.getAdapter().getItemCount() - 1);
    }
}
