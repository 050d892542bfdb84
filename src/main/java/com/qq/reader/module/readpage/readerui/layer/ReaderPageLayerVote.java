/*
 * Hosts the end-of-chapter vote widget in a page layer. The constructor creates a VoteViewGroup,
 * registers the layer as its invalidate observer and uses it as the layer's content view.
 * onItemBound maps the line's view type to a vote type, pads the group down to the line and posts
 * message 101 with the page's column count to the group's own handler. Incoming messages other
 * than dismiss are copied and forwarded to that handler. setHandler gives the group the layer's
 * handler too.
 */
package com.qq.reader.module.readpage.readerui.layer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.umd.reader.page.PageLayout;
import app.reader.nightmode.PageRenderer;
import app.reader.layer.widget.PageLayer;
import lib.render.page.data.ReaderLayerEvent;
import lib.render.page.data.ReaderLayerPage;

import com.qq.reader.module.readpage.voteview.VoteViewGroup;

/**
 * 每章末的打赏，推票，月票结构
 */
public class ReaderPageLayerVote extends PageLayer implements VoteViewGroup.InvalidateObserver {
    public VoteViewGroup voteViewGroup;

    public ReaderPageLayerVote(Context context) {
        voteViewGroup = new VoteViewGroup(context);
        // Registering the observer routes the group's clicks to onViewClick, which notifies the
        // layer listener.
        voteViewGroup.setInvalidateObserver(this);
        contentView = voteViewGroup;
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void onItemBound(ReaderLayerPage readerLayerPage, ReaderLayerEvent event) {
        if (voteViewGroup != null) {
            // The view type is applied before the layout message is posted, so the group handles
            // message 101 with the right type already set.
            applyViewType(event.getLine().getViewType());

            float py = event.getLine().getOffsetY() + PageRenderer.getTopMargin();
            voteViewGroup.setViewGroupPadding(0,(int)py,0,0);
            Message message = voteViewGroup.getVoteViewGroupHander().obtainMessage();
            message.what = 101;
            // The event is cast to PageLayout to read its column count, so only PageLayout events
            // can be bound here.
            message.arg1 = ((PageLayout)event).columns;
            voteViewGroup.getVoteViewGroupHander().sendMessage(message);
        }
    }

    public final void dismissVote() {
        voteViewGroup.dismiss();
    }

    public final void applyViewType(int viewType) {
        // View types 100, 101 and 103 map to recommend, reward and month ticket. Any other value
        // leaves the group's previous type in place. These are the same three types that
        // shouldDraw accepts.
        switch (viewType) {
            case 100: {
                voteViewGroup.setViewType(VoteViewGroup.ViewType.RECOMMENT);
                break;
            }
            case 101: {
                voteViewGroup.setViewType(VoteViewGroup.ViewType.REWARD);
                break;
            }
            case 103: {
                voteViewGroup.setViewType(VoteViewGroup.ViewType.MONTHTICKET);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 10000510:
                dismissVote();
                return true;
            default:
                // A message being dispatched is still in use by its looper and cannot be sent
                // again, so a copy is forwarded instead. The method returns whether the copy was
                // queued, not whether it was handled.
                Message message1 = Message.obtain();
                message1.copyFrom(message);
                return voteViewGroup.getVoteViewGroupHander().sendMessage(message1);
        }
    }

    @Override
    public void setHandler(Handler handler) {
        super.setHandler(handler);
        // The group receives the same handler, so it can post to the reader directly.
        voteViewGroup.setBaseHander(handler);
    }

    /**
     * 通知监听者图层已变化
     */
    @Override
    public void onViewClick(View v) {
        if (listener != null) {
            listener.onLayerChanged(this);
        }
    }

    @Override
    public boolean shouldDraw(int drawType) {
        // Returns true for the three vote view types.
        return drawType == 103 || drawType == 100 || drawType == 101;
    }
}
