/*
 * Base RecyclerView adapter that keeps its own list of items; subclasses build the rows and read
 * them through getItem, while setItems swaps the whole list and redraws every row.
 */
package com.huawei.phoneservice.faq.base.widget;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items; setItems replaces the list and redraws.
 */
public abstract class FaqCITArrayAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is copied in and never stored, so later changes to it do not reach the
     * adapter.
     */
    private final List<T> items = new ArrayList<>();

    public void setItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        // An out-of-range position, such as -1 or size, gives null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
