/*
 * Exercises the order list screen: an activity with two OrderListFragment pages, open orders and
 * history, each paging its orders from the test server into a RecyclerView. start() builds the
 * activity and waits until both fragments exist, and page() picks one by its showHistory flag, so
 * each test sets activity before calling page(). The main test seeds orders through the server,
 * then checks paging by ten, tab selection, the popup each status button opens, pull to refresh
 * and loading more up to the last page. Other tests pin the status-to-label rule, state kept
 * across recreation, the failed-refresh path and how PageResult merges pages.
 */
package cn.misarix.ttai.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.misarix.ttai.AppTestBase;
import cn.misarix.ttai.R;
import cn.misarix.ttai.model.PageResult;
import cn.misarix.ttai.ui.OrderListActivity;
import cn.misarix.ttai.ui.PaymentDetaiActivity;

public class OrderListTest extends AppTestBase {
    /**
     * The screen under test, set by start() or by a test that recreates it; page() reads its
     * fragments.
     */
    private OrderListActivity activity;

    private void start() {
        activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
    }

    /**
     * Returns the fragment whose showHistory equals history; every fragment is cast to
     * OrderListFragment, and no match ends the test with an AssertionError.
     */
    private OrderListFragment page(boolean history) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (((OrderListFragment) f).showHistory == history) return (OrderListFragment) f;
        }
        throw new AssertionError("no page");
    }

    /** Lays the list out so that its rows are bound; the button of one row. */
    private static Button button(OrderListFragment page, int row) {
        RecyclerView list = page.recyclerView;
        // Exact specs of 1080 by 9000 pixels give the list a fixed size;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so measure
        // and layout must run first.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(9000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 9000);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.button);
    }

    private static PopupWindow popup() {
        // The popup most recently shown anywhere in the application, as Robolectric's application
        // shadow records it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View popupView(int id) {
        return popup().getContentView().findViewById(id);
    }

    @Test
    public void tabsPagingRefreshAndStatusButtons() {
        int userId = login("13700137006");
        // The car id comes from data.car.id of the save response; every order below hangs on this
        // car.
        int carId = server.call("saveOrUpdateCar", "{userId:" + userId + ",carNo:京A12345,carBrand:大众,drivingZone:北京,userName:张三}")
                .getAsJsonObject("data").getAsJsonObject("car").get("id").getAsInt();
        // Eleven status-1 orders push the open list past one page of ten.
        for (int i = 0; i < 11; i++) server.putOrder(carId, 1);
        server.putOrder(carId, 3);
        int quoted = server.putOrder(carId, 2);
        int returning = server.putOrder(carId, 4);
        // newest first: open [4, 2, 1 x 11] in pages of 10, history [3]
        start();
        waitFor(() -> page(false).recyclerView.getAdapter() != null && page(true).recyclerView.getAdapter() != null);
        OrderListFragment open = page(false);
        // Only the first ten of the 11 + 1 + 1 = 13 open orders are shown.
        assertEquals(10, open.recyclerView.getAdapter().getItemCount());
        assertEquals(1, page(true).recyclerView.getAdapter().getItemCount());
        // The single history row is the status-3 order.
        assertEquals("订单完成", button(page(true), 0).getText().toString());

        ViewGroup tabs = activity.findViewById(R.id.tabs);
        assertEquals("历史订单", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Clicking the second tab moves the pager to page 1 and moves the selected state from tab
        // 0 to tab 1.
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        // 4: the return hint, closed by its button
        Button button = button(open, 0);
        assertEquals("退保中", button.getText().toString());
        button.performClick();
        // Held in a local so the check after ok looks at this popup and not at a later one.
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        popupView(R.id.ok).performClick();
        assertFalse(popup.isShowing());
        // 2: the purchase confirmation, whose ok opens the payment detail
        button = button(open, 1);
        assertEquals("报价完成", button.getText().toString());
        button.performClick();
        popupView(R.id.ok).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentDetaiActivity.class.getName(), next.getComponent().getClassName());
        // The payment detail gets the quoted order's id and the car's plate number as extras.
        assertEquals(quoted, next.getIntExtra("orderId", 0));
        assertEquals("京A12345", next.getStringExtra("carNo"));
        // 1: the cost popup, closed by ok
        button = button(open, 2);
        assertEquals("等待报价", button.getText().toString());
        button.performClick();
        popup = popup();
        popupView(R.id.ok).performClick();
        assertFalse(popup.isShowing());

        // pull to refresh reads page 1 again, as the server has it now: open [2, 1 x 11]
        server.setOrderStatus(returning, 5);
        // A refresh installs a new adapter, so a changed adapter reference shows the reload has
        // landed.
        RecyclerView.Adapter<?> before = open.recyclerView.getAdapter();
        open.beginRefresh();
        waitFor(() -> open.recyclerView.getAdapter() != before);
        assertEquals(2, open.orderList.records.get(0).status);
        // Twelve open orders remain, and the first page still holds ten.
        assertEquals(10, open.recyclerView.getAdapter().getItemCount());

        open.refreshLayout.beginLoadingMore();
        // The second page adds the last two, 10 + 2 = 12, and loading must have ended before the
        // next load can start.
        waitFor(() -> open.recyclerView.getAdapter().getItemCount() == 12 && !open.refreshLayout.isLoadingMore());
        open.refreshLayout.beginLoadingMore();
        // With the last page already loaded, another load only shows the last-page toast.
        waitFor(() -> "已达最后一页".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void statusButtonRule() {
        start();
        // Indexed by status - 1: status 1 maps to labels[0].
        String[] labels = {"等待报价", "报价完成", "订单完成", "退保中", "退保成功", "退保失败"};
        // one holder reused, as the list reuses rows: a greyed 5 or 6 comes back on
        OrderListFragment.VH vh = page(false).new VH(LayoutInflater.from(activity).inflate(R.layout.ordrer_list_item, null));
        for (int status = 6; status >= 1; status--) {
            vh.bindStatus(status);
            assertEquals(labels[status - 1], vh.button.getText().toString());
            // Only statuses 1 to 4 leave the button enabled.
            assertEquals(status < 5, vh.button.isEnabled());
        }
        // Status 7, outside the labels table, gets its own label.
        vh.bindStatus(7);
        assertEquals("查看订单", vh.button.getText().toString());
    }

    @Test
    public void pagesKeepTheirListWhenRecreated() {
        ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class).setup();
        // recreate() destroys the activity and builds a new one from saved state; the fragments
        // come back through the fragment manager.
        controller.recreate();
        activity = controller.get();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        // page(true) finds a history page only if the restored fragment kept its showHistory flag.
        assertTrue(page(true).showHistory);
    }

    @Test
    public void failedFirstRefreshEndsAndLoadMoreWaits() {
        String base = System.getProperty("ttai.server");
        // Points the app's server base at a path that fails, so the first refresh gets an error.
        System.setProperty("ttai.server", base + "/down");
        try {
            start();
            OrderListFragment open = page(false);
            // The failed refresh still brings the layout back to IDLE.
            waitFor(() -> open.refreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);
            open.refreshLayout.beginLoadingMore();
            // With no page loaded, a load-more request does not start.
            assertFalse(open.refreshLayout.isLoadingMore());
        } finally {
            // Restores the server base so later tests reach the working test server.
            System.setProperty("ttai.server", base);
        }
    }

    @Test
    public void pageResultAppendsEachPage() {
        // Page 1 holds two of three rows and has lastPage false.
        PageResult page = new PageResult(JsonParser.parseString("{data:{page:{totalPage:2,pageNumber:1,totalRow:3,"
                + "lastPage:false,list:[{id:1,status:1,carNo:A1},{id:2,status:2}]}}}").getAsJsonObject());
        assertFalse(page.lastPage);
        // parsePage adds page 2's rows after the existing ones and takes its pageNumber and
        // lastPage.
        page.parsePage(JsonParser.parseString("{data:{page:{totalPage:2,pageNumber:2,totalRow:3,lastPage:true,"
                + "list:[{id:3,status:4}]}}}").getAsJsonObject());
        assertEquals(3, page.records.size());
        assertEquals(2, page.pageNumber);
        assertTrue(page.lastPage);
        // Index 0 is still page 1's first record, and index 2 is page 2's only one.
        assertEquals("A1", page.records.get(0).carNo);
        assertEquals(4, page.records.get(2).status);
    }
}
