/*
 * Adapts the list fragment to the editor-recommend page. notifyData either appends a fetched next
 * page to holdPage or binds the first page, as a waterfall card or as plain cards, switching
 * between the list and the empty view. A non-null nextPage together with loadingState 1 marks a
 * load-more result; both are reset afterwards so the next load can start. initListView turns off
 * pull-to-refresh, turns on load-more, and asks uiHandler for the next page when the list reaches
 * its end.
 */
package com.qq.reader.module.bookstore.qnative.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import app.bookstore.base.NativeServerPage;
import app.bookstore.authorcat.EditorHomePage;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.BaseListCard;
import com.qq.reader.module.bookstore.qnative.card.impl.VirtualRecommendEditorInfoCard;
import com.qq.reader.view.pullupdownlist.XListView;
import com.qq.reader.widget.RefreshView;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class NativePageFragmentForEditorRecommend extends NativePageFragmentforOther
{

    @Override
    public void notifyData() {
        Log.d("devEditor", "notifyData");
        // A detached fragment ignores the update.
        if (isDetached())
        {
            return;
        }
        // 当加载下一页时
        if ((nextPage != null) && (loadingState == 1))
        {
            int moreSize = nextPage.getCardList().size();
            // An empty next page ends paging on the list footer.
            if ((moreSize <= 0))
            {
                listView.noMoreData();
            }
            else
            {
                // 继续加载后面的单元数据
                Log.d("devEditor", "mHoldPage.addMore nextSize = " + moreSize);
                holdPage.addMore(nextPage);
                // 停止自动加载
                listView.stopLoadMore();
                // 通知数据集更新,
                if (bookStoreAdapter != null)
                {
                    try
                    {
                        // Saves the last adapter position and the top of the second-to-last
                        // visible child before the data changes, so the scroll can be restored if
                        // the adapter has to be set again.
                        int lastposition = bookStoreAdapter.getCount() - 1;
                        // 记录倒数第二个可见子项的顶部位置
                        int childIndex = listView.getChildCount() - 2;
                        View childView;
                        int adptivePosition;
                        if (childIndex >= 0 && childIndex < listView.getChildCount()
                                && (childView = listView.getChildAt(childIndex)) != null)
                        {
                            adptivePosition = childView.getTop();
                        }
                        else
                        {
                            adptivePosition = 0;
                        }

                        bookStoreAdapter.setPage(holdPage);
                        // When the adapter can be updated in place, notifyDataSetChanged keeps the
                        // list where it is; otherwise setAdapter resets the list and
                        // setSelectionFromTop puts the old last item back at the saved offset, on
                        // Lollipop and later only. With 20 items before the update, for example,
                        // the list returns to position 19.
                        if (!bookStoreAdapter.needsReset() && listView.getAdapter() != null)
                        {
                            bookStoreAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            listView.setAdapter(bookStoreAdapter);
                            if ((lastposition >= 0) && (lastposition < bookStoreAdapter.getCount()))
                            {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                {
                                    listView.setSelectionFromTop(lastposition, adptivePosition);
                                }
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        // A failure while rebinding is logged and the rest of notifyData still
                        // runs.
                        Log.e("NativePageFragmentforOther", ex.getMessage());
                    }
                }
                // After appending, a page with no further pages also shows the no-more-data
                // footer.
                if(!holdPage.hasNextPage()) {
                    listView.noMoreData();
                }

            }

            // 释放资源
            nextPage = null;

            // 完成加载下一页
            loadingState = 0;
        }
        else
        {
            // 加载首页
            if (holdPage != null)
            {
                // onFirstPageReady runs for any non-null holdPage, even one with no cards.
                List<BaseCard> firstUnits = holdPage.getCardList();
                if (holdPage != null)
                {
                    onFirstPageReady();
                }

                if ((firstUnits != null) && (firstUnits.size() > 0))
                {
                    BaseListCard waterfallCard = findWaterfallCard(firstUnits);
                    if (waterfallCard != null)
                    {
                        // 先设置标志位
                        waterfallCard.setFromJump(fromJump);
                        bindWaterfallCard(contentView, waterfallCard);

                        // A server page gets its own binding on top of the waterfall card.
                        if (holdPage instanceof NativeServerPage){
                            bindServerPage((NativeServerPage)holdPage);
                        }

                    }
                    else
                    {
                        bindCards(contentView, firstUnits);
                    }

                    // 清除空白面板
                    if (emptyView != null)
                    {
                        emptyView.setVisibility(View.GONE);
                    }

                    // 显示列表
                    if (listView != null)
                    {
                        listView.setVisibility(View.VISIBLE);
                    }
                    // On this build flavor the no-recommend header is shown only for an
                    // EditorHomePage whose sole card is a VirtualRecommendEditorInfoCard, and
                    // hidden in every other case with cards.
                    if(FlavorUtils.isHuaWei()) {
                        if ((holdPage instanceof EditorHomePage) && (firstUnits.size() == 1) &&
                                (firstUnits.get(0) instanceof VirtualRecommendEditorInfoCard)){
                            showHeader();
                        }else if (FlavorUtils.isHuaWei()){
                            hideHeader();
                        }
                    }

                }
                else
                {
                    // With no cards the empty view replaces the list unless emptyViewHidden is
                    // set; in that case the empty view is hidden and the list's visibility is left
                    // unchanged.
                    if (!emptyViewHidden)
                    {
                        if (emptyView != null)
                        {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        if (listView != null)
                        {
                            listView.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        if (emptyView != null)
                        {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }

            }
        }
}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState)
    {

        return super.onCreateView(inflater,container,saveInstanceState);
    }

    @Override
    public void initListView(View rootView, boolean showLoading)
    {
        // The list view is looked up and configured only once; later calls reuse it and only
        // rebind the paging state.
        if(listView ==null ){
            RefreshView pullRefresh = (RefreshView) rootView.findViewById(2131296758);
            //默认关闭下拉刷新功能
            pullRefresh.setPullToRefreshEnabled(false);
            listView = (XListView) pullRefresh.getListView();
            listView.setCrashTag("NativePageFragmentforOther");
            listView.setRecyclerListener(new AbsListView.RecyclerListener()
            {
                @Override
                public void onMovedToScrapHeap(View view)
                {
                }
            });
        }
        // Without a page the list gets no empty view, no load-more setup and no background change.
        if (holdPage == null)
        {
            return;
        }
        listView.setEmptyView(emptyView);
        listView.setVisibility(View.VISIBLE);
        // 默认支持自动加载
        listView.setPullLoadEnable(true);
        // A page with no next page shows the no-more-data footer and gets no load-more listener.
        if (!holdPage.hasNextPage())
        {
            listView.noMoreData();
        }
        else
        {
            // 注册自动加载监听器
            listView.setXListViewListener(new XListView.LoadMoreListener()
            {

                @Override
                public void onLoadMore()
                {
                    // Load-more is handed to uiHandler as message 500005 instead of being loaded
                    // here.
                    uiHandler.sendEmptyMessage(500005);

                }
            });

            // Resets the footer's loading state after the listener is attached.
            listView.stopLoadMore();

        }

        // Two build flavors give this view a white background.
        if(FlavorUtils.isOPPO()||FlavorUtils.isVivo()) {
            contentView.findViewById(2131299560).setBackgroundResource(R.color.white);
        }
    }
    /**
     * Both header methods toggle the no-recommend layout inside contentView, which must already be
     * inflated.
     */
    public final void hideHeader() {
        contentView.findViewById(R.id.no_recommend_date_layout).setVisibility(View.GONE);
    }
    public final void showHeader(){
        contentView.findViewById(R.id.no_recommend_date_layout).setVisibility(View.VISIBLE);
    }
    @Override
    public int getLayoutResourceId() {
        return 2131493388;
    }
}
