/*
 * Chooses the popup ad from ads cached under one fixed position key. It applies a static block
 * list, a daily frequency rule and each ad's own show limit. getPopUpAdv reads the day's
 * first-show time, last-show time and count from AdvPopupConfig, and resets the count when the day
 * differs. It then discards unavailable type-2 ads and returns the first ad whose limit passes.
 * The static sets are shared by every instance.
 */
package app.adv.service;

import android.content.Context;
import android.text.TextUtils;

import app.advertisement.config.AdvPopupConfig;

import com.qq.reader.adv.handler.AdvertisementHandle;
import com.qq.reader.common.utils.DateTimeUtils;
import com.tencent.mars.xlog.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PopUpAdvCache {
    public static PopUpAdvCache instance;
    public Context context;

    /**
     * 缓存已展示过广告
     */
    public static Set<Long> shownBookIds = new HashSet<Long>();

    /**
     * 缓存不展示的广告id
     */
    public static HashSet<String> blockedAdvKeys = new HashSet<String>();

    public PopUpAdvCache(Context context) {
        this.context = context;
    }

    public static synchronized PopUpAdvCache getInstance(Context context){
        if(instance == null){
            instance = new PopUpAdvCache(context);
        }
        return instance;
    }

    public AdvInfo getAdv(String key) {
        return getPopUpAdv(key);
    }

    public AdvInfo getPopUpAdv(String key) {
        //如果id已拉黑返回null，不展示
        if (blockedAdvKeys.contains(key)) return null;

        List<AdvInfo> advs = this.getChannelAdvs();
        if(advs != null && advs.size()>= 1){
            boolean canShow = true;
            long showTime = AdvPopupConfig.getAdvPopupFirstShowTimeForDay(this.context);
            long lastShowTime = AdvPopupConfig.getAdvPopupLastShowTimeForDay(this.context);
            int showCount = AdvPopupConfig.getAdvPopupShowCountForDay(this.context);
            long currentTime = System.currentTimeMillis();
            String showTimeStr = DateTimeUtils.getSdf5DateStr(showTime).trim();
            String currentTimeStr = DateTimeUtils.getSdf5DateStr(currentTime).trim();
            Log.d("showChannelAdv", "PopUpAdvCache showTime : " + showTime + " showTimeStr : " + showTimeStr);
            Log.d("showChannelAdv", "PopUpAdvCache currentTime : " + currentTime + " currentTimeStr : " + currentTimeStr);
            Log.d("showChannelAdv", "PopUpAdvCache showCount : " + showCount);
            //当前天展示与最近一次天展示相同
            if (currentTimeStr.equals(showTimeStr)) {
                //展示次数为0，则可以展示，不为0，距上次展示间隔大于限制值，则可以展示
                if (showCount == 0 || (showCount >= 1 && currentTime - lastShowTime > 10 * 60 * 1000)) {
                    canShow = true;
                } else {
                    canShow = false;
                }
            } else {
                // On a new day only the count is zeroed, and canShow keeps its initial true; the
                // stored first-show time is not changed here.
                AdvPopupConfig.setAdvPopupShowCountForDay(this.context, 0);
            }
            if(!canShow){
                return null;
            }

            for(AdvInfo adv : advs){
                // Only type-2 ads are checked for availability; failing ones are passed to
                // deleteAdv and skipped, while other types go straight to the limit check.
                if (adv.getType() == 2) {
                    //不可用的广告直接删除
                    if (!AdvertisementHandle.isAdvAvailable(adv)) {
                        AdvertisementHandle.deleteAdv(adv);
                        continue;
                    }
                }

                String showLimit = adv.getShowLimit();
                String time = adv.getShowTime();
                Log.d("showChannelAdv", "PopUpAdvCache showLimit : " + showLimit + " time : " + time + " adv.getAdvTitle() " + adv.getAdvTitle());
                // Limit "1" passes only with no recorded show time, "0" when the ad's show time
                // differs from the day's first-show string, and "2" when its id is absent from
                // shownBookIds. Any other limit never passes, and the first passing ad in list
                // order wins.
                if ((("1".equals(showLimit)) && TextUtils.isEmpty(time))
                        || ("0".equals(showLimit) && !showTimeStr.equals(time)) //有展现天数限制且展现日期与首次展示日期不同
                        || ("2".equals(showLimit) && !shownBookIds.contains(adv.getId()))) { //有展现限制且该id未展示过
                    return adv;
                }
            }

        }

        return null;

    }


    public final List<AdvInfo> getChannelAdvs(){
        return AdvertisementHandle.getInstance(context).getAdvs("102710");
    }

    public void updateAdv(AdvInfo adv) {
        // Writes a changed ad back with the flag false; its show time is what the "1" and "0"
        // limit checks read later.
        Log.d("showChannelAdv", "PopUpAdvCache updateAdv : adv.getShowTime()" + adv.getShowTime());
        AdvertisementHandle.getInstance(context).updateAdv(adv, false);
    }


}
