/*
 * Runs the comment list of a vote topic on top of the reply fragment it extends. loadNextPage and
 * loadMoreFloors copy the arguments into nextPageBundle, add floor parameters, create a
 * TopicVotePage as loadingPage, set loadState to 1 and pass the page to PageDataLoader with the
 * fragment's handler. loadMore then merges loadingPage into mainPage on the UI thread and sets
 * loadState back to 0. While loadState is 1, no new page load or refresh starts. handlePageMessage
 * handles load failures and the reply-added, post-failed and reply-deleted messages by updating
 * mainPage and the adapter and sending local broadcasts.
 */
package com.qq.reader.module.bookstore.qnative.fragment;

import com.qq.reader.module.bookstore.qnative.storage.task.BaseNativeDataTask;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.facade.click.ItemClickContext;
import app.bookstore.rank.NativePageFactory;
import app.bookstore.rank.PageDataLoader;
import app.bookstore.authorcat.BaseCommentPage;
import app.bookstore.authorcat.TopicVotePage;

import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.bookstore.qnative.adapter.NativeBookStoreIndexAdapter;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.BaseListCard;
import com.tencent.mars.xlog.Log;

import java.util.List;

import org.json.JSONObject;

public class NativePageFragmentOfTopicVote extends NativePageFragmentOfReply implements Handler.Callback  {
    /**
     * Log tag for the stack traces written by refreshList and handlePageMessage.
     */
    private static final String TAG = "NativePageFragmentOfReply";
    /**
     * Read from the "lcoate" argument in onInitView. bindData uses it for one jump into the list
     * and then clears it.
     */
    public boolean needLocate = false;

    /**
     * Redraws the list from mainPage without fetching anything. It does nothing while a page load
     * is in flight, so a half-loaded page is never merged into the view.
     */
    @Override
    public void refreshList() {
        // loadState：1 表示正在加载，0 表示空闲
        if(this.loadState == 1){
            return;
        }
        try{
            if(mainPage != null){
                mainPage.clearCards();
                List<BaseCard> list = mainPage.getCards();
                if(list != null && list.size() > 0){
                    // A list card redraws itself. Without one, the adapter is bound to mainPage
                    // again, and the footer is hidden when the page has no comments.
                    BaseListCard card = findListCard(list);
                    if(card != null){
                        card.notifyDataSetChanged();
                    }else{
                        if(adapter != null){
                            adapter.setPage(mainPage);
                            boolean bCardChanged = adapter.isCardsChanged();
                            if(mainPage.isNoComments()){
                                listView.setShowFooter(false);
                            }else{
                                listView.setShowFooter(true);
                            }
                            // setAdapter runs only when the card set changed or no adapter is
                            // attached yet. Otherwise a notify is enough, because the same cards
                            // are still shown.
                            if (bCardChanged || listView.getAdapter() == null) {
                                listView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                // These run even when mainPage has no cards, so the footer always follows the
                // current pageState.
                updateFooterState();
                onPageUpdated();
            }

        }catch(Exception e){
            // Errors are only logged, so a failed redraw leaves the old list on screen.
            Log.printErrStackTrace(TAG, e, null, null);
            Log.d("LOGGER_NATIVE", e.toString());
        }
    }


    /**
     * Has two roles. With a finished loadingPage (loadState 1), it merges that page into mainPage.
     * Otherwise it binds mainPage from scratch.
     */
    @Override
    public void loadMore() {
        if (isDetached()) {
            return;
        }
        if (this.loadingPage != null && this.loadState == 1) {
            // Runs when the loaded page starts at or before the main page's last item. It either
            // stops the load-more spinner or, if the page has no more data, marks the list as
            // ended.
            if(((TopicVotePage) loadingPage).firstItemIndex <= ((TopicVotePage) mainPage).lastItemIndex){
                if(loadingPage.hasMoreData()){
                    listView.stopLoadMore();
                }else{
                    // loadNextPage sets totalNumber to 1 and loadMoreFloors sets it to -1. So only
                    // a forward page load can mark the list as having no more data.
                    if (((TopicVotePage) loadingPage).getTotalNumber() == 1) {
                        listView.noMoreData();
                    }
                }
            }

            // The pages are merged in the UI runnable, so the adapter never reads the main page's
            // cards while they change. Adapter changes and the reset of loadingPage and loadState
            // happen there too. Until it runs, loadNextPage and loadMoreFloors see loadState 1 and
            // do nothing.
            ReaderShortTask task = new ReaderShortTask() {
                @Override
                public void run() {
                    super.run();
                    if(getFromActivity() != null){
                        getFromActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mainPage.addMore(loadingPage);
                                // Stores the merged floor position in arguments. loadNextPage and
                                // loadMoreFloors copy it from there when nextPageBundle is still
                                // null.
                                arguments.putInt("floor_index", ((BaseCommentPage)mainPage).floorIndex);
                                arguments.putInt("floor_next", ((BaseCommentPage)mainPage).floorNext);
                                if (adapter != null) {
                                    adapter.setPage(mainPage);
                                    if (adapter.isCardsChanged() || listView.getAdapter() == null) {
                                        listView.setAdapter(adapter);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                                loadingPage = null;
                                loadState = 0;
                            }
                        });
                    }
                }
            };
            ReaderTaskHandler.getInstance().addTask(task);

        } else if (this.mainPage != null) {
            // Nothing is in flight. A list card takes over the content view through bindCard;
            // otherwise bindData builds the adapter.
            List<BaseCard> list = this.mainPage.getCards();
            if (list != null && list.size() > 0) {
                BaseListCard card = findListCard(list);
                if (card != null) {
                    card.setFromJump(this.fromJump);
                    bindCard(this.contentView, card);
                } else {
                    bindData(this.contentView, list);
                }
            }
        }
    }

    /**
     * Starts only when idle, so repeated scroll triggers cannot start two requests at once.
     */
    @Override
    public void loadNextPage() {
        if (this.loadState == 0) {
            if (this.nextPageBundle == null) {
                // The bundle is created once and reused. Keys put here stay there for later loads,
                // including the ones loadMoreFloors starts.
                this.nextPageBundle = new Bundle(this.arguments);
            }
            this.nextPageBundle.putString("URL_BUILD_PERE_SIGNAL", "nextpage");
            this.nextPageBundle.putBoolean("NEXT_PAGE_FLAG", true);
            // Blanks an existing URL_DATA_QURL rather than leave the first page's value in the
            // copied bundle.
            if (this.nextPageBundle.containsKey("URL_DATA_QURL")) {
                this.nextPageBundle.putString("URL_DATA_QURL", "");
            }
            putFloorParams(this.nextPageBundle);
            this.loadingPage = (TopicVotePage) NativePageFactory.getInstance().createPage(
                    this.nextPageBundle, (ItemClickContext) getActivity());
            // loadState is set before startTask, so any call made during the start already sees
            // the busy state.
            this.loadState = 1;
            this.loadingPage.setLoadType(1001);
            ((TopicVotePage)this.loadingPage).setTotalNumber(1);
            PageDataLoader.getInstance().startTask(getHostContext(),
                    this.loadingPage, this.handler, false);
        }
    }

    /**
     * Builds or reuses the adapter for mainPage. A single row triggers a delayed locateItem. A
     * pending needLocate request scrolls into the list.
     */
    @Override
    public void bindData(View view, List<BaseCard> cardList) {
        initHeaderView(view);
        if (this.adapter == null) {
            this.adapter = new NativeBookStoreIndexAdapter(getFromActivity());
        }
        this.mainPage.init();
        this.adapter.setPage(this.mainPage);
        boolean bCardChanged = this.adapter.isCardsChanged();

        // With only one adapter row, locateItem runs 500 ms later on the handler instead of at
        // once.
        if(this.adapter.getCount() == 1){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    locateItem();
                }
            },500);
        }
        this.listView.setFootViewBgColor(getHostContext().getResources().getColor(R.color.common_backgraound_white));
        this.listView.setBottomFooterView(getResources().getDimensionPixelSize(R.dimen.bookstore_margin_bottom));
        if (bCardChanged || this.listView.getAdapter() == null) {
            if (this.mainPage.isNoComments()) {
                this.listView.setShowFooter(false);
            } else {
                this.listView.setShowFooter(true);
            }
            this.listView.setAdapter(this.adapter);
        } else {
            this.adapter.notifyDataSetChanged();
        }
        // 是否需要定位
        if(needLocate && this.adapter.getCount() > 1){
            int vHeaderCount = this.listView.getHeaderViewsCount();
            this.listView.setSelection(vHeaderCount+1);
            needLocate = false;

        }
    }

    /**
     * Load-more stays enabled only while the comment page's pageState is 0. Pages that are not
     * comment pages leave the footer as it is.
     */
    @Override
    public void updateFooterState() {
        if(!(mainPage instanceof BaseCommentPage)) {
            return;
        }
        setLoadMoreEnabled((((BaseCommentPage) mainPage).pageState == 0), false);
    }


    // 页面展示完成
    @Override
    public void onPageUpdated(){

    }

    /**
     * Logs a stat event, then reads the locate flag under its key exactly as spelled.
     */
    @Override
    public void onInitView(View view){
        super.onInitView(view);
        RDM.stat("event_XF138",null);
        needLocate =  arguments.getBoolean("lcoate");
    }

    /**
     * function_type 6 asks for more floors. Every other value goes to the parent.
     */
    @Override
    public void doFunction(Bundle bundle) {
        int function = bundle.getInt("function_type");
        if(function == 6){
            loadMoreFloors();
        }else{
            super.doFunction(bundle);
        }
    }

    /**
     * Returns an empty string when arguments is null. Bundle.getString still returns null if the
     * key is absent.
     */
    public final String getVoteId(){
        return this.arguments != null?this.arguments.getString("URL_BUILD_PAGE_TOPIC_VOTE_ID"):"";
    }

    /**
     * Requests 20 floors starting from firstItemIndex + 1 with a positive count. For example,
     * firstItemIndex 40 sends floor_index 41 and floor_next 20. It also clears the reply id and
     * sets URL_BUILD_PAGE_FROM to 0, and these stay in the shared bundle.
     */
    public void loadMoreFloors(){
        if(this.loadState == 0){
            if (this.nextPageBundle == null) {
                this.nextPageBundle = new Bundle(this.arguments);
            }
            this.nextPageBundle.putString("URL_BUILD_PERE_SIGNAL", "nextpage");
            this.nextPageBundle.putString("URL_BUILD_PAGE_TOPIC_REPLY_ID", "");
            this.nextPageBundle.putInt("URL_BUILD_PAGE_FROM", 0);
            if (this.nextPageBundle.containsKey("URL_DATA_QURL")) {
                this.nextPageBundle.putString("URL_DATA_QURL", "");
            }
            TopicVotePage topicPage = (TopicVotePage) mainPage;
            this.nextPageBundle.putInt("floor_index", topicPage.firstItemIndex +1);
            this.nextPageBundle.putInt("floor_next", 20);
            this.loadingPage = (TopicVotePage) NativePageFactory.getInstance().createPage(
                    this.nextPageBundle, (ItemClickContext) getActivity());
            this.loadState = 1;
            this.loadingPage.setLoadType(1001);
            ((TopicVotePage)this.loadingPage).setTotalNumber(-1);
            PageDataLoader.getInstance().startTask(getHostContext(),
                    this.loadingPage, this.handler, false);
        }

    }

    /**
     * Starts from lastItemIndex - 1 with a negative floor_next. For lastItemIndex 30, the values
     * are floor_index 29 and floor_next -20 when commentCount is 25. When commentCount is 12,
     * floor_next is 12 - 20 = -8.
     */
    private void putFloorParams(Bundle bundle){
        TopicVotePage topicPage = (TopicVotePage) mainPage;
        bundle.putInt("floor_index", topicPage.lastItemIndex -1);
        if(topicPage.commentCount >=20){
            bundle.putInt("floor_next", -20);
        }else{
            bundle.putInt("floor_next", topicPage.commentCount - 20);
        }
    }


    @Override
    public boolean handlePageMessage(Message message) {
        switch (message.what) {
            case BaseNativeDataTask.MSG_LOAD_FAILED: {
                // Stops the pull-to-refresh spinner whichever load failed.
                this.refreshLayout.setRefreshing(false);
                // loadState 1 means a paging load failed. Resetting it to 0 lets the user try
                // again. A server error shows a toast and redraws; any other failure shows the
                // list's error footer. If no paging load was running, the failure belongs to the
                // refresh.
                if (this.loadState == 1) {
                    this.loadState = 0;
                    if (((BaseCommentPage)loadingPage).hasError) {
                        if (getFromActivity() != null) {
                            ReaderToast.makeText(getFromActivity(), R.string.toast_server_error, ReaderToast.LENGTH_SHORT).show();
                            refreshList();
                        }
                    } else {
                        listView.errorData();
                    }
                } else {
                    handleRefreshError();
                }
                return true;
            }
            // A reply was posted. message.obj holds the server JSON with "data" for the reply and
            // an optional "user". The broadcast goes out before the page is updated.
            case 6000004:
                JSONObject replyObject = (JSONObject) message.obj;
                final JSONObject jsonReply = replyObject.optJSONObject("data");
                final JSONObject jsonUser = replyObject.optJSONObject("user");
                Intent intent = new Intent("MESSAGE_ADD_REPLY_SUCCESS");
                intent.putExtra("voteId", getVoteId());
                LocalBroadcastManager.getInstance(getHostContext()).sendBroadcast(intent);
                try {
                    TopicVotePage commentPage = (TopicVotePage)this.mainPage;
                    // A REPLY_UID in the page bundle means the post answered a user, which selects
                    // the reply-success text over the comment-success text.
                    if (commentPage.getPageBundle() != null && !TextUtils.isEmpty(commentPage.getPageBundle().getString("REPLY_UID"))) {
                        ReaderToast.makeText(getActivity(), CommonUtility.getStringById(R.string.add_comment_reply_success), ReaderToast.LENGTH_SHORT).show();
                    } else {
                        ReaderToast.makeText(getActivity(), CommonUtility.getStringById(R.string.global_add_comment_success), ReaderToast.LENGTH_SHORT).show();
                    }
                    String replyId = jsonReply.optString("cid");
                    int replyIndex = jsonReply.optInt("index");
                    // Without a user object, the comment is added with no vote tag or tag color.
                    if(jsonUser == null){
                        commentPage.addLocalComment(replyId, replyIndex);
                    }else{
                        commentPage.addLocalCommentWithTag(replyId, replyIndex, jsonUser.optString("userVoteTag"), jsonUser.optString("voteTagColor"));
                    }
                    refreshList();
                    // Scrolls only when the list reaches the comment start row. The target is
                    // offset by the header count, so start index 3 with 1 header scrolls to
                    // position 4.
                    if (listView.getAdapter().getCount() > commentPage.getCommentStartIndex()) {
                        int headerNum = this.listView.getHeaderViewsCount();
                        listView.smoothScrollToPosition(commentPage.getCommentStartIndex() + headerNum);
                    }
                } catch (Exception e) {
                    // A missing "data" object or a mainPage that is not a TopicVotePage ends up
                    // here and is only logged. The broadcast has already been sent.
                    Log.printErrStackTrace(TAG, e, null, null);
                }
                return true;
            case 6000005:
                ReaderToast.makeText(getActivity(), CommonUtility.getStringById(R.string.answer_post_fail), ReaderToast.LENGTH_SHORT).show();
                return true;
            case 6000007:
                String replyId = (String) message.obj;
                Intent deleteIntent = new Intent("MESSAGE_DEL_REPLY_SUCCESS");
                deleteIntent.putExtra("voteId", getVoteId());
                LocalBroadcastManager.getInstance(getHostContext()).sendBroadcast(deleteIntent);
                // The comment is removed only from a TopicVotePage. The broadcast and the toast
                // happen in every case.
                if(this.mainPage instanceof TopicVotePage){
                    ((TopicVotePage)this.mainPage).removeComment(replyId);
                }
                this.adapter.isCardsChanged();
                this.adapter.notifyDataSetChanged();
                ReaderToast.makeText(getActivity(), R.string.del_reply_success, ReaderToast.LENGTH_SHORT).show();
                return true;
            default:
                // Other messages, such as normal load completion, go to the reply fragment.
                return super.handlePageMessage(message);
        }
    }
}
