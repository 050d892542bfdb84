/*
 * Declares what a chapter mark list adapter must provide: mapping positions, tracking checked ids,
 * and adding, removing or clearing items.
 */
package app.chapter.parse;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;

public abstract class MarkListAdapter extends BaseAdapter {
    public abstract long mapPosition(long position);

    public abstract void setCheckedIds(ArrayList<Integer> ids);

    public abstract void removeAt(int position);

    public abstract void addItem(Object bean);

    public abstract void addAll(Collection<? extends Object> collection);

    public abstract void clear();
}
