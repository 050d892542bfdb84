package com.qq.reader.module.bookstore.qnative.storage.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.tencent.mars.xlog.Log;

import io.reactivex.ObservableEmitter;

/**
 * Loads the data of one store page and tells the page's host through its handler: 500000 loaded
 * from the server, 500001 loaded from the disk cache, 500003 nothing changed, 500004 failed; obj is
 * the page. While ads are merged into the page (isNeedOutNotity), the result first goes to the
 * subscriber, and the host is told by outNotify once the merge is done.
 */
public abstract class BaseNativeDataTask extends ReaderShortTask {

    public static final String TAG = "BaseNativeDataTask";

    public static final int MSG_LOAD_FROM_NET = 500000;
    public static final int MSG_LOAD_FROM_CACHE = 500001;
    public static final int MSG_LOAD_NO_CHANGE = 500003;
    public static final int MSG_LOAD_FAILED = 500004;

    /**
     * Set by MergeNetWorkUtil while an ad request runs beside the page request.
     */
    public static volatile boolean isNeedOutNotity = false;

    protected final Context mContext;
    protected final NativeBasePage mPage;
    protected boolean mIsUseCache = true;
    protected ObservableEmitter<Object> mSubscriber;
    private boolean mMergeResult;

    public BaseNativeDataTask(Context context, NativeBasePage page) {
        mContext = context;
        mPage = page;
        mMergeResult = isNeedOutNotity;
    }

    public void setIsUseCache(boolean isUseCache) {
        mIsUseCache = isUseCache;
    }

    public void setSubscriber(ObservableEmitter<Object> subscriber) {
        mSubscriber = subscriber;
    }

    public NativeBasePage getPage() {
        return mPage;
    }

    /**
     * The page data is in: either hand the cards to the merge or tell the host.
     */
    protected void notifyLoaded(boolean fromCache) {
        if (mMergeResult && mSubscriber != null) {
            mSubscriber.onNext(this);
            mSubscriber.onNext(mPage.getCardList());
            mSubscriber.onComplete();
            return;
        }
        sendToHost(fromCache ? MSG_LOAD_FROM_CACHE : MSG_LOAD_FROM_NET);
    }

    protected void notifyNoChange() {
        if (mMergeResult && mSubscriber != null) {
            mSubscriber.onNext(this);
            mSubscriber.onNext(mPage.getCardList());
            mSubscriber.onComplete();
            return;
        }
        sendToHost(MSG_LOAD_NO_CHANGE);
    }

    protected void notifyFailed(Exception e) {
        Log.e(TAG, "load page failed: " + e);
        if (mMergeResult && mSubscriber != null) {
            mSubscriber.onComplete();
        }
        sendToHost(MSG_LOAD_FAILED);
    }

    /**
     * Called by the merge once the ads are in the page; fromCache picks the message.
     */
    public void outNotify(boolean fromCache) {
        sendToHost(fromCache ? MSG_LOAD_FROM_CACHE : MSG_LOAD_FROM_NET);
    }

    private void sendToHost(int what) {
        Handler handler = mActivityHandler;
        if (handler != null) {
            Message msg = handler.obtainMessage(what);
            msg.obj = mPage;
            handler.sendMessage(msg);
        }
    }
}
