/*
 * Lazily created singleton that tracks a single "change one" request at a time. requestNewOne
 * cancels any pending task, records the clicked book id and queues a new JSON task, and getNewOne
 * returns the cached card only when asked for that same id. The task listener clears the cache
 * when a reply belongs to an older click or when the request fails. The two fade animations are
 * used to hide the old content and show the new content.
 */
package com.qq.reader.module.bookstore.search;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

/**
 * @description:换内容帮助类
 */
public class SearchExchangeHelper {
    private static SearchExchangeHelper instance;
    private BaseCard lastCard;
    private int lastClickBookId;
    private ReaderProtocolJSONTask task;

    private SearchExchangeHelper() {
    }

    /**
     * Double-checked locking, so only the first call that finds the instance null creates it.
     */
    public static SearchExchangeHelper getInstance() {
        if (instance == null) {
            synchronized (SearchExchangeHelper.class) {
                if (instance == null) {
                    instance = new SearchExchangeHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 发起一次换书任务
     */
    public void requestNewOne(int bookId) {
        // Removes the previous task from the handler so that at most one exchange request is
        // queued.
        if (task != null) {
            ReaderTaskHandler.getInstance().removeTask(task);
        }
        lastClickBookId = bookId;
        task = new ReaderProtocolJSONTask();
        task.setUrl("");
        task.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerSimpleProtocol, String jsonString, long formatFlag) {
                //点了下一个bookId，而当前请求的结果是请求时的前一个id
                if (bookId != lastClickBookId) {
                    lastCard = null;
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask readerSimpleProtocol, Exception exception) {
                // After an error, lastClickBookId is -1, so getNewOne returns null for any other
                // id until requestNewOne is called again.
                lastCard = null;
                lastClickBookId = -1;
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * 获取一个新的卡片(换一个触发)
     */
    @Nullable
    public BaseCard getNewOne(int bookId) {
        // Returns null for any id other than the latest request's, even while a card is cached.
        if (bookId == lastClickBookId) {
            return lastCard;
        }
        return null;
    }

    /**
     * 获取隐藏动画（换个的时候使用）
     */
    public Animation getHideAnimation(Animation.AnimationListener listener) {

        // Fades from opaque to transparent over sHideTime, slowing toward the end; the listener
        // tells the caller when the fade has finished.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setAnimationListener(listener);
        alphaAnimation.setDuration(sHideTime);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        return alphaAnimation;
    }


    /**
     * 获取显示动画
     */
    public Animation getShowAniamtion() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);

        alphaAnimation.setDuration(sShowTime);
        // Fill-before applies the starting alpha of 0 before the fade begins, so the new content
        // does not show fully opaque before fading in.
        alphaAnimation.setFillEnabled(true);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        return alphaAnimation;
    }

    private final int sHideTime = 200;
    private final int sShowTime = 200;
}
