package com.qq.reader.module.readpage.voteview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The chapter-end vote panel drawn over the reading page: a recommend-ticket, reward or month-ticket
 * button, chosen by the ViewType. The page layers move it with setViewGroupPadding and show it by
 * sending message 101 to getVoteViewGroupHander(); a tap goes to the layer that observes it, and to
 * the reader's base handler as MSG_VOTE_CLICK with the view type ordinal in arg1.
 */
public class VoteViewGroup extends FrameLayout implements View.OnClickListener {

    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    /** Space above the panel inside its text line, in px. */
    public static final int MARGIN_TOP = (int) (20 * DENSITY + 0.5f);
    /** Height of the panel itself, in px. */
    public static final int VIEW_HEIGHT = (int) (96 * DENSITY + 0.5f);
    /** Height of the whole vote line: margin plus panel. */
    public static final int HEIGHT = MARGIN_TOP + VIEW_HEIGHT;

    /** Message: lay the panel out for a page and show it (arg1 comes from the layer). */
    public static final int MSG_SHOW = 101;
    /** Sent to the base handler when the vote button is tapped. */
    public static final int MSG_VOTE_CLICK = 10000511;

    public enum ViewType {
        RECOMMENT("投推荐票"),
        REWARD("打赏作者"),
        MONTHTICKET("投月票");

        final String label;

        ViewType(String label) {
            this.label = label;
        }
    }

    /** Layers that host the panel: told when it redraws and when it is tapped. */
    public interface InvalidateObserver {
        default void ViewDidInvalidate(View view) {
        }

        default void onVoteClick(View voteLayer) {
        }
    }

    /** Click target of the newer page layers. */
    public interface VoteViewListener {
        void onViewClick(View view);
    }

    private ViewType viewType = ViewType.RECOMMENT;
    private InvalidateObserver invalidateObserver;
    private Handler baseHandler;
    private final TextView voteButton;
    private int lastArg;

    private final Handler voteHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SHOW) {
                lastArg = msg.arg1;
                show();
            }
        }
    };

    public VoteViewGroup(Context context) {
        super(context);
        voteButton = new TextView(context);
        voteButton.setGravity(Gravity.CENTER);
        voteButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (40 * DENSITY + 0.5f),
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        lp.topMargin = MARGIN_TOP + (VIEW_HEIGHT - lp.height) / 2;
        int hPad = (int) (32 * DENSITY + 0.5f);
        voteButton.setPadding(hPad, 0, hPad, 0);
        voteButton.setOnClickListener(this);
        addView(voteButton, lp);
        refreshTheme();
    }

    public Handler getVoteViewGroupHander() {
        return voteHandler;
    }

    public void setBaseHander(Handler handler) {
        this.baseHandler = handler;
    }

    public void setInvalidateObserver(InvalidateObserver observer) {
        this.invalidateObserver = observer;
    }

    public void setViewType(ViewType type) {
        this.viewType = type;
        voteButton.setText(type.label);
    }

    public ViewType getViewType() {
        return viewType;
    }

    public void setViewGroupPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    /** Re-colours the button for the current day/night mode. */
    public void refreshTheme() {
        boolean night = (getResources().getConfiguration().uiMode
                & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        int stroke = night ? Color.parseColor("#8C6D3A") : Color.parseColor("#E0A54B");
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(20 * DENSITY);
        bg.setStroke((int) DENSITY, stroke);
        bg.setColor(Color.TRANSPARENT);
        voteButton.setBackground(bg);
        voteButton.setTextColor(stroke);
        voteButton.setText(viewType.label);
        invalidateAndNotify();
    }

    private void show() {
        setViewType(viewType);
        setVisibility(View.VISIBLE);
        requestLayout();
        invalidateAndNotify();
    }

    public void dismiss() {
        setVisibility(View.GONE);
        invalidateAndNotify();
    }

    private void invalidateAndNotify() {
        invalidate();
        if (invalidateObserver != null) {
            invalidateObserver.ViewDidInvalidate(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (baseHandler != null) {
            Message msg = baseHandler.obtainMessage(MSG_VOTE_CLICK);
            msg.arg1 = viewType.ordinal();
            msg.arg2 = lastArg;
            baseHandler.sendMessage(msg);
        }
        if (invalidateObserver != null) {
            invalidateObserver.onVoteClick(this);
            if (invalidateObserver instanceof VoteViewListener) {
                ((VoteViewListener) invalidateObserver).onViewClick(this);
            }
        }
    }
}
