/*
 * Shows a vertical list of tabs beside a ViewPager of child fragments, with one tab and one page
 * per RankActionItem of a ClassicSecondPage. onCreateView builds the page from the hash arguments
 * and starts it through PageDataLoader with this fragment's handler. handleMessage then copies the
 * loaded data into page, binds tabAdapter to the list and fragmentAdapter to the pager, and
 * selects selectedIndex. A tab click moves the pager and swaps the selected style between tab
 * views kept in each row's tag. tabAdapter.getCount writes tabCount and TabPagerAdapter.getCount
 * returns it, so the tabs must be counted before the pager reads that value.
 */
package com.qq.reader.module.bookstore.qnative.fragment;

import com.qq.reader.module.bookstore.qnative.storage.task.BaseNativeDataTask;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import app.bookstore.rank.PageDataLoader;
import app.book.list.RankActionItem;
import app.bookstore.authorcat.ClassicSecondPage;
import app.facade.click.ItemClickContext;

import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreClassicActivity;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.bookstore.qweb.WebAdViewPager;
import com.qq.reader.module.feed.card.view.HallOfFameTabItemView;
import com.qq.reader.view.LinearListView;
import com.qq.reader.view.SlipedFragmentStatePagerAdapter;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.List;

/**
 * 经典。
 *
 */

public class NativePageFragmentForClassicLeftTab extends BaseFragment implements ItemClickContext
{

    /**
     * Holds the data the tabs and child pages are built from; loadData replaces it, handleMessage
     * fills it through copyFrom, and the adapters cast it to ClassicSecondPage.
     */
    public NativeBasePage page = null;
    /**
     * Filled in onCreateView from the hash arguments and handed to each new ClassicSecondPage.
     */
    public Bundle requestParams = new Bundle();
    public NativeBookStoreClassicActivity bookStoreActivity;
    public TabPagerAdapter fragmentAdapter;
    /**
     * fragmentAdapter and viewPager are assigned in onCreateView only after loadData has started,
     * so handleMessage relies on the load result arriving later through the handler.
     */
    public WebAdViewPager viewPager;
    /**
     * selectedIndex is the tab to select when data arrives and the last tab clicked;
     * currentTabIndex is the tab whose view carries the selected style, so a click knows which one
     * to reset.
     */
    public int selectedIndex = 0;
    public int currentTabIndex = 0;
    public View loadingView = null;
    public View retryView = null;

    public View rootView;
    public LinearListView tabList;
    public View tabContainer;
    /**
     * Tab count last computed by tabAdapter.getCount; TabPagerAdapter.getCount returns this cached
     * value.
     */
    public int tabCount;

    /**
     * Returns the hosting activity captured in onCreateView, which is null before then; the click
     * listener passes it when resetting a tab's style.
     */
    public Activity getFromActivity()
    {
        return bookStoreActivity;
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        // Network and cache results are handled the same way.
        switch(msg.what){
            case BaseNativeDataTask.MSG_LOAD_FROM_NET:
            case BaseNativeDataTask.MSG_LOAD_FROM_CACHE:
                // A null obj leaves the current page data as it was.
                if (msg.obj != null){
                    page.copyFrom((NativeBasePage)msg.obj);
                }
                // This call also refreshes tabCount before the pager adapter is set below; with no
                // tabs, message 500004 goes to this fragment's own handler and the loading view is
                // left showing.
                if(tabAdapter.getCount() <= 0) {
                    this.getHandler().sendEmptyMessage(500004);
                    return true;
                }
                if(tabContainer.getVisibility() != View.VISIBLE) {
                    tabContainer.setVisibility(View.VISIBLE);
                }
                tabList.setAdapter(tabAdapter);
                viewPager.setAdapter(fragmentAdapter);
                // Keeps two pages on each side of the current one alive in the pager.
                viewPager.setOffscreenPageLimit(2);
                // currentTabIndex has to match the tab styled as selected here, because the click
                // listener resets that tab's style on the next click.
                currentTabIndex = selectedIndex;
                // getItemView returns null when the list has no view at that index; in that case
                // neither the style nor the pager position is set.
                if(tabList.getItemView(selectedIndex) != null) {
                    ((HallOfFameTabItemView) tabList.getItemView(selectedIndex).getTag()).setSelectedStyle();
                    viewPager.setCurrentItem(selectedIndex);
                }
                hideLoadingView();
                return true;
            case 10000508:
                // Rebinds the tab titles from the current page data without rebuilding the pager.
                if(tabAdapter != null) {
                    tabAdapter.notifyDataSetChanged();
                }
                return true;
            case BaseNativeDataTask.MSG_LOAD_FAILED:
                showRetryView();
                return true;
            default:
                return super.handleMessage(msg);
        }
    }

    public BaseAdapter tabAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // Reads the tab names on every call and caches their count in tabCount for the pager
            // adapter; page must already be a ClassicSecondPage.
            tabCount = ((ClassicSecondPage) page).getCidNames().size();
            return tabCount;
        }

        @Override
        public Object getItem(int position) {
            return ((ClassicSecondPage) page).getCidNames().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                if(convertView == null){
                    // The row layout is inflated only when no recycled view is given, but a new
                    // HallOfFameTabItemView wraps it on every call and is stored in the tag, where
                    // handleMessage and the click listener look it up.
                    convertView = LayoutInflater.from(getActivity()).inflate(2131493685, parent, false);
                }
                HallOfFameTabItemView tabItemView = new HallOfFameTabItemView(getActivity(), null, convertView);
                convertView.setTag(tabItemView);
                RankActionItem item = ((ClassicSecondPage) page).getCidNames().get(position);
                tabItemView.setTabTitle(item.getTitle());
                // An exposure event is committed each time a row is bound, so rebinding after
                // notifyDataSetChanged reports the tab again.
                reportExposure(position, String.valueOf(item.getActionId()));
                return convertView;
            }catch (Exception e){
                // A failure while binding is logged and the view is returned as far as it was built.
                Log.printErrStackTrace(e, null, null);
                return convertView;
            }
        }
    };

    public LinearListView.OnItemClickListener tabClickListener = new LinearListView.OnItemClickListener() {
        @Override
        public void onItemClick(LinearListView parent, final View view, final int position, long id) {
            WebAdViewPager viewPager = NativePageFragmentForClassicLeftTab.this.viewPager;
            // Switches page without animation; swiping is turned off in onCreateView, so tab
            // clicks are how the page changes.
            viewPager.setCurrentItem(position, false);
            selectedIndex = position;
            ((HallOfFameTabItemView) tabList.getItemView(currentTabIndex).getTag()).setNormalStyle(NativePageFragmentForClassicLeftTab.this.getFromActivity());
            currentTabIndex = position;
            ((HallOfFameTabItemView) tabList.getItemView(currentTabIndex).getTag()).setSelectedStyle();

            // Reports the click for the new tab.
            onTabSelected(position);

        }
    };


    /**
     * Builds one NativePageFragmentforOther per tab, using the activity's support fragment
     * manager.
     */
    public class TabPagerAdapter extends SlipedFragmentStatePagerAdapter
    {

        public TabPagerAdapter()
        {
            super(bookStoreActivity.getSupportFragmentManager());
        }

        @Override
        public BaseFragment getItem(int position)
        {
            return createFragment(position);
        }
        /**
         * Returns null when the page has no tabs or the item at pos is null, and also when
         * instantiation throws, since fg then stays null.
         */
        public final BaseFragment createFragment(int pos){
            List<RankActionItem> cidnames = ((ClassicSecondPage) page).getCidNames();
            if ((cidnames != null) && (cidnames.size() > 0)){
                RankActionItem rankActionItem = cidnames.get(pos);
                if (rankActionItem == null)
                {
                    return null;
                }
                BaseFragment fg = null;
                try
                {
                    fg = NativePageFragmentforOther.class.newInstance();
                    Bundle args = new Bundle();
                    // The child fragment gets its request through its hash arguments: this bundle
                    // goes under key_data with the tab's action id, action tag and a fixed page
                    // name.
                    args.putString("KEY_ACTIONID", String.valueOf(rankActionItem.getActionId()));
                    args.putString("KEY_ACTIONTAG", rankActionItem.getActionTag());
                    args.putString("KEY_JUMP_PAGENAME", "classicboard_detail");
                    HashMap<String, Object> pageParam = new HashMap<String, Object>();
                    pageParam.put("key_data", args);
                    fg.setHashArguments(pageParam);
                    Log.d("devStat", getClass().getSimpleName() + " " + (viewPager.getCurrentItem() == pos));

                    // Only the fragment for the pager's current item starts out marked visible to
                    // the user.
                    if (viewPager.getCurrentItem() == pos){
                        fg.setVisibleToUser(true);
                    }
                }
                catch (Fragment.InstantiationException e)
                {
                    Log.printErrStackTrace(e, null, null);
                }
                catch (IllegalAccessException e)
                {
                    Log.printErrStackTrace(e, null, null);
                }
                catch (java.lang.InstantiationException e)
                {
                    Log.printErrStackTrace(e, null, null);
                }
                return fg;
            }else{
                return null;
            }
        }
        @Override
        public int getCount()
        {
            // Returns the count cached by tabAdapter, so it is zero until the tab list has been
            // counted.
            return tabCount;
        }

        @Override
        public int getItemPosition(Object object)
        {
            return super.getItemPosition(object);
        }

    }

    public void hideLoadingView(){
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onShow()
    {
    }

    @Override
    public void onHide()
    {
    }

    public void onRefresh()
    {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        // rootView is inflated once and reused if the view is created again, keeping the same
        // child views.
        if (rootView == null) {
            rootView = inflater.inflate(2131493248, null);
        }
        // Copies the page name and the sex value from the hash arguments into the request for the
        // page.
        if(getHashArguments() != null){
            requestParams.putString("KEY_JUMP_PAGENAME", (String) getHashArguments().get("KEY_JUMP_PAGENAME"));
            requestParams.putString("sex", (String) getHashArguments().get("sex"));
        }
        // The host must be a NativeBookStoreClassicActivity, or this cast throws.
        bookStoreActivity = (NativeBookStoreClassicActivity)getActivity();
        initViews();
        loadData();
        fragmentAdapter = new TabPagerAdapter();
        viewPager = (WebAdViewPager)rootView.findViewById(2131297898);
        // Swiping is disabled and the intercept callback never asks to intercept, so pages change
        // only through the tab list.
        viewPager.setCanHorizontalScroll(false);
        viewPager.setShouldIntercept(new WebAdViewPager.InterceptCallback() {
            @Override
            public void enableIntercept() {

            }

            @Override
            public boolean shouldIntercept() {
                return false;
            }
        });
        return rootView;
    }

    @TargetApi(16)
    public void initViews()
    {
        // assign loading views after the root view is created

        loadingView = rootView.findViewById(2131298672);
        retryView = rootView.findViewById(2131298671);

        if (retryView != null)
        {
            retryView.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    retry();
                }
            });
            tabList = (LinearListView)rootView.findViewById(2131298457);
            tabList.setOnItemClickListener(tabClickListener);
            if (retryView != null)
            {
                retryView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        loadData();
                    }
                });
            }
        }
        // handleMessage makes this container visible once tabs exist.
        tabContainer = rootView.findViewById(2131297904);
    }

    public void retry()
    {
        // Reuses the existing page object instead of building a new one as loadData does, and asks
        // for the loading view to be shown.
        page.setLoadSignal(1000);
        loadPage(true, false);
    }

    public final void loadData(){
        // Each call builds a new ClassicSecondPage from requestParams and registers this fragment
        // for its events.
        page = new ClassicSecondPage(requestParams);
        page.setEventListener(this);
        loadPage(false, false);
    }

    /**
     * Called on MSG_LOAD_FAILED to swap the loading view for the retry view.
     */
    public void showRetryView()
    {
        loadingView.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
    }

    public void hideRetryView()
    {
        retryView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this page's handler from the shared PageDataLoader when the fragment is
        // destroyed.
        PageDataLoader.getInstance().detachHandler(this.page);
    }

    /**
     * With refresh false, a true result from startTask hides the loading view at once, and a false
     * result hides the retry view and shows the loading view; with refresh true both views are
     * left alone.
     */
    public void loadPage(boolean showLoading, boolean refresh){
        PageDataLoader pageloader = PageDataLoader.getInstance();
        boolean startLoading = pageloader.startTask(getActivity(), page, getHandler(), showLoading);
        if (!refresh){
            if (startLoading){
                hideLoadingView();
            }else{
                hideRetryView();
            }
        }
    }

    /**
     * Exposure and click events share the classicbook page name and the column data type, keyed by
     * the tab's action id and position.
     */
    public void reportExposure(int pos, String colId){
        new ExposureEvent.Builder("classicbook")
                .setDataType("column")
                .setDataID(colId)
                .setDataPosition(pos)
                .build().commit();
    }
    public void reportClick(int pos, String colId){
        new ClickEvent.Builder("classicbook")
                .setDataType("column")
                .setDataID(colId)
                .setDataPosition(pos)
                .build().commit();

    }

    /**
     * Reports a click for the tab at position using its action id.
     */
    public final void onTabSelected(int position) {
        RankActionItem item = ((ClassicSecondPage) page).getCidNames().get(position);
        Bundle tabParam = new Bundle();
        tabParam.putString("KEY_ACTIONTAG", item.getActionTag());
        tabParam.putString("KEY_ACTIONID", String.valueOf(item.getActionId()));
        tabParam.putString("KEY_JUMP_PAGENAME", "classicboard_detail");
        reportClick(position, String.valueOf(item.getActionId()));
    }

    @Override
    public void doFunction(Bundle bundle) {
    }

}
