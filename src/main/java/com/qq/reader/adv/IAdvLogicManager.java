/*
 * Declares the ad logic the reader relies on: video-ad play counts and rewards, chapter unlocking,
 * which in-page ad slots to show, and the free or paid state of the current book and chapter. It
 * also hands out one shared implementation. That implementation is not built here; getInstance
 * asks ARouter for the provider registered at "/app/service/logicmanager" and caches it.
 * Asynchronous results come back through AdvLogicCallBack or IRequestAdConfigCallback.
 */
package com.qq.reader.adv;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.common.mark.Mark;
import com.tencent.mars.xlog.Log;

public abstract class IAdvLogicManager implements IProvider {

    private final static String TAG = "IAdvLogicManager";

    /**
     * The field is volatile so that the double-checked lazy setup in getInstance shows other
     * threads a fully built instance.
     */
    private volatile static IAdvLogicManager instance;

    public abstract void setMark(Mark mMark);

    public abstract void getObtainNum();

    public abstract void getVideoAdvPlayTimes(long advId, AdvLogicCallBack<String> callBack);

    public abstract void sendVideoAdvPlayTimes(long advId, int playTimes, AdvLogicCallBack<String> callBack);

    public abstract void getAdvRewardById(long advId, AdvLogicCallBack<String> callBack);

    public abstract void doUnlockChapter(long bookId, long chapterId, AdvLogicCallBack<String> callBack);

    public abstract boolean isShowParagraphAd();

    public abstract boolean isShowChapterFirstAd();

    public abstract boolean isShowChapterEndAd();

    public abstract boolean isShowInsertPageAd();

    public abstract boolean isShowBottomPageAd();

    public abstract boolean isShowPayPreviewPageAD();

    public abstract boolean getCurBookIsFree();

    public abstract boolean isCurAdBook();

    public abstract void updatePayedChapters(long relatedBId);

    public abstract void addPayedChapters(long bookId, long chapterId);

    public abstract void setCurChapterNum(int mCurChapterId);

    public abstract void requestExternalAdvData(boolean isPay, IRequestAdConfigCallback Callback);

    public abstract void setCurBookIsFree(boolean isFree);

    public abstract void checkObtainNumByType(long bookId, int playTimes, AdvLogicCallBack<String> callBack);

    public abstract void videoAdAntiBrush(long bookId, AdvLogicCallBack<String> callBack);

    public abstract void release();

    public static IAdvLogicManager getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // racing threads from both routing.
        if (instance == null) {
            synchronized (IAdvLogicManager.class) {
                if (instance == null) {
                    // If the route yields an object of another type, this cast throws
                    // ClassCastException.
                    instance = (IAdvLogicManager) ARouter.getInstance().build("/app/service/logicmanager").navigation();
                }
            }
        }

        // When routing finds nothing, the method logs an error and returns null. Because instance
        // stays null, the next call tries the route again.
        if (instance == null) {
            Log.e(TAG, "getInstance: IAdvLogicManager is null");
        }

        return instance;
    }


}
