/*
 * Runs a page's own data request and an external ad request side by side with RxJava, then splices
 * the ad into the page's card list once both are done. needMergeNet must be called first: it picks
 * the ad position from the page type, stores it in the shared mAdvPosId and reports whether a
 * cached ad rule exists. mergeNet merges a source that starts the caller's NetTask with a source
 * that builds an ad container and loads the ad on an IO task, waiting at most about three seconds.
 * The observer collects the task, the card list and the ad list, and on completion inserts the ad
 * by page type, sets the cards on the page and notifies the task.
 */
package com.qq.reader.common.utils.networkUtil;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import app.book.list.ExternalAdvCardItem;
import app.bookstore.authorcat.BookDetailPage;
import app.bookstore.authorcat.ClassifyPage;
import app.bookstore.authorcat.SearchModeHolder;
import ad.logic.AdRuleLogic;

import com.huawei.hms.pay.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.module.adv.ExternalAdvCard;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.DetailChapterCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.bookstore.qnative.storage.task.BaseNativeDataTask;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.IAdDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.interf.model.IAdParamWrapper;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Used through getInstance, so mAdvPosId is state shared by every caller of needMergeNet and
 * mergeNet.
 */
public class MergeNetWorkUtil {
    public static final String TAG = "MergeNetWorkUtil";
    public static MergeNetWorkUtil mInstance;
    /**
     * Ad position for the next mergeNet call: 1 for ClassifyPage, 2 for SearchModeHolder, 3 for
     * BookDetailPage, -1 for any other page, as set by needMergeNet.
     */
    public long mAdvPosId;

    /**
     * Creates the instance on first use; the second null check inside the class lock keeps two
     * threads that both passed the first check from building two instances.
     */
    public static MergeNetWorkUtil getInstance(){
        if(mInstance == null){
            synchronized (MergeNetWorkUtil.class){
                if(mInstance == null){
                    mInstance = new MergeNetWorkUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * The caller starts its own data task with the emitter of the first merged source, so that
     * task's results flow into the same stream; the returned task is emitted first and is later
     * told outNotify(false).
     */
    public interface NetTask<T> {
        public BaseNativeDataTask addTask(ObservableEmitter<T> emitter);
    }

    /**
     * Inserts every ad card right after the last DetailChapterCard, but only when at least one
     * card has its data ready. Example: cards [A, DetailChapterCard, B] give insertPos 2, so the
     * ads land between the chapter card and B.
     */
    private List<BaseCard> insertAdvForBookDetail(List<BaseCard> baseCardList,List<BaseCard> advCardList){
        boolean needInsert = false;
        int insertPos = 0;
        for(int i = 0 ; i < baseCardList.size(); i ++){
            BaseCard baseCard = baseCardList.get(i);
            if(baseCard.isDataReady()){
                needInsert = true;
            }
            // A later chapter card overwrites insertPos, so the last one wins; insertPos stays 0
            // only when there is no chapter card at all.
            if(baseCard instanceof DetailChapterCard){
                insertPos = i + 1;
            }
        }
        if(!needInsert){
            return baseCardList;
        }
        // With no chapter card the ads are dropped and the list is returned unchanged.
        if(insertPos > 0){
            baseCardList.addAll(insertPos,advCardList);
        }
        return baseCardList;
    }

    /**
     * Puts the ad inside the first card's item list rather than into the card list, wrapping the
     * first ad card in an ExternalAdvCardItem.
     */
    private List<BaseCard> insertAdvForClassify(Activity activity,List<BaseCard> baseCardList,List<BaseCard> advCardList){
        if(baseCardList != null && baseCardList.size() > 0){
            BaseCard baseCard = baseCardList.get(0);
            com.tencent.mars.xlog.Log.d(TAG,"分类返回数量：" + baseCard.getItemList().size());
        }

        boolean needInsert = false;
        for(int i = 0 ; i < baseCardList.size(); i ++){
            BaseCard baseCard = baseCardList.get(i);
            if(baseCard.isDataReady()){
                needInsert = true;
            }
        }
        // If no card has its data ready, the list comes back unchanged and any loaded ad is
        // discarded.
        if(!needInsert){
            return baseCardList;
        }
        if(baseCardList.size() > 0){
            BaseCard baseCard = baseCardList.get(0);
            int count = baseCard.getItemList().size();
            ExternalAdvCardItem externalAdvCardItem = new ExternalAdvCardItem();
            if(advCardList.size() > 0){
                externalAdvCardItem.setAdvCard((ExternalAdvCard) advCardList.get(0));
                // The ad goes in as the fourth item, or at the end of a short list. Example: 10
                // items put it at index 3; 2 items put it at index 2, after both.
                if(count > 3){
                    baseCard.getItemList().add(3,externalAdvCardItem);
                } else {
                    baseCard.getItemList().add(count,externalAdvCardItem);
                }
            }
        }
        return baseCardList;
    }

    /**
     * Adds all ad cards into the card list itself, at index 3 or at the end when there are 3 cards
     * or fewer. Example: 5 cards put the ads before the fourth card; 2 cards append them.
     */
    private List<BaseCard> insertAdvForSearch(List<BaseCard> baseCardList,List<BaseCard> advCardList){
        boolean needInsert = false;
        for(int i = 0 ; i < baseCardList.size(); i ++){
            BaseCard baseCard = baseCardList.get(i);
            if(baseCard.isDataReady()){
               needInsert = true;
            }
        }
        if(!needInsert){
            return baseCardList;
        }
        if(advCardList.size() != 0 && baseCardList != null && baseCardList.size() > 0) {
            int count = baseCardList.size();
            if (count > 3) {
                baseCardList.addAll(3, advCardList);
            } else {
                baseCardList.addAll(count, advCardList);
            }
        }
        return baseCardList;
    }
    public void mergeNet(NativeBasePage page,boolean isVersion,NetTask netTask){
        // Copied once at call time, so a later needMergeNet call that rewrites mAdvPosId cannot
        // change the position this in-flight ad request uses.
        final long advPosId = mAdvPosId;
        // 1.请求书城自己的接口
        Observable.merge(Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> oObservableEmitter) throws Exception {
                // Emitting the task itself lets the observer keep it as mTask and notify it after
                // the merge completes.
                BaseNativeDataTask task = netTask.addTask(oObservableEmitter);
                oObservableEmitter.onNext(task);
            }
        }), Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> oObservableEmitter) throws Exception {
                // Without an activity parameter, this source completes without emitting.
                if(page.getActivityParameter() != null){
                    // 2.请求外部广告
                    final Activity fromActivity = page.getActivityParameter().getFromActivity();
                    // This card carries the container view into the card list; it becomes the ad
                    // entry the observer recognises.
                    final ExternalAdvCard externalAdvCard = new ExternalAdvCard("");
                    // adLayout is the view the ad SDK renders into, and adLayout2 is the view
                    // placed in the list; in some branches they are the same view, in others
                    // adLayout2 is an outer container holding adLayout.
                    AdLayout adLayout = null;
                    View adLayout2 = null;
                    // In this flavor, classify and search pages use a bare AdLayout, while the
                    // book detail page inflates the container layout and uses its root as the
                    // AdLayout.
                    if(FlavorUtils.isOPPO()){
                        if(page instanceof ClassifyPage){
                            adLayout = new AdLayout(fromActivity);
                            adLayout.setPadding(CommonUtility.dip2px(24), CommonUtility.dip2px(12F), CommonUtility.dip2px(24), CommonUtility.dip2px(12F));
                        } else if(page instanceof SearchModeHolder){
                            adLayout = new AdLayout(fromActivity);
                            adLayout.setPadding(CommonUtility.dip2px(24), CommonUtility.dip2px(12F), CommonUtility.dip2px(24), CommonUtility.dip2px(12F));
                        } else if(page instanceof BookDetailPage){
                            adLayout = (AdLayout) LayoutInflater.from(fromActivity).inflate(R.layout.item_layout_ad_container, null);
                            adLayout.setPadding(CommonUtility.dip2px(24), CommonUtility.dip2px(12F), CommonUtility.dip2px(24), CommonUtility.dip2px(12F));
                        }
                        adLayout2 = adLayout;
                    }
                    // In this flavor, classify and search pages inflate the container, hide its
                    // root group, show the divider and render into the inner adv_layout; the book
                    // detail page uses a bare AdLayout with a background and 16dp padding on every
                    // side.
                    if(FlavorUtils.isHuaWei()){
                        if(page instanceof ClassifyPage){
                            adLayout2 = LayoutInflater.from(fromActivity).inflate(R.layout.item_layout_ad_container, null);
                            adLayout2.findViewById(R.id.ll_adv_layout_root).setVisibility(View.GONE);
                            adLayout2.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                            adLayout = (AdLayout) adLayout2.findViewById(R.id.adv_layout);
                        } else if(page instanceof SearchModeHolder){
                            adLayout2 = LayoutInflater.from(fromActivity).inflate(R.layout.item_layout_ad_container, null);
                            adLayout2.findViewById(R.id.ll_adv_layout_root).setVisibility(View.GONE);
                            adLayout2.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                            adLayout = (AdLayout) adLayout2.findViewById(R.id.adv_layout);
                        } else if(page instanceof BookDetailPage){
                            adLayout = new AdLayout(fromActivity);
                            adLayout.setBackgroundColor(fromActivity.getResources().getColor(com.qq.reader.common.login.R.color.color_C109));
                            adLayout.setPadding(CommonUtility.dip2px(16), CommonUtility.dip2px(16), CommonUtility.dip2px(16), CommonUtility.dip2px(16));
                            adLayout2 = adLayout;
                        }
                    }
                    if(FlavorUtils.isOPPO()){
                        adLayout.setBackgroundColor(fromActivity.getResources().getColor(com.qq.reader.common.login.R.color.new_oppo_color_c103));
                    }
                    // 广告请求
                    final View finalAdLayout = adLayout2;
                    final AdLayout finalAdLayout2 = adLayout;
                    ReaderTaskHandler.getInstance().addTask(new ReaderIOTask(){
                        @Override
                        public void run() {
                            super.run();
                            int timeOut = 3000;
                            // A one-element array lets the callbacks flip the flag from inside
                            // anonymous classes; the polling loop below reads it.
                            final boolean[] isComplete = {false};
                            AdRequestParam request = new AdRequestParam();
                            request.setAdPosition(advPosId);
                            request.setAdMold(2);
                            AdApi.withClient().getAdManager().requestAdShowData(fromActivity, request, null,  new IAdDataLoadListener() {
                                @Override
                                public void onFail(String s) {
                                    Log.e(TAG, "onLoadError: mergeNet 请求外部广告失败!");
                                    isComplete[0] = true;
                                    oObservableEmitter.onComplete();
                                }

                                @Override
                                public void onLoadSuccess( final IAdParamWrapper wrapper) {
                                    try {
                                        if(fromActivity == null){
                                            return;
                                        }
                                        // Views may only be changed on the Android UI thread, so
                                        // attaching the ad and emitting happen there.
                                        fromActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                AdApi.withClient().getAdManager().addAdViewToContainer(finalAdLayout2, wrapper, new IAdShowListenter() {
                                                    @Override
                                                    public void onClick(int i) {
                                                        Log.i(TAG, "addAdViewToContainer onClick");
                                                    }

                                                    @Override
                                                    public void onComplete() {
                                                        Log.i(TAG, "addAdViewToContainer onComplete");
                                                    }

                                                    @Override
                                                    public void onFail(String s) {
                                                        Log.e(TAG, "onLoadError: mergeNet 外部广告显示失败 !!");
                                                    }

                                                    @Override
                                                    public void onShow() {
                                                        Log.i(TAG, "addAdViewToContainer onShow");
                                                    }
                                                },false);
                                                // A one-element list whose first element is an
                                                // ExternalAdvCard is how the observer tells the ad
                                                // list apart from the page's card list.
                                                List list = new ArrayList();
                                                externalAdvCard.setAdLayout(finalAdLayout);
                                                list.add(externalAdvCard);
                                                oObservableEmitter.onNext(list);
                                                oObservableEmitter.onComplete();
                                                isComplete[0] = true;
                                            }
                                        });
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            // Polls once per second for up to three sleeps. Example: an ad
                            // attached at 1.5s is seen after the second sleep and the loop
                            // returns; with no answer, timeOut falls 3000, 2000, 1000, 0 and the
                            // loop ends.
                            while(timeOut > 0){
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    Log.printErrStackTrace(e, null, null);
                                }
                                if(isComplete[0] == true){
                                    return;
                                }
                                timeOut -=1000;
                            }
                            // Completes on timeout so the merge does not wait forever; once the
                            // emitter has completed it forwards no further events, so an ad that
                            // arrives later is not delivered.
                            oObservableEmitter.onComplete();

                        }
                    });
                } else {
                    oObservableEmitter.onComplete();
                }
            }
        })).subscribe(new Observer<Object>() {
            // Observer state filled by onNext; both lists start empty so the insert methods always
            // get non-null lists.
            public List<com.qq.reader.module.bookstore.qnative.card.BaseCard> baseCardList = new ArrayList<com.qq.reader.module.bookstore.qnative.card.BaseCard>();
            public List<com.qq.reader.module.bookstore.qnative.card.BaseCard> advCardList = new ArrayList<com.qq.reader.module.bookstore.qnative.card.BaseCard>();
            public BaseNativeDataTask mTask;
            @Override
            public void onSubscribe(Disposable disposable) {
                Log.d(TAG,"merge onSubscribe");
            }

            @Override
            public void onNext(Object data) {
                // The instanceof check already excludes null, so a null item falls to the list
                // branch and its cast error is caught and logged.
                if(data != null && data instanceof BaseNativeDataTask){
                    mTask = (BaseNativeDataTask) data;
                } else {
                    try{
                        List list = (List) data;
                        Log.d(TAG,"merge onNext");
                        // An empty list, or one led by anything other than an ExternalAdvCard, is
                        // taken as the page's card list.
                        if (list.size() > 0 && list.get(0) instanceof com.qq.reader.module.adv.ExternalAdvCard) {
                            Log.d(TAG,"merge onNext is advCardList");
                            advCardList = list;
                        } else {
                            Log.d(TAG,"merge onNext is baseCardList");
                            baseCardList = list;
                        }
                    } catch (Exception e){
                        Log.printErrStackTrace(e, null, null);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Log.d(TAG,"merge onError");
            }

            @Override
            public void onComplete() {
                Log.d(TAG,"merge onComplete");
                if (page instanceof ClassifyPage) {
                    Activity activity = page.getActivityParameter() != null ? page.getActivityParameter().getFromActivity() : null;
                    baseCardList = insertAdvForClassify(activity, baseCardList, advCardList);
                } else if (page instanceof SearchModeHolder) {
                    baseCardList = insertAdvForSearch(baseCardList, advCardList);
                } else if(page instanceof BookDetailPage){
                    baseCardList = insertAdvForBookDetail(baseCardList, advCardList);
                }
                // The cards are set even when no ad was loaded, so the page still gets its own
                // data.
                page.setCardList(baseCardList);
                if(mTask != null){
                    mTask.outNotify(false);
                }
            }
        });
    }
    /**
     * Picks the ad position for the page type and answers true only when a cached ad rule exists
     * for it; mergeNet then reads mAdvPosId, so this must run first.
     */
    public boolean needMergeNet(NativeBasePage page){
        com.tencent.mars.xlog.Log.d(TAG,"needMergeNet");
        // Reset on every call so a true left by an earlier page does not carry over to a page
        // without ads.
        BaseNativeDataTask.isNeedOutNotity = false;
        mAdvPosId = -1;
        if (page instanceof ClassifyPage) {
            mAdvPosId = 1;
        } else if(page instanceof SearchModeHolder){
            mAdvPosId = 2;
        } else if(page instanceof BookDetailPage){
            mAdvPosId = 3;
        }
        if(mAdvPosId == -1){
            return false;
        }
        if (AdRuleLogic.getCachedAdRule(mAdvPosId) != null) {
            BaseNativeDataTask.isNeedOutNotity = true;
            return true;
        }
        return false;
    }
}
