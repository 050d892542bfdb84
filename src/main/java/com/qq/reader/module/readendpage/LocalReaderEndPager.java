/*
 * Builds the end-of-book page for a local book: a list of recommendation cards inside a
 * data-binding layout whose loading, retry, empty and portrait flags set the page state. The
 * constructor inflates the layout, creates the card list and adapter, then attaches the adapter.
 * setData parses a server JSON string into cards appended to mCardList, which CardAdapter renders,
 * and refreshUI then turns loading off and redraws. The retry button forwards to a Handler given
 * through setOuterHandler once setIsGetMd5Success(true) was called, and orientation changes are
 * pushed into the cards.
 */
package com.qq.reader.module.readendpage;

import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.qq.reader.module.readendpage.IReaderEndPager;
import app.facade.click.ItemClickContext;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.databinding.ViewLocalReaderEndPagerBinding;
import com.qq.reader.module.readendpage.card.LocalBookMatchBaseCard;
import com.qq.reader.module.readendpage.card.LocalBookMatchDefCard;
import com.qq.reader.module.readendpage.card.LocalBookMatchGroupCard;
import com.qq.reader.module.readendpage.card.LocalBookMatchRecommendCard;
import com.qq.reader.view.pullupdownlist.XListView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.qq.reader.common.define.MsgType;

public class LocalReaderEndPager implements ItemClickContext, IReaderEndPager {
    public static final String TAG = "LocalReaderEndPager";
    public CardAdapter mAdapter;
    public XListView mXListView;
    public Activity mActivity;
    public List<LocalBookMatchBaseCard> mCardList;
    public ViewLocalReaderEndPagerBinding mBinding;
    /**
     * Finished flag of the first matched book from setData; above zero, the match card is dropped
     * and the author-books card is shown instead.
     */
    public int isMatchBookFinish = 0;

    /**
     * Column ids read from the response, -1 when a key is absent; only positive values are passed
     * on to cards.
     */
    public long mBooksMoreCid;
    public long mBooksSameCid;
    public long mAuthorBooksCid;
    /**
     * Chapter the reader is on and last chapter of the matched book; comparing them picks the
     * match card's title and column.
     */
    public int mCurrentChapter, mLatestChapter;
    /**
     * Id of the first matched book, handed to the author-books group card.
     */
    public String mActionId;
    /**
     * Raw JSON text of the first matched book; stays empty until setData finds one.
     */
    public String mJsonBooks = "";
    public boolean isOrientationPortrait = true;

    public boolean isShowEmptyView = false;


    public View mBlankFooter;

    /**
     * Both this flag and mOuterHandler must be set for the retry button to re-send
     * MESSAGE_GET_MD5_SUCCESS.
     */
    public boolean mIsGetMd5Success = false;
    public Handler mOuterHandler;

    public class CardAdapter extends BaseAdapter {

        public int getViewTypeCount() {
            return 4;
        }

        /**
         * Negative card types fold into 0; every card type must stay within 0 to 3 to match
         * getViewTypeCount.
         */
        public int getItemViewType(int position) {
            int type = getItem(position).getCardType();
            return type < 0 ? 0 : type;
        }

        public int getCount() {
            return mCardList.size();
        }

        public LocalBookMatchBaseCard getItem(int position) {
            return mCardList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * ListView offers a recycled view only of the same view type, so a card inflates its own
         * view just when none is offered and otherwise binds onto the recycled one.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            LocalBookMatchBaseCard card = getItem(position);
            card.setPosition(position);
            View view = null;
            if (convertView == null) {
                view = card.inflateView(mActivity);
            } else {
                view = convertView;
            }
            // A card that fails to bind is logged and its view is still returned, so the rest of
            // the list keeps drawing.
            try {
                card.attachView(view);
            } catch (Exception e) {
                Log.e("native", "Card attachView  ERROR:  " + card.getClass().getName());
                Log.printErrStackTrace(e, null, null);
            }
            return view;
        }
    }

    /**
     * Order matters: initUI creates the list view and binding, initData the card list and adapter,
     * and doAction then attaches that adapter. The activity must be a ReaderBaseActivity, since
     * initUI casts it.
     */
    public LocalReaderEndPager(Activity context) {
        mActivity = context;
        initUI();
        initData();
        doAction();
    }

    private void doAction() {
        mXListView.setAdapter(mAdapter);
    }

    private void initData() {
        mCardList = new ArrayList<>();
        mAdapter = new CardAdapter();
    }

    private void initUI() {
        View root = LayoutInflater.from(mActivity).inflate(R.layout.view_local_reader_end_pager, null);
        mXListView = root.findViewById(R.id.listview);

        mBinding = (ViewLocalReaderEndPagerBinding) DataBindingUtil.bind(root);
        mBinding.setLoading(true);
        mBlankFooter = new View(mActivity);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The blank footer is as tall as the navigation bar, leaving that much empty space after
        // the last card.
        params.height = SysDeviceUtils.getNavigationBarHeight(mActivity);
        mBlankFooter.setLayoutParams(params);
        mXListView.removeFooterView(mBlankFooter);
        mXListView.addFooterView(mBlankFooter);
        mBinding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows loading at once. Online, it re-sends MESSAGE_GET_MD5_SUCCESS only
                // when the md5 step succeeded and a handler is set; otherwise it just logs and
                // stays loading.
                mBinding.setLoading(true);
                mBinding.setShowRetry(true);
                if (NetUtils.isNetworkConnected()) {
                    if (mIsGetMd5Success && mOuterHandler != null) {
                        mOuterHandler.sendEmptyMessage(MsgType.MESSAGE_GET_MD5_SUCCESS);
                    } else {
                        Log.d(TAG, "waiting for the md5 obtain success");
                    }
                } else {
                    // Offline, both flags are cleared after 100 ms, returning to the offline state
                    // initUI sets, so loading shows only briefly.
                    root.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.setShowRetry(false);
                            mBinding.setLoading(false);
                        }
                    }, 100);
                }
                mBinding.executePendingBindings();
            }
        });

        mBinding.networkSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.openWifiOrDataStrings(mActivity);
            }
        });
        // showRetry tracks connectivity here: true online, false offline, the same meaning
        // setErrorNeftwork and refreshUI use.
        if (NetUtils.isNetworkConnected()) {
            mBinding.setShowRetry(true);
        } else {
            mBinding.setShowRetry(false);
        }
        // In multi-window mode the page is always laid out as portrait whatever the device
        // orientation; onConfigurationChanged repeats this rule.
        if (((ReaderBaseActivity) mActivity).isInMulti()) {
            isOrientationPortrait = true;
            mBinding.setPortrait(true);
        } else if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            isOrientationPortrait = true;
            mBinding.setPortrait(true);
        } else {
            isOrientationPortrait = false;
            mBinding.setPortrait(false);
        }
        mXListView.setPullLoadEnable(false);
        mBinding.setPresenter(this);
        mBinding.executePendingBindings();
    }


    public void doOnClickBack() {
        mActivity.finish();
    }

    /**
     * what to do when the page orientation change
     */
    public void onConfigurationChanged(Configuration config) {
        // Recomputes portrait with the same multi-window rule as initUI, then pushes it into the
        // three card kinds that read it and redraws the list.
        Log.d(TAG, "onConfigurationChanged " + config.orientation);
        if (((ReaderBaseActivity) mActivity).isInMulti()) {
            isOrientationPortrait = true;
            mBinding.setPortrait(true);
        } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isOrientationPortrait = true;
            mBinding.setPortrait(true);
            if (mCardList != null) {
                int length = mCardList.size();
            }
        } else {
            isOrientationPortrait = false;
            mBinding.setPortrait(false);
        }


        for (int index = 0; index < mCardList.size(); index++) {
            if (mCardList.get(index) instanceof LocalBookMatchGroupCard
                    || mCardList.get(index) instanceof LocalBookMatchDefCard
                    || mCardList.get(index) instanceof LocalBookMatchRecommendCard) {
                mCardList.get(index).setIsOrientationPortrait(isOrientationPortrait);
            }
        }

        mAdapter.notifyDataSetChanged();
        mBinding.executePendingBindings();
    }


    /**
     * binderName holds the server's JSON response text. Cards are appended in the order match
     * card, author-books card, recommend cards, after whatever mCardList already holds; release
     * clears it. When cards are added the adapter is not notified here; refreshUI does that and
     * turns loading off.
     */
    public void setData(String binderName, int chapterIndex) {
        mCurrentChapter = chapterIndex;
        try {

            // Null or empty input shows the empty state at once, with loading off.
            if (TextUtils.isEmpty(binderName)) {
                mBinding.setShowEmpty(true);
                mBinding.setShowRetry(true);
                mBinding.setLoading(false);
                mAdapter.notifyDataSetChanged();
                return;
            }

            JSONObject json = new JSONObject(binderName);
            // optInt gives 0 when code is missing, so such a response counts as success.
            if (json.optInt("code") == 0) {
                mBooksMoreCid = json.optLong("booksMoreCid", -1);
                mBooksSameCid = json.optLong("booksSameCid", -1);
                mAuthorBooksCid = json.optLong("authorBooksCid", -1);

                JSONArray booksJs = json.optJSONArray("books");
                if (booksJs != null && booksJs.length() > 0) {
                    mJsonBooks = booksJs.get(0).toString();
                    LocalBookMatchDefCard successCard = new LocalBookMatchDefCard("local_reader_end_page");
                    successCard.setEventListener(this);
                    successCard.setCurrentChapter(mCurrentChapter);
                    successCard.setShowCardTitle(true);
                    successCard.setShowSearchTips(true);
                    successCard.setSearchTips(ReaderApplication.getInstance().getResources().getString(R.string
                            .search_statistics_tips));
                    successCard.setShowChapter(true);
                    successCard.setShowCardDivider(true);

                    isMatchBookFinish = ((JSONObject) booksJs.get(0)).optInt("finished", 0);
                    mLatestChapter = ((JSONObject) booksJs.get(0)).optInt("lastChapter", 0);
                    successCard.fillData((JSONObject) booksJs.get(0));
                    // Example: lastChapter 120 with current chapter 100 gives the not-yet-read
                    // title and booksMoreCid as column; lastChapter 100 or less gives the
                    // already-read title and booksSameCid. A cid of -1 or 0 leaves the column
                    // unset.
                    if (mLatestChapter > mCurrentChapter) {
                        successCard.setCardTitle(ReaderApplication.getInstance().getResources().getString(R.string.search_findlast_chapter_notread));
                        if (mBooksMoreCid > 0) {
                            successCard.setColumnId(String.valueOf(mBooksMoreCid));
                        }
                    } else {
                        successCard.setCardTitle(ReaderApplication.getInstance().getResources().getString(R.string.search_findtopic_chapter_read));
                        if (mBooksSameCid > 0) {
                            successCard.setColumnId(String.valueOf(mBooksSameCid));
                        }
                    }
                    // mActionId must be read here, before the author-books group card below is
                    // built, since that card takes it.
                    mActionId = ((JSONObject) booksJs.get(0)).optString("id");
                    // Only an unfinished match gets its own card; with finished 1 it is dropped
                    // and the author-books card below is shown instead.
                    if (isMatchBookFinish <= 0) {
                        mCardList.add(successCard);
                    }
                }

                JSONArray authorBooksJs = json.optJSONArray("authorBooks");
                if (authorBooksJs != null && authorBooksJs.length() > 0) {
                    LocalBookMatchBaseCard authorBooksCard;
                    // One author book gets a single titled card; two or more go into one group
                    // card that takes the whole array.
                    if (authorBooksJs.length() == 1) {
                        LocalBookMatchDefCard onlyBookCard = new LocalBookMatchDefCard("only_one_author_book");
                        authorBooksCard = onlyBookCard;
                        onlyBookCard.setShowCardTitle(true);
                        authorBooksCard.setEventListener(this);
                        authorBooksCard.fillData((JSONObject) authorBooksJs.get(0));
                    } else {
                        authorBooksCard = new LocalBookMatchGroupCard("");
                        authorBooksCard.setIsOrientationPortrait(isOrientationPortrait);
                        authorBooksCard.setEventListener(this);
                        ((LocalBookMatchGroupCard) authorBooksCard).setActionId(mActionId);
                        authorBooksCard.fillData(authorBooksJs);
                    }
                    // The author card is kept only when books was present and either the match is
                    // finished or books was empty; with finished 0 and one match it is dropped,
                    // and if books is absent it is never added.
                    if (booksJs != null && (isMatchBookFinish > 0 || booksJs.length() == 0)) {
                        mCardList.add(authorBooksCard);
                        if (mAuthorBooksCid > 0) {
                            authorBooksCard.setColumnId(String.valueOf(mAuthorBooksCid));
                        }
                    }
                }

                JSONArray haoShuJs = json.optJSONArray("recommendBooks");
                if (haoShuJs != null && haoShuJs.length() > 0) {
                    LocalBookMatchRecommendCard haoShuCard;
                    // One recommend card per entry: the first carries the title, the last the
                    // footer.
                    for (int j = 0; j < haoShuJs.length(); j++) {
                        haoShuCard = new LocalBookMatchRecommendCard("");
                        haoShuCard.setEventListener(this);
                        if (j == 0) {
                            haoShuCard.setShowCardTitle(true);
                        }
                        if (j == haoShuJs.length() - 1) {
                            haoShuCard.setShowFooter(true);
                        }
                        // With no match or author card added yet the first card gets the
                        // hot-search title, otherwise the you-may-like title; only the first card
                        // shows its title.
                        if (mCardList.size() == 0) {
                            haoShuCard.setCardTitle(ReaderApplication.getInstance().getResources().getString(R
                                    .string
                                    .search_hot));
                        } else {
                            haoShuCard.setCardTitle(ReaderApplication.getInstance().getResources().getString(R
                                    .string
                                    .search_you_maybe_like));
                        }
                        haoShuCard.fillData((JSONObject) haoShuJs.get(j));
                        mCardList.add(haoShuCard);
                    }
                }
                //没有搜索到结果，都显示空白页
                if (mCardList.size() == 0) {
                    mBinding.setShowEmpty(true);
                    mBinding.setShowRetry(true);
                    mBinding.setLoading(false);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                // A non-zero code shows the empty state only if earlier calls left no cards.
                if (mCardList.size() == 0) {
                    mBinding.setShowEmpty(true);
                    mBinding.setShowRetry(true);
                    mBinding.setLoading(false);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged; cards added before the error stay in the list and the
            // loading state is left as it was.
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Notifies the adapter, turns loading off, then invalidates and re-notifies the adapter and
     * requests layout so the list rebuilds its rows.
     */
    public void refreshUI() {
        mAdapter.notifyDataSetChanged();
        if (mBinding != null) {
            Log.d(TAG, "listview count: " + mBinding.listView.getCount());
            Log.d(TAG, "refreshUI set is loading false");
            mBinding.setLoading(false);
            // The answer came, so the network is back: no network-setting button next to the cards.
            mBinding.setShowRetry(true);
            mAdapter.notifyDataSetInvalidated();
            mAdapter.notifyDataSetChanged();
            mXListView.requestLayout();
        }
    }

    public void setErrorNeftwork() {
        if (mBinding != null) {
            // ListView's count includes header and footer views such as the blank footer, so more
            // than 1 is taken as cards on screen; they stay shown with loading untouched.
            // Otherwise loading stops and showRetry goes false, the offline state.
            if (mBinding.listView != null && mBinding.listView.getCount() > 1) {
                mBinding.setShowRetry(true);
            } else {
                mBinding.setLoading(false);
                mBinding.setShowRetry(false);
            }
            mBinding.executePendingBindings();
        }
    }

    public void release() {
        // Empties the card list without notifying the adapter.
        mCardList.clear();
    }

    @Override
    public void startExposure() {
        // At most the first four cards are marked visible and report exposure, and Math.min keeps
        // shorter lists in range. The page-level Import_readEnd event is sent once per call, even
        // with no cards.
        for (int i = 0; i < Math.min(mCardList.size(), 4); i++) {
            if (mCardList.get(i) instanceof LocalBookMatchGroupCard
                    || mCardList.get(i) instanceof LocalBookMatchDefCard
                    || mCardList.get(i) instanceof LocalBookMatchRecommendCard) {
                mCardList.get(i).setVisible(true);
                mCardList.get(i).statExposure();
            }
        }
        new ExposureEvent.Builder("Import_readEnd").build().commit();
    }

    @Override
    public Activity getFromActivity() {
        return mActivity;
    }

    @Override
    public void setIsGetMd5Success(boolean isSuccess) {
        this.mIsGetMd5Success = isSuccess;
    }

    @Override
    public void setOuterHandler(Handler handler) {
        mOuterHandler = handler;
    }

    @Override
    public void doFunction(Bundle bundle) {

    }

    @Override
    public View getView() {
        // Root view of the bound layout, which holds the list view.
        return mBinding.getRoot();
    }
}
