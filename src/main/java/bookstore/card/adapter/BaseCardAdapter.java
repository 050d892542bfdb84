/*
 * Abstract list adapter that asks a CardTypeResolver for each item's view type, raising results of
 * zero or less to 1, and reports the resolver's viewTypeCount as the number of view types.
 */
package bookstore.card.adapter;

import android.widget.BaseAdapter;

import store.card.factory.CardTypeResolver;

public abstract class BaseCardAdapter extends BaseAdapter {
    public CardTypeResolver itemAdapter;

    public BaseCardAdapter(int initialSize) {
        itemAdapter = new CardTypeResolver(initialSize);
    }

    @Override
    public int getItemViewType(int position) {
        int type = itemAdapter.resolveType(getItem(position));
        // unresolved types fall back to the default type 1
        if (type <= 0) {
            type = 1;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        return itemAdapter.viewTypeCount;
    }

}
