/*
 * Picks at most one pop-up ad for a fragment from the ads stored under the bookstore-channel
 * position, and limits pop-ups with daily counters kept in AdvConfig. getAdv first skips fragments
 * already listed in a shared static set. It then compares the day of the stored show time with
 * today and returns the first ad whose showLimit rule passes. Neither static set is written in
 * this class; updateAdv only updates an ad's show time through AdvertisementHandle.
 */
package com.qq.reader.adv;

import app.adv.service.AdvInfo;
import android.content.Context;
import android.text.TextUtils;

import com.qq.reader.adv.handler.AdvertisementHandle;
import com.qq.reader.adv.utils.AdvConfig;
import com.qq.reader.common.utils.DateTimeUtils;
import com.tencent.mars.xlog.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 栏位弹窗广告
 *
 */
public class PopUpAdvCache {

    /**
     * 展示间隔
     */
    private static final int SINGLE_SHOW_INTERVAL = 10 * 60 * 1000;

    private static PopUpAdvCache instance;

    /**
     * Holds the ids of showLimit "2" ads; an ad whose id is in this set is not offered again.
     */
    public static Set<Long> mType2Count = new HashSet<>();

    public static HashSet<String> mAlreadyDisplayFragmentNameSet = new HashSet<String>();

    /**
     * The first Context passed in is kept for the singleton's lifetime, and later arguments are
     * ignored.
     */
    public static synchronized PopUpAdvCache getInstance(Context context) {
        if (instance == null) {
            instance = new PopUpAdvCache(context);
        }
        return instance;
    }

    private Context context;

    private PopUpAdvCache(Context context) {
        this.context = context;
    }

    public AdvInfo getAdv(String fragmentName) {
        // Fragment names are matched exactly, and an entry here blocks every ad for that fragment.
        if (mAlreadyDisplayFragmentNameSet.contains(fragmentName)) {
            //本次或者上次已经显示过了
            return null;
        }

        List<AdvInfo> advList = getPopUpAdvs();

        if (advList == null || advList.size() < 1) {
            return null;
        }

        long showTime = AdvConfig.getAdvPopupFirstShowtimeForDayDate(context);
        int showCount = AdvConfig.getAdvPopupShowCountForDayDate(context);
        long currentTime = System.currentTimeMillis();
        String showTimeStr = DateTimeUtils.getSdf5DateStr(showTime).trim();
        String currentTimeStr = DateTimeUtils.getSdf5DateStr(currentTime).trim();

        Log.d("showChannelAdv", "PopUpAdvCache showTime : " + showTime + " showTimeStr : " + showTimeStr);
        Log.d("showChannelAdv", "PopUpAdvCache currentTime : " + currentTime + " currentTimeStr : " + currentTimeStr);
        Log.d("showChannelAdv", "PopUpAdvCache showCount : " + showCount);

        boolean showChannelAdv = true;

        // Days are compared as formatted date strings. On a new day the stored count is reset to
        // 0, showChannelAdv stays true, and showTimeStr still holds the old day.
        if (currentTimeStr.equals(showTimeStr)) {
            //显示时间是同一天
            if (showCount == 0 || showCount == 1) {
                showChannelAdv = true;
            } else if (showCount == 2) {
                //每次间隔10分钟也允许展示
                showChannelAdv = currentTime - showTime > SINGLE_SHOW_INTERVAL;
            } else {
                // A count of 3 or more, or a negative count, blocks pop-ups for the rest of that
                // day.
                showChannelAdv = false;
            }
        } else {
            //显示时间不是同一天
            AdvConfig.setAdvPopupShowCountForDayDate(context, 0);
        }

        if (!showChannelAdv) {
            return null;
        }

        for (AdvInfo adv : advList) {
            //资源包未就绪的弹窗先下载资源包，本次跳过
            if (adv.getAdvExtInfoWebPopDialogType() == 2) {
                if (!AdvertisementHandle.isAdvResPackageReady(adv)) {
                    AdvertisementHandle.downloadMainTabAdvResPackage(adv);
                    continue;
                }
            }
            String showLimit = adv.getShowLimit();
            String time = adv.getShowTime();
            Log.d("showChannelAdv", "PopUpAdvCache showLimit : " + showLimit + " time : " + time + " adv.getAdvTitle() " + adv.getAdvTitle());
            // In the order of the list, the first match wins. "1" means the ad has no recorded
            // show time, "0" means its time differs from showTimeStr, and "2" means its id is not
            // in mType2Count. Any other showLimit value is skipped.
            if ("1".equals(showLimit) && TextUtils.isEmpty(time)) {
                return adv;
            } else if ("0".equals(showLimit) && !showTimeStr.equals(time)) {
                return adv;
            } else if ("2".equals(showLimit) && !mType2Count.contains(adv.getAdvId())) {
                return adv;
            }
        }

        return null;
    }

    private List<AdvInfo> getPopUpAdvs() {
        //广告数据文件中获取弹窗广告
        return AdvertisementHandle.getInstance(context).getAdvByPostion(AdvertisementConstants.TYPE_SHOW_ON_BOOKSTORE_CHANNEL);
    }

    public void updateAdv(AdvInfo adv) {
        // Passing false to updateAdvShowTime is the only thing this class records about a show;
        // the AdvConfig counters are not touched here.
        Log.d("showChannelAdv", "PopUpAdvCache updateAdv : adv.getShowTime()" + adv.getShowTime());
        //更新广告展示时间
        AdvertisementHandle.getInstance(context).updateAdvShowTime(adv, false);
    }

}
