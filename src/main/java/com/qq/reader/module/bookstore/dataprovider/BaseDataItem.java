/*
 * Base for bookstore list items. It holds the bound data, a weak reference to the current view
 * holder, the item's adapter position and its statistics page info. A caller sets the data with
 * setData, then binds through attachView(BaseViewHolder), which records the holder and hands off
 * to the subclass's no-argument attachView. Visibility reports arrive through setUserVisibleHint
 * and call exposeDataItem when the item is on screen. The overridden parent hooks forward to these
 * methods, so both sets of names reach the same code.
 */
package com.qq.reader.module.bookstore.dataprovider;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.module.bookstore.dataprovider.utils.ProviderUtility;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;

/**
 * 书城 - dataItem 基类
 */
public abstract class BaseDataItem<T extends BaseBean> extends app.bookstore.dataitem.BaseDataItem<T> {

    private static final String TAG = "BaseDataItem";

    // RecyclerView 下标
    public int mIndex = -1;
    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }
    public int getIndex() {
        return mIndex;
    }

    /**
     * Set only through setData; subclasses read it while binding and inside click handlers.
     */
    protected T mItemData;
    /**
     * Held weakly so an item kept in a provider list does not keep a recycled holder and its views
     * alive. get() can therefore return null later on.
     */
    protected WeakReference<BaseViewHolder> mViewHolder;

    private boolean isInterceptAnimation = false;
    // 页面信息
    private String mStatPageId;
    private StatEvent.PageInfo mStatPageInfo;

    @LayoutRes
    public abstract int getResLayoutId();

    // The app's providers and builders drive the item through the names of app.bookstore.dataitem.BaseDataItem.
    @Override
    public int getLayoutId() {
        return getResLayoutId();
    }

    @Override
    public boolean bindView() throws Exception {
        return attachView();
    }

    @Override
    public void expose() {
        exposeDataItem();
    }

    @Override
    public void onUserVisibleHint(int firstVisibleIndex, int lastVisibleIndex, boolean isVisibleToUser, boolean isNeedStat) {
        setUserVisibleHint(firstVisibleIndex, lastVisibleIndex, isVisibleToUser, isNeedStat);
    }

    @Override
    public void setStatKey(String key) {
        super.setStatKey(key);
        // The key is also recorded as the page id, so getStatPageId returns it before falling back
        // to the page info.
        setStatPageId(key);
    }

    @Override
    public void setPageInfo(StatEvent.PageInfo pageInfo) {
        super.setPageInfo(pageInfo);
        setStatPageInfo(pageInfo);
    }

    /**
     * Subclass binding step; returning false makes the base hide the item view.
     */
    public abstract boolean attachView() throws Exception;

    /**
     * Last visibility value passed to setUserVisibleHint. attachView uses it to expose an item
     * that is bound while already on screen.
     */
    protected boolean isVisibleToUser = false;

    public void attachView(BaseViewHolder viewHolder) throws Exception {
        // Stored before the subclass runs so that mViewHolder and getActivity work inside it.
        this.mViewHolder = new WeakReference<>(viewHolder);

        // 保证 itemView 此时是显示出来的，而在后面的 isSupportHideItem && hideItemView() 中隐藏它
        if (viewHolder.itemView.getVisibility() == View.GONE) {
            viewHolder.itemView.setVisibility(View.VISIBLE);
        }
        Log.d(TAG,
            "attachView: isVisibleToUser: " + isVisibleToUser + " mIndex:" + mIndex);
        if (isVisibleToUser) {
            exposeDataItem();
        }

        // The subclass binds after any exposure above, so exposure still runs for an item that
        // then hides itself.
        final boolean state = attachView();
        if (!state) {
            // 修改一下 实际的 itemView 的状态，而实际 BaseViewHolder 不用修改
            viewHolder.itemView.setVisibility(View.GONE);
            // With the default isSupportHideItem this adds nothing, and only the GONE visibility
            // set just above takes effect.
            hideItemView();
        }
    }

    // 不支持隐藏 Item
    public boolean isSupportHideItem() {
        return false;
    }

    public void hideItemView() {
        // Acts only when a holder has been bound and the subclass opts in by overriding
        // isSupportHideItem.
        if (null != mViewHolder && isSupportHideItem()) {
            BaseViewHolder viewHolder = mViewHolder.get();

            if (null != viewHolder) {
                // 将 LayoutParams 宽高设置为 0 ，条目就相当于被隐藏了
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(0, 0);
                viewHolder.itemView.setLayoutParams(params);
            }
        }
    }

    public void setData(T data) {
        // Kept both in the parent and in mItemData, which is the field the subclasses read.
        super.setData(data);
        mItemData = data;
    }

    public T getData() {
        return mItemData;
    }

    /**
     * Default of -1; subclasses may return a timestamp instead.
     */
    public long getStatDis() {
        return -1L;
    }

    /**
     * @param firstIndex     当前屏幕上的第一个item的下标
     * @param lastIndex      当前屏幕上的最后一个item的下标
     * @param isVisibleToUser 是否对用户可见
     * @param isNeedStat 是否需要曝光打点上报 true - 需要上报
     */
    public void setUserVisibleHint(final int firstIndex, final int lastIndex,
                                   final boolean isVisibleToUser,
                                   final boolean isNeedStat) {
        Log.d(TAG,
            "setUserVisibleHint() called with: firstVisibleIndex = [" + firstIndex + "], lastVisibleIndex = [" + lastIndex +
                "], isVisibleToUser = [" + isVisibleToUser + "], isNeedStat = [" + isNeedStat +
                "]], mIndex = [" + mIndex + "]");
        // Stored whether or not the range test below passes, so a later attachView can expose from
        // it.
        this.isVisibleToUser = isVisibleToUser;
        // Exposure needs the position inside the visible range, visibility and the stat flag, all
        // together. For example, mIndex 3 with a range of 2..5 exposes, while the default mIndex
        // of -1 never falls inside a non-negative range. Exceptions from exposure are logged and
        // swallowed so one item cannot stop the visibility pass.
        if (mIndex >= firstIndex && mIndex <= lastIndex && isVisibleToUser && isNeedStat) {
            try {
                exposeDataItem();
            } catch (Exception e) {
                Log.e(TAG, "setUserVisibleHint: DataItem 曝光异常：" + this);
                e.printStackTrace();
            }
        }
    }

    @Nullable
    public Activity getActivity(){
        if(mViewHolder == null){
            return null;
        }
        final BaseViewHolder viewHolder = mViewHolder.get();
        if(viewHolder == null){
            return null;
        }
        // The adapter's context comes first, with the item view's own context as the fallback;
        // ProviderUtility turns either one into an Activity.
        Context context = viewHolder.getAdapterContext();
        if(context == null){
            if (viewHolder.itemView == null) {
                return null;
            }
            context = viewHolder.itemView.getContext();
        }
        return ProviderUtility.getActivity(context);
    }

    /**
     * 是否拦截 曝光动画
     * @return true - 拦截
     */
    public boolean isInterceptAnimation() {
        return isInterceptAnimation;
    }

    /**
     * 设置是否拦截 曝光动画
     * @param interceptAnimation 是否拦截
     */
    public void setInterceptAnimation(boolean interceptAnimation) {
        isInterceptAnimation = interceptAnimation;
    }

    /**
     * 设置 页面信息
     */
    public void setStatPageInfo(StatEvent.PageInfo pageInfo) {
        mStatPageInfo = pageInfo;
    }

    public void setStatPageId(String pageId) {
        mStatPageId = pageId;
    }

    public String getStatPageId() {
        // Fills an empty page id from the page info's data id and keeps it. Later calls return the
        // cached value even if the page info changes afterwards.
        if (TextUtils.isEmpty(mStatPageId) && mStatPageInfo != null) {
            mStatPageId = mStatPageInfo.getDataId();

        }
        return mStatPageId;
    }

    public StatEvent.PageInfo getStatPageInfo() {
        return mStatPageInfo;
    }

    /**
     * 曝光
     */
    public void exposeDataItem() {
        // The base exposure only logs the class name and the page info.
        final String pageInfo = (mStatPageInfo != null) ? mStatPageInfo.toString() : "";
        Log.d(TAG,
            "exposeDataItem: 当前 DataItem 曝光: " + getClass().getSimpleName() + " 当前的PageInfo: " + pageInfo);
    }
}
