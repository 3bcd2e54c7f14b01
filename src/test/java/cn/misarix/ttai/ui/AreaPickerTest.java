/*
 * Drives the province-and-city picker through Robolectric and checks its region and pinyin rules.
 * The first test builds the screen, reads every adapter row, jumps with the letter bar, then picks
 * a province and a city, or a province with no cities, and checks the addressInfo result of the
 * finished activity. The second test calls RegionData and PinyinComparator directly. The static
 * helpers read rows either from the adapter or from the laid-out children, and send a touch to the
 * letter bar.
 */
package cn.misarix.ttai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import cn.misarix.ttai.AppTestBase;
import cn.misarix.ttai.R;
import cn.misarix.ttai.model.RegionData;
import cn.misarix.ttai.ui.fragments.PinyinComparator;
import cn.misarix.ttai.ui.view.LetterIndexerBar;
import cn.misarix.ttai.util.ActivityUtils;

public class AreaPickerTest extends AppTestBase {

    // Every row the list's adapter holds, bound as it would be shown.
    static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binds a fresh holder for each position instead of reading laid-out children, so rows
            // scrolled off screen are included too. Header rows (view type 0) get a "#" prefix so
            // a letter header can be told from a name, e.g. the h header becomes "#h".
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add((adapter.getItemViewType(i) == 0 ? "#" : "") + ((TextView) holder.itemView).getText());
        }
        return rows;
    }

    static void touchLetter(LetterIndexerBar bar, int index) {
        long now = SystemClock.uptimeMillis();
        // Aims at the middle of the index-th of 26 equal bands; with a 520 px bar and index 7, y =
        // 520 * 7.5 / 26 = 150, which falls in the band for H.
        float y = bar.getHeight() * (index + 0.5f) / 26;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
    }

    // The shown row with this text, or null.
    static View row(Activity picker, String text) {
        RecyclerView list = picker.findViewById(R.id.mRecyclerView);
        // Only attached children are searched, so a row scrolled out of view gives null and
        // callers have to wait for it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void provincesGroupedByLetterAndPicked() {
        AreaPickerActivity picker = Robolectric.buildActivity(AreaPickerActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.mRecyclerView);
        List<String> rows = rows(list);
        List<String> names = new ArrayList<>(rows);
        // With the #-prefixed headers dropped only names remain; a count of 34 together with the
        // set comparison means no province is missing or repeated.
        names.removeIf(r -> r.startsWith("#"));
        assertEquals(34, names.size());  // each once
        assertEquals(new HashSet<>(picker.areaManager.getProvinces()), new HashSet<>(names));
        int h = rows.indexOf("#h");
        // The six rows after the h header follow pinyin order: hainan, hebei, heilongjiang, henan,
        // hubei, hunan.
        assertEquals(Arrays.asList("海南省", "河北省", "黑龙江省", "河南省", "湖北省", "湖南省"), rows.subList(h + 1, h + 7));

        // the letter bar scrolls its group to the top and shows the letter
        LetterIndexerBar bar = picker.findViewById(R.id.sidebar);
        // Counting from A at 0, index 7 is H.
        touchLetter(bar, 7);
        TextView shown = picker.findViewById(R.id.textDialog);
        assertEquals("H", shown.getText().toString());
        assertEquals(View.VISIBLE, shown.getVisibility());
        // Scrolling settles over several frames, so this polls until the h header is attached with
        // its top 45 dp down the list.
        waitFor(() -> row(picker, "h") != null && row(picker, "h").getTop() == ActivityUtils.dpToPx(picker, 45));

        row(picker, "河北省").performClick();
        assertEquals("选择市", ((TextView) picker.findViewById(R.id.toolbar_title)).getText().toString());
        waitFor(() -> row(picker, "保定市") != null);
        row(picker, "保定市").performClick();
        assertTrue(picker.isFinishing());
        assertEquals("保定市", shadowOf(picker).getResultIntent().getStringExtra("addressInfo"));

        // A new picker is needed because the first one has finished; a province without cities is
        // returned as the result at once.
        AreaPickerActivity second = Robolectric.buildActivity(AreaPickerActivity.class).setup().get();
        row(second, "北京市").performClick();
        assertTrue(second.isFinishing());
        assertEquals("北京市", shadowOf(second).getResultIntent().getStringExtra("addressInfo"));
    }

    @Test
    public void regionAndPinyinRules() {
        RegionData regions = new RegionData(Robolectric.buildActivity(Activity.class).get());
        // A province without a city list and an unknown name both count as having no cities, and
        // getCities gives null rather than an empty list.
        assertTrue(regions.hasNoCities("上海市"));
        assertNull(regions.getCities("上海市"));
        assertTrue(regions.hasNoCities("不存在省"));
        assertFalse(regions.hasNoCities("河北省"));
        // Hebei has 11 cities, with Shijiazhuang first.
        assertEquals(11, regions.getCities("河北省").size());
        assertEquals("石家庄市", regions.getCities("河北省").get(0));

        List<String> names = new ArrayList<>(Arrays.asList("湖南省", "黑龙江省", "北京市", "海南省", "安徽省"));
        PinyinComparator byPinyin = new PinyinComparator(null);
        // Sorting by pinyin puts anhui, beijing, hainan, heilongjiang, hunan in that order.
        Collections.sort(names, byPinyin);
        assertEquals(Arrays.asList("安徽省", "北京市", "海南省", "黑龙江省", "湖南省"), names);
        // names that start with neither a letter nor a Chinese character keep their own order
        assertTrue(byPinyin.compare("1区", "2区") < 0);
        assertTrue(byPinyin.compare("2区", "1区") > 0);
    }
}
