/*
 * Builds the header card of a discovery page: three fixed entries (save money, today's missions,
 * activity zone) plus a list of activity rows, with red-dot and award badges on the missions
 * entry. The constructor inflates the layout and wires the entry clicks. setActivityDataList
 * stores the list and rebuilds the rows while sending exposure stats. showRedIcon and
 * showAwardIcon keep two shared flags that statReportRedAward turns into an origin code, so the
 * badge calls must come before a missions click for the report to match what is shown.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.appconfig.Config;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.reddot.handler.DiscoveryPageReddotHandler;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.module.discovery.data.DiscoveryActivityBean;
import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.qurl.URLCenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoveryFirstCard implements View.OnClickListener {

    private ViewGroup mContainer;

    private View saveView;

    private View todayView;

    private View activityView;

    private View saveRedIconView;

    private View todayRedIconView;

    private View activityRedIconView;

    private Activity mActivity;

    private ViewGroup mActivityAreaContainer;

    protected WeakReferenceHandler mHandler;

    private TextView saveMoney;

    private TextView todayMissions;

    private TextView todayAwardIconView;

    /**
     * True only after showRedIcon actually made the missions red dot visible; cleared only by
     * showRedIcon(1, false).
     */
    private boolean isTodayShowRedIcon = false;

    private boolean isTodayShowAwardIcon = false;

    /**
     * Stays null until setActivityDataList is called; updateView reads it.
     */
    private List<DiscoveryActivityBean> mDiscoveryActivityList = null;

    /**
     * initView runs at once, so the views exist as soon as construction finishes; with a null
     * activity nothing is inflated and getRootView returns null.
     */
    public DiscoveryFirstCard(Activity activity, WeakReferenceHandler handler) {
        this.mActivity = activity;
        this.mHandler = handler;
        initView();
    }

    /**
     * Every call rebuilds the activity rows and re-sends the exposure stats, even when the same
     * list is passed again.
     */
    public void setActivityDataList(List<DiscoveryActivityBean> discoveryActivityList) {
        this.mDiscoveryActivityList = discoveryActivityList;
        updateView();
    }

    private void initView() {
        if (mActivity == null) {
            return;
        }
        // Inflated without a parent, so the caller must attach the view returned by getRootView.
        mContainer = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.discovery_first_card, null, false);
        saveView = mContainer.findViewById(R.id.find_homepage_head_item_1);
        todayView = mContainer.findViewById(R.id.find_homepage_head_item_2);
        activityView = mContainer.findViewById(R.id.find_homepage_head_item_3);

        saveRedIconView = mContainer.findViewById(R.id.find_homepage_item_redtip1);
        todayRedIconView = mContainer.findViewById(R.id.find_homepage_item_redtip2);
        activityRedIconView = mContainer.findViewById(R.id.find_homepage_item_redtip3);

        // Looked up inside the third entry's view, not the whole card.
        mActivityAreaContainer = (ViewGroup) activityView.findViewById(R.id.find_homepage_item_activity_container);

        todayAwardIconView = (TextView) mContainer.findViewById(R.id.find_homepage_item_award);

        // For English locales, the two titles and the award label are set to the common_dp_10
        // dimension. COMPLEX_UNIT_PX is used because getDimension already returns pixels.
        if(isEnglish(mActivity)) {
            saveMoney = (TextView) mContainer.findViewById(R.id.find_homepage_item_title1);
            todayMissions = (TextView) mContainer.findViewById(R.id.find_homepage_item_title2);
            saveMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX,mActivity.getResources().getDimension(R.dimen.common_dp_10));
            todayMissions.setTextSize(TypedValue.COMPLEX_UNIT_PX,mActivity.getResources().getDimension(R.dimen.common_dp_10));
            todayAwardIconView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mActivity.getResources().getDimension(R.dimen.common_dp_10));
        }

        saveView.setOnClickListener(this);
        todayView.setOnClickListener(this);
        activityView.setOnClickListener(this);
    }

    /**
     * Matches any language code containing "en", for example "en".
     */
    private static boolean isEnglish(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage().contains("en");
    }

    private void updateView() {

        // These three exposure events fire on every update, whether or not there are activity
        // rows.
        RDM.stat("event_XF105",null);
        RDM.stat("event_XF108",null);
        RDM.stat("event_XF109",null);

        // A null or empty list changes nothing here, so rows from an earlier call stay visible.
        if(mDiscoveryActivityList != null && mDiscoveryActivityList.size() > 0) {
            mActivityAreaContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated updates from stacking duplicate rows.
            mActivityAreaContainer.removeAllViews();

            int size = mDiscoveryActivityList.size();
            // OPPO and Vivo flavors show at most three rows. A list of 5 yields rows at positions
            // 0 to 2, while other flavors show all 5.
            if((FlavorUtils.isOPPO() || FlavorUtils.isVivo()) && (size > 3)) {
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                View activityItem = LayoutInflater.from(mActivity).inflate(R.layout.discovery_layout_activity_item, null, false);

                TextView title = (TextView)activityItem.findViewById(R.id.discovery_activity_item_title);
                title.setText(mDiscoveryActivityList.get(i).getActivityTitle());

                ImageView img = (ImageView)activityItem.findViewById(R.id.discovery_activity_item_img);
                ImageUtils.displayImage(mActivity,mDiscoveryActivityList.get(i).getActivityImg(),img, ImageUtils.getRoundCornorOptions4());

                // Copied into final locals so each row's listener captures its own URL and index.
                final String activityUrl = mDiscoveryActivityList.get(i).getActivityUrl();
                final int position = i;
                activityItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        URLCenter.excuteURL(mActivity,activityUrl,null);

                        Map<String,String> map = new HashMap<>();
                        map.put("aid","103095");
                        map.put("pos",""+position);
                        RDM.stat("event_XF112",map);
                    }
                });

                mActivityAreaContainer.addView(activityItem);


                // One exposure event per row, using the same aid and pos keys as the click event
                // XF112, so views and clicks can be matched per position.
                Map<String,String> map = new HashMap<>();
                map.put("aid","103095");
                map.put("pos",""+i);
                RDM.stat("event_XF111",map);

            }

        }
    }

    public ViewGroup getRootView() {
        return mContainer;
    }

    @Override
    public void onClick(View view) {
        // Only the three entries registered in initView reach this switch.
        switch (view.getId()) {
            case R.id.find_homepage_head_item_1:
                DiscoveryPageReddotHandler.getInstance().setReddotDisplay("SAVE_MONEY","DISCOVERY",false);
                JumpActivityUtil.goWebBrowserForContents(mActivity , "saveMoney.html",null);
                RDM.stat("event_XF106",null);
                break;
            case R.id.find_homepage_head_item_2:
                DiscoveryPageReddotHandler.getInstance().setReddotDisplay("TODAYMISSION","DISCOVERY",false, 0L);
                if (mHandler != null) {
                    // Message what-code 12 goes to the owning handler, which decides what opening
                    // today's missions means; it is skipped when no handler was given.
                    mHandler.obtainMessage(12).sendToTarget();
                }
                // The click is reported with an origin built from the badge flags as they stand at
                // this moment.
                statReportRedAward("event_XE011");
                Config.UserConfig.setTodayTaskClicked(true);
                break;
            case R.id.find_homepage_head_item_3:
                DiscoveryPageReddotHandler.getInstance().setReddotDisplay("ACTIVITYZONE","DISCOVERY",false, 0L);
                // The activity area receives 1 for a new user and 0 otherwise.
                int newUser = 0;
                if (CommonConfig.isNewUser())
                    newUser = 1;
                JumpActivityUtil.goActivityArea(false, mActivity, newUser);
                RDM.stat("event_XF110",null);
                Config.UserConfig.setActivityZoneClicked(true);
                break;
            default:
                break;
        }
    }

    /**
     * A tab of 0 selects the save-money dot, 1 the missions dot, and any other value the activity
     * dot. For tab 1, showing is ignored while the award icon is up, and the flag is set only when
     * the dot really appears. Hiding always sets GONE.
     */
    public void showRedIcon(int tab,boolean isShow) {
        View tabRedView = null;
        if(tab == 0){
            tabRedView = saveRedIconView;
        }else if(tab == 1){
            tabRedView = todayRedIconView;
        }else{
            tabRedView = activityRedIconView;
        }
        if (isShow) {
            if (tab == 1) {
                if (!isTodayShowAwardIcon) {
                    tabRedView.setVisibility(View.VISIBLE);
                    isTodayShowRedIcon = true;
                }
            } else {
                tabRedView.setVisibility(View.VISIBLE);
            }
        } else {
            tabRedView.setVisibility(View.GONE);

            if(tab == 1){
                isTodayShowRedIcon = false;
            }
        }
    }


    /**
     * Showing the award hides the missions dot but leaves isTodayShowRedIcon unchanged. After
     * showRedIcon(1, true) and then showAwardIcon(true), both flags are true. Hiding the award
     * does not bring the dot back.
     */
    public void showAwardIcon(boolean isShow) {

        if(isShow){
            todayRedIconView.setVisibility(View.GONE);
            todayAwardIconView.setVisibility(View.VISIBLE);
            isTodayShowAwardIcon = true;
        }else{
            todayAwardIconView.setVisibility(View.GONE);
            isTodayShowAwardIcon = false;
        }
    }

    /**
     * Sends nothing for a null or empty tag. The origin is 0 for neither badge, 1 for the red dot
     * only, 2 for the award only and 3 for both. For example, showRedIcon(1, true) followed by
     * showAwardIcon(true) reports origin "3".
     */
    public void statReportRedAward(String tagName) {
        int origin = 0;
        if (!TextUtils.isEmpty(tagName)) {
            HashMap<String, String> hashMap = new HashMap<>();
            if (isTodayShowRedIcon && !isTodayShowAwardIcon) {
                // 仅红点
                origin = 1;
            } else if (!isTodayShowRedIcon && isTodayShowAwardIcon) {
                // 仅奖励图标
                origin = 2;
            } else if (isTodayShowRedIcon && isTodayShowAwardIcon) {
                // 红点和奖励图标
                origin = 3;
            }

            hashMap.put("origin", String.valueOf(origin));

            RDM.stat(tagName, hashMap);
        }
    }
}
