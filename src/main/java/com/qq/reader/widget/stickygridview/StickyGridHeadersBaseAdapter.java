/*
 * Adapter contract for a sticky-header grid. Besides list items, it reports the number of header
 * groups, the item count under each header, and builds each header's view.
 */
package com.qq.reader.widget.stickygridview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public abstract interface StickyGridHeadersBaseAdapter extends ListAdapter
{
  public abstract int getCountForHeader(int header);

  public abstract View getHeaderView(int position, View convertView, ViewGroup parent);

  public abstract int getNumHeaders();
}
