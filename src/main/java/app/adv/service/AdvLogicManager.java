/*
 * Declares the ad-logic contract: which in-reader ad slots to show, video-ad play counting,
 * chapter unlocking and paid-chapter tracking. It also exposes one process-wide implementation
 * looked up through ARouter. getInstance resolves the route lazily and caches the result in a
 * shared static field. Asynchronous operations report back through AdvLogicCallback or
 * AdvRequestCallback rather than return values.
 */
package app.adv.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qq.reader.common.mark.Mark;
import com.tencent.mars.xlog.Log;

public abstract class AdvLogicManager implements IProvider {
    public static final String TAG = "IAdvLogicManager";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads; being public, it can also be assigned directly, bypassing the lookup.
     */
    public static volatile AdvLogicManager instance;

    public static AdvLogicManager getInstance(){
        if(instance == null){
            synchronized (AdvLogicManager .class){
                if(instance == null) {
                    // A provider of another type throws ClassCastException here; if navigation
                    // yields null, the field stays null and the next call tries the route again.
                    instance = (AdvLogicManager) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/service/logicmanager").navigation();
                }
            }
        }

        // A failed lookup is only logged; null is still returned, so every caller must check the
        // result.
        if(instance == null){
            Log.e(TAG, "getInstance: IAdvLogicManager is null");

        }
        return instance;
    }

    public  abstract void init();
    public  abstract void release();
    public  abstract boolean isShowChapterFirstAd();
    public  abstract boolean isShowChapterEndAd();
    public  abstract boolean isShowInsertPageAd();
    public  abstract boolean isShowParagraphAd();
    public  abstract boolean isShowPayPreviewPageAD();
    public  abstract boolean isShowBottomPageAd();
    public  abstract boolean isCurAdBook();
    public  abstract void checkObtainNumByType(long bookId, int type, AdvLogicCallback<String> callback);
    public  abstract void addPayedChapters(long cid, long bid);
    public  abstract void updatePayedChapters(long cid);
    public  abstract void requestExternalAdvData(boolean isAppBoot, AdvRequestCallback callback);
    public  abstract boolean getCurBookIsFree();
    public  abstract void setCurBookIsFree(boolean isFree);
    public  abstract boolean isShowAdNoticeWithCurBook();
    public  abstract void getVideoAdvPlayTimes(long id, AdvLogicCallback<String> callback);
    public  abstract void videoAdAntiBrush(long id, AdvLogicCallback<String> callback);
    public  abstract void sendVideoAdvPlayTimes(long id, int count, AdvLogicCallback<String> callback);
    public  abstract void doUnlockChapter(long times, long cid, AdvLogicCallback<String> callback);
    public  abstract void getAdvRewardById(long value, AdvLogicCallback<String> callback);
    public  abstract void getObtainNum();
    public  abstract void setCurChapterNum(int chapterNumForVipInfo);
    public  abstract boolean isAutoDownload(long adPosition);
    public  abstract void setMark(Mark mark);
    public  abstract boolean isButtonAnimate(long adPosition);


}
