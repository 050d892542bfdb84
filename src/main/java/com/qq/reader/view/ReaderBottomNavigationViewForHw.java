/*
 * Adds a bottom tab bar to a RelativeLayout root and wraps the TabGroup inside it. inflate() must
 * run first, because every other method uses the TabGroup and icon views it looks up. Tab
 * selection, the current tab and the tab history are handled by TabGroup. Tab-change events go
 * through an inner listener, which re-lays out the affected icons and then forwards the event to
 * the optional external listener. Red-dot tip views for tabs 0, 3 and 4 are toggled in
 * handleRedDot. The discovery dot also uses a clicked flag in BaseUIConfig that is reset once a
 * day.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qq.reader.baseui.R;
import com.qq.reader.common.utils.BaseUIConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.widget.IBottomNavigationView;
import com.tencent.mars.xlog.Log;

import java.util.Calendar;

/**
 * 底部tab
 */
public class ReaderBottomNavigationViewForHw implements IBottomNavigationView {

    /**
     * Log tag. It differs from the class name, so log output for this class appears under the
     * shorter name.
     */
    private final String TAG = "ReaderBottomNavigationView";
    
    private OnTabChangedListener mOnTabChangedListener;
    
    private ImageView tv_personalView;
    
    private ImageView tv_bookshelfView;
    
    private ImageView tv_discoveryView;
    
    private TabGroup tabGroup;
    
    private View mTabButton_Recommend;
    
    private ImageView mTabsBookshelf,mTabsRecommend,mTabsCategory,mTabsDiscovery,mTabsMe;
    
    @Override
    public void inflate(Context context, ViewGroup rootView) {
        // With a null root nothing is inflated and all view fields stay null, so later calls that
        // use tabGroup would fail.
        if (rootView == null) {
            Log.e(TAG, "rootView is null");
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent, so its root layout params are not applied;
        // params are set explicitly below.
        View view = inflater.inflate(R.layout.bottom_tabs_main, null);
        tabGroup = (TabGroup) view.findViewById(R.id.main_radio);
        
        // A separate 50dp background view is aligned to the bottom of the root and drawn behind
        // the tab bar.
        View backgroudView = new View(context);
        backgroudView.setBackgroundResource(R.drawable.skin_bg_navigation);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtility.dip2px(50));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        backgroudView.setLayoutParams(params);
        // This cast means the context passed in must be an Activity.
        ScreenModeUtils.setNavigationBarColor((Activity)context,context.getResources().getColor(R.color.skin_bg_navigation));

        // Reassigns params so the tab bar gets its own wrap-content height instead of the
        // background's fixed 50dp.
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.setLayoutParams(params);
        
        ((RelativeLayout)rootView).addView(backgroudView);
        ((RelativeLayout)rootView).addView(view);
        

        // These three ImageViews are the red-dot tips that handleRedDot shows and hides.
        tv_personalView = (ImageView) tabGroup.findViewById(R.id.maintab_myself_tip);
        tv_bookshelfView = (ImageView) tabGroup.findViewById(R.id.maintab_bookstand_tip);
        tv_discoveryView = (ImageView) tabGroup.findViewById(R.id.maintab_web_classify_tip);
        
        mTabButton_Recommend = tabGroup.findViewById(R.id.radio_button_recommend);
        mTabsBookshelf = (ImageView)tabGroup.findViewById(R.id.iv_tabs_bookshelf);
        mTabsRecommend = (ImageView)tabGroup.findViewById(R.id.iv_tabs_recommend);
        mTabsCategory = (ImageView)tabGroup.findViewById(R.id.iv_tabs_category);
        mTabsDiscovery = (ImageView)tabGroup.findViewById(R.id.discovery_icon);
        mTabsMe = (ImageView)tabGroup.findViewById(R.id.iv_tabs_me);
        
        tabGroup.setOnTabChangedListener(new TabGroup.OnTabChangedListener() {

            @Override
            public void onTabSelectionChanged(int tabIndex, int clickTabIndex) {
                // Only on API levels above LOLLIPOP, the icons of both the previously selected tab
                // and the clicked tab are asked to re-layout.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    requestIconLayout(tabIndex);
                    requestIconLayout(clickTabIndex);
                }
                // The external listener is read when the event fires, so it may be set before or
                // after inflate.
                if(mOnTabChangedListener != null){
                    mOnTabChangedListener.onTabSelectionChanged(tabIndex,clickTabIndex);
                }
            }
        });
    }

    @Override
    public boolean setCurrentTab(int index){
       return tabGroup.setCurrentTab(index);
    }
    
    @Override
    public void setOnTabChangedListener(OnTabChangedListener listener){
        mOnTabChangedListener = listener;
    }
    
    @Override
    public int getPreTabIndex() {
        return tabGroup.popHistory();
    }
    
    @Override
    public int getCurrentTabIndex(){
        return tabGroup.getCurrentTabIndex();
    }
    
    @Override
    public void addToHistory(int tabIndex) {
        tabGroup.addToHistory(tabIndex);
    }
    
    @Override
    public void clearHistory() {
        tabGroup.clearHistory();
    }
    
    @Override
    public void handleRedDot(int tabIndex, boolean show) {
        // Tab indices map to dots as follows: 0 is the bookshelf, 3 is discovery and 4 is
        // personal. Any other index is ignored.
        if (show) {
            if (tabIndex == 0) {
                tv_bookshelfView.setVisibility(View.VISIBLE);
            } else if (tabIndex == 3) {
                // The discovery dot is shown only while the stored clicked flag is false.
                if (!BaseUIConfig.getDiscoveryClicked()) {
                    tv_discoveryView.setVisibility(View.VISIBLE);
                }
                // This check runs after the visibility decision. Once the stored end-of-day time
                // has passed, the flag is cleared and tonight's end time is saved, so the dot can
                // reappear on the next call.
                if (System.currentTimeMillis() > BaseUIConfig.getTodayEndtime()) {// 超过今天23:59:59后，重置状态
                    BaseUIConfig.setDiscoveryClicked(false);
                    BaseUIConfig.setTodayEndtime(getEndTime());
                }
            } else if (tabIndex == 4) {
                tv_personalView.setVisibility(View.VISIBLE);
            }
        } else {
            if (tabIndex == 0) {
                tv_bookshelfView.setVisibility(View.GONE);
            } else if (tabIndex == 3) {
                tv_discoveryView.setVisibility(View.GONE);
            } else if (tabIndex == 4) {
                tv_personalView.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * 得到当天结束的时间
     */
    public static Long getEndTime() {
        // Builds today's date in the default time zone at 23:59:59.999 and returns it as epoch
        // milliseconds.
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 999);
        return todayEnd.getTime().getTime();
    }

    /**
     * Cached screen rectangle of the recommend tab button, in the order left, top, right, bottom.
     */
    private int[] rect = null;
    @Override
    public int[] getArea() {
        // Computed on the first call only, and the first result is returned on every later call.
        if (rect == null) {
            rect = new int[4];
            mTabButton_Recommend.getLocationOnScreen(rect);
            // Right and bottom are derived from the location plus the size. For a location of
            // (100, 1800) and a size of 200×150, the result is [100, 1800, 300, 1950].
            rect[2] = rect[0] + mTabButton_Recommend.getWidth();
            rect[3] = rect[1] + mTabButton_Recommend.getHeight();
        }
        return rect;
    }
    
    @Override
    public View getView() {
        return tabGroup;
    }

    private void requestIconLayout(int tabIndex){
        // Indices outside 0–4 fall through without any effect.
        switch (tabIndex){
            case 0:
                mTabsBookshelf.requestLayout();
                break;
            case 1:
                mTabsRecommend.requestLayout();
                break;
            case 2:
                mTabsCategory.requestLayout();
                break;
            case 3:
                mTabsDiscovery.requestLayout();
                break;
            case 4:
                mTabsMe.requestLayout();
                break;
        }
    }
}
