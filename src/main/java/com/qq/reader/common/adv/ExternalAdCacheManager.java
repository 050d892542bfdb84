/*
 * Keeps up to three pre-rendered external ads per ad position, so a caller can get a ready ad view
 * without waiting. getAdLayout drops entries older than thirty minutes, takes the oldest remaining
 * entry and starts a refill. Each refill requests ad data from the SDK and renders it into a new
 * AdLayout. cacheView then stores the result and chains another request until the position holds
 * three entries. Render failures are stored as null-layout placeholders, which take a slot and are
 * discarded when taken. Every cache method synchronizes on the single instance.
 */
package com.qq.reader.common.adv;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.IAdDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.interf.model.IAdParamWrapper;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能说明:外部广告加载缓存与展示上报
 */
public class ExternalAdCacheManager {

    public static final String TAG = "ExternalAdCacheManager";
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile ExternalAdCacheManager mInstance;
    /**
     * Keyed by ad position. Each list keeps insertion order, so index 0 holds the oldest cached
     * entry.
     */
    public ConcurrentHashMap<Long, List<CacheAdLayout>> readADCache = new ConcurrentHashMap<>();
    /**
     * Target number of entries per position; refill requests stop once a list reaches it.
     */
    public final int CACHE_SIZE = 3;

    /**
     * An inner class, so each entry holds a reference to the manager. The constructor builds an
     * empty AdLayout on the application context. currentTime is stamped when the entry enters the
     * cache, and isNullLayout marks an entry whose ad failed to render.
     */
    public class CacheAdLayout {

        public AdLayout            adLayout;
        public long                currentTime;
        public boolean isNullLayout;
        private CacheAdLayout(){
            adLayout = new AdLayout(BaseApplication.Companion.getINSTANCE());
        }

        public AdLayout getAdLayout() {
            return adLayout;
        }

        public void setAdLayout(AdLayout adLayout) {
            this.adLayout = adLayout;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public boolean isNullLayout() {
            return isNullLayout;
        }

        public void setNullLayout(boolean nullLayout) {
            isNullLayout = nullLayout;
        }
    }

    public static ExternalAdCacheManager getInstance() {
        if (mInstance == null) {
            synchronized (ExternalAdCacheManager.class) {
                if (mInstance == null) {
                    mInstance = new ExternalAdCacheManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Expects a list to already exist for the position; getAdLayout and cacheView create it first.
     * Requests a single ad, and the chain in cacheView issues the rest.
     */
    public synchronized  void cacheAdData(final long positionId) {
        List<CacheAdLayout> lists = readADCache.get(positionId);
        if(lists.size()>=CACHE_SIZE)
            return;
        Log.i(TAG,"cacheAdData---->posirionId = "+positionId);
        getAdData(positionId);
    }

    /**
     * Drops all positions, so the next getAdLayout for any position finds no list, creates one and
     * starts filling it.
     */
    public synchronized void clearCacheData(){
        readADCache.clear();
    }

    /**
     * Returns a view only when a usable one was cached, and reports its show at that moment.
     * Example: with three entries, one of them 40 minutes old, the stale one is removed and the
     * oldest remaining one is taken. That leaves one entry, so a refill starts. With no list yet,
     * the list is created, a load starts and null is returned, so the first call for a position
     * returns null.
     */
    public synchronized AdLayout getAdLayout(long positionId) {
        Log.i(TAG,"getAdLayout---->posirionId = "+positionId);
        List<CacheAdLayout> adViewList = readADCache.get(positionId);
        if ((adViewList != null && adViewList.size() > 0)) {
            Iterator<CacheAdLayout> iterator = adViewList.iterator();
            while (iterator.hasNext()) {
                CacheAdLayout cached = iterator.next();
                // 1000 * 60 * 30 is 1,800,000 ms; an entry is removed once its age exceeds that.
                if (System.currentTimeMillis() - cached.getCurrentTime() > 1000 * 60 * 30) {//超过30分钟不考虑了
                    iterator.remove();
                }
            }
            // Null if every entry was stale; the refill below still runs.
            CacheAdLayout adView = adViewList.size() > 0 ? adViewList.remove(0) : null;
            if(adViewList.size()<CACHE_SIZE){
                cacheAdData(positionId);
            }
            // A null-layout placeholder is consumed and discarded here, and the caller gets null.
            if (adView != null && !adView.isNullLayout()&&adView.getAdLayout()!=null) {
                adView.getAdLayout().reportAdShow();
                return adView.getAdLayout();
            }
            Log.i(TAG,"getAdLayout---->posirionId = "+positionId+" cache adlayout fail");
            return null;
        }
        if(adViewList == null){
            adViewList = new ArrayList<>();
            readADCache.put(positionId,adViewList);
        }
        cacheAdData(positionId);
        Log.i(TAG,"getAdLayout---->posirionId = "+positionId + " is null");
        return null;
    }

    /**
     * Stamps the insertion time used for the thirty-minute expiry, then keeps requesting while the
     * list holds fewer than three entries.
     */
    private synchronized void cacheView(CacheAdLayout view, long positionId) {
        List<CacheAdLayout> adViewList = readADCache.get(positionId);
        if(adViewList == null){
            adViewList = new ArrayList<>();
            readADCache.put(positionId,adViewList);
        }
        view.setCurrentTime(System.currentTimeMillis());
        adViewList.add(view);
        if(adViewList.size()<CACHE_SIZE){
            cacheAdData(positionId);
        }
    }


    private synchronized void getAdData(final long positionId){
        AdRequestParam requestParam = new AdRequestParam();
        requestParam.setAdPosition(positionId);
        requestParam.setAdMold(2);
        AdApi.withClient().getAdManager().requestAdShowData(BaseApplication.Companion.getINSTANCE(), requestParam, null, new IAdDataLoadListener() {
            @Override
            public void onFail(String errorMsg) {
                Log.i(TAG,"onLoadError: 外部广告加载失败");
            }

            @Override
            public void onLoadSuccess(IAdParamWrapper iAdParamWrapper) {
                Log.i(TAG,"onLoadSuccess----> posirionId = "+positionId);
                final CacheAdLayout cacheAdLayout = new CacheAdLayout();
                AdLayout adLayout = cacheAdLayout.getAdLayout();
                // Padding is 24dp on the left and right and 12dp on the top and bottom, converted
                // to pixels.
                adLayout.setPadding(CommonUtility.dip2px(24),CommonUtility.dip2px(12),CommonUtility.dip2px(24),CommonUtility.dip2px(12));
                adLayout.setBackgroundColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c103));
                AdApi.withClient().getAdManager().addAdViewToContainer(cacheAdLayout.getAdLayout(), iAdParamWrapper, new IAdShowListenter() {
                    @Override
                    public void onShow() {
                        cacheAdLayout.setNullLayout(false);
                        cacheView(cacheAdLayout,positionId);
                    }

                    @Override
                    public void onClick(int adCoverType) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFail(String errorMsg) {
                        Log.i(TAG,"onLoadAdvFail----> posirionId = "+positionId);
                        // The failed entry is still cached so the refill chain continues; it
                        // occupies a slot until it is taken or expires.
                        cacheAdLayout.setNullLayout(true);
                        cacheView(cacheAdLayout,positionId);
                    }
                },false);
            }
        });
    }

}
