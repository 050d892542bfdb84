/*
 * Connects the page layer system to a VoteViewGroup showing recommend, reward or month-ticket
 * panels. layoutLayer picks the panel kind from the layer type, pads it to the layer top and sends
 * message 101 with the chapter index to the group's own handler. Other messages are copied and
 * forwarded there, except 10000510, which refreshes the theme; vote clicks come back as an
 * invalidation of this layer.
 */
package com.qq.reader.module.readpage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.qq.reader.module.readpage.voteview.VoteViewGroup;
import com.qq.reader.talmero.kernel.layout.PageLayout;

public class ReaderPageLayerVote extends ReaderPageLayer implements VoteViewGroup.InvalidateObserver {
    VoteViewGroup voteViewGroup;

    public ReaderPageLayerVote(Context context) {
        voteViewGroup = new VoteViewGroup(context);
        // Registering as observer is what routes vote clicks back into onVoteClick.
        voteViewGroup.setInvalidateObserver(this);
        layerView = voteViewGroup;
        layerView.setVisibility(View.GONE);
    }

    @Override
    protected void layoutLayer(PageLayout pageLayout
    ) {
        if (voteViewGroup == null) {
            return;
        }
        selectViewType(pageLayout.getLayerInfo().getType());
        float top = (pageLayout.getLayerInfo().getTop() + ReaderPageUtils.getTopOffset());
        voteViewGroup.setViewGroupPadding(0, (int) top, 0, 0);
        // The chapter index travels in arg1 of message 101, sent to the group's own handler.
        Message msg = voteViewGroup.getVoteViewGroupHander().obtainMessage();
        msg.what = 101;
        msg.arg1 = pageLayout.chapterIndex;
        voteViewGroup.getVoteViewGroupHander().sendMessage(msg);
    }

    @Override
    public void setHandler(Handler handler) {
        super.setHandler(handler);
        voteViewGroup.setBaseHander(handler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10000510:
                this.reloadVotes();
                return true;
            default:
                // A copy is sent because the incoming Message belongs to the dispatching Looper
                // and is recycled after handleMessage returns; the result says whether the copy
                // was queued.
                Message message = Message.obtain();
                message.copyFrom(msg);
                return voteViewGroup.getVoteViewGroupHander().sendMessage(message);
        }
    }


    /**
     * Types 100, 101 and 103 each set a panel kind; any other type leaves the previous kind in
     * place.
     */
    private void selectViewType(int type_) {
        switch (type_) {
            case 100:
                voteViewGroup.setViewType(VoteViewGroup.ViewType.RECOMMENT);
                break;
            case 101:
                voteViewGroup.setViewType(VoteViewGroup.ViewType.REWARD);
                break;
            case 103:
                voteViewGroup.setViewType(VoteViewGroup.ViewType.MONTHTICKET);
                break;
            default:
        }
    }

    @Override
    public void onVoteClick(View voteLayer) {
        // listener comes from the base layer and may be unset, in which case the click is dropped.
        if (listener != null) {
            listener.onInvalidate(this);
        }
    }

    private void reloadVotes() {
        voteViewGroup.refreshTheme();
    }

    protected boolean isLayerType(int layerType) {
        // These are the same three types that selectViewType handles.
        if (layerType == 103
                || layerType == 100
                || layerType == 101) {
            return true;
        }
        return false;
    }
}
