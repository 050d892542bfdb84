/*
 * Runs the filter UI above a search result list. It builds two HwBookSelector instances from the
 * same tag data: one goes into the list as a header, the other into a fixed backup container. A
 * selection-summary bar exists in two copies, one as a list header and one floating, and list
 * scroll callbacks choose which copy or selector is visible; curentSelectResultLayoutState and
 * curSearchTabState track the result. Selector choices come back through a weak-reference handler
 * into handleMessage and are forwarded to the listener as a new search; onStartSearch saves the
 * chosen state and onObtainSearchResult rebuilds the headers and restores it. The host activity
 * type sets mJumpFrom, and an empty or listen-zone value means no selectors are built and guarded
 * methods return early.
 */
package com.qq.reader.module.bookstore.search;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.NativeBookStoreAndAudioSearchActivity;
import com.qq.reader.activity.NativeBookStoreBaseSearchActivity;
import com.qq.reader.activity.NativeBookStoreCommonSearchActivity;
import com.qq.reader.activity.NativeBookStoreFreeBookSearchActivity;
import com.qq.reader.activity.NativeBookStoreListenSearchActivity;
import com.qq.reader.activity.NativeBookStoreMonthBookSearchActivity;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.qnative.fragment.NativeBookAndAudioSearchFragment;
import com.qq.reader.module.bookstore.qnative.page.impl.hwstackpage.searchview.HwBookSelector;
import com.qq.reader.module.bookstore.qnative.page.impl.hwstackpage.searchview.SearchTagItem;
import com.qq.reader.module.bookstore.qnative.page.impl.hwstackpage.searchview.SelectorHelper;
import com.qq.reader.view.pullupdownlist.XListView;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 设置分类筛选器的控制类，包括控制类的回调事件
 */
public class HwSearchTabViewHandle implements Handler.Callback, ISearchTabViewHandle {

    private static final String TAG = "HwSearchTabViewHandle";

    /**
     * Milliseconds passed to setDuration for every enter and exit animation of the floating
     * summary bar and the backup selector container.
     */
    public static final int SHOW_ANIM_DURATION = 500;

    /**
     * 展现在header位置的结果布局
     */
    public static final int SELECT_RESULT_HEADER = 0;

    /**
     * 跟随listview滑动而显示的结果布局
     */
    public static final int SELECT_RESULT_BACKUP = 1;

    /**
     * 结果布局为隐藏状态
     */
    public static final int SELECT_RESULT_HIDE = 2;

    /**
     * 展现在header位置的筛选布局的标记
     */
    public static final int TAG_SELECT_RESULT = 2;

    /**
     * 跟随listview滑动而显示的筛选布局的标记
     */
    public static final int TAG_SELECT_TAB = 3;


    /**
     * 显示在header位置的时候 标记
     */
    public static final int SHOW_TAB_HEADER = 0;

    /**
     * 显示在固定位置的时候要标记
     */
    public static final int SHOW_TAB_BACKUP = 1;

    /**
     * 隐藏
     */
    public static final int HIDE_TAB = 2;

    /**
     * 搜索监听
     */
    private DistinctSearchTabListener mListener;
    /**
     * Wraps this instance as the Handler.Callback and is handed to both selectors, so a choice
     * made in either one ends up in handleMessage.
     */
    private WeakReferenceHandler mHandler;
    /**
     * 搜索结果列表
     */
    private XListView mListView;

    /**
     * 初始选择状态;
     */
    private int[] mSelectedInitState = {-1, -1, -1, -1, -1, -1, -1};
    /**
     * 最后一次选择状态
     */
    private int[] lastSelectedState;

    /**
     * 筛选结果header根布局
     */
    private View selectResultHeaderRootLayout;
    /**
     * 筛选结果header
     */
    private View mSelectResultHeaderLayout;
    /**
     * 筛选结果标题
     */
    private TextView mSelectResultHeaderTitle;
    /**
     * 筛选效果后备布局
     */
    private View mSelectResultBackupLayout;
    /**
     * 筛选结果后备标识【文字】
     */
    private TextView mSelectResultBackupTitle;
    /**
     * 当前筛选tab状态
     */
    private int curSearchTabState = HIDE_TAB;
    /**
     * 筛选结果后备Tab布局
     */
    private LinearLayout mSelectTabBackLayout;
    /**
     * 可点击筛选的header布局
     */
    private HwBookSelector mSearchHeaderSelector;
    /**
     * 可点击筛选的header筛选器布局
     */
    private View selectTabHeaderRootLayout;
    /**
     * 可点击筛选的后备布局
     */
    private HwBookSelector mSearchBackupSelector;
    /**
     * 筛选默认Item Title 列表
     */
    private List<String> mDefaultSelectedTextList = new ArrayList<>();
    /**
     * 筛选器Items
     */
    private List<List<SearchTagItem>> mAllSearchItems = new ArrayList<>();
    // 点击触发
    private View.OnClickListener mSelectResultClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Taps are ignored while the list is in touch scroll or fling, so the action chosen
            // from the state field matches the bar that is actually on screen.
            if (!mIsScrollFinish) {
                return;
            }
            // Both bars share this listener, so the action depends on the state field and not on
            // which view was tapped: header state expands the in-list selector; otherwise the
            // floating bar is showing and is swapped, with animation, for the backup selector.
            if (curentSelectResultLayoutState == SELECT_RESULT_HEADER) {
                // 当前显示的是header位置的结果布局，展开header中的筛选布局
                showSearchTabHeader();
            } else {
                // 当前显示的是浮动的结果布局，显示后备筛选布局
                showSearchTabBackup();
            }

            // Records the current summary text and keyword as a click event, then a separate RDM
            // event.
            statClick();
            RDM.stat("event_XS018", null);
        }
    };
    /**
     * 当前筛选结果布局状态
     */
    private int curentSelectResultLayoutState = SELECT_RESULT_HEADER;
    /**
     * Derived from the host activity class in the constructor. Empty, or the listen-zone value,
     * disables every selector feature of this handle.
     */
    private String mJumpFrom;
    /**
     * Cleared by onListViewScrollStateChanged during touch scroll or fling and set again on idle;
     * gates the summary bar clicks.
     */
    private boolean mIsScrollFinish = true;
    private int mScrollState = 0;
    /**
     * Held weakly so this handle does not keep the activity or fragment alive; readers must allow
     * get() to return null.
     */
    private WeakReference<Activity> mActivityRef;
    private WeakReference<BaseFragment> mFragmentRef;

    /**
     * Precondition: the activity's content must already contain the views with ids
     * topselectedlayout and search_tab_backup_layout, because the lookups are dereferenced
     * directly.
     */
    public HwSearchTabViewHandle(Activity activity, XListView listView) {
        mHandler = new WeakReferenceHandler(this);
        mActivityRef = new WeakReference<>(activity);
        mListView = listView;
        Activity activityFile = mActivityRef.get();
        // NativeBookStoreCommonSearchActivity and NativeBookStoreAndAudioSearchActivity both map
        // to the general search source; each zone activity maps to its own value, and any other
        // class gives the empty string.
        if ((activity instanceof NativeBookStoreCommonSearchActivity)
                || (activity instanceof NativeBookStoreAndAudioSearchActivity)) {
            // 搜索
            mJumpFrom = "classify_from_search";
        } else if (activity instanceof NativeBookStoreMonthBookSearchActivity) {
            // 包月
            mJumpFrom = "classify_from_month_zone_search";
        } else if (activity instanceof NativeBookStoreFreeBookSearchActivity) {
            // 免费
            mJumpFrom = "classify_from_free_zone_search";
        } else if (activity instanceof NativeBookStoreListenSearchActivity) {
            // 有声
            mJumpFrom = "classify_from_listen_zone_search";
        } else {
            mJumpFrom = "";
        }
        // 初始化Header选择结果布局
        selectResultHeaderRootLayout = activity.getLayoutInflater().inflate(R.layout.select_result_layout, null);
        // Inflated without a parent because it is added to the list as a header further down; its
        // title is kept identical to the floating copy's title by setSelectResultLayout.
        mSelectResultHeaderTitle = selectResultHeaderRootLayout.findViewById(R.id.top_selectedtext);
        mSelectResultHeaderLayout = selectResultHeaderRootLayout.findViewById(R.id.topselectedlayout);

        // Floating copy taken from the activity layout with the same ids as the header copy. It
        // starts hidden, and from here on only scroll handling shows it.
        mSelectResultBackupLayout = activityFile.findViewById(R.id.topselectedlayout);
        mSelectResultBackupTitle = mSelectResultBackupLayout.findViewById(R.id.top_selectedtext);
        //初始隐藏
        mSelectResultBackupLayout.setVisibility(View.GONE);
        // Returning here leaves both selectors and the backup container null. This is why later
        // methods repeat the same mJumpFrom checks before touching them.
        if (TextUtils.isEmpty(mJumpFrom)) {
            // 异常特殊情况
            return;
        }
        if (TextUtils.equals(mJumpFrom, "classify_from_listen_zone_search")) {
            // 有声化的处理，特殊处理
            return;
        }
        // Both selectors get the same handler and source value, so they produce the same tab
        // layout and report to the same handleMessage.
        mSearchHeaderSelector = new HwBookSelector(activityFile, mHandler, mJumpFrom);
        selectTabHeaderRootLayout = mSearchHeaderSelector.initSelector();
        // The summary bar goes in first and the selector second. onListViewScroll treats a first
        // visible position above 1 as having scrolled past both headers.
        mListView.addHeaderView(selectResultHeaderRootLayout);
        mListView.addHeaderView(selectTabHeaderRootLayout);
        // Collapsed selector plus visible summary bar is the view state that matches the initial
        // field values SELECT_RESULT_HEADER and HIDE_TAB.
        mSearchHeaderSelector.hide();
        mSelectResultHeaderLayout.setVisibility(View.VISIBLE);

        mSelectTabBackLayout = activityFile.findViewById(R.id.search_tab_backup_layout);
        mSearchBackupSelector = new HwBookSelector(activityFile, mHandler, mJumpFrom);
        View mSearchBackupSelectorView = mSearchBackupSelector.initSelector();
        mSelectTabBackLayout.addView(mSearchBackupSelectorView);
        mSelectTabBackLayout.setVisibility(View.GONE);
        // Expanding a classify view changes the selector's height. The measurement is posted so
        // that it runs after the new layout, and obtainSelectTabHeader posts once more before
        // reading the height.
        mSearchHeaderSelector.setExpandClassifyViewListener(() -> selectTabHeaderRootLayout.post(() -> obtainSelectTabHeader(selectTabHeaderRootLayout, true)));
        mSelectResultBackupLayout.setOnClickListener(mSelectResultClickListener);
        mSelectResultHeaderLayout.setOnClickListener(mSelectResultClickListener);
    }

    /**
     * fragment 的构造方法
     *
     * @param fragment
     * @param listView
     */
    public HwSearchTabViewHandle(BaseFragment fragment, XListView listView) {
        // A null fragment leaves every field null. mJumpFrom is then null, which TextUtils.isEmpty
        // treats as empty, so the guarded methods return early.
        if (fragment == null) {
            return;
        }
        mFragmentRef = new WeakReference<>(fragment);
        // The activity comes from the fragment, but the backup views are looked up in
        // fragment.getView(). That view must already exist when this constructor runs.
        Activity activity = fragment.getActivity();
        mHandler = new WeakReferenceHandler(this);
        mActivityRef = new WeakReference<>(activity);
        mListView = listView;
        Activity activityFile = mActivityRef.get();
        if ((activity instanceof NativeBookStoreCommonSearchActivity)
                || (activity instanceof NativeBookStoreAndAudioSearchActivity)) {
            // 搜索
            mJumpFrom = "classify_from_search";
        } else if (activity instanceof NativeBookStoreMonthBookSearchActivity) {
            // 包月
            mJumpFrom = "classify_from_month_zone_search";
        } else if (activity instanceof NativeBookStoreFreeBookSearchActivity) {
            // 免费
            mJumpFrom = "classify_from_free_zone_search";
        } else if (activity instanceof NativeBookStoreListenSearchActivity) {
            // 有声
            mJumpFrom = "classify_from_listen_zone_search";
        } else {
            mJumpFrom = "";
        }

        // 初始化Header选择结果布局
        selectResultHeaderRootLayout = activity.getLayoutInflater().inflate(R.layout.select_result_layout, null);
        mSelectResultHeaderTitle = selectResultHeaderRootLayout.findViewById(R.id.top_selectedtext);
        mSelectResultHeaderLayout = selectResultHeaderRootLayout.findViewById(R.id.topselectedlayout);
        if (mSelectResultBackupLayout == null) {
            mSelectResultBackupLayout = fragment.getView().findViewById(R.id.topselectedlayout);
        }
        mSelectResultBackupTitle = mSelectResultBackupLayout.findViewById(R.id.top_selectedtext);
        //初始隐藏
        mSelectResultBackupLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mJumpFrom)) {
            // 异常特殊情况
            return;
        }
        if (TextUtils.equals(mJumpFrom, "classify_from_listen_zone_search")) {
            // 有声化的处理，特殊处理
            return;
        }
        mSearchHeaderSelector = new HwBookSelector(activityFile, mHandler, mJumpFrom);
        selectTabHeaderRootLayout = mSearchHeaderSelector.initSelector();
        mListView.addHeaderView(selectResultHeaderRootLayout);
        mListView.addHeaderView(selectTabHeaderRootLayout);
        mSearchHeaderSelector.hide();
        mSelectResultHeaderLayout.setVisibility(View.VISIBLE);

        if (mSelectTabBackLayout == null) {
            mSelectTabBackLayout = fragment.getView().findViewById(R.id.search_tab_backup_layout);
        }
        mSearchBackupSelector = new HwBookSelector(activityFile, mHandler, mJumpFrom);
        View mSearchBackupSelectorView = mSearchBackupSelector.initSelector();
        // Clears any children already in the container, so building a handle again on the same
        // fragment view leaves exactly one backup selector attached.
        mSelectTabBackLayout.removeAllViews();
        mSelectTabBackLayout.addView(mSearchBackupSelectorView);
        mSelectTabBackLayout.setVisibility(View.GONE);

        mSearchHeaderSelector.setExpandClassifyViewListener(() -> selectTabHeaderRootLayout.post(() -> obtainSelectTabHeader(selectTabHeaderRootLayout, true)));
        mSelectResultBackupLayout.setOnClickListener(mSelectResultClickListener);
        mSelectResultHeaderLayout.setOnClickListener(mSelectResultClickListener);

    }

    /**
     * Both factories only construct an instance and hand it back as the interface type.
     */
    public static ISearchTabViewHandle getInstance(Activity activity, XListView listView) {
        return new HwSearchTabViewHandle(activity, listView);
    }

    public static ISearchTabViewHandle getInstance(BaseFragment fragment, XListView listView) {
        return new HwSearchTabViewHandle(fragment, listView);
    }

    /**
     * 点触统计
     */
    public void statClick() {

        // The title is null only when no views were built, as with a null fragment; in that case
        // nothing is recorded.
        if (mSelectResultHeaderTitle != null) {
            String title = mSelectResultHeaderTitle.getText().toString();
            new ClickEvent.Builder(
                    "search_result")
                    .setDataType("screen").setDataID(title).addExtra("key_word", getSearchKeyWord())
                    .build()
                    .commit();
        }

    }

    /**
     * 提供给事件统计使用.
     *
     * @return 关键词
     */
    public String getSearchKeyWord() {
        //集成：搜索入口
        Activity activity = mActivityRef.get();
        // Only the combined book-and-audio search activity supplies a keyword, read from its
        // search bar. Other activities, or a cleared reference, give the empty string.
        if (activity != null && activity instanceof NativeBookStoreAndAudioSearchActivity) {
            NativeBookStoreAndAudioSearchActivity nativeBookAndAudioSearchActivity = (NativeBookStoreAndAudioSearchActivity) activity;
            return nativeBookAndAudioSearchActivity.getSearchBar().getText().toString();
        }
        return "";
    }

    /**
     * 初始化搜索Tab信息
     *
     * @param tabInfo
     */
    @Override
    public void initTabInfo(SearchTabInfo tabInfo) {
        // Returns without touching the selectors when the data is missing or the handle is
        // disabled, so they stay empty until valid data arrives.
        if (tabInfo == null || TextUtils.isEmpty(mJumpFrom)
                || TextUtils.equals(mJumpFrom, "classify_from_listen_zone_search")) {
            // 异常数据特殊处理，不允许进行显示
            Log.i(TAG, "initTabInfo tabInfo == null ");
            return;
        }
        List<SearchTabInfo.SearchActionIDLv1> lvOne = tabInfo.searchActionIdsLevel1;// 一级标签
        // Only the second level-one entry (index 1) is read, and its level-two list needs at least
        // two groups. Anything shorter leaves both selectors without data.
        if (lvOne != null && lvOne.size() > 1) {
            SearchTabInfo.SearchActionIDLv1 itemOne = lvOne.get(1);
            if (itemOne == null) {
                return;
            }
            List<SearchTabInfo.SearchActionTagsLv2> listTwo = itemOne.tagsLevel2; // 二级标签
            if (listTwo != null && listTwo.size() >= 2) {
                // 特殊处理有声服务
                String path = "";
                // Audio grouping is chosen only when the host fragment is
                // NativeBookAndAudioSearchFragment and reports that default config path.
                // Activity-built handles always take the standard builder.
                if (mFragmentRef != null) {
                    BaseFragment mFragment = mFragmentRef.get();
                    if (mFragment != null && mFragment instanceof NativeBookAndAudioSearchFragment) {
                        NativeBookAndAudioSearchFragment mAudioFragment = (NativeBookAndAudioSearchFragment) mFragment;
                        path = mAudioFragment.getDefaultTabConfigPath();
                    }
                }
                if ("search/default_audio_tab_info.txt".equals(path)) {
                    mAllSearchItems = buildAudioSearchTagItems(listTwo);
                } else {
                    mAllSearchItems = buildSearchTagItems(listTwo);
                }

                // The header selector is loaded first so its default selection can be saved as
                // mSelectedInitState, which onStartSearch uses to reset. The clone keeps later
                // selections from changing the saved copy. Both selectors then apply their own
                // state, and the summary text is computed from the result.
                mSearchHeaderSelector.initData(mAllSearchItems);
                mSelectedInitState = mSearchHeaderSelector.getSelectedState().clone();
                mSearchHeaderSelector.initSelectedState(mSearchHeaderSelector.getSelectedState());
                mSearchBackupSelector.initData(mAllSearchItems);
                mSearchBackupSelector.initSelectedState(mSearchBackupSelector.getSelectedState());
                setSelectResultLayout();
            }
        }

    }

    /**
     * 当前搜索源是搜索时候，构建基础的筛选器Item
     *
     * @param serverItems
     * @return
     */
    private List<List<SearchTagItem>> buildSearchTagItems(List<SearchTabInfo.SearchActionTagsLv2> serverItems) {
        // Fixed positions before local insertion: group 0 holds classify tags from serverItems[0]
        // and group 1 holds label tags from serverItems[1]. A missing or empty source becomes an
        // empty group so the positions never shift. Then SelectorHelper adds the local groups for
        // the general search source.
        List<List<SearchTagItem>> searchTagList = new ArrayList<>();
        // 分类筛选
        if (serverItems.size() > 0 && !serverItems.get(0).mTipTagsLevel3.isEmpty()) {
            searchTagList.add(buildServerSearchTagItem(serverItems.get(0).mTipTagsLevel3, R.string.search_classify_tags_all));
        } else {
            searchTagList.add(new ArrayList<SearchTagItem>());
        }
        // 标签筛选
        if (serverItems.size() > 1 && !serverItems.get(1).mTipTagsLevel3.isEmpty()) {
            searchTagList.add(buildServerSearchTagItem(serverItems.get(1).mTipTagsLevel3, R.string.search_label_tags_all));
        } else {
            searchTagList.add(new ArrayList<SearchTagItem>());
        }
        // 添加本地的数据
        SelectorHelper.insertLocalSearchTag(searchTagList, "classify_from_search");
        return searchTagList;
    }


    /**
     * 当前是有声服务 构建筛选器
     *
     * @param serverItems
     * @return
     */
    private List<List<SearchTagItem>> buildAudioSearchTagItems(List<SearchTabInfo.SearchActionTagsLv2> serverItems) {
        // Builds six groups in fixed slots: 0 classify from serverItems[0], 1 empty, 2 status from
        // [1], 3 price from [2], 4 empty, 5 time from [3]. Index 0 is read without a size check;
        // initTabInfo only calls this with at least two entries.
        List<List<SearchTagItem>> searchTagList = new ArrayList<>();

        if (!serverItems.get(0).mTipTagsLevel3.isEmpty()) {
            searchTagList.add(buildServerSearchTagItem(serverItems.get(0).mTipTagsLevel3, R.string.search_classify_tags_all));
        } else {
            searchTagList.add(new ArrayList<SearchTagItem>());
        }
        // Placeholder group so that the groups after it keep their slot numbers.
        searchTagList.add(new ArrayList<SearchTagItem>());

        if (serverItems.size() > 1 && !serverItems.get(1).mTipTagsLevel3.isEmpty()) {
            searchTagList.add(buildServerSearchTagItem(serverItems.get(1).mTipTagsLevel3, R.string.search_all_status));
        } else {
            searchTagList.add(new ArrayList<SearchTagItem>());
        }

        if (serverItems.size() > 2 && !serverItems.get(2).mTipTagsLevel3.isEmpty()) {
            searchTagList.add(buildServerSearchTagItem(serverItems.get(2).mTipTagsLevel3, R.string.search_all_price));
        } else {
            searchTagList.add(new ArrayList<SearchTagItem>());
        }

        searchTagList.add(new ArrayList<SearchTagItem>());

        if (serverItems.size() > 3 && !serverItems.get(3).mTipTagsLevel3.isEmpty()) {
            searchTagList.add(buildServerSearchTagItem(serverItems.get(3).mTipTagsLevel3, R.string.search_all_time));
        } else {
            searchTagList.add(new ArrayList<SearchTagItem>());
        }
        // 添加本地特殊数据
        SelectorHelper.insertLocalSearchTag(searchTagList, "jump_from_native_book_and_audio_search");
        return searchTagList;
    }


    /**
     * 构建 服务端控制的筛选Item
     *
     * @param serverItems
     * @param titleRes
     * @return
     */
    private List<SearchTagItem> buildServerSearchTagItem(List<SearchTabInfo.SearchActionTagLv3> serverItems, @StringRes int titleRes) {
        // Each group starts with an "all" item that has id -1 and is marked selected, followed by
        // one unselected item per server tag. For example, three server tags give four items. The
        // title is resolved with Locale.CHINA whatever the device locale is.
        List<SearchTagItem> searchTagList = new ArrayList<>();

        // 添加默认的内容
        searchTagList.add(new SearchTagItem(-1, Utility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(), Locale.CHINA, titleRes), true));

        for (int j = 0; j < serverItems.size(); j++) {
            SearchTabInfo.SearchActionTagLv3 item = serverItems.get(j);
            SearchTagItem tagItem = new SearchTagItem(item.id, item.tips, false);
            searchTagList.add(tagItem);
        }
        return searchTagList;
    }


    /**
     * 设置监听器
     *
     * @param listener
     */
    @Override
    public void setSearchTabListener(DistinctSearchTabListener listener) {
        mListener = listener;
    }


    @Override
    public void setVisibility(int visibility) {

    }

    /**
     * 关闭浮动的筛选结果布局和后备筛选布局
     *
     * @param activity
     * @return
     */
    @Override
    public boolean dismissAllDialog(Activity activity) {
        // Returns false on every path. It resets to the header state without animation and leaves
        // the in-list header views untouched.
        if (TextUtils.isEmpty(mJumpFrom)
                || TextUtils.equals(mJumpFrom, "classify_from_listen_zone_search")) {
            // 异常数据特殊处理，不允许进行显示
            return false;
        }
        Log.d(TAG, "dismissAllDialog: 让后面的Layout消失!!!");
        //当前被占用的后备，则应该让它消失
        mSelectResultBackupLayout.setVisibility(View.GONE);
        mSelectTabBackLayout.setVisibility(View.GONE);
        curentSelectResultLayoutState = SELECT_RESULT_HEADER;
        curSearchTabState = HIDE_TAB;
        return false;
    }

    @Override
    public ISearchTabListener getSearchTabListener() {
        return mListener;
    }


    @Override
    public boolean handleMessage(Message msg) {
        // With the listen-zone source no selectors exist, so no message is handled.
        if (TextUtils.equals(mJumpFrom, "classify_from_listen_zone_search")) {
            return false;
        }
        switch (msg.what) {
            // obj carries the search request parameters. Both floating views are hidden before the
            // search is forwarded, and mListener must have been set through setSearchTabListener
            // before any selection is made.
            case 10000002:
                // 筛选结果，参数为搜索请求参数
                String params = msg.obj.toString();
                Log.d(TAG, "Huawei SearchTab params：" + params);
                mSelectResultBackupLayout.setVisibility(View.GONE);
                mSelectTabBackLayout.setVisibility(View.GONE);
                statClick();
                mListener.onDoSearch(params);
                return true;
            // This message only records a click statistic.
            case 10000005:
                statClick();
                return true;
            default:
                return false;
        }
    }

    /**
     * 设置浮动筛选结果布局内容
     */
    private void setSelectResultLayout() {
        // Example: tab titles "Fantasy", "All labels", "Finished" join to "Fantasy,All
        // labels,Finished". The first part is always kept, and later parts found in the default
        // titles list are dropped, giving "Fantasy/Finished". No tabs gives an empty summary; a
        // null last tab leaves a trailing comma, which split discards; a title that itself
        // contains a comma is cut into two parts.
        if (TextUtils.equals(mJumpFrom, "classify_from_listen_zone_search")) {
            return;
        }
        // 从整个筛选器中取出选择筛选项
        HwBookSelector.Tab[] selectedTabs = mSearchBackupSelector.getSelectedTabInfo();
        StringBuffer tempBuffer = new StringBuffer();
        if (selectedTabs != null && selectedTabs.length > 0) {
            for (int i = 0; i < selectedTabs.length; i++) {
                HwBookSelector.Tab tab = selectedTabs[i];
                if (tab == null) {
                    continue;
                }
                if (i == selectedTabs.length - 1) {
                    tempBuffer.append(tab.title);
                } else {
                    tempBuffer.append(tab.title).append(",");
                }
            }
        }
        String selectedStr = tempBuffer.toString();
        Log.i(TAG, "selectedStr = " + selectedStr);
        // 拆分出用户筛选的选择项
        String[] split = selectedStr.split(",");
        StringBuilder builder = new StringBuilder();
        builder.append(split[0]);
        // 这里默认的筛选项就不要加了
        List<String> defaultTitlesList = SelectorHelper.getDefaultSelectedText(mAllSearchItems);
        for (int i = 1; i < split.length; i++) {
            if (!defaultTitlesList.contains(split[i])) {
                builder.append("/");
                builder.append(split[i]);
            }
        }
        // 设置到Title页面中
        mSelectResultHeaderTitle.setText(builder);
        mSelectResultBackupTitle.setText(builder);
    }

    /**
     * 展示筛选结果Header
     */
    private void showSelectResultHeader() {
        // Collapses the in-list selector back to the summary bar and sets both state fields to
        // their resting values. Other methods call this to undo any expanded state.
        if (TextUtils.isEmpty(mJumpFrom)
                || TextUtils.equals(mJumpFrom, "classify_from_listen_zone_search")) {
            return;
        }
        mSelectResultHeaderLayout.setVisibility(View.VISIBLE);
        mSearchHeaderSelector.hide();
        curentSelectResultLayoutState = SELECT_RESULT_HEADER;
        curSearchTabState = HIDE_TAB;
    }

    /**
     * 显示出筛选栏，覆盖掉Title
     */
    public void showSearchTabHeader() {
        // The expanded selector takes the summary bar's place in the list. The result state
        // becomes SELECT_RESULT_HIDE because no summary copy is visible.
        if (TextUtils.isEmpty(mJumpFrom)
                || TextUtils.equals(mJumpFrom, "classify_from_listen_zone_search")) {
            return;
        }
        // 展示出来标签筛选布局
        mSelectResultHeaderLayout.setVisibility(View.GONE);
        mSearchHeaderSelector.show();
        curSearchTabState = SHOW_TAB_HEADER;
        curentSelectResultLayoutState = SELECT_RESULT_HIDE;
    }

    /**
     * 隐藏浮动的筛选结果布局，继而显示后备筛选列表
     */
    private void showSearchTabBackup() {
        // Runs in two steps: the floating bar's exit animation, then, when it ends, the bar is
        // hidden, the backup selector is shown and its enter animation runs. curSearchTabState
        // changes only at that end, so during the 500 ms it still holds its old value.
        Animation topbarOutAnimation = AnimationUtils.loadAnimation(ReaderApplication.getInstance(), R.anim.topbar_out);
        topbarOutAnimation.setDuration(SHOW_ANIM_DURATION);
        mSelectResultBackupLayout.clearAnimation();
        mSelectResultBackupLayout.startAnimation(topbarOutAnimation);
        topbarOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSelectResultBackupLayout.setVisibility(View.GONE);//隐藏结果布局；展示筛选布局
                mSelectTabBackLayout.setVisibility(View.VISIBLE);
                curSearchTabState = SHOW_TAB_BACKUP;
                Animation animation_enter = AnimationUtils.loadAnimation(ReaderApplication.getInstance(), R.anim.topbar_enter);
                animation_enter.setDuration(SHOW_ANIM_DURATION);
                mSelectTabBackLayout.clearAnimation();
                mSelectTabBackLayout.startAnimation(animation_enter);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 响应统一筛选处理
     */
    @Override
    public void onListViewScroll(AbsListView absListView, int i, int i1, int i2, int i3) {
        // i is used as the first visible position, and i3 of zero is treated as an empty list, as
        // the comment below says. Scrolling an invisible list changes nothing.
        if (TextUtils.isEmpty(mJumpFrom)
                || TextUtils.equals(mJumpFrom, "classify_from_listen_zone_search")) {
            return;
        }
        if (absListView.getVisibility() != View.VISIBLE) {
            return;
        }
        Log.d(TAG, "onListViewScroll: mSelectResultHeaderLayout.getHeight():" + mSelectResultHeaderLayout.getMeasuredHeight());
        Log.d(TAG, "onListViewScroll: mSelectResultHeaderLayout.getBottom():" + mSelectResultHeaderLayout.getBottom());
        // 列表没有内容时不处理
        if (i3 == 0) {
            return;
        }
        if (curSearchTabState == SHOW_TAB_HEADER) {
            // Once position 0 and 1 (the two headers) have scrolled away while the in-list
            // selector is open, the floating bar animates in and the in-list selector is
            // collapsed.
            if (i > 1) { //当滑过两个header的时候，就显示后备的布局
                Animation topbarEnterAnimation = AnimationUtils.loadAnimation(ReaderApplication.getInstance(), R.anim.topbar_enter);
                topbarEnterAnimation.setDuration(SHOW_ANIM_DURATION);
                mSelectResultBackupLayout.clearAnimation();
                mSelectResultBackupLayout.startAnimation(topbarEnterAnimation);
                mSelectResultBackupLayout.setVisibility(View.VISIBLE);//显示结果布局
                curentSelectResultLayoutState = SELECT_RESULT_BACKUP;
                curSearchTabState = HIDE_TAB;
                showSelectResultHeader();
            }
        } else {
            // 根据列表位置切换header结果布局和浮动结果布局
            showFloatingSelectResult();
        }
        // Every handled scroll hides the backup selector, so scrolling closes an open fixed
        // selector.
        mSelectTabBackLayout.setVisibility(View.GONE);//隐藏筛选布局
    }


    @Override
    public void onListViewScrollStateChanged(AbsListView listView, int scrollState) {
        // Idle re-enables taps on the summary bars; touch scroll and fling block them.
        mScrollState = scrollState;
        switch (mScrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // 滑动停止
                mIsScrollFinish = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// ListView已经滚动,手指还在触摸屏幕时.
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING://ListView正被fling后(手指离开)还在滚.
                // 滑动中
                mIsScrollFinish = false;
                break;
            default:
                //正常情况
                break;
        }
    }

    /**
     * 显示浮动的headerView
     */
    private void showFloatingSelectResult() {
        // Treats a first visible child with top exactly 0 as the list being at its top. That shows
        // the header copy; any other offset shows the floating copy.
        View firstVisibleIem = mListView.getChildAt(0);
        if (firstVisibleIem != null && firstVisibleIem.getTop() == 0) { //重要点：getTop()==0;
            // 列表回到顶部，显示header位置的结果布局
            Log.d(TAG, "onListViewScroll: 显示Header 隐藏backup");
            curentSelectResultLayoutState = SELECT_RESULT_HEADER;
            showSelectResultHeader();
            mSelectResultBackupLayout.setVisibility(View.GONE);//隐藏结果布局
        } else {
            //显示浮动布局
            Log.d(TAG, "onListViewScroll: 显示backup 隐藏Header");
            mSelectResultBackupLayout.setVisibility(View.VISIBLE);//显示结果布局
            curentSelectResultLayoutState = SELECT_RESULT_BACKUP;
            // If the backup selector was open, the floating bar replays its enter animation and
            // the selector is marked closed; onListViewScroll then hides its container.
            if (curSearchTabState == SHOW_TAB_BACKUP) {
                Animation topbarEnterAnimation = AnimationUtils.loadAnimation(ReaderApplication.getInstance(), R.anim.topbar_enter);
                topbarEnterAnimation.setDuration(SHOW_ANIM_DURATION);
                mSelectResultBackupLayout.clearAnimation();
                mSelectResultBackupLayout.startAnimation(topbarEnterAnimation);
                curSearchTabState = HIDE_TAB;
            }
        }
    }

    /**
     * 有搜索结果了，可以进行操作了
     *
     * @param hasResult 为false时重新构造筛选UI
     * @param isFilterResult
     */
    @Override
    public void onObtainSearchResult(boolean hasResult, boolean isFilterResult) {
        // With no results, both headers are removed and added again in the same order, with the
        // selector view rebuilt by initSelector. This keeps them at positions 0 and 1, and both
        // summary copies start hidden.
        if (TextUtils.isEmpty(mJumpFrom)
                || TextUtils.equals(mJumpFrom, "classify_from_listen_zone_search")) {
            return;
        }
        if (!hasResult) { //重新构造UI
            mListView.removeHeaderView(selectResultHeaderRootLayout);
            mListView.removeHeaderView(selectTabHeaderRootLayout);
            selectTabHeaderRootLayout = mSearchHeaderSelector.initSelector();
            mListView.addHeaderView(selectResultHeaderRootLayout);
            mListView.addHeaderView(selectTabHeaderRootLayout);
            mSearchHeaderSelector.initData(mAllSearchItems);
            mSelectResultHeaderLayout.setVisibility(View.GONE);
            mSelectResultBackupLayout.setVisibility(View.GONE);
            //重新添加监听，重新构建监听
            mSearchHeaderSelector.setExpandClassifyViewListener(() -> selectTabHeaderRootLayout.post(() -> obtainSelectTabHeader(selectTabHeaderRootLayout, true)));

            // Restores the state that onStartSearch saved, so onStartSearch must have run before
            // this. Each selector gets its own clone. If the floating bar was showing, the in-list
            // selector is expanded so the filter stays in view.
            if (isFilterResult) { //是筛选处理，那么就需要赋值上一次的选择项
                mSearchHeaderSelector.initSelectedState(lastSelectedState.clone());
                mSearchBackupSelector.initSelectedState(lastSelectedState.clone());
                if (curentSelectResultLayoutState == SELECT_RESULT_BACKUP) {
                    showSearchTabHeader();
                    curentSelectResultLayoutState = SELECT_RESULT_HIDE;
                }
            } else {
                showSelectResultHeader();
            }
        }
        // On every path the summary text is recomputed and the selector height is measured; that
        // measurement also asks the activity to show its filter no-result area.
        setSelectResultLayout();
        obtainSelectTabHeader(selectTabHeaderRootLayout, true);
    }

    /**
     * 开始搜索了，设置选项状态
     * 1. 如果仅仅是选项卡变化，则不触发点击的回调监听
     * a. 初始没有选择任何项
     * b. 选择 "综合/全部分类" 没有选择任何其他项
     * 2. 如果有选择，则触发点击后的回调
     * a. 选择分类/标签/......
     * b. 选择分类/标签/...... 同时选择"综合/全部分类"
     * c. 选择其他项,无论有没有触发"综合/全部分类"
     *
     * @param isNeedBackupSelectedTab
     */
    @Override
    public void onStartSearch(boolean isNeedBackupSelectedTab) {
        // The selection is taken from whichever selector was open: the backup one if shown,
        // otherwise the header one. When true, an open backup selection is copied to the header
        // selector, which is then expanded. When false, both selectors go back to
        // mSelectedInitState.
        if (TextUtils.isEmpty(mJumpFrom)
                || TextUtils.equals(mJumpFrom, "classify_from_listen_zone_search")) {
            return;
        }
        if (curSearchTabState == SHOW_TAB_BACKUP) {
            lastSelectedState = mSearchBackupSelector.getSelectedState().clone();
            if (isNeedBackupSelectedTab) { //当浮动筛选处理的，并且需要进行选择项显示
                mSearchHeaderSelector.initSelectedState(lastSelectedState.clone());
                showSearchTabHeader();
            }
        } else {
            lastSelectedState = mSearchHeaderSelector.getSelectedState().clone();
        }
        if (!isNeedBackupSelectedTab) { // 赋值初始化数据，意味着全部初始化
            mSearchHeaderSelector.initSelectedState(mSelectedInitState.clone());
            mSearchBackupSelector.initSelectedState(mSelectedInitState.clone());
            showSelectResultHeader();
        }
        setSelectResultLayout();
    }

    /**
     * 获取筛选列表的高度
     */
    private void obtainSelectTabHeader(View selectTabHeaderRootLayout, boolean needShowBackupLayout) {
        // Posted so getHeight returns the laid-out height. The combined book-and-audio activity is
        // checked before the base search activity; any other activity, or a cleared reference,
        // receives nothing.
        selectTabHeaderRootLayout.post(() -> {
            if (mActivityRef.get() instanceof NativeBookStoreAndAudioSearchActivity) {
                NativeBookStoreAndAudioSearchActivity mFragment = (NativeBookStoreAndAudioSearchActivity) mActivityRef.get();
                mFragment.mSelectTabHeight = selectTabHeaderRootLayout.getHeight();
                if (needShowBackupLayout) {
                    mFragment.setFilterNoResultVisibility(true);
                }
                return;
            }
            if (!(mActivityRef.get() instanceof NativeBookStoreBaseSearchActivity)) {
                return;
            }
            NativeBookStoreBaseSearchActivity mFragment = (NativeBookStoreBaseSearchActivity) mActivityRef.get();
            mFragment.mSelectTabHeight = selectTabHeaderRootLayout.getHeight();
            if (needShowBackupLayout) {
                mFragment.setFilterNoResultVisibility(true);
            }
        });
    }


}
