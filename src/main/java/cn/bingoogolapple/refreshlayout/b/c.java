package cn.bingoogolapple.refreshlayout.b;

import android.widget.AbsListView;

class c implements Runnable {
    final AbsListView a;

    c(AbsListView listView) {
        this.a = listView;
    }

    @Override
    public void run() {
        // Selects the last row; k() posts this only for a non-empty adapter.
        a.setSelection(a.getAdapter().getCount() - 1);
    }
}
