/*
 * Answers whether scrollable views sit at their top or bottom edge, and scrolls some of them to
 * the bottom. Each top or bottom check is a static method that returns false for null. ScrollView
 * and WebView are judged by scroll offsets, AbsListView and RecyclerView by child and item
 * positions. When a list sits inside a BGAStickyNavLayout, found by getStickyNavLayout, the
 * AbsListView check and the LinearLayoutManager branch of the RecyclerView check compare on-screen
 * coordinates against that layout. The scrollToBottom overloads post small Runnables, so each
 * scroll runs later on the view's own message queue.
 */
package cn.bingoogolapple.refreshlayout.b;

import android.graphics.Rect;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import cn.bingoogolapple.refreshlayout.BGAStickyNavLayout;

import java.lang.reflect.Field;

public class BGARefreshScrollingUtil {
    /**
     * Only static members are used; the private constructor blocks instances.
     */
    private BGARefreshScrollingUtil() {
    }

    /**
     * Works for any View: a vertical scroll offset of exactly 0 counts as at top, so a view never
     * scrolled is at top.
     */
    public static boolean isScrollViewOrWebViewToTop(View view) {
        if (view != null) {
            return view.getScrollY() == 0;
        }

        return false;
    }

    /**
     * At top needs adapter position 0 on screen with its top edge exactly at the list's top
     * padding; with no children the offset counts as 0. Example: padding 8 and child top 8 give 0,
     * true; child top 2 gives -6, false.
     */
    public static boolean isAbsListViewToTop(AbsListView absListView) {
        if (absListView != null) {
            View firstChild = absListView.getChildCount() > 0 ? absListView.getChildAt(0) : null;
            int firstChildTop = firstChild != null ? firstChild.getTop() - absListView.getPaddingTop() : 0;

            return absListView.getFirstVisiblePosition() == 0 && firstChildTop == 0;
        }

        return false;
    }

    @SuppressWarnings("deprecation")
    public static boolean isRecyclerViewToTop(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        } else {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // With no layout manager or no items the list counts as at top.
            if (layoutManager == null) {
                return true;
            } else if (layoutManager.getItemCount() == 0) {
                return true;
            } else if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                View firstChild = recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0) : null;
                // Three cases: no children gives offset 0; a first child shorter than the view
                // gets its offset from its top minus top margin, decoration inset and padding; a
                // child at least as tall as the view is judged only by whether the view can still
                // scroll up.
                int firstChildTop;
                if (recyclerView.getChildCount() <= 0) {
                    firstChildTop = 0;
                } else if (firstChild == null || firstChild.getMeasuredHeight() < recyclerView.getMeasuredHeight()) {
                    firstChild = recyclerView.getChildAt(0);
                    RecyclerView.LayoutParams layoutparams = (RecyclerView.LayoutParams) firstChild.getLayoutParams();
                    // Example: top 20, margin 4, inset 6 and padding 10 give 0, so the first item
                    // sits flush at the top.
                    firstChildTop = firstChild.getTop() - layoutparams.topMargin - getRecyclerViewItemTopInset(layoutparams) - recyclerView.getPaddingTop();
                } else {
                    // Below ICS a scrollY of 0 or less is also required.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        return !ViewCompat.canScrollVertically(recyclerView, -1);
                    } else {
                        return !ViewCompat.canScrollVertically(recyclerView, -1) && recyclerView.getScrollY() <= 0;
                    }
                }

                // findFirstCompletelyVisibleItemPosition is 0 when the first item is fully shown
                // and -1 when no item is fully shown, and both pass this test; the offset must
                // still be exactly 0.
                return linearLayoutManager.findFirstCompletelyVisibleItemPosition() < 1 && firstChildTop == 0;
            } else {
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    // Only the first span is checked: a first completely visible position of 0, or
                    // -1 for none, counts as at top. Any other layout manager gives false.
                    int[] firstPositions = staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null);
                    if (firstPositions[0] < 1) {
                        return true;
                    }
                }

                return false;
            }
        }
    }

    // Reads the item decoration's top inset through reflection
    private static int getRecyclerViewItemTopInset(RecyclerView.LayoutParams layoutParams) {
        int decorInsetTop = 0;

        // If the private field cannot be found or read, or holds null, the exception is printed
        // and the inset counts as 0.
        try {
            Field field = RecyclerView.LayoutParams.class.getDeclaredField("mDecorInsets");
            field.setAccessible(true);
            Rect rect = (Rect) field.get(layoutParams);
            decorInsetTop = rect.top;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return decorInsetTop;
    }

    /**
     * True only when refreshLayout has zero scrollY and its isContentViewToTop() returns true.
     */
    public static boolean isStickyNavLayoutToTop(BGAStickyNavLayout refreshLayout) {
        return isScrollViewOrWebViewToTop(refreshLayout) && refreshLayout.isContentViewToTop();
    }

    public static boolean isWebViewToBottom(WebView webView) {
        if (webView != null) {
            // Exact float comparison of scaled content height with the visible bottom. Example:
            // content 1000 at scale 1.5 gives 1500, true only when scrollY plus measured height is
            // also 1500.
            return webView.getContentHeight() * webView.getScale() == (float) (webView.getScrollY() + webView.getMeasuredHeight());
        }

        return false;
    }

    public static boolean isScrollViewToBottom(ScrollView scrollView) {
        if (scrollView != null) {
            // Needs a content child at index 0. Example: child height 1200, view height 500,
            // paddings 10 and 10: at scrollY 720, 720 + 500 - 20 = 1200, true.
            return scrollView.getScrollY() + scrollView.getMeasuredHeight() - scrollView.getPaddingTop() - scrollView.getPaddingBottom() == scrollView.getChildAt(0).getMeasuredHeight();
        }

        return false;
    }

    public static boolean isAbsListViewToBottom(AbsListView absListView) {
        // Only checked when an adapter is set, children exist and the last visible position is the
        // adapter's last index, e.g. 19 of 20 items.
        if (absListView != null && absListView.getAdapter() != null && absListView.getChildCount() > 0 && absListView.getLastVisiblePosition() == absListView.getAdapter().getCount() - 1) {
            View lastVisibleChild = absListView.getChildAt(absListView.getChildCount() - 1);
            BGAStickyNavLayout refreshLayout = getStickyNavLayout(absListView);
            // Without an enclosing BGAStickyNavLayout, the bottom is judged in the list's own coordinates; with
            // one, it is judged against the BGAStickyNavLayout's on-screen bottom, counting the list's bottom
            // padding.
            if (refreshLayout == null) {
                return lastVisibleChild.getBottom() <= absListView.getMeasuredHeight();
            } else {
                int[] location = new int[2];
                lastVisibleChild.getLocationOnScreen(location);
                int childTop = location[1];
                int childBottom = childTop + lastVisibleChild.getMeasuredHeight();
                refreshLayout.getLocationOnScreen(location);
                int parentTop = location[1];
                int parentBottom = parentTop + refreshLayout.getMeasuredHeight();
                // Example: a child bottom at screen y 1900 plus bottom padding 16 gives 1916,
                // within a parent bottom of 1920, so true.
                return childBottom + absListView.getPaddingBottom() <= parentBottom;
            }
        } else {
            return false;
        }
    }

    /**
     * Unlike isRecyclerViewToTop(), a missing or empty layout manager counts as not at the bottom.
     */
    public static boolean isRecyclerViewToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        } else {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null && layoutManager.getItemCount() != 0) {
                if (layoutManager instanceof LinearLayoutManager) {
                    View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                    // A last child at least as tall as the view is judged by whether the view can
                    // still scroll down; below ICS scrollY must also be 0 or more. With no
                    // children lastChild is null and the position test below decides.
                    if (lastChild != null && lastChild.getMeasuredHeight() >= recyclerView.getMeasuredHeight()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            return !ViewCompat.canScrollVertically(recyclerView, 1);
                        }

                        return !ViewCompat.canScrollVertically(recyclerView, 1) && recyclerView.getScrollY() >= 0;
                    }

                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Otherwise the last item must be fully visible: with 20 items the last
                    // completely visible position must be 19.
                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                        BGAStickyNavLayout refreshLayout = getStickyNavLayout(recyclerView);
                        // With no enclosing BGAStickyNavLayout, the last item being fully visible is enough.
                        if (refreshLayout == null) {
                            return true;
                        }

                        // The fully visible last item must also end on screen no lower than the
                        // sticky layout's bottom edge; if its view cannot be found, the list
                        // counts as at bottom.
                        View lastVisibleChild = linearLayoutManager.findViewByPosition(linearLayoutManager.findLastCompletelyVisibleItemPosition());
                        if (lastVisibleChild != null) {
                            int[] location = new int[2];
                            lastVisibleChild.getLocationOnScreen(location);
                            int childTop = location[1];
                            int childBottom = childTop + lastVisibleChild.getMeasuredHeight();
                            refreshLayout.getLocationOnScreen(location);
                            int parentTop = location[1];
                            return childBottom <= parentTop + refreshLayout.getMeasuredHeight();
                        }

                        return true;
                    }

                    return false;
                }

                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    // Any span whose last completely visible position is the final item index
                    // counts as at bottom; other layout managers give false.
                    int[] lastPositions = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null);
                    int childCount = staggeredGridLayoutManager.getItemCount();
                    for (int i = 0; i < lastPositions.length; ++i) {
                        int lastPosition = lastPositions[i];
                        if (lastPosition == childCount - 1) {
                            return true;
                        }
                    }
                }

                return false;
            } else {
                return false;
            }
        }
    }

    public static void scrollToBottom(ScrollView scrollView) {
        if (scrollView != null) {
            // Posted, so fullScroll runs later on the view's message queue instead of inside the
            // caller.
            scrollView.post(new ScrollViewToBottom(scrollView));
        }
    }

    public static void scrollToBottom(AbsListView absListView) {
        if (absListView != null) {
            // A missing or empty adapter leaves the list where it is.
            if (absListView.getAdapter() != null && absListView.getAdapter().getCount() > 0) {
                absListView.post(new AbsListViewToBottom(absListView));
            }
        }
    }

    public static void scrollToBottom(RecyclerView recyclerView) {
        if (recyclerView != null) {
            // Same guard as for an AbsListView: smoothScrollToPosition never gets -1.
            if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
                recyclerView.post(new RecyclerViewToBottom(recyclerView));
            }
        }
    }

    /**
     * Returns the nearest ancestor of type BGAStickyNavLayout, or null if there is none up to the root; childView
     * must be non-null.
     */
    public static BGAStickyNavLayout getStickyNavLayout(View childView) {
        for (ViewParent parent = childView.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof BGAStickyNavLayout) {
                return (BGAStickyNavLayout) parent;
            }
        }

        return null;
    }

    private static class ScrollViewToBottom implements Runnable {
        final ScrollView scrollView;

        ScrollViewToBottom(ScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void run() {
            // Runs once per post from scrollToBottom(ScrollView); the ScrollView is held until then.
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    private static class AbsListViewToBottom implements Runnable {
        final AbsListView listView;

        AbsListViewToBottom(AbsListView listView) {
            this.listView = listView;
        }

        @Override
        public void run() {
            // Selects the last row; scrollToBottom(AbsListView) posts this only for a non-empty adapter.
            listView.setSelection(listView.getAdapter().getCount() - 1);
        }
    }

    private static class RecyclerViewToBottom implements Runnable {
        final RecyclerView recyclerView;

        RecyclerViewToBottom(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void run() {
            // Assumes at least one adapter item; scrollToBottom(RecyclerView) posts this only in that case.
            recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        }
    }
}
