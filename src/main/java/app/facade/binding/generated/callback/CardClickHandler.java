package app.facade.binding.generated.callback;

import android.view.View;

/**
 * Data-binding click callback: forwards each click with the id fixed at construction, so one
 * Listener (the binding) can tell apart the views it serves.
 */
public final class CardClickHandler implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public CardClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
