package com.reader.app.statistics.selectable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A grid adapter whose items may sit under header rows: getHeaderCount header rows come first,
 * each spanning getHeaderSpan(position) columns and drawn by getHeaderView.
 */
public interface GeneSelectable extends ListAdapter {
    int getHeaderCount();

    View getHeaderView(int position, View convertView, ViewGroup parent);

    int getHeaderSpan(int position);
}
