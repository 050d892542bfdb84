/*
 * Builds and fills the search landing page from views inside one container: a hot-words chip
 * section, a search-history chip section, a ten-book ranking block and an ad banner. bind must run
 * first, because it stores the container, resolves most views used by later calls, keeps the page
 * context weakly, takes the activity from it, sets up the ranking header and starts the ad load.
 * showHotWords and showHistory rebuild their waterfall views from a set or list, and each chip's
 * click logs a stat and navigates; a hot-word click also saves a history entry in the background.
 * showRankingBooks parses JSON and fills ten cover slots. Visibility flags are stored in fields
 * and applied to the optional section views by the refresh methods.
 */
package app.book.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.jump.JumpHelper;
import app.jump.JumpUtils;
import app.facade.click.ItemClickContext;
import ad.logic.callback.AdRuleCallback;
import ad.logic.AdRuleLogic;
import app.bookstore.listing.BookstoreViews;

import com.qq.reader.activity.NativeBookStoreAndAudioSearchActivity;
import com.qq.reader.activity.NativeBookStoreBaseSearchActivity;
import com.qq.reader.activity.NativeBookStoreListenSearchActivity;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.TypefaceUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreConfigBaseActivity;
import com.qq.reader.module.bookstore.search.SearchHistory;
import com.qq.reader.module.bookstore.search.SearchHistoryHandle;
import com.qq.reader.module.bookstore.search.SearchWaterFallsView;
import com.qq.reader.qurl.JumpActivityParameter;
import com.tencent.mars.xlog.Log;
import com.ixlefen.adsdk.businessconfig.bean.AdBusinessRule;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.IAdDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.interf.model.IAdParamWrapper;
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

public class SearchPageHelper {

    public static String logTag = "b.g.b.g0.e.h.f0";
    /**
     * Weak reference, so the helper does not keep the page context alive; every use reads it with
     * get() and skips the work when it has been cleared.
     */
    public Reference<ItemClickContext> pageRef;
    public View historyHeader;
    public TextView firstActionView;
    public TextView secondActionView;
    public View historyBlock;
    public SearchWaterFallsView historyView;
    public SearchWaterFallsView hotWordsView;
    public View hotWordsHeader;
    public Activity activity;
    /**
     * Read by refreshBookSection; in this class only hideHotWords sets it, and it sets it to
     * false.
     */
    public boolean bookSectionVisible;
    /**
     * Set by showHistory: false for an empty or null list, true otherwise, then applied by
     * refreshHistorySection.
     */
    public boolean historySectionVisible;
    /**
     * Not assigned by bind; showHistoryContainer and hideHistoryContainer do nothing to it while
     * it is null.
     */
    public LinearLayout historyContainer;
    /**
     * Optional target of historySectionVisible; not assigned by bind, so refreshHistorySection is
     * a no-op until something sets it.
     */
    public android.view.View historySectionView;
    public android.view.View rankingHeader;
    /**
     * Optional target of bookSectionVisible; not assigned by bind, so refreshBookSection is a
     * no-op until something sets it.
     */
    public android.view.View bookSectionView;
    public android.view.View rankingView;
    public TextView rankingTitle;
    public AdLayout adLayout;
    public View dividerView;

    /**
     * Requires bind to have stored container first.
     */
    public void showContainer() {
        container.setVisibility(View.VISIBLE);
    }

    public void hideContainer() {
        container.setVisibility(View.GONE);
    }

    /**
     * Besides hiding the chips and their header, clears bookSectionVisible and pushes that state
     * to bookSectionView.
     */
    public void hideHotWords() {
        hotWordsView.setVisibility(View.GONE);
        hotWordsHeader.setVisibility(View.GONE);
        bookSectionVisible = false;
        refreshBookSection();
    }

    /**
     * Old chips are removed first, so repeated calls replace rather than append; a null or empty
     * set hides the header and adds nothing, otherwise one chip is added per item in the set's
     * iteration order.
     */
    public void showHotWords(Set<RelatedItem> set) {


        if (hotWordsView.getChildCount() > 0)
            hotWordsView.removeAllViews();


        if (hotWordsView == null || activity == null || set == null || set.isEmpty()) {
            hotWordsHeader.setVisibility(View.GONE);
        } else {


            for (RelatedItem item : set) {
                // Each chip's click sends event_XS003 with the keyword and origin 909, clears
                // focus on the combined book-and-audio search activity, opens the item's qurl with
                // that same map as extras, and records the word as history.
                hotWordsView.addView(hotWordsView.createItemView(2, toHotWordItem(item), activity, view -> {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("key", item.getName());
                    map.put("origin", "909");

                    RDM.stat("event_XS003", map);

                    if (activity instanceof NativeBookStoreAndAudioSearchActivity) {

                        ((NativeBookStoreAndAudioSearchActivity) activity).clearFocusForMagicWindow();

                    }

                    // The listen-search activity gets one extra stat on top of event_XS003.
                    if (activity instanceof NativeBookStoreListenSearchActivity) {

                        RDM.stat("event_XF024", null);
                    }

                    // A failed jump is caught and logged, so the history entry below is still
                    // saved.
                    try {
                        JumpUtils.jumpByQurlWithParameter(activity, item.getQurl(), new JumpActivityParameter().setExtra(map));
                    } catch (Exception e) {
                        Log.printErrStackTrace("SearchHotWordsHandlerView", e, null, null);
                    }
                    // Stamped with the click time, and the item's qurl is copied so the history
                    // chip can later reopen the same target.
                    SearchHistory searchHistory = new SearchHistory(System.currentTimeMillis(), item.getName(), item.getType());
                    searchHistory.setQurl(item.getQurl());
                    // Store the clicked hot word as a search history entry in the background
                    ReaderTaskHandler.getInstance().addTask(new ReaderShortTask() {
                        @Override
                        public void run() {
                            super.run();
                            SearchHistoryHandle.getInstance().addHistory(searchHistory);
                        }
                    });
                }));
            }
        }

    }

    /**
     * A null or empty list hides the header, waterfall and block, clears historySectionVisible,
     * applies it and returns. Otherwise the three views are shown, the old chips are replaced, and
     * each chip opens its entry according to its type.
     */
    public void showHistory(List<SearchHistory> list) {

        if (historyView.getChildCount() > 0)
            historyView.removeAllViews();

        if (historyView == null || activity == null || list == null || list.isEmpty()) {
            historyHeader.setVisibility(View.GONE);
            historyView.setVisibility(View.GONE);
            historyBlock.setVisibility(View.GONE);
            historySectionVisible = false;
            refreshHistorySection();
            return;
        } else {
            historyHeader.setVisibility(View.VISIBLE);
            historyView.setVisibility(View.VISIBLE);
            historyBlock.setVisibility(View.VISIBLE);
            historySectionVisible = true;
        }
        NativeBookStoreConfigBaseActivity baseActivity = null;
        // Chips are built only when the activity is a NativeBookStoreConfigBaseActivity.
        if (activity instanceof NativeBookStoreConfigBaseActivity)
            baseActivity = (NativeBookStoreConfigBaseActivity) activity;

        if (baseActivity == null)
            return;
        // Effectively-final copy so the click lambda can capture it, since baseActivity is
        // reassigned above.
        final NativeBookStoreConfigBaseActivity finalBaseActivity = baseActivity;

        for (SearchHistory history : list) {
            // The item-view type passed here is 1, while hot words use 2.
            historyView.addView(historyView.createItemView(1, toHistoryItem(history), activity, view -> {
                if (activity instanceof NativeBookStoreAndAudioSearchActivity) {

                    ((NativeBookStoreAndAudioSearchActivity) activity).clearFocusForMagicWindow();

                }
                Map<String, String> params = new HashMap<>();
                // Types 1, 3, 4, 9 to 12 and any unlisted type open the stored qurl; 5 reruns the
                // keyword search; 6 opens the history book; 8 opens the qurl with key and origin
                // extras. For example, an entry of type 8 with keyword "x" jumps with key=x and
                // origin=909.
                switch (history.mType) {
                    case 1:
                    case 3:
                    case 4:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        JumpUtils.jumpByQurl(activity, history.getQurl());
                        break;
                    case 5:
                        // The activity is tried as the base search activity first; the else-if
                        // checks the same object as the combined search activity, so only one
                        // handler runs.
                        if (activity instanceof NativeBookStoreBaseSearchActivity) {
                            ((NativeBookStoreBaseSearchActivity) activity).searchHistoryKeyword(history.getKeyWord(), true);
                        } else if (finalBaseActivity instanceof NativeBookStoreAndAudioSearchActivity) {
                            ((NativeBookStoreAndAudioSearchActivity) finalBaseActivity).openWordOrBookmark(history, true);
                        }
                        break;
                    case 6:
                        if (activity instanceof NativeBookStoreBaseSearchActivity) {
                            ((NativeBookStoreBaseSearchActivity) activity).openHistoryBook(history.getKeyWord(), true);
                        } else if (finalBaseActivity instanceof NativeBookStoreAndAudioSearchActivity) {

                            ((NativeBookStoreAndAudioSearchActivity) finalBaseActivity).openMatchingBookmark(history, true);
                        }
                        // Returns rather than breaks, so a type 6 click does not send event_XS006.
                        return;
                    case 8: {
                        params.clear();
                        // Same key and origin extras as a hot-word click, so the destination sees
                        // both paths alike.
                        params.put("key", history.getKeyWord());
                        params.put("origin", "909");

                        JumpUtils.jumpByQurlWithParameter(activity, history.getQurl(), new JumpActivityParameter().setExtra(params));
                        break;
                    }
                    default:
                        JumpUtils.jumpByQurl(activity, history.getQurl());
                        break;
                }
                RDM.stat("event_XS006", null);
            }));
        }
        refreshHistorySection();

    }


    /**
     * Callbacks for the two header action texts: the hot-words header action calls
     * onSubtitleActionClick and the history header action calls onSubtitleMoreClick.
     */
    public interface OnSubtitleActionListener {
        void onSubtitleActionClick(View view);

        void onSubtitleMoreClick(View view);
    }

    public ViewGroup container;
    public OnSubtitleActionListener listener;
    /**
     * Cycles through 0 to 4 via nextRotationIndex.
     */
    public int rotationIndex = 0;

    /**
     * Order matters: container must be stored before any lookup, and adLayout and dividerView must
     * be resolved before loadAdBanner, because its callbacks change their visibility.
     */
    public void bind(ViewGroup container, ItemClickContext pageRef, String title, String historyActionTitle, String moreText) {
        this.container = container;
        this.hotWordsHeader = this.container.findViewById(R.id.loh_block_history);
        this.pageRef = new WeakReference<>(pageRef);
        ((TextView) this.hotWordsHeader.findViewById(R.id.tv_subtitle_title)).setText(R.string.SearchFragment_1);


        this.firstActionView = this.hotWordsHeader.findViewById(R.id.tv_subtitle_action);
        this.firstActionView.setText(R.string.SearchFragment_2);

        // The listener is read at click time, so setListener may be called before or after bind.
        this.firstActionView.setOnClickListener(view -> {
            if (this.listener != null) {
                this.listener.onSubtitleActionClick(view);
            }
        });

        this.historyHeader = this.container.findViewById(R.id.loh_block_history_list);

        ((TextView) this.historyHeader.findViewById(R.id.tv_subtitle_title)).setText(R.string.SearchFragment_3);
        this.secondActionView = this.historyHeader.findViewById(R.id.tv_subtitle_action);
        this.secondActionView.setText(R.string.SearchFragment_4);

        this.secondActionView.setOnClickListener(view -> {
            if (this.listener != null) {
                this.listener.onSubtitleMoreClick(view);
            }
        });

        this.hotWordsView = (SearchWaterFallsView) this.container.findViewById(R.id.loh_waterfalls_hot_words);
        this.historyView = (SearchWaterFallsView) this.container.findViewById(R.id.loh_waterfalls_like_books);
        historyBlock = this.container.findViewById(2131297478);
        // This activity is used by every chip and ranking-book click handler.
        this.activity = pageRef.getFromActivity();
        initRankingSection();
        this.adLayout = container.findViewById(R.id.ad_layout);
        this.dividerView = container.findViewById(R.id.divider_top);

        // The ad load starts as soon as the views are bound; until a callback arrives, adLayout
        // and the divider keep their layout visibility.
        loadAdBanner(pageRef.getFromActivity());

    }

    /**
     * Hides the ranking block and its divider until showRankingBooks gets enough books. A header
     * click logs a "more" click, opens the rank page only while the page context is alive, then
     * sends event_XS021.
     */
    public final void initRankingSection() {
        rankingView = container.findViewById(R.id.loh_block_good_book);
        rankingView.setVisibility(View.GONE);
        rankingView.findViewById(2131297481).setVisibility(View.GONE);
        rankingHeader = rankingView.findViewById(R.id.base_list_header);
        rankingTitle = rankingHeader.findViewById(R.id.tv_subtitle_title);
        rankingTitle.setText(BaseApplication.Companion.getINSTANCE().getString(R.string.rank));

        TextView moreView = rankingHeader.findViewById(R.id.tv_subtitle_more);
        moreView.setText(R.string.more);
        moreView.setTypeface(TypefaceUtils.HW_MEDIUM);
        moreView.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.color_C201));

        rankingHeader.findViewById(R.id.group_more).setVisibility(View.VISIBLE);
        rankingHeader.findViewById(R.id.tv_subtitle_arrow).setVisibility(View.GONE);
        rankingHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ClickEvent.Builder("search").setColId("29122").setDataType("more").build().commit();

                ItemClickContext pageContext =
                        pageRef.get();
                if (pageContext != null) {
                    // Goes through the static accessor to the rank page; openMoreBooksPage checks
                    // pageRef again, as it can also be called directly.
                    openMoreBooksFrom(SearchPageHelper.this);
                }
                RDM.stat("event_XS021", null);
            }
        });
    }

    public static void openMoreBooksFrom(SearchPageHelper pager) {
        pager.openMoreBooksPage();
    }

    /**
     * Applies historySectionVisible only when the optional section view is set.
     */
    public void refreshHistorySection() {
        if (historySectionView != null) {
            if (historySectionVisible)
                historySectionView.setVisibility(View.VISIBLE);
            else
                historySectionView.setVisibility(View.GONE);
        }
    }

    public void refreshBookSection() {
        if (bookSectionView != null) {
            if (bookSectionVisible)
                bookSectionView.setVisibility(View.VISIBLE);
            else
                bookSectionView.setVisibility(View.GONE);
        }
    }

    /**
     * Reapplies the history flag before showing the outer container.
     */
    public void showHistoryContainer() {
        refreshHistorySection();
        if (historyContainer != null)
            historyContainer.setVisibility(View.VISIBLE);
    }

    public void hideHistoryContainer() {
        if (historyContainer != null)
            historyContainer.setVisibility(View.GONE);
    }

    public void setListener(OnSubtitleActionListener listener) {
        this.listener = listener;
    }

    /**
     * Pre-increments, then wraps anything past 4 to 0: from 3 it returns 4, from 4 it returns 0,
     * so it cycles through five values, 0 to 4.
     */
    public int nextRotationIndex() {
        ++this.rotationIndex;
        this.rotationIndex = this.rotationIndex > 4 ? 0 : this.rotationIndex;
        return this.rotationIndex;
    }

    /**
     * Maps id to link, name to text and type to highlight; the isTitleItem result is not used.
     */
    public final SearchWaterFallsView.HotWordItem toHotWordItem(RelatedItem searchHotWord) {
        SearchWaterFallsView.HotWordItem item = new SearchWaterFallsView.HotWordItem();
        item.link = searchHotWord.getId();
        item.text = searchHotWord.getName();
        item.highlight = searchHotWord.getType();
        searchHotWord.isTitleItem();
        return item;
    }

    /**
     * Same mapping as toHotWordItem, with the keyword as the text.
     */
    public final SearchWaterFallsView.HotWordItem toHistoryItem(SearchHistory searchHistory) {
        SearchWaterFallsView.HotWordItem item = new SearchWaterFallsView.HotWordItem();
        item.link = searchHistory.getId();
        item.text = searchHistory.getKeyWord();
        item.highlight = searchHistory.getType();
        return item;
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * One parsed ranking entry; as a non-static inner class it needs a helper instance, which
     * parseBookList supplies.
     */
    public class HotBookItem {
        public long bookId;
        public String title;
        public String coverUrl;

        public HotBookItem(long bookId, String title, String coverUrl) {
            this.bookId = bookId;
            this.title = title;
            this.coverUrl = coverUrl;
        }
    }

    /**
     * Shows the block only when parsing yields at least 10 books; fewer, or a parse failure
     * (null), leaves it hidden as initRankingSection set it. Only the first 10 are shown, with
     * exposure events for the column and its "more" link, then one per book.
     */
    public void showRankingBooks(String jsonString) {
        List<HotBookItem> bookList = parseBookList(jsonString);

        if (bookList != null && bookList.size() >= 10) {
            rankingView.setVisibility(View.VISIBLE);
            new ExposureEvent.Builder("search").setColId("29122").build().commit();
            new ExposureEvent.Builder("search").setColId("29122").setDataType("more").build().commit();
            for (int i = 0; i < 10; i++) {
                final HotBookItem item = bookList.get(i);
                final int index = i;
                // Slot views are looked up by name: i = 0 gives "cover_book1" and i = 9 gives
                // "cover_book10".
                final int coverViewId = CommonUtility.getResIdByString("cover_book" + (i + 1), com.qq.reader.R.id.class);
                final View coverView = rankingView.findViewById(coverViewId);
                ImageView coverImgView = coverView.findViewById(R.id.iv_cover);
                TextView rankTxtView = coverView.findViewById(R.id.tv_ranking);
                TextView rankTagTxtView = coverView.findViewById(R.id.tv_ranking_for_search);
                ImageView rankTagView = coverView.findViewById(R.id.iv_ranking);
                TextView titleTxtView = coverView.findViewById(R.id.tv_title);
                TextView summaryTxtView = coverView.findViewById(R.id.tv_content);
                View divider = rankingView.findViewById(2131297481);
                // The plain rank text is hidden; the rank is shown on the tag view below instead.
                rankTxtView.setVisibility(View.GONE);


                ImageUtils.loadLocalstoreIcon(coverImgView, item.coverUrl);
                // The tag background is chosen by the 0-based index, while the tag text shows the
                // 1-based rank, e.g. index 2 shows "3".
                int rankIconId = BookstoreViews.getRankTagResId(index);
                rankTagTxtView.setVisibility(View.VISIBLE);
                rankTagTxtView.setBackgroundResource(rankIconId);
                rankTagTxtView.setText((i + 1) + "");
                titleTxtView.setText(item.title);
                titleTxtView.setMaxLines(2);
                summaryTxtView.setVisibility(View.GONE);
                divider.setVisibility(View.VISIBLE);

                new ExposureEvent.Builder("search").setColId("29122")
                        .setDataType("bid")
                        .setDataID(String.valueOf(item.bookId)).build().commit();

                // findViewById matches the view's own id first, so this returns the slot view
                // itself and the whole slot is clickable.
                coverView.findViewById(coverViewId).setOnClickListener(v -> {
                    new ClickEvent.Builder("search").setColId("29122").setDataType("bid").setDataID(String.valueOf(item.bookId)).build().commit();
                    if (activity instanceof NativeBookStoreAndAudioSearchActivity) {

                        ((NativeBookStoreAndAudioSearchActivity) activity).clearFocusForMagicWindow();

                    }
                    // Opens the book detail by id with no extra arguments, after logging the click
                    // and clearing focus.
                    JumpHelper.openBookDetail(activity, String.valueOf(item.bookId),
                            (String) null,
                            (Bundle) null,
                            (JumpActivityParameter) null);
                });
            }
        }
    }

    public static Activity getActivity(SearchPageHelper pager) {
        return pager.activity;
    }

    /**
     * Picks one of two fixed rank-list ids: the alternate id when the web user-like setting is 1,
     * the default id otherwise. It opens that list from the page context's activity only while the
     * weak reference still holds it.
     */
    public final void openMoreBooksPage() {
        String id = "515871";
        if (CommonConfig.getWebUserLike() == 1)
        {
            id = "515445";
        }

        ItemClickContext pageContext =
                pageRef.get();
        if (pageContext != null) {
            JumpHelper.openRankPage(pageContext.getFromActivity(), BaseApplication.Companion.getINSTANCE().getString(R.string.rank), id, CommonUtility.getWebUserLikeUrlActionTag(), null);
        }
    }

    /**
     * Any exception, such as bad JSON, a missing bookList array or a non-object entry, returns
     * null instead of a partial list. Missing fields fall back through the opt getters: bid to 0
     * and title or cover to "".
     */
    public final List<HotBookItem> parseBookList(String jsonString) {
        try {
            List<HotBookItem> newList = new ArrayList<>();
            JSONObject jsonData = new JSONObject(jsonString);
            JSONArray bookListJson = jsonData.getJSONArray("bookList");
            for (int i = 0; i < bookListJson.length(); i++) {
                JSONObject bookItem = (JSONObject) bookListJson.get(i);
                long bid = bookItem.optLong("bid");
                String title = bookItem.optString("title");
                String coverUrl = bookItem.optString("cover");
                HotBookItem hotBookItem = new HotBookItem(bid, title, coverUrl);
                newList.add(hotBookItem);
            }
            return newList;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fetches the ad rule for position 11; with a rule, it requests ad data for position 11 with
     * mold 2 and adds the ad to adLayout. The layout and divider are shown when the ad reports
     * onShow, and hidden on a null rule or a failed load. The context must be an Activity, since
     * it is cast to one in order to post to the UI thread.
     */
    public final void loadAdBanner(final Context context) {
        if (context == null)
            return;
        AdRuleLogic.fetchAdRule(11L, new AdRuleCallback() {
            @Override
            public void onSuccess(AdBusinessRule rule) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rule != null) {
                            AdRequestParam param = new AdRequestParam();
                            param.setAdPosition(11L);
                            param.setAdMold(2);
                            AdApi.withClient().getAdManager().requestAdShowData(context, param, null, new IAdDataLoadListener() {
                                @Override
                                public void onLoadSuccess(IAdParamWrapper adParamWrapper) {

                                    AdApi.withClient().getAdManager().addAdViewToContainer(adLayout, adParamWrapper, new IAdShowListenter() {
                                        @Override
                                        public void onShow() {
                                            Log.i(getLogTag(), "addAdViewToContainer onShow");
                                            ((Activity) context).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adLayout.setVisibility(View.VISIBLE);
                                                    getDividerView(SearchPageHelper.this).setVisibility(View.VISIBLE);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onClick(int error) {
                                            Log.i(getLogTag(), "addAdViewToContainer onClick");

                                        }

                                        @Override
                                        public void onFail(String fail) {
                                            Log.e(getLogTag(), "onLoadError: mergeNet 外部广告显示失败 !!");

                                        }

                                        @Override
                                        public void onComplete() {
                                            Log.i(getLogTag(), "addAdViewToContainer onComplete");

                                        }

                                    }, false);
                                }

                                @Override
                                public void onFail(String fail) {
                                    Log.e(getLogTag(), "onLoadError: mergeNet 请求外部广告失败!");
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            adLayout.setVisibility(View.GONE);
                                            getDividerView(SearchPageHelper.this).setVisibility(View.GONE);
                                        }
                                    });
                                }
                            });
                        } else {
                            // Already inside the UI-thread runnable, so the views are hidden
                            // directly when no rule is returned.
                            adLayout.setVisibility(View.GONE);
                            getDividerView(SearchPageHelper.this).setVisibility(View.GONE);
                        }
                    }

                });
            }
        });
    }

    public static View getDividerView(SearchPageHelper pager) {
        return pager.dividerView;
    }

}
