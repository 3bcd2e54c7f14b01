/*
 * Lets the user pick an area name from a list grouped by the first letter of each name's pinyin,
 * with a letter sidebar for jumping. The names arrive in newInstance's arguments and are read in
 * onCreate. onCreateView sorts them with PinyinComparator, groups them into a letter-keyed map and
 * hands the map to AreaAdapter. A tapped name goes through onItemClick to the hosting context,
 * which onAttach keeps when it implements AreaSelectListener.
 */
package cn.misarix.ttai.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.misarix.ttai.R;
import cn.misarix.ttai.base.ActivitySafeFragment;
import cn.misarix.ttai.ui.view.LetterIndexerBar;
import cn.misarix.ttai.util.ActivityUtils;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.TreeMap;

public class AreaPickerFragment extends ActivitySafeFragment implements OnItemClickListener {
    @BindView(R.id.sidebar)
    LetterIndexerBar sidebar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Read from the arguments in onCreate, and onCreateView needs it non-null.
     */
    ArrayList<String> areaNames;
    @BindView(R.id.textDialog)
    TextView textDialog;
    private AreaSelectListener listener;

    public static AreaPickerFragment newInstance(ArrayList<String> data) {
        Bundle args = new Bundle();
        AreaPickerFragment fragment = new AreaPickerFragment();
        args.putStringArrayList("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(int position, String data) {
        // listener is used without a check, so the host must implement AreaSelectListener.
        listener.onAreaSelected(data);
    }

    void scrollToLetter(AreaAdapter adapter, String letter) {
        // Only the first character of the sidebar letter is matched, and a result of -1 leaves the
        // list where it is.
        int pos = adapter.findLetterPosition(letter.substring(0, 1));
        if (pos != -1) {
            LinearLayoutManager llm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // Puts the header row at the offset ActivityUtils.dpToPx gives for 45 from the top of
            // the list, not flush with it.
            llm.scrollToPositionWithOffset(pos, ActivityUtils.dpToPx(activity, 45.0F));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AreaSelectListener) {
            listener = (AreaSelectListener) context;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            areaNames = getArguments().getStringArrayList("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.area_picker_layout, container, false);
        ButterKnife.bind(this, view);
        // Sorts the list from the arguments in place so that names with the same initial sit
        // together, which the grouping loop below relies on.
        Collections.sort(areaNames, new PinyinComparator(this));
        HashMap<String, ArrayList<String>> cityMap = new HashMap<>();
        ArrayList<String> cities = null;
        String prevLetter = "";
        // Group consecutive names by the first letter of their pinyin
        for (String cityName : areaNames) {
            try {
                String lt = String.valueOf(PinyinHelper.convertToPinyinString(cityName, "",
                        PinyinFormat.WITHOUT_TONE).charAt(0));
                if (prevLetter.equals(lt)) {
                    cities.add(cityName);
                } else {
                    cities = new ArrayList<>();
                    cities.add(cityName);
                    // The map holds cities by reference, so names added to it later still reach
                    // the map.
                    cityMap.put(lt, cities);
                    prevLetter = lt;
                }
            } catch (PinyinException e) {
                // A name whose pinyin conversion throws is skipped and stays out of the list.
                e.printStackTrace();
            }
        }
        sidebar.setTextView(textDialog);
        // TreeMap orders the groups by String.compareTo on their letters, and that order becomes
        // the header order in the adapter.
        TreeMap<String, ArrayList<String>> map = new TreeMap<>(cityMap);
        AreaAdapter adapter = new AreaAdapter(this, map);
        adapter.setOnItemClickListener(this);
        sidebar.setOnTouchingLetterChangedListener(letter -> scrollToLetter(adapter, letter));
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(adapter);

        return view;
    }
}
