/*
 * Shows letter-grouped names in a RecyclerView as one flat list in which each group's letter
 * header row comes before its names. The constructor flattens a key-ordered map into items and
 * records each header's position in letterHeaders. getItemViewType uses that record to tell
 * headers (type 0) from names (type 1), and findLetterPosition uses it to turn a letter into a
 * scroll target. Only name rows report taps, to the listener set with setOnItemClickListener, and
 * only if it was set before the row was bound.
 */
package cn.misarix.ttai.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.misarix.ttai.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class AreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final AreaPickerFragment fragment;
    SparseArray<String> letterHeaders = new SparseArray<String>();
    private OnItemClickListener itemClickListener;
    private ArrayList<String> items = new ArrayList<>();
    int count;

    public AreaAdapter(AreaPickerFragment fragment, TreeMap<String, ArrayList<String>> treeMap) {
        this.fragment = fragment;
        // Each letter header is followed by the names under it
        for (Map.Entry<String, ArrayList<String>> entry : treeMap.entrySet()) {
            // Example: {"b":[x, y], "s":[z]} gives items b, x, y, s, z with headers at 0 and 3, as
            // count goes to 1 after b, 3 after its two names, 4 after s and 5 after z.
            letterHeaders.append(count++, entry.getKey());
            items.add(entry.getKey());
            List<String> values = entry.getValue();
            items.addAll(values);
            count += values.size();
        }
    }

    /**
     * Scans header positions in ascending order and returns the first whose uppercased text equals
     * letter exactly, else -1. For Latin letters the argument must already be uppercase, so in the
     * example above "S" finds 3 while "s" finds nothing.
     */
    public int findLetterPosition(String letter) {
        for (int i = 0; i < letterHeaders.size(); i++) {
            int pos = letterHeaders.keyAt(i);
            String val = letterHeaders.get(pos);
            if (val.toUpperCase().equals(letter)) {
                return pos;
            }
        }
        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    void notifyItemClick(int position, String data, View view) {
        itemClickListener.onItemClick(position, data);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return letterHeaders.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        int type = getItemViewType(index);
        if (type == 0) {
            String letter = items.get(index);
            ((AreaHolder) holder).textView.setText(letter);
        } else {
            String data = items.get(index);
            if (holder instanceof AreaHolder) {
                ((AreaHolder) holder).textView.setText(data);
                if (itemClickListener == null) return;
                holder.itemView.setOnClickListener(v -> notifyItemClick(index, data, v));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Both layouts end up in an AreaHolder, so each needs a TextView with id text.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.area_header, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.area_item, parent, false);
        }
        return new AreaHolder(this, view);
    }
}
