/*
 * Loads a provider's page and one external ad at the same time, then places the ad in the
 * provider's data items. The ad observable requests ad data from AdManager, puts the ad view into
 * a new AdLayout and emits it; a failed load or a timeout only completes the observable, so a
 * missing ad never fails the page. The observer turns the emitted layout into an instance of
 * adDataItemClass and keeps it in an AtomicReference. On completion it applies adLoadMode and
 * adIndex to decide whether and where to insert the ad, then reports success. Errors are reported
 * as a page failure.
 */
package com.qq.reader.module.bookstore.dataprovider.loader;

import com.qq.reader.module.bookstore.dataprovider.ReaderBaseDataProvider;
import com.qq.reader.module.bookstore.dataprovider.adv.BaseDataItemExternalAd;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderResponseBean;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.interf.IAdDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.manager.AdManager;
import com.ixlefen.cooperate.adsdk.interf.model.IAdParamWrapper;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 外部广告专用数据加载工具
 * <p>
 * 该类基于 {@link ReaderDataLoader} 类的 loadDataCustomConcurrent API 实现。
 * </p>
 * <p>
 * 用户只需要创建一个 {@link DataLoaderAdParams} 对象进行参数配置，再调用 {@link #loadDataWithExternalAd(ReaderBaseDataProvider, DataLoaderAdParams)}。
 * </p>
 */
public class ExternalAdItemDataLoader {

    private static final String TAG = "ExternalAdItemDataLoade";



    /**
     * 通过 {@link ReaderDataLoader} 的 loadDataCustomConcurrent API 实现，详见：{@link ExternalAdItemDataLoader}
     *
     * @param provider         ReaderBaseDataProvider
     * @param externalAdParams DataLoaderAdParams
     */
    public static void loadDataWithExternalAd(final ReaderBaseDataProvider<? extends BaseProviderRequestBean, ? extends BaseProviderResponseBean> provider,
                                              final DataLoaderAdParams externalAdParams) {
        // A null provider or null params returns without sending any success or failure notice.
        if (provider == null || externalAdParams == null) {
            return;
        }

        // Passes the ad item built in onNext to onComplete; it stays null when no ad arrived or
        // the item could not be built, and then nothing is inserted.
        AtomicReference<BaseDataItemExternalAd> atomicExternalAd = new AtomicReference<>();


        //noinspection unchecked
        Observable<Object> adObservable = Observable.create(emitter -> {

            Log.d(TAG, "loadDataWithExternalAd: 执行 adObservable");

            AdRequestParam adRequestParam = new AdRequestParam(externalAdParams.adPositionId,
                    1, null, externalAdParams.bid);

            AdManager.getInstance().requestAdShowData(externalAdParams.activity,
                    adRequestParam,
                    null, new IAdDataLoadListener() {
                        @Override
                        public void onLoadSuccess(IAdParamWrapper adParamWrapper) {
                            Log.d(TAG, "onLoadSuccess() called with: adPosition = [" + adParamWrapper.getAdSelectStrategyBean() + "]");
                            AdLayout adLayout = new AdLayout(externalAdParams.activity);
                            // The view is added before the layout is emitted; a display failure is
                            // only logged, and the layout is still emitted.
                            AdManager.getInstance().addAdViewToContainer(adLayout, adParamWrapper, new IAdShowListenter() {
                                @Override
                                public void onShow() {

                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onClick(int adSource) {

                                }

                                @Override
                                public void onFail(String errorMsg) {
                                    Log.e(TAG, "onLoadError: 外部广告显示失败 !!");
                                }
                            }, false);

                            // Emits at most one layout, and completes right after it, so the
                            // timeout cannot fire later.
                            emitter.onNext(adLayout);
                            emitter.onComplete();
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            Log.e(TAG, "onLoadError: 外部广告加载失败");
                            // Completes without an item so the page still loads without an ad; the
                            // error message is not passed on.
                            emitter.onComplete();
                        }
                    });
        }).timeout(externalAdParams.adLoadTimeout, externalAdParams.adLoadTimeoutUnit, observer -> {
            // Fallback when no item arrives within adLoadTimeout: it completes empty rather than
            // raising a TimeoutException.
            Log.e(TAG, "subscribe: 广告超时 ！！！PositionId：" + externalAdParams.adPositionId);
            observer.onComplete();
        });

        //  复用 loadDataCustomConcurrent 方法加载数据。
        ReaderDataLoader.getInstance().loadDataCustomConcurrent(provider,
                externalAdParams,
                adObservable,
                new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe: 执行");
                    }

                    @Override
                    public void onNext(Object o) {
                        // Only an AdLayout is used; any other item that reaches onNext is ignored.
                        if (o instanceof AdLayout) {
                            try {
                                // A failed reflective creation, for example of an abstract class,
                                // is logged and drops the ad, and the page still succeeds.
                                BaseDataItemExternalAd externalAd = (BaseDataItemExternalAd) externalAdParams.adDataItemClass.newInstance();
                                externalAd.setAdLayout((AdLayout) o);
                                atomicExternalAd.set(externalAd);
                            } catch (Exception e) {
                                Log.e(TAG, "创建外部广告类型 DataItem 失败！！！");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "loadDataWithExternalAd onError: 执行", e);
                        // Under the Observer contract onComplete does not follow onError, so no ad
                        // is inserted and success is not reported.
                        ReaderDataLoader.getInstance().notifyLoadPageDataFailed(provider, externalAdParams, e);
                    }

                    @Override
                    public void onComplete() {

                       // The provider's own list is changed in place, so the ad becomes part of
                       // the provider's data.
                       List dataItems = provider.getDataItems();

                       // A null list is reported as a failure instead of causing a
                       // NullPointerException below.
                       if (dataItems == null) {
                           ReaderDataLoader.getInstance().notifyLoadPageDataFailed(provider,
                                   externalAdParams,
                                   new Throwable("dataItems 为空 ！检查 Provider 是否创建 mDataItems ！！"));
                           return;
                       }

                       int dataItemsSize = dataItems.size();

                       boolean isAddAd = true; // 广告是否插入

                       // With EMPTY mode and 0 items, the ad is skipped; in NORMAL mode the same
                       // case appends it at index 0.
                       if (dataItemsSize <= 0 && externalAdParams.adLoadMode == AdLoadMode.AD_LOAD_MODE_NO_AD_BY_SOURCE_EMPTY) {
                           isAddAd = false;
                       }


                       // Example: adIndex 5 with 3 items skips the ad in NOT_ENOUGH mode, while
                       // NORMAL mode appends it at index 3.
                       if (dataItemsSize < externalAdParams.adIndex
                               && externalAdParams.adLoadMode == AdLoadMode.AD_LOAD_MODE_NO_AD_BY_SOURCE_NOT_ENOUGH) {
                           isAddAd = false;
                       }

                       // adIndex must not be negative: it is smaller than any size, so List.add
                       // would be called with a negative index and throw.
                       if (atomicExternalAd.get() != null && isAddAd) {
                           //  把外部广告添加到 dataItems
                           if (dataItemsSize > externalAdParams.adIndex) {
                               // Example: 10 items with adIndex 3 puts the ad at 3 and moves the
                               // old item at 3 to 4.
                               dataItems.add(externalAdParams.adIndex, atomicExternalAd.get());
                           } else {
                               // Example: 3 items with adIndex 3 or 7 appends the ad at index 3,
                               // the end of the list.
                               dataItems.add(dataItemsSize, atomicExternalAd.get());
                           }
                       }


                        Log.d(TAG, "onComplete: 执行");
                        // Success is reported whether or not an ad was inserted.
                        ReaderDataLoader.getInstance().notifyLoadPageDataSuccess(provider, externalAdParams);
                    }
                });

    }


}
