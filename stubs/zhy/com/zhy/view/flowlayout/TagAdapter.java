// Stand-in for the FlowLayout library's TagAdapter (com.zhy:flowlayout-lib, not served by any
// registry): the items of a TagFlowLayout and the positions shown selected. Shortened names as the
// app calls them: a(T) makes the view of one item, a(int...) sets the selected positions.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> data;
    private final Set<Integer> selected = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View a(T item);

    public void a(int... positions) {
        selected.clear();
        for (int position : positions) {
            selected.add(position);
        }
        if (layout != null) {
            layout.showSelection();
        }
    }

    int getCount() {
        return data.size();
    }

    View getView(int position) {
        return a(data.get(position));
    }

    boolean isSelected(int position) {
        return selected.contains(position);
    }
}
