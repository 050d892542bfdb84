/*
 * Abstract adapter contract: subclasses bind a view for a position, report the item count, and
 * register or unregister data-set observers.
 */
package app.reader.dialog2;

import android.database.DataSetObserver;
import android.view.View;

public abstract class ListAdapterBase {

	public final View getView(int position, View convertView) {
		throw null;
	}

	public abstract void bindView(int position, View view);

	public abstract int getCount();

	public abstract void registerObserver(DataSetObserver observer);

	public abstract void unregisterObserver(DataSetObserver observer);
}
