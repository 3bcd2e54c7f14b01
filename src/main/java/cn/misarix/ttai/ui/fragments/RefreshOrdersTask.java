/*
 * A Runnable whose run calls refreshOrders on the OrderResultCallback it was given; any other
 * object fails with ClassCastException when run.
 */
package cn.misarix.ttai.ui.fragments;

final class RefreshOrdersTask implements Runnable {
    RefreshOrdersTask(Object object) {
        callback = object;
    }


    private void refreshOrders() {
        ((OrderResultCallback) callback).refreshOrders();
    }

    private final Object callback;

    @Override
    public final void run() {
        refreshOrders();
    }

}
