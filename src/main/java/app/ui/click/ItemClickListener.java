/*
 * Click listener that binds a fixed position to a callback, so that one callback can tell items
 * apart by the position passed along with the view.
 */
package app.ui.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onItemClick(int pos, View v);
    }

    public final ClickCallback listener;
    public final int position;

    public ItemClickListener(ClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

}
