/*
 * Lists categories: getView reuses a recycled row when given one, otherwise inflates a new row and
 * stores its CategoryItemHolder as the tag. It then fills the icon, name and book count from the
 * MetroItem at that position.
 */
package bookmark.category;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qq.reader.common.mark.MetroItem;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

	public ArrayList<MetroItem> items;

	public Context context;

	public CategoryAdapter(Context context, Handler handler,
			ArrayList<MetroItem> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Only swaps the list reference; the caller must call notifyDataSetChanged for the list to
	 * redraw.
	 */
	public synchronized void setItems(ArrayList<MetroItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		// Out-of-range positions or a null list give null, and getView then leaves the row's old
		// contents in place.
		if (items != null && i >= 0 && i < items.size()) {
			return items.get(i);
		}
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		CategoryItemHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					2131493227, null);
			holder = new CategoryItemHolder(view);
			view.setTag(holder);

		} else {
			holder = (CategoryItemHolder) view.getTag();
		}

		MetroItem item = (MetroItem) this.getItem(i);
		if (item != null) {
			// The icon is chosen by category id: 10001 and 10002 each get their own icon, and
			// every other id shares a third.
			if (item.getId() == 10001) {
				holder.setIcon(2131231465);
			} else if (item.getId() == 10002) {
				holder.setIcon(2131231467);
			} else {
				holder.setIcon(2131231466);
			}
			holder.setTitle(item.getDisplayName());
			holder.setCount(item.getCount());
		}

		return view;
	}
}
