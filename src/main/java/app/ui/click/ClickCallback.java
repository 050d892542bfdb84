package app.ui.click;

import android.view.View;

/**
 * Data-binding click callback: forwards each click with the id fixed at construction, so one
 * Listener (the binding) can tell apart the views it serves.
 */
public final class ClickCallback implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onItemClick(mSourceId, view);
    }

    public interface Listener {
        void onItemClick(int sourceId, View view);
    }
}
