package cn.bingoogolapple.refreshlayout.b;

import android.widget.ScrollView;

class d implements Runnable {
    final ScrollView a;

    d(ScrollView scrollView) {
        this.a = scrollView;
    }

    @Override
    public void run() {
        // Runs once per post from j(); the ScrollView is held until then.
        a.fullScroll(130);
    }
}
