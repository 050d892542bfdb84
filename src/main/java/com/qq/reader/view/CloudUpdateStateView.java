/*
 * A text view whose visibility can't be changed through setVisibility. Its handler plays
 * showAnimation on message 7000 if the view is visible, and hides the view through cancel on
 * message 7001. hideAnimation and showAnimation must be assigned before cancel runs on a visible
 * view, because cancel reads both.
 */
package com.qq.reader.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.qq.reader.widget.ReaderTextView;

/**
 * 更新后短暂显示的TextView
 */
public class CloudUpdateStateView extends ReaderTextView {

    public Animation hideAnimation;
    public Animation showAnimation;
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The show animation runs only while the view is still visible, so a 7000 arriving
            // after cancel does nothing.
            if (msg.what == 7000 && CloudUpdateStateView.this.getVisibility() == View.VISIBLE) {
                CloudUpdateStateView.this.startAnimation(showAnimation);
            } else if (msg.what == 7001) {
                CloudUpdateStateView.this.cancel();
            }
        }
    };

    public CloudUpdateStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CloudUpdateStateView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public CloudUpdateStateView(Context context) {

        super(context);
    }

    /**
     * 隐藏该控件
     */
    public synchronized void cancel() {
        // A view that is already hidden returns at once, so repeated calls do nothing.
        if (CloudUpdateStateView.this.getVisibility() == VISIBLE) {
            // The superclass is called directly because this class's own setVisibility ignores
            // every call.
            super.setVisibility(View.GONE);
            // 如果动画已经开始,则清除动画并移除待处理的消息
            if (hideAnimation.hasStarted() || showAnimation.hasStarted()) {
                // Clearing the animation and removing queued 7000 and 7001 messages stops a
                // pending show or hide from firing after the view is gone.
                CloudUpdateStateView.this.setAnimation(null);
                if (handler.hasMessages(7000)) {
                    handler.removeMessages(7000);
                }
                if (handler.hasMessages(7001)) {
                    handler.removeMessages(7001);
                }
            }
        }
    }

    // 忽略外部的可见性设置，只通过cancel()隐藏
    @Override
    public void setVisibility(int state) {
    }
}
