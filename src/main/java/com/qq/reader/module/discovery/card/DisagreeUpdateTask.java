/*
 * Applies a confirmed disagree on the UI thread. It shows the pressed unlike icon, adds one to the
 * disagree count and marks the comment disagreed (status 1). Then it has the card sync with action
 * 2 and play the shared click animation.
 */
package com.qq.reader.module.discovery.card;

import android.graphics.drawable.Drawable;

import com.qq.reader.common.login.R;

public class DisagreeUpdateTask implements Runnable {

    public final DisagreeResponseListener listener;

    public DisagreeUpdateTask(DisagreeResponseListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void run() {
        Drawable agreeIcon = listener.card.getEvnetListener().getFromActivity().getResources()
                .getDrawable(R.drawable.icon_comment_unlike_pressed);
        listener.icon.setImageDrawable(agreeIcon);
        // A count of 2 becomes 3 and is shown as "3 " with a trailing space.
        int disagree = listener.card.mCommentData.getDisagree() + 1;
        listener.card.mCommentData.setDisagree(disagree);
        listener.card.mCommentData.setAgreestatus(1);
        listener.countView.setText(disagree + " ");

        listener.card.syncDisAgree(null, 2, listener.layout, listener.icon, listener.countView);
        //点反对成功，展示动画
        listener.card.showClickAnimate(listener.layout, listener.icon);
    }
}
