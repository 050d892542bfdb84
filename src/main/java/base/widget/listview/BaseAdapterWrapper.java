/*
 * Decorates a BaseAdapter by forwarding every adapter query to it, while keeping the list access
 * it was attached to. attachTo stores the access and passes it on to the wrapped adapter when that
 * adapter is Attachable too, so every Attachable wrapper in a chain learns the same list.
 * Subclasses can override single calls and leave the rest forwarded.
 */
package base.widget.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import listview.access.Attachable;
import listview.access.ListViewAccess;

/**
 * An adapter that hands every call to the adapter it wraps (like listviewanimations'
 * BaseAdapterDecorator), and remembers the list it is attached to.
 */
public abstract class BaseAdapterWrapper extends BaseAdapter implements Attachable {

    public final BaseAdapter decoratedAdapter;
    public ListViewAccess listViewAccess;

    protected BaseAdapterWrapper(BaseAdapter decoratedAdapter) {
        this.decoratedAdapter = decoratedAdapter;
    }

    public BaseAdapter getDecoratedBaseAdapter() {
        return decoratedAdapter;
    }

    @Override
    public void attachTo(ListViewAccess listViewAccess) {
        this.listViewAccess = listViewAccess;
        // Only an Attachable wrapped adapter receives the access; any other adapter is left as it
        // is.
        if (decoratedAdapter instanceof Attachable) {
            ((Attachable) decoratedAdapter).attachTo(listViewAccess);
        }
    }

    public ListViewAccess getListViewWrapper() {
        return listViewAccess;
    }

    @Override
    public int getCount() {
        // With no wrapped adapter, the list sees 0 rows.
        return decoratedAdapter == null ? 0 : decoratedAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return decoratedAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return decoratedAdapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return decoratedAdapter.getView(position, convertView, parent);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return decoratedAdapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return decoratedAdapter.isEnabled(position);
    }

    @Override
    public int getItemViewType(int position) {
        return decoratedAdapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // Returns 1, not 0, when nothing is wrapped, because ListView requires at least one view
        // type.
        return decoratedAdapter == null ? 1 : decoratedAdapter.getViewTypeCount();
    }

    @Override
    public boolean hasStableIds() {
        return decoratedAdapter != null && decoratedAdapter.hasStableIds();
    }

    @Override
    public void notifyDataSetChanged() {
        if (decoratedAdapter != null) {
            // The wrapped adapter's observers are told first. Then super notifies the observers
            // registered on this wrapper, such as the list it backs.
            decoratedAdapter.notifyDataSetChanged();
        }
        super.notifyDataSetChanged();
    }
}
