package com.huawei.phoneservice.faq.base.widget;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.phoneservice.faq.base.util.NoDoubleClickUtil;

/**
 * View holder that caches its child views by id.
 */
public class FaqCITViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {
    public final SparseArray<View> mViewCache = new SparseArray<View>();

    public OnItemClickListener mOnItemClickListener;

    public OnItemLongClickListener mOnLongClickListener;

    public FaqCITViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Gets the view.
     *
     * @param viewId view id
     * @return View
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id that is not found is stored as null, so its lookup repeats on every call.
        View view = mViewCache.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViewCache.put(viewId, view);
        }
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException
        // where the caller uses the result.
        return (T) view;
    }

    /**
     * On click.
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Clicks that NoDoubleClickUtil reports as repeats are dropped.
        if (NoDoubleClickUtil.isDoubleClick(v)) {
            return;
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClicked(this, getLayoutPosition());
        }

    }

    /**
     * On long click.
     *
     * @see android.view.View.OnLongClickListener#onLongClick(android.view.View)
     */
    @Override
    public boolean onLongClick(View v) {
        if (mOnLongClickListener != null) {
            mOnLongClickListener.onItemLongClicked(this, getLayoutPosition());
        }
        // Returning false leaves the long press unconsumed, so the item's click listener can also
        // run when the finger lifts.
        return false;
    }

    /**
     * Sets the image.
     */
    public void setImage(int viewId, int imageResId) {
        ((ImageView) getView(viewId)).setImageResource(imageResId);
    }

    /**
     * Sets the image.
     */
    public void setImage(int viewId, Drawable drawable) {
        ((ImageView) getView(viewId)).setImageDrawable(drawable);
    }

    /**
     * Sets the on click listener.
     */
    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        // The holder itself is the view's listener and forwards clicks to the stored listener. A
        // null listener makes clicks do nothing.
        itemView.setOnClickListener(this);
    }

    /**
     * Sets the on long click listener.
     */
    public void setOnLongClickListener(OnItemLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
        // As with clicks, a null listener makes long presses do nothing.
        itemView.setOnLongClickListener(this);
    }

    /**
     * Sets the text.
     */
    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    /**
     * Sets the text.
     */
    public void setText(int viewId, int titleId) {
        ((TextView) getView(viewId)).setText(titleId);
    }

    /**
     * Sets the text color.
     */
    public void setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
    }

    /**
     * Sets the visibility.
     */
    public void setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    /**
     * The listener interface for receiving item click events. It is registered with setOnClickListener.
     */
    public interface OnItemClickListener {

        /**
         * On item clicked.
         */
        void onItemClicked(FaqCITViewHolder holder, int position);
    }

    /**
     * The listener interface for receiving item long click events. It is registered with setOnLongClickListener.
     */
    public interface OnItemLongClickListener {

        /**
         * On item long clicked.
         */
        void onItemLongClicked(FaqCITViewHolder holder, int position);
    }
}
