/*
 * Drives the filter tabs shown above search results in an XListView. A constructor picks a
 * classifyFrom mode from the host activity's type. It adds an inflated summary header and one
 * ClassifySelector to the list, and puts a second ClassifySelector in a floating tabContainer
 * below a pinned copy of the summary row (backupHeader). initTabInfo fills both selectors with the
 * same groups, and the scroll callbacks and header click listener move between the in-list
 * selector, the pinned row and the floating selector through headerState and headerVisibleState.
 * Messages arriving on handler are forwarded to tabListener as search parameters. restoreSelection
 * saves selections in tempSelection or resets them to defaultSelection, and updateSelectedText
 * writes the backup selector's choice into both summary texts.
 */
package app.book.detail;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.category.filter.CategoryFilterLists;
import app.category.filter.ClassifySelector;
import app.category.filter.ClassifyTab;

import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.NativeBookStoreAndAudioSearchActivity;
import com.qq.reader.activity.NativeBookStoreBaseSearchActivity;
import com.qq.reader.activity.NativeBookStoreCommonSearchActivity;
import com.qq.reader.activity.NativeBookStoreFreeBookSearchActivity;
import com.qq.reader.activity.NativeBookStoreListenSearchActivity;
import com.qq.reader.activity.NativeBookStoreMonthBookSearchActivity;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.qnative.fragment.NativeBookAndAudioSearchFragment;
import com.qq.reader.module.bookstore.search.SearchTabInfo;
import com.qq.reader.view.pullupdownlist.XListView;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements Handler.Callback so the WeakReferenceHandler built in each constructor delivers its
 * messages to handleMessage; the same handler is passed to both ClassifySelector instances.
 */
public class SearchTabViewHandle implements SearchTabHandler, Handler.Callback {

    // 用于判断是否需要替换
    public String classifyFrom;
    public WeakReference<Activity> activityRef;
    public WeakReference<BaseFragment> fragmentRef;
    public WeakReferenceHandler handler;
    public SearchTabBase tabListener;

    // 外层的header
    public View headerLayout;
    public TextView headerText;
    /**
     * Selector whose view is added as a list header; stays null in the listen-zone mode and when
     * no classifyFrom mode matched, because the constructors return before creating it.
     */
    public ClassifySelector headerTabView;


    // listView的headerView
    public List<List<ClassifyTab>> tabItems = new ArrayList<>();
    public View listHeaderView;
    public View selectResultHeaderLayout;

    public XListView listView;

    /**
     * Pinned summary row, looked up in the activity or fragment layout by the same id as
     * selectResultHeaderLayout; it is shown while the in-list header has scrolled away.
     */
    public View backupHeader;
    /**
     * Holds the floating backupTabView; it is shown only after hideBackupHeader's exit animation
     * ends and is hidden again on scroll, dismissal or an executed search.
     */
    public LinearLayout tabContainer;
    public TextView backupHeaderText;
    public ClassifySelector backupTabView;

    // 记录 backup表的状态

    public int[] tempSelection;

    // 默认的选中
    public int[] defaultSelection = {-1, -1, -1, -1, -1, -1, -1};


    /**
     * HEADER_EXPAND is set by collapseTabs when the in-list selector container is shown,
     * HEADER_COLLAPSE by expandTabs and dismissal, and HEADER_COLLAPSEING while the floating
     * selector in tabContainer is open.
     */
    private static final int HEADER_EXPAND = 0;// 展开
    private static final int HEADER_COLLAPSE = 2;// 折叠
    private static final int HEADER_COLLAPSEING = 1;// 折叠中

    public int headerState = HEADER_COLLAPSE;


    /**
     * Shared by the in-list summary row and backupHeader. When the in-list header is showing, it
     * opens the in-list selector; otherwise it swaps the pinned header for the floating selector.
     * Either way it then reports the current summary text.
     */
    public View.OnClickListener headerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (!scrollIdle) return;


            // headerVisibleState 2, set by collapseTabs, also takes the else branch.
            if (headerVisibleState == 0) {
                collapseTabs();
            } else {
                hideBackupHeader();
            }
            reportSearchResultClick();
            RDM.stat("event_XS018", null); // 埋点
        }
    };
    /**
     * 0 means the in-list summary row is shown, 1 means the pinned backupHeader is shown, and
     * collapseTabs sets 2 while the in-list selector container is open.
     */
    public int headerVisibleState = 0; // 0 header显示 1 collapse显示

    /**
     * Cleared by onScrollStateChanged during touch scrolls and flings, so header clicks are
     * dropped until the list is idle again.
     */
    public boolean scrollIdle = true;


    public int scrollState = 0;

    // 初始化tab信息
    @Override
    public void initTabInfo(SearchTabInfo tabInfo) {

        // Also skips when no classifyFrom mode matched, since the selectors were never created in
        // that case.
        if (tabInfo == null || TextUtils.isEmpty(classifyFrom) || TextUtils.equals("classify_from_listen_zone_search", classifyFrom)) {
            Log.i("HwSearchTabViewHandle", "initTabInfo tabInfo == null ");
            return;
        }

        List<SearchTabInfo.TabGroup> list = tabInfo.tabGroups;

        // Only the second tab group is read, and only when it has at least two categories;
        // otherwise both selectors keep their previous data.
        if (list != null && list.size() > 1) {
            SearchTabInfo.TabGroup tab2 = list.get(1);
            if (tab2 != null) {
                List<SearchTabInfo.Category> tabItems = tab2.categories;
                if (tabItems != null && tabItems.size() >= 2) {

                    BaseFragment fragment = null;
                    String params = null;
                    if (fragmentRef != null) {
                        fragment = fragmentRef.get();
                    }

                    if (fragment != null && fragment instanceof NativeBookAndAudioSearchFragment) {
                        params = ((NativeBookAndAudioSearchFragment) fragment).getSearchTabInfoPath();
                    }

                    // The audio tab-info path selects the six-group jump layout; every other path
                    // gets the two-category search layout, as does a handle built from an
                    // activity, whose fragmentRef is null.
                    if ("search/search_audio_tab_info.txt".equals(params)) {
                        this.tabItems = buildTabsForJumpSource(tabItems);
                    } else {
                        this.tabItems = buildTabsForSearch(tabItems);
                    }
                    headerTabView.setData(this.tabItems);
                    // The selection the header selector holds right after setData becomes
                    // defaultSelection, which restoreSelection resets to; cloning keeps later
                    // selection changes out of the saved copy.
                    int[] indexArray = headerTabView.getSelectedIndexes();
                    defaultSelection = indexArray.clone();
                    headerTabView.setSelectedIndexes(headerTabView.getSelectedIndexes());

                    // Both selectors get the same groups, so restoreSelection and updateTabsState
                    // can apply an index array taken from one to the other.
                    backupTabView.setData(this.tabItems);
                    backupTabView.setSelectedIndexes(backupTabView.getSelectedIndexes());
                    updateSelectedText();
                }
            }
        }


    }

    @Override
    public boolean dismissAllDialog(Activity activity) {
        // Always returns false, even after hiding the pinned header and floating selector and
        // resetting both states.
        if (TextUtils.isEmpty(classifyFrom) || TextUtils.equals("classify_from_listen_zone_search", classifyFrom)) {
            return false;
        }

        Log.d("HwSearchTabViewHandle", "dismissAllDialog: 让后面的Layout消失!!!");
        backupHeader.setVisibility(View.GONE);
        tabContainer.setVisibility(View.GONE);
        headerVisibleState = 0;
        headerState = HEADER_COLLAPSE;
        return false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int deltaY) {
        if (TextUtils.isEmpty(classifyFrom) || TextUtils.equals("classify_from_listen_zone_search", classifyFrom)) {
            return;
        }
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Log.d("HwSearchTabViewHandle", "onListViewScroll: mSelectResultHeaderLayout.getHeight():" + selectResultHeaderLayout.getMeasuredHeight());
        Log.d("HwSearchTabViewHandle", "onListViewScroll: mSelectResultHeaderLayout.getBottom():" + selectResultHeaderLayout.getBottom());
        // Only real movement counts; a call with deltaY 0 changes nothing.
        if (deltaY != 0) {

            // With the in-list selector open, once firstVisibleItem reaches 2 the pinned header
            // slides in and expandTabs folds the in-list selector. Because expandTabs runs last,
            // headerVisibleState ends at 0 and headerState at HEADER_COLLAPSE.
            if (headerState == HEADER_EXPAND) {
                if (firstVisibleItem > 1) {
                    Animation animationIn = AnimationUtils
                            .loadAnimation(ReaderApplication.getInstance(), R.anim.topbar_enter);
                    animationIn.setDuration(500);
                    backupHeader.clearAnimation();
                    backupHeader.startAnimation(animationIn);
                    backupHeader.setVisibility(View.VISIBLE);
                    headerVisibleState = 1;
                    headerState = HEADER_COLLAPSE;
                    expandTabs();
                }
            } else {
                // In every other state, the visible header is chosen from the list's position.
                updateHeaderOnScroll();
            }
            // Any scroll movement closes the floating selector, whichever branch ran.
            tabContainer.setVisibility(View.GONE);

        }


    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        this.scrollState = scrollState;

        // Only SCROLL_STATE_IDLE re-enables header clicks.
        switch (this.scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                scrollIdle = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                scrollIdle = false;
                break;
        }

    }

    private static final int HANDLER_MSG_EXECUTE_SEARCH = 10000002;

    private static final int HANDLER_MSG_REPORT_SEARCH_RESULT_CLICK = 10000005;


    @Override
    public boolean handleMessage(Message msg) {

        // Only the listen-zone mode is skipped here, not the empty mode.
        if (TextUtils.equals("classify_from_listen_zone_search", classifyFrom)) {
            return false;
        }
        switch (msg.what) {
            case HANDLER_MSG_EXECUTE_SEARCH:
                // msg.obj must be non-null and tabListener must have been set through
                // setSearchTabListener, because both are dereferenced without checks.
                String params = msg.obj.toString();
                Log.d("HwSearchTabViewHandle", "Acme SearchTab params：" + params);
                // Closes the pinned header and floating selector, reports using the bundle's title
                // as data id, then hands params to the listener.
                backupHeader.setVisibility(View.GONE);
                tabContainer.setVisibility(View.GONE);
                reportResultFromBundle(msg.peekData());
                tabListener.onSearchParams(params);
                return true;
            case HANDLER_MSG_REPORT_SEARCH_RESULT_CLICK:
                reportSearchResultClick();
                return true;
        }
        return false;
    }

    public final void updateHeaderOnScroll() {
        // getChildAt(0) is the first visible child, so a top of 0 means a row lines up exactly
        // with the list's top edge; in that case the in-list header is restored.
        View firstView = listView.getChildAt(0);
        if (firstView != null && firstView.getTop() == 0) {
            // 是否需要恢复显示
            Log.d("HwSearchTabViewHandle", "onListViewScroll: 显示Header 隐藏backup");
            headerVisibleState = 0;
            expandTabs();
            backupHeader.setVisibility(View.GONE);
        } else {
            // 是否需要隐藏
            Log.d("HwSearchTabViewHandle", "onListViewScroll: 显示backup 隐藏Header");
            backupHeader.setVisibility(View.VISIBLE);
            // 此时应该是隐藏的状态。
            headerVisibleState = 1;
            // Reached when the floating selector was opened through hideBackupHeader; the pinned
            // header replays its enter animation and headerState returns to HEADER_COLLAPSE.
            if (headerState == HEADER_COLLAPSEING) {
                Animation animationIn = AnimationUtils.loadAnimation(ReaderApplication.getInstance(), R.anim.topbar_enter);
                // 补上动画
                animationIn.setDuration(500);
                backupHeader.clearAnimation();
                backupHeader.startAnimation(animationIn);

                headerState = HEADER_COLLAPSE;
            }
        }
    }


    public final void hideBackupHeader() {
        // The exit animation runs first, and the listener below starts tabContainer's enter
        // animation only once this one has ended.
        Animation animationOut = AnimationUtils.loadAnimation(ReaderApplication.getInstance(), R.anim.topbar_out);
        animationOut.setDuration(500);
        backupHeader.clearAnimation();
        backupHeader.startAnimation(animationOut);
        animationOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                backupHeader.setVisibility(View.GONE);
                tabContainer.setVisibility(View.VISIBLE);

                // Marks the floating selector as open; updateHeaderOnScroll and restoreSelection
                // branch on this value.
                headerState = HEADER_COLLAPSEING;

                // 展开动画  放在回收的回调中执行

                Animation animationIn = AnimationUtils.loadAnimation(ReaderApplication.getInstance(), R.anim.topbar_enter);
                animationIn.setDuration(500);
                tabContainer.clearAnimation();
                tabContainer.startAnimation(animationIn);
            }
        });

    }

    public void collapseTabs() {


        if (TextUtils.isEmpty(classifyFrom) || TextUtils.equals("classify_from_listen_zone_search", classifyFrom)) {
            return;
        }
        // Shows the in-list selector container in place of its summary row, and records that state
        // as HEADER_EXPAND with headerVisibleState 2.
        selectResultHeaderLayout.setVisibility(View.GONE);
        headerTabView.showContainer();
        headerState = HEADER_EXPAND;
        headerVisibleState = 2;
    }

    public final void expandTabs() {
        if (TextUtils.isEmpty(classifyFrom) || TextUtils.equals("classify_from_listen_zone_search", classifyFrom)) {
            return;
        }
        // The reverse of collapseTabs: the summary row is shown, the container hidden, and the
        // states go back to 0 and HEADER_COLLAPSE.
        selectResultHeaderLayout.setVisibility(View.VISIBLE);
        headerTabView.hideContainer();
        headerVisibleState = 0;
        headerState = HEADER_COLLAPSE;
    }

    @Override
    public void updateTabsState(boolean search, boolean fromJump) {
        if (TextUtils.isEmpty(classifyFrom) || TextUtils.equals("classify_from_listen_zone_search", classifyFrom)) {
            return;
        }
        // When search is true the rebuild is skipped, and only the text and header height are
        // refreshed.
        if (!search) {
            // Both headers are removed and re-added in order, headerLayout before listHeaderView,
            // so the summary row stays above the freshly created selector view.
            listView.removeHeaderView(headerLayout);

            listView.removeHeaderView(listHeaderView);
            // 是否需要更新listview中的头部
            listHeaderView = headerTabView.createView();
            listView.addHeaderView(headerLayout);
            listView.addHeaderView(listHeaderView);
            // tabItems still holds the groups from the last initTabInfo.
            headerTabView.setData(tabItems);
            selectResultHeaderLayout.setVisibility(View.GONE);
            backupHeader.setVisibility(View.GONE);
            // The new listHeaderView needs the selection listener again, so that each selection
            // change re-measures it after layout.
            headerTabView.setSelectionListener(() -> listHeaderView.post(() -> SearchTabViewHandle.this.scheduleHeaderHeightUpdate(listHeaderView, true)));
            // Requires tempSelection to have been saved earlier by restoreSelection; each selector
            // gets its own copy of it.
            if (fromJump) { // 跳转过来的 还原
                headerTabView.setSelectedIndexes(tempSelection.clone());
                backupTabView.setSelectedIndexes(tempSelection.clone());
                // If the pinned header was showing, the in-list selector is opened instead.
                if (headerVisibleState == 1) { // 显示的是折叠的
                    collapseTabs();
                    headerVisibleState = 2;
                }

            } else {
                expandTabs();
            }
        }
        updateSelectedText();
        // Runs even when search is true, so the activity's stored header height follows the
        // current header.
        scheduleHeaderHeightUpdate(listHeaderView, true);
    }

    public final void scheduleHeaderHeightUpdate(View header, boolean refresh) {

        // Posting defers the read until after layout, so getHeight reflects the current selection.
        // If the activity has been collected, get returns null, neither instanceof matches, and
        // nothing happens.
        header.post(() -> {
            // The and-audio activity is checked first, so an activity matching both types takes
            // this branch.
            if (SearchTabViewHandle.this.activityRef.get() instanceof NativeBookStoreAndAudioSearchActivity) {
                ((NativeBookStoreAndAudioSearchActivity) SearchTabViewHandle.this.activityRef.get()).tabHeaderHeight = header.getHeight();
                if (refresh) {
                    ((NativeBookStoreAndAudioSearchActivity) SearchTabViewHandle.this.activityRef.get()).refreshTabHeader(true);
                }


            } else if (SearchTabViewHandle.this.activityRef.get() instanceof NativeBookStoreBaseSearchActivity) {
                ((NativeBookStoreBaseSearchActivity) SearchTabViewHandle.this.activityRef.get()).headerHeight = header.getHeight();
                if (refresh) {
                    ((NativeBookStoreBaseSearchActivity) SearchTabViewHandle.this.activityRef.get()).refreshTabHeader(true);
                }

            }

        });

    }

    @Override
    public void restoreSelection(boolean isFromJump) {
        if (TextUtils.isEmpty(classifyFrom) || TextUtils.equals("classify_from_listen_zone_search", classifyFrom)) {
            return;
        }
        // While the floating selector is open, the backup selector holds the live choice;
        // otherwise the in-list one does. Either way a clone is stored in tempSelection.
        if (headerState == HEADER_COLLAPSEING) { // 收回的时候，用backupTab的值
            // 保存时机，
            this.tempSelection = backupTabView.getSelectedIndexes().clone();
            // When coming from a jump, the header selector is synced to the saved choice and
            // opened.
            if (isFromJump) {
                headerTabView.setSelectedIndexes(tempSelection.clone());
                collapseTabs();
            }

        } else {  // 正常展开的时候，用headerTab的值
            this.tempSelection = headerTabView.getSelectedIndexes().clone();
        }
        //是否需要从跳转进来
        if (!isFromJump) {
            // When not coming from a jump, both selectors return to defaultSelection and the
            // in-list selector is folded, whether the pinned header or the floating selector was
            // showing.
            headerTabView.setSelectedIndexes(defaultSelection.clone());
            backupTabView.setSelectedIndexes(defaultSelection.clone());
            // 无论在backup展开还是collapse都需要展开
            expandTabs();
        }
        // 更新数据
        updateSelectedText();
    }

    public final void updateSelectedText() {
        if (TextUtils.equals("classify_from_listen_zone_search", classifyFrom)) {
            return;
        }

        // Both summary texts are built only from backupTabView's selection.
        ClassifySelector.TabItem[] tabItems = backupTabView.getSelectedTabs();
        StringBuffer buffer = new StringBuffer();

        if (tabItems != null) {
            // Builds a comma-joined string of the non-null titles; a null last entry leaves a
            // trailing comma, which split then drops.
            for (int i = 0; i < tabItems.length; ++i) {
                ClassifySelector.TabItem currentItem = tabItems[i];
                if (currentItem != null) {
                    if (i == tabItems.length - 1) {
                        buffer.append(currentItem.title);
                    } else {
                        buffer.append(currentItem.title).append(",");
                    }
                }
            }
        }
        String allSelectText = buffer.toString();
        Log.i("HwSearchTabViewHandle", "selectedStr = " + allSelectText);
        // With nothing selected the string is empty and split returns one empty element, so
        // selectedArray[0] exists in that case and the text becomes empty.
        String[] selectedArray = allSelectText.split(",");

        buffer = new StringBuffer();
        // The first title is kept even if it is a filter title.
        buffer.append(selectedArray[0]);

        // Later titles found among the filter groups' titles are left out; for example, Books,
        // Romance and a filter title Finished give Books/Romance.
        List<String> filterTitles = CategoryFilterLists.collectFilterTitles(this.tabItems);

        // 第一个之后的选中项，过滤掉内置筛选标签的标题
        for (int i = 1; i < selectedArray.length; i++) {
            if (!filterTitles.contains(selectedArray[i])) {
                buffer.append("/");
                buffer.append(selectedArray[i]);
            }
        }

        headerText.setText(buffer);
        backupHeaderText.setText(buffer);
    }

    public final List<List<ClassifyTab>> buildTabsForSearch(List<SearchTabInfo.Category> tabItems) {

        List<List<ClassifyTab>> classifyTabs = new ArrayList();

        // Group 0 comes from category 0 and group 1 from category 1; a missing or empty category
        // becomes an empty list so the positions do not shift.
        if (tabItems.size() > 0 && !tabItems.get(0).items.isEmpty()) {
            List<ClassifyTab> tabList = buildTabItems(tabItems.get(0).items, R.string.classify_from_search_book);
            classifyTabs.add(tabList);
        } else {
            classifyTabs.add(new ArrayList());
        }
        if (tabItems.size() > 1 && !tabItems.get(1).items.isEmpty()) {
            List<ClassifyTab> tabList = buildTabItems(tabItems.get(1).items, R.string.classify_from_search_classify);
            classifyTabs.add(tabList);
        } else {
            classifyTabs.add(new ArrayList());
        }

        // The filter groups are appended after the category groups.
        CategoryFilterLists.addFilterGroups(classifyTabs, "classify_from_search");

        return classifyTabs;
    }

    public final List<List<ClassifyTab>> buildTabsForJumpSource(List<SearchTabInfo.Category> tabItems) {
        List<List<ClassifyTab>> classifyTabs = new ArrayList();
        // Category 0 is read without a size check, so the list must not be empty; initTabInfo
        // calls this only when there are at least two categories.
        if (!tabItems.get(0).items.isEmpty()) {
            classifyTabs.add(buildTabItems(tabItems.get(0).items, R.string.classify_from_search_book));
        } else {
            classifyTabs.add(new ArrayList());
        }

        // Groups 1 and 4 are always empty, which leaves categories 1, 2 and 3 at group positions
        // 2, 3 and 5.
        classifyTabs.add(new ArrayList());

        if (tabItems.size() > 1 && !tabItems.get(1).items.isEmpty()) {
            classifyTabs.add(buildTabItems(tabItems.get(1).items, R.string.classify_from_search_area));
        } else {
            classifyTabs.add(new ArrayList());
        }

        if (tabItems.size() > 2 && !tabItems.get(2).items.isEmpty()) {
            classifyTabs.add(buildTabItems(tabItems.get(2).items, R.string.classify_from_search_audio_class));
        } else {
            classifyTabs.add(new ArrayList());
        }

        classifyTabs.add(new ArrayList());

        if (tabItems.size() > 3 && !tabItems.get(3).items.isEmpty()) {
            classifyTabs.add(buildTabItems(tabItems.get(3).items, R.string.classify_from_search_area_player));
        } else {
            classifyTabs.add(new ArrayList());
        }

        CategoryFilterLists.addFilterGroups(classifyTabs, "jump_from_native_book_and_audio_search");

        return classifyTabs;

    }

    /**
     * A category of n items yields n + 1 tabs: first an entry with id -1, a label from resId
     * resolved for Locale.CHINA and true as the third argument, then one tab per item with its id,
     * its name and false.
     */
    public final List<ClassifyTab> buildTabItems(List<SearchTabInfo.Item> rawTabItems, int resId) {

        List<ClassifyTab> tabItems = new ArrayList<>();

        // 默认都不选中
        tabItems.add(new ClassifyTab(-1, CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getResources(),
                Locale.CHINA, resId), true));
        for (int i = 0; i < rawTabItems.size(); i++) {
            SearchTabInfo.Item item = rawTabItems.get(i);
            ClassifyTab tab = new ClassifyTab(item.id, item.name, false);
            tabItems.add(tab);
        }
        return tabItems;
    }

    @Override
    public void setVisibility(int visibility) {
    }

    public String getKeyword() {
        Activity activity = activityRef.get();
        // The keyword is non-empty only for the and-audio search activity; a collected activity or
        // any other type yields an empty string.
        if (activity == null) return "";
        if (activity instanceof NativeBookStoreAndAudioSearchActivity) {
            return ((NativeBookStoreAndAudioSearchActivity) activity).getSearchEditText().getText().toString();
        }
        return "";
    }

    public void reportResultFromBundle(Bundle bundle) {
        if (bundle == null) return;
        // The bundle's title string is the data id, and the current keyword is added as an extra.
        String dataId = bundle.getString("title");
        new ClickEvent.Builder("search_result").setDataType("screen")
                .setDataID(dataId).addExtra("key_word", getKeyword()).build().commit();
    }

    public void reportSearchResultClick() {
        if (headerText == null) return;
        // The current summary text is the data id; the click listener calls this after its toggle,
        // which does not change the text.
        String dataId = headerText.getText().toString();
        new ClickEvent.Builder("search_result").setDataType("screen")
                .setDataID(dataId).addExtra("key_word", getKeyword()).build().commit();
    }


    public static SearchTabHandler createForActivity(Activity activity, XListView listView) {

        return new SearchTabViewHandle(activity, listView);
    }

    public static SearchTabHandler createForFragment(BaseFragment fragment, XListView listView) {
        return new SearchTabViewHandle(fragment, listView);
    }


    public SearchTabViewHandle(Activity activity, XListView listView) {


        // The handler must exist before the selectors are built, since both receive it.
        handler = new WeakReferenceHandler(this);
        activityRef = new WeakReference<>(activity);

        this.listView = listView;

        Activity searchActivity = activityRef.get();

        classifyFrom = "";
        // The activity's type fixes classifyFrom; the listen-zone value and an unmatched type make
        // most methods return early.
        if (activity instanceof NativeBookStoreCommonSearchActivity || activity instanceof NativeBookStoreAndAudioSearchActivity) {
            classifyFrom = "classify_from_search";
        } else if (activity instanceof NativeBookStoreMonthBookSearchActivity) {
            classifyFrom = "classify_from_month_zone_search";
        } else if (activity instanceof NativeBookStoreFreeBookSearchActivity) {
            classifyFrom = "classify_from_free_zone_search";
        } else if (activity instanceof NativeBookStoreListenSearchActivity) {
            classifyFrom = "classify_from_listen_zone_search";
        }


        // The header is inflated without a parent, so the activity lookup of search_title_layout
        // below finds the activity's own pinned row rather than the one inside headerLayout.
        headerLayout = activity.getLayoutInflater().inflate(R.layout.hw_search_header_layout, null);
        headerText = (TextView) headerLayout.findViewById(R.id.search_title);
        selectResultHeaderLayout = headerLayout.findViewById(R.id.search_title_layout);
        backupHeader = searchActivity.findViewById(R.id.search_title_layout);
        backupHeaderText = (TextView) backupHeader.findViewById(R.id.search_title);
        backupHeader.setVisibility(View.GONE);

        // The empty and listen-zone modes stop here, leaving headerTabView, backupTabView,
        // listHeaderView and tabContainer null and adding nothing to the list.
        if (TextUtils.isEmpty(classifyFrom)) return;
        if (TextUtils.equals("classify_from_listen_zone_search", classifyFrom)) {
            return;
        }
        headerTabView = new ClassifySelector(searchActivity, handler,
                classifyFrom);
        listHeaderView = headerTabView.createView();

        // 记录下总的header和tabs header
        this.listView.addHeaderView(headerLayout);
        // headerLayout is added first, so the summary row sits above the selector view.
        this.listView.addHeaderView(listHeaderView);

        // 按钮的切换
        headerTabView.hideContainer();

        selectResultHeaderLayout.setVisibility(View.VISIBLE);

        tabContainer = (LinearLayout) searchActivity.findViewById(R.id.tab_selector_container);

        // 向tabContainer中加入View
        backupTabView = new ClassifySelector(searchActivity, handler,
                classifyFrom);
        View backupTabLayout = backupTabView.createView();
        // Adds to whatever tabContainer already holds; the fragment constructor clears it first.
        tabContainer.addView(backupTabLayout);
        tabContainer.setVisibility(View.GONE);
        // 加入选择的监听
        headerTabView.setSelectionListener(() -> {

            // 选中之后，更新数据
            listHeaderView.post(() -> {
                // Each selection change re-measures the list header after layout and asks the
                // activity to refresh.
                SearchTabViewHandle.this.scheduleHeaderHeightUpdate(listHeaderView, true);
            });

        });

        // 展开回收的监听
        backupHeader.setOnClickListener(headerClickListener);
        // Both summary rows share one listener, so a click on either toggles the same state.
        selectResultHeaderLayout.setOnClickListener(headerClickListener);
    }

    public SearchTabViewHandle(BaseFragment fragment, XListView listView) {

        // A null fragment leaves every field at its default, including a null handler, list and
        // views.
        if (fragment == null) return;

        // fragmentRef is set only here, which lets initTabInfo check the fragment's tab-info path.
        fragmentRef = new WeakReference<BaseFragment>(fragment);

        // The fragment must be attached and have a view, since getActivity() and getView() are
        // used below without null checks.
        Activity activity = fragment.getActivity();

        handler = new WeakReferenceHandler(this);
        activityRef = new WeakReference<>(activity);

        this.listView = listView;

        Activity searchActivity = activityRef.get();

        classifyFrom = "";
        if (activity instanceof NativeBookStoreCommonSearchActivity || activity instanceof NativeBookStoreAndAudioSearchActivity) {
            classifyFrom = "classify_from_search";
        } else if (activity instanceof NativeBookStoreMonthBookSearchActivity) {
            classifyFrom = "classify_from_month_zone_search";
        } else if (activity instanceof NativeBookStoreFreeBookSearchActivity) {
            classifyFrom = "classify_from_free_zone_search";
        } else if (activity instanceof NativeBookStoreListenSearchActivity) {
            classifyFrom = "classify_from_listen_zone_search";
        }


        headerLayout = activity.getLayoutInflater().inflate(R.layout.hw_search_header_layout, null);
        headerText = (TextView) headerLayout.findViewById(R.id.search_title);
        selectResultHeaderLayout = headerLayout.findViewById(R.id.search_title_layout);
        if (backupHeader == null) {
            // Views are looked up in the fragment's own view rather than in the activity.
            backupHeader = fragment.getView().findViewById(R.id.search_title_layout);
        }
        backupHeaderText = (TextView) backupHeader.findViewById(R.id.search_title);
        backupHeader.setVisibility(View.GONE);


        if (TextUtils.isEmpty(classifyFrom)) return;

        if (TextUtils.equals("classify_from_listen_zone_search", classifyFrom)) {
            return;
        }

        headerTabView = new ClassifySelector(searchActivity, handler,
                classifyFrom);
        listHeaderView = headerTabView.createView();

        // 记录下总的header和tabs header
        this.listView.addHeaderView(headerLayout);
        this.listView.addHeaderView(listHeaderView);

        // 按钮的切换
        headerTabView.hideContainer();

        selectResultHeaderLayout.setVisibility(View.VISIBLE);

        if (tabContainer == null) {
            tabContainer = (LinearLayout) fragment.getView().findViewById(R.id.tab_selector_container);
        }

        // 向tabContainer中加入View
        backupTabView = new ClassifySelector(searchActivity, handler,
                classifyFrom);
        View backupTabLayout = backupTabView.createView();
        // Clearing first keeps a single backup selector view in the container.
        tabContainer.removeAllViews();
        tabContainer.addView(backupTabLayout);
        tabContainer.setVisibility(View.GONE);
        // 加入选择的监听
        headerTabView.setSelectionListener(() -> {

            // 选中之后，更新数据
            listHeaderView.post(() -> {
                SearchTabViewHandle.this.scheduleHeaderHeightUpdate(listHeaderView, true);
            });

        });

        // 展开回收的监听
        backupHeader.setOnClickListener(headerClickListener);
        selectResultHeaderLayout.setOnClickListener(headerClickListener);

    }


    @Override
    public SearchTabCallback getSearchTabListener() {
        // Returns whatever setSearchTabListener last stored, or null before that.
        return tabListener;
    }

    @Override
    public void setSearchTabListener(SearchTabBase listener) {
        this.tabListener = listener;
    }
}
