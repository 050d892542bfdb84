/*
 * Applies a confirmed agree on the UI thread. It shows the pressed like icon, adds one to the
 * comment's agree count and marks the comment agreed (status 0). Then it has the card sync the new
 * values with action 1 and play its click animation.
 */
package com.qq.reader.module.discovery.card;

import android.graphics.drawable.Drawable;

import com.qq.reader.common.login.R;

public class AgreeUpdateTask implements Runnable {

    public final AgreeResponseListener listener;

    public AgreeUpdateTask(AgreeResponseListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void run() {
        Drawable agreeIcon = listener.card.getEvnetListener().getFromActivity().getResources()
                .getDrawable(R.drawable.icon_comment_like_pressed);
        listener.icon.setImageDrawable(agreeIcon);
        // A count of 4 becomes 5 and is shown as "5 " with a trailing space.
        int agree = listener.card.mCommentData.getAgree() + 1;
        listener.card.mCommentData.setAgree(agree);
        listener.card.mCommentData.setAgreestatus(0);
        listener.countView.setText(agree + " ");

        listener.card.syncAgree(null, 1, listener.layout, listener.icon, listener.countView);
        //点赞成功，展示动画
        listener.card.showClickAnimate(listener.layout, listener.icon);
    }
}
