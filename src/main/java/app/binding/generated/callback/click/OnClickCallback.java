package app.binding.generated.callback.click;

import android.view.View;

/**
 * Data-binding click callback: forwards each click with the id fixed at construction, so one
 * Listener (the binding) can tell apart the views it serves.
 */
public final class OnClickCallback implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onCallbackClick(mSourceId, view);
    }

    public interface Listener {
        void onCallbackClick(int sourceId, View view);
    }
}
