/*
 * Drives the default panel shown on a search screen before a query is typed. The panel holds a
 * hot-word chip list, a search-history chip list, a weekly hot-search rank of ten books and an
 * external ad slot. setContentView must run first, because it binds the view fields the other
 * methods use and starts the ad load. Hot words and history come in as collections and are turned
 * into WaterFallsBean chips; a chip click reports stats and then opens a qurl or hands off to the
 * hosting search activity. The rank block stays hidden until setSearchRank gets JSON with at least
 * ten books, and ad callbacks show or hide the ad container and its divider on the UI thread.
 */
package com.qq.reader.module.bookstore.search;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.activity.NativeBookStoreAndAudioSearchActivity;
import com.qq.reader.activity.NativeBookStoreBaseSearchActivity;
import com.qq.reader.activity.NativeBookStoreListenSearchActivity;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.TypefaceUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import app.facade.click.ItemClickContext;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemUtils;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreConfigBaseActivity;
import com.qq.reader.qurl.JumpActivityParameter;
import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.qurl.URLCenter;
import com.tencent.mars.xlog.Log;
import com.ixlefen.adsdk.businessconfig.AdBusinessConfig;
import com.ixlefen.adsdk.businessconfig.bean.AdBusinessRule;
import com.ixlefen.adsdk.businessconfig.interf.AdBusinessConfigCallback;
import com.ixlefen.cooperate.adsdk.interf.IAdDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.manager.AdManager;
import com.ixlefen.cooperate.adsdk.model.AdParamWrapper;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索Default view,显示历史搜索内容,热词
 */
public class SearchDefViewHandler {

    /**
     * Log tag used by the ad request and ad display callbacks in loadAdv.
     */
    private static String TAG = SearchDefViewHandler.class.getCanonicalName();

    //以下为男-女-出版 的id
    public static final int LIKE_BOY = 1;
    /**
     * LIKE_BOY, this and LIKE_PUBLISH are compared with CommonConfig.getWebUserLike() in
     * goHotSerachRank. Only 1 and 2 have their own case there, so 3 or any other value falls
     * through to the publish rank id.
     */
    public static final int LIKE_GIRL = 2;
    public static final int LIKE_PUBLISH = 3;

    /**
     * Root of the default panel. Every view lookup in setContentView, initDefItemTxt and
     * setSearchRank searches under it, and hideDefView and showDefView toggle it.
     */
    private ViewGroup mSearchDefVg;
    private String mSearchHistoryTableName;

    /**
     * Chip container for hot words. resetSearchHotWord empties and refills it, and showHotView and
     * hideHotView toggle it together with hotViewHeader.
     */
    private SearchWaterFallsView mHotView;
    private View hotViewHeader;
    private SearchWaterFallsView mHistoryView;
    private View historyHeader;

    /**
     * Title, header row and whole block of the weekly rank. initDefItemTxt binds them, and
     * setSearchRank fills the ten book cells inside vSearchRankHotLayout.
     */
    TextView tvHotRank;
    View vSearchRankHot;
    View vSearchRankHotLayout;

    public TextView mChangeText;
    public TextView mClearHistoryText;

    /**
     * Remembered divider states. resetTopDivider and resetBottomDivider apply them, so a flag set
     * here has no visible effect until one of those is called.
     */
    private boolean isShowTopDivider;
    private boolean isShowBottomDivider;
    View dividerTop;
    View dividerBottom;

    private View mHistoryViewDivider;

    /**
     * The click context is held weakly and is checked for null before the rank jump, while
     * mActivity keeps a strong reference for the chip click handlers.
     */
    Reference<ItemClickContext> iEventRef;
    Activity mActivity;


    //adv
    private LinearLayout llSearchRank;
    private View mAdvDivider;
    private AdLayout mAdvConstainer;

    /**
     * 点击热词中的 "换一个" ,"清空历史搜索"
     */
    private onDefClickListener mChangeTextListener;

    /**
     * Counter advanced by getRandomNext; it only ever holds 0 to 4.
     */
    private int mRandomNext = 0;


    /**
     * Callback for the two header action texts. The hot-word header action calls onClickChangeText
     * and the history header action calls onClearHistory; both are skipped while no listener is
     * set.
     */
    public interface onDefClickListener {

        void onClickChangeText(View view);

        void onClearHistory(View view);
    }

    /**
     * 填充搜索Default layout, 对应加载到当前搜索中
     */
    public void setContentView(ViewGroup searchDefView, ItemClickContext iEventListener, String tableName, String strHistoryIn, String strHisoryOut) {
        // mSearchDefVg has to be assigned before any findViewById below, because every lookup in
        // this method and in initDefItemTxt searches under it.
        mSearchDefVg = searchDefView;
        mSearchHistoryTableName = tableName;
        hotViewHeader = mSearchDefVg.findViewById(R.id.def_hotview_header);
        iEventRef = new WeakReference<>(iEventListener);

        ((TextView) hotViewHeader.findViewById(R.id.tv_subtitle_title)).setText(R.string.search_hotword_bar_title);

        mChangeText = (TextView) hotViewHeader.findViewById(R.id.tv_subtitle_action);
        mChangeText.setText(R.string.search_hotword_trigger);
        // The listener is read at click time, not captured here, so setDefClickListener may be
        // called before or after setContentView.
        mChangeText.setOnClickListener(view -> {
            if (null != mChangeTextListener) {
                mChangeTextListener.onClickChangeText(view);
            }
        });

        historyHeader = mSearchDefVg.findViewById(R.id.def_history_header);
        ((TextView) historyHeader.findViewById(R.id.tv_subtitle_title)).setText(R.string.search_history_bar_title);

        mClearHistoryText = (TextView) historyHeader.findViewById(R.id.tv_subtitle_action);
        mClearHistoryText.setText(R.string.search_history_clear);
        mClearHistoryText.setOnClickListener(view -> {
            if (null != mChangeTextListener) {
                mChangeTextListener.onClearHistory(view);
            }
        });

        mHotView = (SearchWaterFallsView) mSearchDefVg.findViewById(R.id.search_hot_words);
        mHistoryView = (SearchWaterFallsView) mSearchDefVg.findViewById(R.id.search_history);
        mHistoryViewDivider = mSearchDefVg.findViewById(R.id.divider_adv_top);
        // mActivity is taken from the context once, here. The chip handlers built later in
        // resetSearchHotWord and resetHistoryView use this value.
        mActivity = iEventListener.getFromActivity();

        // initDefItemTxt hides the rank block, so setSearchRank has to come after this call to
        // make the block visible.
        initDefItemTxt();

        //添加外部广告
        mAdvConstainer = (AdLayout) mSearchDefVg.findViewById(R.id.adv_container_root);
        mAdvDivider = mSearchDefVg.findViewById(R.id.divider_top);

        // Called only after mAdvConstainer and mAdvDivider are bound, because the ad callbacks
        // change their visibility.
        loadAdv(iEventListener.getFromActivity());

    }


    private void loadAdv(final Context context) {

        // Requests the business config for the search ad slot, and only when a rule comes back
        // does it request ad data and add the ad view to mAdvConstainer. The context is cast to
        // Activity in each callback so the view changes run on the UI thread, which means a
        // context that is not an Activity fails with ClassCastException when the first callback
        // arrives.
        if (context == null) return;


        //1. 配置请求
        AdBusinessConfig.getBusinessConfig(11l, new AdBusinessConfigCallback() {
            @Override
            public void onSuccess(AdBusinessRule adBusinessRule) {

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null rule means no ad is configured for this slot, so the else branch
                        // hides the container and divider without making any request.
                        if (adBusinessRule != null) {

                            //2. 请求网络
                            AdRequestParam adRequestParam = new AdRequestParam(11l, 2, null, null);
                            AdManager.getInstance().requestAdShowData(context, adRequestParam, null, new IAdDataLoadListener() {
                                @Override
                                public void onFail(String s) {
                                    // A failed data load hides the container and its divider, so
                                    // the panel shows no empty ad area.
                                    Log.e(TAG, "onLoadError: mergeNet 请求外部广告失败!");
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mAdvConstainer.setVisibility(View.GONE);
                                            mAdvDivider.setVisibility(View.GONE);
                                        }
                                    });
                                }

                                @Override
                                public void onLoadSuccess(AdParamWrapper adParamWrapper) {

                                    //3. 拿到请求成功的数据 填充到广告容器中
                                    AdManager.getInstance().addAdViewToContainer(mAdvConstainer, adParamWrapper,
                                            new IAdShowListenter() {
                                                @Override
                                                public void onShow() {
                                                    Log.i(TAG, "addAdViewToContainer onShow");
                                                    ((Activity) context).runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // The container and divider are made visible only
                                                            // once the ad SDK reports the ad as shown, not when
                                                            // the data loads.
                                                            mAdvConstainer.setVisibility(View.VISIBLE);
                                                            mAdvDivider.setVisibility(View.VISIBLE);
                                                        }
                                                    });

                                                }

                                                @Override
                                                public void onFail(String s) {
                                                    Log.e(TAG, "onLoadError: mergeNet 外部广告显示失败 !!");
                                                }

                                                @Override
                                                public void onComplete() {
                                                    Log.i(TAG, "addAdViewToContainer onComplete");
                                                }

                                                @Override
                                                public void onClick(int i) {
                                                    Log.i(TAG, "addAdViewToContainer onClick");
                                                }
                                            }, false);
                                }
                            });
                        } else {
                            mAdvConstainer.setVisibility(View.GONE);
                            mAdvDivider.setVisibility(View.GONE);
                        }
                    }
                });

            }
        });
    }


    /**
     * Configures the weekly rank header: the title text, a visible "more" group in a medium
     * typeface with the arrow hidden, and a click that reports a ClickEvent and an RDM stat and
     * then opens the full rank. The block starts hidden (GONE).
     */
    private void initDefItemTxt() {
        //热门搜索排行榜
        vSearchRankHotLayout = mSearchDefVg.findViewById(R.id.search_rank_layout);
        vSearchRankHotLayout.setVisibility(View.GONE);
        vSearchRankHotLayout.findViewById(R.id.divider_h2v5).setVisibility(View.GONE);
        vSearchRankHot = vSearchRankHotLayout.findViewById(R.id.base_list_header);
        tvHotRank = (TextView) vSearchRankHot.findViewById(R.id.tv_subtitle_title);
        tvHotRank.setText(BaseApplication.Companion.getINSTANCE().getString(R.string.search_rank_of_this_week));
        TextView more = (TextView) vSearchRankHot.findViewById(R.id.tv_subtitle_more);
        more.setText(R.string.more);
        more.setTypeface(TypefaceUtils.HW_MEDIUM);
        more.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.color_C201));
        vSearchRankHot.findViewById(R.id.group_more).setVisibility(View.VISIBLE);
        vSearchRankHot.findViewById(R.id.tv_subtitle_arrow).setVisibility(View.GONE);
        vSearchRankHot.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ClickEvent.Builder("search")
                                .setColId("29122")
                                .setDataType("more")
                                .build()
                                .commit();
                        // The jump is skipped once the weak click context has been cleared, but
                        // both stat reports still run.
                        if (iEventRef.get() != null) {
                            goHotSerachRank();
                        }
                        RDM.stat("event_XS021", null);
                    }
                }
        );
        //热门搜索排行榜over
    }

    /**
     * Picks the rank id from the stored reader preference and opens the rank detail page with this
     * week's title. For example, a preference of 2 selects SEARCH_TYPE_HOT_RANK_GIRL, and 3 or any
     * unmatched value takes the default branch.
     */
    private void goHotSerachRank() {
        ItemClickContext fromActivity = iEventRef.get();
        String url = "";
        switch (CommonConfig.getWebUserLike()) {
            case SearchDefViewHandler.LIKE_BOY:
                url = SearchDiffIds.SEARCH_TYPE_HOT_RANK_BOY;
                break;
            case SearchDefViewHandler.LIKE_GIRL:
                url = SearchDiffIds.SEARCH_TYPE_HOT_RANK_GIRL;
                break;
            default:
                url = SearchDiffIds.SEARCH_TYPE_HOT_RANK_PUBLISH;
                break;
        }

        // Re-checks the weak reference, because it can be cleared between the caller's check and
        // this read.
        if (fromActivity != null) {
            JumpActivityUtil.goRank_Detail_old(fromActivity.getFromActivity(), BaseApplication.Companion.getINSTANCE().getString(R.string.search_rank_of_this_week), url, CommonUtility.getWebUserLikeUrlActionTag(), null);
        }
    }

    /**
     * Rebuilds the hot-word chips from the set, in the set's iteration order. A null or empty set
     * leaves no chips and hides the header, but mHotView itself keeps its visibility.
     */
    public void resetSearchHotWord(Set<SearchHotWords> hotWords) {
        if (mHotView.getChildCount() > 0) {
            mHotView.removeAllViews();
        }
        if (mHotView != null && mActivity != null && hotWords != null && !hotWords.isEmpty()) {
            for (final SearchHotWords obj : hotWords) {
                mHotView.addView(mHotView.makeText(
                        2,
                        convertHotWords2WaterFallsBean(obj),
                        mActivity,
                        view -> {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("key", obj.getKeyWord());
                            map.put("origin", "909");
                            RDM.stat("event_XS003", map);

                            // The listen search activity gets an extra stat on top of event_XS003.
                            if (mActivity instanceof NativeBookStoreListenSearchActivity) {
                                RDM.stat("event_XF024", null);
                            }
                            // A failing qurl is caught and logged, so the tapped word is still
                            // saved to history below.
                            try {
                                URLCenter.excuteURL(mActivity, obj.getQurl(), new JumpActivityParameter().setJsonParamater(map));
                            } catch (Exception e) {
                                Log.printErrStackTrace("SearchHotWordsHandlerView", e, null, null);
                                e.printStackTrace();
                            }

                            // The history entry keeps the word's type and qurl, so
                            // resetHistoryView can replay it later.
                            SearchHistory history = new SearchHistory(System.currentTimeMillis(), obj.getKeyWord(), obj.getType());
                            history.setQurl(obj.getQurl());
                            // Saving history runs as a ReaderIOTask and not on the click thread.
                            // An activity that matches both instanceof checks gets
                            // addSearchHistory called twice.
                            ReaderTaskHandler.getInstance().addTask(new ReaderIOTask() {
                                @Override
                                public void run() {
                                    super.run();
                                    if (mActivity instanceof NativeBookStoreBaseSearchActivity) {
                                        ((NativeBookStoreBaseSearchActivity) mActivity).addSearchHistory(history);
                                    }
                                    if (mActivity instanceof NativeBookStoreAndAudioSearchActivity) {
                                        ((NativeBookStoreAndAudioSearchActivity) mActivity).addSearchHistory(history);
                                    }
                                }
                            });
                        }));
            }
        } else {
            // The success branch does not set the header back to VISIBLE; showHotView does that.
            hotViewHeader.setVisibility(View.GONE);
        }
    }


    /**
     * Rebuilds the history chips. A non-empty list shows the header, chips and divider and sets
     * the top-divider flag; otherwise all three are hidden and the flag is cleared. In both cases
     * resetTopDivider applies the flag, except in the early-return path below.
     */
    public void resetHistoryView(List<SearchHistory> historys) {
        if (mHistoryView.getChildCount() > 0) {
            mHistoryView.removeAllViews();
        }
        if (mHistoryView != null && mActivity != null && historys != null && !historys.isEmpty()) {
            historyHeader.setVisibility(View.VISIBLE);
            mHistoryView.setVisibility(View.VISIBLE);
            mHistoryViewDivider.setVisibility(View.VISIBLE);
            isShowTopDivider = true;
            NativeBookStoreConfigBaseActivity baseActivity = null;
            if (mActivity instanceof NativeBookStoreConfigBaseActivity) {
                baseActivity = (NativeBookStoreConfigBaseActivity) mActivity;
            }
            // When the host is not a NativeBookStoreConfigBaseActivity, the method returns with
            // the header visible, no chips added and resetTopDivider not called.
            if (baseActivity == null) {
                return;
            }
            NativeBookStoreConfigBaseActivity finalFromActivity = baseActivity;
            for (final SearchHistory history : historys) {
                mHistoryView.addView(mHistoryView.makeText(
                        1,
                        convertHistory2WaterFallsBean(history),
                        mActivity, view -> {
                            Map map = new HashMap();
                            // The tap is routed by the saved type. Type 8 replays the qurl with
                            // key and origin JSON params; 5 and 6 hand the entry to the activity's
                            // clickHistoryBook or clickHistoryAudio; every other type just opens
                            // the qurl.
                            switch (history.mType) {
                                case 8:
                                    map.clear();
                                    map.put("key", history.getKeyWord());
                                    map.put("origin", "909");
                                    URLCenter.excuteURL(mActivity, history.getQurl(), new JumpActivityParameter().setJsonParamater(map));
                                    break;
                                case 5:
                                    if (finalFromActivity instanceof NativeBookStoreBaseSearchActivity) {
                                        ((NativeBookStoreBaseSearchActivity) finalFromActivity).clickHistoryBook(history, true);
                                    } else if (finalFromActivity instanceof NativeBookStoreAndAudioSearchActivity) {
                                        ((NativeBookStoreAndAudioSearchActivity) finalFromActivity).clickHistoryBook(history, true);
                                    }
                                    break;
                                case 6:
                                    if (finalFromActivity instanceof NativeBookStoreBaseSearchActivity) {
                                        ((NativeBookStoreBaseSearchActivity) finalFromActivity).clickHistoryAudio(history, true);
                                    } else if (finalFromActivity instanceof NativeBookStoreAndAudioSearchActivity) {
                                        ((NativeBookStoreAndAudioSearchActivity) finalFromActivity).clickHistoryAudio(history, true);
                                    }
                                    // Returning here skips the event_XS006 stat below, so audio
                                    // history taps are not counted by it, while book and qurl taps
                                    // are.
                                    return;
                                case 1:
                                case 3:
                                case 4:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                default:
                                    URLCenter.excuteURL(mActivity, history.getQurl());
                                    break;
                            }
                            // Reported after every branch except type 6.
                            RDM.stat("event_XS006", null);
                        }));
            }
            resetTopDivider();
        } else {

            historyHeader.setVisibility(View.GONE);
            mHistoryView.setVisibility(View.GONE);
            mHistoryViewDivider.setVisibility(View.GONE);
            isShowTopDivider = false;
            resetTopDivider();

        }
    }

    /**
     * Both entrance methods only act on llSearchRank when it is non-null. showTwoEntrance also
     * applies the stored top-divider flag first.
     */
    public void hideTwoEntrance() {
        if (llSearchRank != null) {
            llSearchRank.setVisibility(View.GONE);
        }
    }

    public void showTwoEntrance() {
        resetTopDivider();
        if (llSearchRank != null) {
            llSearchRank.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies isShowTopDivider to dividerTop and does nothing while dividerTop is null.
     * resetBottomDivider below works the same way with its own flag and view.
     */
    public void resetTopDivider() {
        if (dividerTop != null) {
            if (isShowTopDivider) {
                dividerTop.setVisibility(View.VISIBLE);
            } else {
                dividerTop.setVisibility(View.GONE);
            }
        }
    }

    public void resetBottomDivider() {
        if (dividerBottom != null) {
            if (isShowBottomDivider) {
                dividerBottom.setVisibility(View.VISIBLE);
            } else {
                dividerBottom.setVisibility(View.GONE);
            }
        }
    }


    public void hideDefView() {
        mSearchDefVg.setVisibility(View.GONE);
    }

    public void showDefView() {
        mSearchDefVg.setVisibility(View.VISIBLE);
    }

    public void showHotView() {
        mHotView.setVisibility(View.VISIBLE);
        hotViewHeader.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding the hot view also clears and applies the bottom-divider flag, which showHotView does
     * not restore.
     */
    public void hideHotView() {
        mHotView.setVisibility(View.GONE);
        hotViewHeader.setVisibility(View.GONE);
        isShowBottomDivider = false;
        resetBottomDivider();
    }

    public void setDefClickListener(onDefClickListener listener) {
        mChangeTextListener = listener;
    }

    /**
     * Returns the next value of a 0 to 4 cycle, starting at 1. Successive calls give 1, 2, 3, 4,
     * 0, 1, because the value wraps to 0 once the increment passes 4.
     */
    public int getRandomNext() {
        mRandomNext++;
        mRandomNext = mRandomNext > 4 ? 0 : mRandomNext;
        return mRandomNext;
    }

    /**
     * Copies id, keyword, type and the audio flag into a chip bean. convertHistory2WaterFallsBean
     * below copies the same fields except the audio flag, which history entries do not provide.
     */
    private SearchWaterFallsView.WaterFallsBean convertHotWords2WaterFallsBean(SearchHotWords hotWords) {
        SearchWaterFallsView.WaterFallsBean waterFallsBean = new SearchWaterFallsView.WaterFallsBean();
        waterFallsBean.id = hotWords.getId();
        waterFallsBean.keyword = hotWords.getKeyWord();
        waterFallsBean.type = hotWords.getType();
        waterFallsBean.fromAudio = hotWords.isFromAudio();
        return waterFallsBean;
    }

    private SearchWaterFallsView.WaterFallsBean convertHistory2WaterFallsBean(SearchHistory history) {
        SearchWaterFallsView.WaterFallsBean waterFallsBean = new SearchWaterFallsView.WaterFallsBean();
        waterFallsBean.id = history.getId();
        waterFallsBean.keyword = history.getKeyWord();
        waterFallsBean.type = history.getType();
        return waterFallsBean;
    }

    /**
     * Fills the ten rank cells from a JSON string. Nothing changes when parsing fails or yields
     * fewer than ten books, so the block stays hidden; with more than ten books only the first ten
     * are shown.
     */
    public void setSearchRank(String rank) {
        final List<RankBook> books = parseSearchRankData(rank);
        if (books == null || books.size() < 10) {
            return;
        }
        vSearchRankHotLayout.setVisibility(View.VISIBLE);

        // Two exposure events, one for the column and one for its "more" entry, are sent once per
        // call. A further exposure event is sent for each of the ten books.
        new ExposureEvent.Builder("search").setColId("29122").build().commit();
        new ExposureEvent.Builder("search").setColId("29122").setDataType("more").build().commit();
        // 只展示前10本
        for (int i = 0; i < 10; i++) {
            final RankBook book = books.get(i);
            // The cell ids are looked up by resource name, so i = 0 maps to cover_book1 and i = 9
            // to cover_book10. All ten names must exist in R.id or the lookup of the cell fails.
            int bookId = CommonUtility.getResIdByString("cover_book" + (i + 1), R.id.class);
            View item = vSearchRankHotLayout.findViewById(bookId);
            ImageView iv_cover = (ImageView) item.findViewById(R.id.iv_cover);
            TextView tvRanking = (TextView) item.findViewById(R.id.tv_ranking);
            TextView tvRankingBg = (TextView) item.findViewById(R.id.tv_ranking_for_search);
            ImageView ivRanking = (ImageView) item.findViewById(R.id.iv_ranking);
            TextView tvTitle = (TextView) item.findViewById(R.id.tv_title);
            TextView tvContent = (TextView) item.findViewById(R.id.tv_content);
            View divider = vSearchRankHotLayout.findViewById(R.id.divider_h2v5);
            tvRanking.setVisibility(View.GONE);
            ImageUtils.loadLocalstoreIcon(iv_cover, book.cover);
            // The badge background depends on the zero-based position, and the badge text shows
            // the one-based rank.
            int tag = DataItemUtils.getH2V5TagResId(i);
            tvRankingBg.setVisibility(View.VISIBLE);
            tvRankingBg.setBackgroundResource(tag);
            tvRankingBg.setText((i + 1) + "");
            tvTitle.setText(book.title);
            tvTitle.setMaxLines(2);
            tvContent.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
            new ExposureEvent.Builder("search")
                    .setColId("29122")
                    .setDataType("bid")
                    .setDataID(String.valueOf(book.bookId))
                    .build()
                    .commit();
            // View.findViewById returns the view itself when the id matches, so this sets the
            // click handler on the cell just found.
            item.findViewById(bookId).setOnClickListener(
                    (View view) -> {
                        new ClickEvent.Builder("search")
                                .setColId("29122")
                                .setDataType("bid")
                                .setDataID(String.valueOf(book.bookId)).build().commit();

                        JumpActivityUtil.goBookDetail(mActivity, String.valueOf(book.bookId), null, null, null);
                    }
            );
        }

    }

    /**
     * Reads the "bookList" array into RankBook entries, and a missing bid, title or cover falls
     * back to the opt default. Any exception, such as malformed JSON, a missing array or a
     * non-object element, returns null, and setSearchRank treats null like a short list.
     */
    private List<RankBook> parseSearchRankData(String rank) {
        try {
            List<RankBook> books = new ArrayList<>();
            JSONObject object = new JSONObject(rank);
            JSONArray bookList = object.getJSONArray("bookList");
            for (int i = 0; i < bookList.length(); i++) {
                JSONObject book = (JSONObject) bookList.get(i);
                long bookId = book.optLong("bid");
                String title = book.optString("title");
                String cover = book.optString("cover");
                books.add(new RankBook(bookId, title, cover));
            }
            return books;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Returns false whether or not an ad was loaded into mAdvConstainer.
     */
    public boolean isShowAdvs() {
        return false;
    }

    /**
     * One parsed rank entry, holding the book id used for stats and the detail jump, plus the
     * title and cover shown in the cell.
     */
    class RankBook {
        long bookId;
        String title;
        String cover;

        public RankBook(long bookId, String title, String cover) {
            this.bookId = bookId;
            this.title = title;
            this.cover = cover;
        }
    }
}
