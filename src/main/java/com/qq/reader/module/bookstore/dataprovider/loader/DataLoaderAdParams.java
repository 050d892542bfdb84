/*
 * Extends the loader parameters with what loadDataWithExternalAd needs to fetch one external ad
 * and place it in the provider's list: the ad position, bid, activity, insertion index, ad item
 * class, a load timeout and an AdLoadMode.
 */
package com.qq.reader.module.bookstore.dataprovider.loader;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.qq.reader.module.bookstore.dataprovider.adv.BaseDataItemExternalAd;

import java.util.concurrent.TimeUnit;

public class DataLoaderAdParams<T extends BaseDataItemExternalAd> extends DataLoaderParams {

    public long adPositionId;

    /**
     * Position in the provider's data items where the ad goes; when the list has no more than this
     * many items, the ad is appended at the end instead.
     */
    public int adIndex;

    public String bid;

    public int cacheMode = CacheMode.CACHE_MODE_USE_CACHE_PRIORITY;

    /**
     * Used as the timeout on the ad request; with the default unit the ad is dropped after 3000
     * ms.
     */
    public int adLoadTimeout = 3000;
    public TimeUnit adLoadTimeoutUnit = TimeUnit.MILLISECONDS;

    /**
     * Instantiated through newInstance, so it needs an accessible no-argument constructor.
     */
    public Class<T> adDataItemClass;


    @NonNull
    public Activity activity;


    /**
     * 加载广告的方式，详见 {@link AdLoadMode}
     */
    public int adLoadMode = AdLoadMode.AD_LOAD_MODE_NORMAL;

    public DataLoaderAdParams(@NonNull Handler handler,
                              @NonNull Activity activity,
                              long adPositionId,
                              int adIndex,
                              @NonNull Class<T> adClazz) {
        super(handler);

        this.activity = activity;
        this.adPositionId = adPositionId;
        this.adIndex = adIndex;
        this.adDataItemClass = adClazz;
    }


    /**
     * Chains to the no-argument DataLoaderParams constructor, so liveData is created and handler
     * stays null.
     */
    public DataLoaderAdParams(@NonNull Activity activity,
                              long adPositionId,
                              int adIndex,
                              @NonNull Class<T> adClazz) {

        this.activity = activity;
        this.adPositionId = adPositionId;
        this.adIndex = adIndex;
        this.adDataItemClass = adClazz;
    }


    /**
     * 默认为从缓存优先加载
     */
    @Override
    public DataLoaderAdParams setCacheMode(int cacheMode) {
        // Writes this class's own cacheMode field, which hides the field of the same name in
        // DataLoaderParams.
        this.cacheMode = cacheMode;
        return this;
    }
}
