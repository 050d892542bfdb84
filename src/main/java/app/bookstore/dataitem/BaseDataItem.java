/*
 * Base for one row of the book-store list. It holds the row's data, its position and exposure
 * state, and a weak reference to its bound view holder. attachView runs on each bind: it stores
 * the holder, makes the row visible, exposes the row if it is already marked visible, and calls
 * the subclass's bindView; a false result hides the row. onUserVisibleHint updates the visibility
 * flag as the list scrolls and exposes rows inside the visible range.
 */
package app.bookstore.dataitem;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bookstore.listing.ActivityUtil2;

import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;

public abstract class BaseDataItem<T extends BaseBean> {

    //item 信息
    public int index = -1;
    public String statKey;
    public T data;
    public StatEvent.PageInfo pageInfo;
    public boolean visibleToUser = false;
    /**
     * Held weakly so the item does not keep a view holder alive; every reader must handle a
     * cleared reference.
     */
    public WeakReference<BaseViewHolder> holderRef;

    /**
     * 获取布局id
     */
    public abstract int getLayoutId();

    /**
     * 开始绑定数据的时候
     */
    public abstract boolean bindView() throws Exception;

    /**
     * 返回统计时间
     */
    public long getStatTime() {
        return -1;
    }

    public boolean isCollapsible() {
        return false;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void expose() {
        String tag = pageInfo != null ? pageInfo.toString() : "";
        Log.d("BaseDataItem", "exposeDataItem: 当前 DataItem 曝光: " + getClass().getSimpleName() + " 当前的PageInfo: " + tag);
    }

    public Activity getActivity() {
        if (holderRef == null) {
            return null;
        }
        BaseViewHolder holder = holderRef.get();
        if (holder == null) {
            return null;
        }
        View itemView = null;
        // The context comes from the holder's adapter first, and from the row view only when that
        // is null; findActivity then resolves the Activity.
        Context context = holder.getAdapterContext();
        if (context == null) {
            itemView = holder.itemView;
            if (itemView == null) {
                return null;
            }
            context = itemView.getContext();
        }
        return ActivityUtil2.findActivity(context);
    }

    /**
     * 隐藏当前DataItem
     */
    public void hideItem() {
        if (holderRef == null) {
            return;
        }
        // Only collapsible items shrink to a 0 by 0 layout; the base returns false, so by default
        // a failed bind only sets the row to GONE.
        if (isCollapsible()) {
            BaseViewHolder holder = holderRef.get();
            if (holder != null) {
                RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(0, 0);
                holder.itemView.setLayoutParams(param);
            }
        }
    }

    public void attachView(BaseViewHolder holder) throws Exception {
        this.holderRef = new WeakReference<>(holder);
        // A recycled holder may have been hidden by an earlier failed bind, so it is made visible
        // again before binding.
        if (holder.itemView.getVisibility() == View.GONE) {
            holder.itemView.setVisibility(View.VISIBLE);
        }
        Log.d("BaseDataItem", "attachView: isVisibleToUser: " + visibleToUser + " mIndex:" + index);
        // Exposure here runs before bindView, and unlike in onUserVisibleHint, an exception from
        // it is not caught and reaches the caller.
        if (visibleToUser) {
            expose();
        }
        if (!bindView()) {
            holder.itemView.setVisibility(View.GONE);
            hideItem();
        }
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public String getStatKey() {
        return statKey;
    }

    public StatEvent.PageInfo getPageInfo() {
        return pageInfo;
    }

    public void onUserVisibleHint(int firstVisibleIndex, int lastVisibleIndex, boolean isVisibleToUser, boolean isNeedStat) {
        Log.d("BaseDataItem", "setUserVisibleHint() called with: firstVisibleIndex = [" + firstVisibleIndex + "], lastVisibleIndex = [" + lastVisibleIndex + "], isVisibleToUser = [" + isVisibleToUser + "], isNeedStat = [" + isNeedStat + "]], mIndex = [" + index + "]");
        this.visibleToUser = isVisibleToUser;

        // Both ends are inclusive: with first 2 and last 5, indices 2 through 5 count; the default
        // index of -1 counts only if first is -1 or lower.
        boolean inRange = index >= firstVisibleIndex && index <= lastVisibleIndex;

        if (inRange && isVisibleToUser && isNeedStat) {
            try {
                expose();
            } catch (Exception e) {
                Log.e("BaseDataItem", "setUserVisibleHint: DataItem 曝光异常");
                e.printStackTrace();
            }
        }
    }

    public void setPageInfo(StatEvent.PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setStatKey(String key) {
        this.statKey = key;
    }
}
