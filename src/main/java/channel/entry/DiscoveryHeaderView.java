/*
 * Builds the discovery page header from one inflated layout and handles taps on its tiles. The
 * constructor inflates the layout and wires the three fixed tiles. setActivities stores a list and
 * rebuilds the activity tiles from it. setRowVisible and setBottomVisible show or hide rows and
 * keep the firstRowVisible and bottomExpanded flags in step. reportStat folds those two shared
 * flags into an origin code. Taps on the fixed tiles clear the tile's red dot, then navigate or
 * post message 12 to the handler, and log a stat event.
 */
package channel.entry;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.jump.JumpHelper;
import app.jump.JumpUtils;

import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.reddot.ReddotConfig;
import com.qq.reader.common.reddot.handler.DiscoveryPageReddotHandler;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.module.discovery.data.DiscoveryActivityBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoveryHeaderView implements View.OnClickListener {
    public Activity activity;
    public ViewGroup container;
    /**
     * May be null; the today-mission tap then skips posting its message but still logs and records
     * the click.
     */
    public WeakReferenceHandler handler;
    public View saveMoneyView;
    public View todayMissionView;
    public View activityZoneView;
    public View firstRow, secondRow, thirdRow;
    public TextView titleView1, titleView2;
    public ViewGroup activityContainer;
    public TextView bottomText;
    /**
     * Despite the name, this is set only when row index 1 (secondRow) is shown or hidden;
     * reportStat reads it.
     */
    public boolean firstRowVisible = false;
    /**
     * True while the bottom text is shown; while it is true, setRowVisible will not show
     * secondRow.
     */
    public boolean bottomExpanded = false;
    public List<DiscoveryActivityBean> activities = null;

    public DiscoveryHeaderView(Activity activity, WeakReferenceHandler handler) {
        this.activity = activity;
        this.handler = handler;
        this.initViews();
    }

    public static Activity getActivity(DiscoveryHeaderView headerView) {
        return headerView.activity;
    }

    public final void initViews() {
        // With no activity nothing is inflated, so every view field stays null.
        if (activity == null) {
            return;
        }
        container = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.view_new_discover_top_item, null, false);
        saveMoneyView = container.findViewById(R.id.layout_savemoney);
        todayMissionView = container.findViewById(R.id.layout_today_mission);
        activityZoneView = container.findViewById(R.id.layout_activity_zone);
        firstRow = container.findViewById(R.id.layout_saveMoney_and_todayMission);
        secondRow = container.findViewById(R.id.layout_activity_zone_and_other_view);
        thirdRow = container.findViewById(R.id.layout_discover_others_view);
        activityContainer = (ViewGroup) activityZoneView.findViewById(R.id.layout_activitys);
        bottomText = (TextView) container.findViewById(R.id.headerViewTextBottom);

        // COMPLEX_UNIT_PX is used because getDimension already returns pixels.
        if (isEnglishLocale(activity)) {
            titleView1 = (TextView) container.findViewById(R.id.headerViewText1);
            titleView2 = (TextView) container.findViewById(R.id.headerViewText2);
            titleView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.common_dp_10));
            titleView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.common_dp_10));
            bottomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.common_dp_10));
        }
        // All three tiles share this object as their listener; onClick tells them apart by view
        // id.
        saveMoneyView.setOnClickListener(this);
        todayMissionView.setOnClickListener(this);
        activityZoneView.setOnClickListener(this);
    }

    public final void renderActivities() {
        // These three events are logged on every call, even when no tiles are built.
        RDM.stat("event_XF105", null);
        RDM.stat("event_XF108", null);
        RDM.stat("event_XF109", null);

        // A null or empty list leaves the container, its visibility and any earlier tiles as they
        // were.
        if (activities != null && activities.size() > 0) {
            activityContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated calls from stacking duplicate tiles.
            activityContainer.removeAllViews();
            int size = activities.size();
            // OPPO and Vivo flavors show at most three tiles, so five activities give three tiles
            // there and five elsewhere.
            if ((FlavorUtils.isOPPO() || FlavorUtils.isVivo()) && size > 3) {
                size = 3;
            }
            for (int i = 0; i < size; ++i) {
                View layout = LayoutInflater.from(activity).inflate(R.layout.item_new_discovery_page_activity, null, false);
                ((TextView) layout.findViewById(R.id.textview)).setText(activities.get(i).getActivityTitle());
                ImageView imageView = (ImageView) layout.findViewById(R.id.imageview);
                ImageUtils.displayImage(activity, activities.get(i).getActivityImg(), imageView,
                        ImageUtils.getRoundCornorOptions4());
                final String url = activities.get(i).getActivityUrl();
                // The anonymous listener needs a final copy of the loop index to report the tile's
                // position.
                final int position = i;
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpUtils.jumpByUrl(getActivity(DiscoveryHeaderView.this), url, null);
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("aid", "103095");
                        map.put("pos", "" + position);
                        RDM.stat("event_XF112", map);
                    }
                });
                activityContainer.addView(layout);
                // Logs one XF111 event for each tile built, with its zero-based position.
                Map<String, String> map = new HashMap<String, String>();
                map.put("aid", "103095");
                map.put("pos", "" + i);
                RDM.stat("event_XF111", map);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_savemoney:
                DiscoveryPageReddotHandler.getInstance().setReddotDisplay(
                        "SAVE_MONEY", "DISCOVERY", false);
                JumpHelper.openWebPage(activity, "saveMoney.html", null);
                RDM.stat("event_XF106", null);
                break;
            case R.id.layout_today_mission:
                DiscoveryPageReddotHandler.getInstance().setReddotDisplay(
                        "TODAYMISSION", "DISCOVERY", false, 0L);
                if (handler != null) {
                    handler.obtainMessage(12).sendToTarget();
                }
                // The stat's origin depends on the current row flags at the moment of the tap.
                reportStat("event_XE011");
                ReddotConfig.setTodayTaskClicked(true);
                break;
            case R.id.layout_activity_zone:
                DiscoveryPageReddotHandler.getInstance().setReddotDisplay(
                        "ACTIVITYZONE", "DISCOVERY", false, 0L);
                boolean flag = CommonConfig.isNewUser();
                // New users are passed 1, all others 0.
                JumpHelper.openActivityZone(false, activity, flag ? 1 : 0);
                RDM.stat("event_XF110", null);
                ReddotConfig.setActivityZoneClicked(true);
                break;

            default:
                break;
        }
    }

    public static boolean isEnglishLocale(Context context) {
        // Matches any language code that contains "en", such as "en" itself.
        return context.getResources().getConfiguration().locale.getLanguage().contains("en");
    }

    /**
     * Shows or hides the red dot of an entry tile: 0 save money, 1 today's mission, 2 activity zone.
     */
    public void setRedDotVisible(int index, boolean visible) {
        // Any index other than 0 or 1, negative ones included, selects the activity zone tile.
        View tile = index == 0 ? saveMoneyView : index == 1 ? todayMissionView : activityZoneView;
        // Before the views exist the tile is null, and a tile without a red-dot child yields null;
        // in both cases nothing happens.
        View dot = tile == null ? null : tile.findViewById(R.id.iv_red_dot);
        if (dot != null) {
            dot.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public ViewGroup getRootView() {
        return container;
    }

    public void setRowVisible(int index, boolean visible) {
        View row;
        // Index 0 selects firstRow, 1 selects secondRow, and any other value selects thirdRow.
        if (index == 0) {
            row = firstRow;
        } else if (index == 1) {
            row = secondRow;
        } else {
            row = thirdRow;
        }
        if (visible) {
            if (index == 1) {
                // While the bottom text is expanded, a request to show secondRow is ignored and
                // the flag is left unchanged.
                if (!bottomExpanded) {
                    row.setVisibility(View.VISIBLE);
                    firstRowVisible = true;
                }
            } else {
                row.setVisibility(View.VISIBLE);
            }
        } else {
            row.setVisibility(View.GONE);
            // Only hiding index 1 clears firstRowVisible.
            if (index == 1) {
                firstRowVisible = false;
            }
        }
    }

    public void setBottomVisible(boolean visible) {
        if (visible) {
            // Expanding hides secondRow but leaves firstRowVisible as it was, so reportStat can
            // then see both flags set.
            secondRow.setVisibility(View.GONE);
            bottomText.setVisibility(View.VISIBLE);
            bottomExpanded = true;
        } else {
            bottomText.setVisibility(View.GONE);
            bottomExpanded = false;
        }
    }

    public void setActivities(List<DiscoveryActivityBean> activities) {
        this.activities = activities;
        // Every assignment re-renders, so callers need no separate refresh.
        renderActivities();
    }

    public void reportStat(String eventId) {
        // A null or empty event id logs nothing.
        if (!TextUtils.isEmpty(eventId)) {
            int origin = 0;
            // origin is 1 when only firstRowVisible is set, 2 when only bottomExpanded is set, 3
            // when both are set and 0 when neither is; for example, setRowVisible(1, true)
            // followed by setBottomVisible(true) gives 3.
            if (firstRowVisible && !bottomExpanded) {
                origin = 1;
            } else if (!firstRowVisible && bottomExpanded) {
                origin = 2;
            } else if (firstRowVisible && bottomExpanded) {
                origin = 3;
            }
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("origin", String.valueOf(origin));
            RDM.stat(eventId, hashMap);
        }
    }
}
