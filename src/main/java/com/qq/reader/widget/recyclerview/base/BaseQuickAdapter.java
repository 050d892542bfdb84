/*
 * Adapter positions run as at most one header slot, then one row per data item, then at most one
 * load-more row; the data methods convert between data index and adapter position using the header
 * count. All headers share one vertical LinearLayout, so together they take a single position.
 * Binding the last position calls autoLoadMore, which asks the listener for the next page. The
 * caller reports the outcome through loadMoreComplete, loadMoreEnd or loadMoreFail, which set the
 * SimpleLoadMoreView status and rebind that row.
 */
package com.qq.reader.widget.recyclerview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.qq.reader.widget.recyclerview.loadmore.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items: an optional header row, one row per item (bound in
 * convert with its position) and, when load-more is on, a load-more row at the end that asks the
 * listener for the next page when it is shown.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View types of the header and load-more rows. A getDefItemViewType override must return other
     * values, or its rows would be taken for these.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;

    /**
     * Told when the load-more row is reached.
     */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public List<T> mData;
    public int mLayoutResId;
    /**
     * The context and inflater are set in onCreateViewHolder, so both are null until the first
     * holder is created.
     */
    public Context mContext;
    public LayoutInflater mLayoutInflater;

    public LinearLayout mHeaderLayout;

    public SimpleLoadMoreView mLoadMoreView = new SimpleLoadMoreView();
    public RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * mLoadMoreEnable is the on/off switch. mLoading is true from a load-more request until one of
     * the loadMore outcome methods clears it.
     */
    public boolean mLoadMoreEnable = false;
    public boolean mLoading = false;

    public OnItemClickListener mOnItemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // A null list becomes an empty one; otherwise the given list itself is kept, so direct
        // changes to it show only after a notify call.
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Binds the row of the item at position (index into the data).
     */
    public abstract void convert(K helper, int position);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // A new list restarts paging: any pending load is cleared and the load-more row returns to
        // default, so it can request again.
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(SimpleLoadMoreView.STATUS_DEFAULT);
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        // The adapter position is the data index plus the header slot: with a header and 5 items,
        // the new item at index 5 is inserted at position 6.
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
    }

    public void addData(List<T> newData) {
        if (newData == null) {
            return;
        }
        int start = mData.size() + getHeaderLayoutCount();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position + getHeaderLayoutCount());
    }

    // ---- header ----

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            // The container is created for the first header, using that header's context. It is
            // kept afterwards, even once removeAllHeaderView has emptied it.
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        // Full refresh, because the header slot may have just appeared and shifted every other
        // position by one.
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeAllViews();
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        // 1 while the container holds any view, however many, otherwise 0.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    // ---- load more ----

    public void setReaderLoadMoreView(SimpleLoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mLoadMoreEnable = true;
    }

    public void setEnableLoadMore(boolean enable) {
        // Compares whether the row is shown before and after the change and refreshes everything
        // only when it appears or disappears. A shown row is reset to default so it can request
        // again, for example after loadMoreEnd.
        boolean old = getLoadMoreViewCount() == 1;
        mLoadMoreEnable = enable;
        boolean now = getLoadMoreViewCount() == 1;
        if (old != now) {
            notifyDataSetChanged();
        }
        if (now) {
            mLoadMoreView.setLoadMoreStatus(SimpleLoadMoreView.STATUS_DEFAULT);
        }
    }

    public boolean isLoading() {
        return mLoading;
    }

    public int getLoadMoreViewCount() {
        // There is no row without a listener, while disabled, or while the data is empty, so an
        // empty list never asks for more.
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.size() == 0) {
            return 0;
        }
        return 1;
    }

    public int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size();
    }

    /**
     * The page was loaded; more may follow.
     */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(SimpleLoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * Everything is loaded.
     */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // gone = true hides the whole row once everything is loaded, instead of showing the end
        // text.
        mLoadMoreView.setLoadMoreEndGone(gone);
        mLoadMoreView.setLoadMoreStatus(SimpleLoadMoreView.STATUS_END);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(SimpleLoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void autoLoadMore(int position) {
        // Only the last adapter position triggers a request: with a header, 10 items and the
        // load-more row, getItemCount is 12, so binding position 11 does.
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 1) {
            return;
        }
        // Loading, end and fail all block further requests. Fail returns to default when the row
        // is tapped; end returns through setNewData or setEnableLoadMore(true).
        if (mLoadMoreView.getLoadMoreStatus() != SimpleLoadMoreView.STATUS_DEFAULT) {
            return;
        }
        // The status changes before the callback, so rebinding the row while the page loads does
        // not request it again.
        mLoadMoreView.setLoadMoreStatus(SimpleLoadMoreView.STATUS_LOADING);
        if (!mLoading) {
            mLoading = true;
            mRequestLoadMoreListener.onLoadMoreRequested();
        }
    }

    // ---- click ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        // With a header and 3 items, position 0 is the header, positions 1 to 3 are items 0 to 2,
        // and position 4 is the load-more row.
        int adjPosition = position - headers;
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        return LOADING_VIEW;
    }

    public int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == HEADER_VIEW) {
            holder = createBaseViewHolder(mHeaderLayout);
        } else if (viewType == LOADING_VIEW) {
            final View view = mLoadMoreView.createView(mContext, parent);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping retries only after a failure: the status returns to default, and the
                    // rebind runs autoLoadMore, which requests the page again.
                    if (mLoadMoreView.getLoadMoreStatus() == SimpleLoadMoreView.STATUS_FAIL) {
                        mLoadMoreView.setLoadMoreStatus(SimpleLoadMoreView.STATUS_DEFAULT);
                        notifyItemChanged(getLoadMoreViewPosition());
                    }
                }
            });
            holder = createBaseViewHolder(view);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            bindItemClick(holder);
        }
        holder.setAdapter(this);
        return holder;
    }

    public void bindItemClick(final K holder) {
        if (holder == null || holder.itemView == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time and shifted by the header slot. A
                    // negative result, as from RecyclerView's NO_POSITION (-1), is ignored.
                    int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                    if (position >= 0) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            }
        });
    }

    public K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflates mLayoutResId into parent without attaching it; the list-only constructor leaves
        // this id 0.
        return createBaseViewHolder(parent, mLayoutResId);
    }

    public K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    /**
     * Holders are plain BaseViewHolders; subclasses with their own holder type build it here.
     */
    @SuppressWarnings("unchecked")
    public K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Runs for every row type before the type check, because binding the load-more row is what
        // triggers loading.
        autoLoadMore(position);
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW) {
            return;
        }
        if (viewType == LOADING_VIEW) {
            mLoadMoreView.convert(holder.itemView);
            return;
        }
        // Data rows receive their data index, not their adapter position.
        convert(holder, position - getHeaderLayoutCount());
    }
}
