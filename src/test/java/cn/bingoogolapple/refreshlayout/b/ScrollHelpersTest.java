/*
 * Lays real views out in a 300 by 400 window under Robolectric and checks
 * BGARefreshScrollingUtil's top and bottom tests against known scroll positions. Each case scrolls
 * the view to the top, to a point in between and to the end, and asserts both helpers at each
 * point. The main looper is idled after each change so layout and posted work have run before the
 * helpers are asked.
 */
package cn.bingoogolapple.refreshlayout.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrollHelpersTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void show(View view) {
        // The fixed 400-pixel height is what the expected scroll ranges below are computed from.
        activity.setContentView(view, new ViewGroup.LayoutParams(300, 400));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int height) {
        View view = new View(activity);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // The minimum height keeps the row at its size in parents that ignore the RecyclerView
        // layout params.
        view.setMinimumHeight(height);
        return view;
    }

    @Test
    public void scrollViewAtTopAtBottomInBetweenAndScrolledToItsEnd() {
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(row(1000), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1000));
        // Smooth scrolling is off so a jump the helper makes lands at its end in one looper idle,
        // as the 600 below expects.
        scrollView.setSmoothScrollingEnabled(false);
        show(scrollView);
        assertTrue(BGARefreshScrollingUtil.isScrollViewOrWebViewToTop(scrollView));
        assertFalse(BGARefreshScrollingUtil.isScrollViewToBottom(scrollView));

        // 300 lies between 0 and the maximum scroll of 1000 - 400 = 600, so neither helper may
        // answer true.
        scrollView.scrollTo(0, 300);
        assertFalse(BGARefreshScrollingUtil.isScrollViewOrWebViewToTop(scrollView));
        assertFalse(BGARefreshScrollingUtil.isScrollViewToBottom(scrollView));

        scrollView.scrollTo(0, 0);
        BGARefreshScrollingUtil.scrollToBottom(scrollView);
        // scrollToBottom does not move the view at once; the jump runs only after the looper is
        // idled.
        assertEquals(0, scrollView.getScrollY());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(600, scrollView.getScrollY());
        assertTrue(BGARefreshScrollingUtil.isScrollViewToBottom(scrollView));
        // A null view counts as not at the top.
        assertFalse(BGARefreshScrollingUtil.isScrollViewOrWebViewToTop(null));
    }

    @Test
    public void recyclerViewAtTopAtBottomAndInBetween() {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // An array, so the adapter can read a count the test changes later.
        int[] count = {20};
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(row(100)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count[0];
            }
        });
        show(recyclerView);
        assertTrue(BGARefreshScrollingUtil.isRecyclerViewToTop(recyclerView));
        assertFalse(BGARefreshScrollingUtil.isRecyclerViewToBottom(recyclerView));

        // 20 rows of 100 make 2000 pixels against a 400-pixel window; 550 leaves rows above and
        // below the visible ones.
        recyclerView.scrollBy(0, 550);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BGARefreshScrollingUtil.isRecyclerViewToTop(recyclerView));
        assertFalse(BGARefreshScrollingUtil.isRecyclerViewToBottom(recyclerView));

        // Bringing row 19, the last, into view puts the list at its bottom.
        recyclerView.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BGARefreshScrollingUtil.isRecyclerViewToTop(recyclerView));
        assertTrue(BGARefreshScrollingUtil.isRecyclerViewToBottom(recyclerView));

        // an empty list counts as at the top and not at the bottom
        count[0] = 0;
        recyclerView.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BGARefreshScrollingUtil.isRecyclerViewToTop(recyclerView));
        assertFalse(BGARefreshScrollingUtil.isRecyclerViewToBottom(recyclerView));
    }
}
