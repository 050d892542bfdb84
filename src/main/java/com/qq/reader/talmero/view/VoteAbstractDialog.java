package com.qq.reader.talmero.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.login.service.LoginHelper;

import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.readertask.protocol.VoteTask;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.talmero.R;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the vote dialogs (reward, recommend ticket, month ticket): four amount buttons, the
 * user's balance, and a vote request for the chosen amount. Subclasses say what the buttons mean
 * (selectTicketCount), how the balance reads (refreshBalance) and how the server's answer is
 * handled (handleVoteResult).
 *
 * Vote states per type: 0 nothing can be voted, 1 only the first button, 2 the first two, 3 the
 * first three, 4 all buttons.
 */
public abstract class VoteAbstractDialog extends AlertDialog implements View.OnClickListener, Handler.Callback {

    private static final String TAG = "VoteAbstractDialog";

    /**
     * Where the dialog was opened from ("1" book store, "2" read page); read by the statistics.
     */
    public static String voteSource;

    public Activity activity;
    public long bid;
    /**
     * Tickets the caller already knows the user has.
     */
    public int userTickets;
    public String title;
    public boolean isDummy;

    /**
     * 0 reward, 1 recommend ticket, 2 month ticket.
     */
    public int voteType;
    public int selectedCount;
    public int balance;
    public LoginUser user;

    public View contentView;
    public TextView buttonOne;
    public TextView buttonTwo;
    public TextView buttonThree;
    public TextView buttonAll;
    public TextView balanceView;
    public Button confirmButton;
    public Handler handler;

    private final Map<String, Integer> voteStates = new HashMap<String, Integer>();
    private boolean loading = false;

    public VoteAbstractDialog(Activity activity, long bid, int userTickets, String title, boolean isDummy) {
        super(activity);
        this.activity = activity;
        this.bid = bid;
        this.userTickets = userTickets;
        this.title = title;
        this.isDummy = isDummy;
        this.handler = new Handler(Looper.getMainLooper(), this);
        this.user = LoginHelper.getLoginUser(activity);
        contentView = getLayoutInflater().inflate(R.layout.vote_dialog_layout, null);
        setView(contentView);
        buttonOne = (TextView) contentView.findViewById(R.id.button_one);
        buttonTwo = (TextView) contentView.findViewById(R.id.button_two);
        buttonThree = (TextView) contentView.findViewById(R.id.button_three);
        buttonAll = (TextView) contentView.findViewById(R.id.button_all);
        balanceView = (TextView) contentView.findViewById(R.id.tv_balance);
        buttonOne.setOnClickListener(this);
        buttonTwo.setOnClickListener(this);
        buttonThree.setOnClickListener(this);
        buttonAll.setOnClickListener(this);
        setupButtons();
    }

    // ------------------------------------------------------------------ subclass hooks

    public abstract void selectTicketCount(int id);

    public abstract void submitVote();

    public abstract boolean canSubmit();

    public abstract void setupButtons();

    public abstract void handleInsufficientTickets();

    public abstract void refreshBalance();

    public abstract void handleVoteResult(String result);

    // ------------------------------------------------------------------ dialog

    @Override
    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.show();
        confirmButton = getButton(BUTTON_POSITIVE);
        if (user != null) {
            refreshBalance();
        } else {
            setVoteState(0, voteTypeKey());
        }
    }

    /**
     * Huawei style for the confirm button.
     */
    public void adaptHuaWeiButton(Button button) {
        if (button != null) {
            button.setAllCaps(false);
            button.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public void setPositiveButton(Button button) {
        adaptHuaWeiButton(button);
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (loading || !v.isEnabled()) {
            return;
        }
        selectTicketCount(v.getId());
        if (selectedCount <= 0) {
            return;
        }
        if (!canSubmit()) {
            handleInsufficientTickets();
            return;
        }
        sendVote();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    // ------------------------------------------------------------------ voting

    /**
     * Sends the vote for the selected amount; the answer goes to handleVoteResult.
     */
    public void sendVote() {
        setLoading(true);
        VoteTask task = new VoteTask(voteType, bid, -1, selectedCount, new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask t, Exception e) {
                Log.e(TAG, "vote failed: " + e);
                setLoadingOnUi(false);
                showMessage(activity.getApplicationContext().getString(R.string.vote_error));
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask t, String result, long time) {
                setLoadingOnUi(false);
                handleVoteResult(result);
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Votes again after the user charged (reward dialog).
     */
    public void submitVoteAfterCharge() {
        user = LoginHelper.getLoginUser(activity);
        if (user != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    refreshBalance();
                    if (canSubmit()) {
                        sendVote();
                    }
                }
            });
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (confirmButton != null) {
            confirmButton.setEnabled(!loading);
        }
    }

    private void setLoadingOnUi(final boolean value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setLoading(value);
            }
        });
    }

    private String voteTypeKey() {
        switch (voteType) {
            case 0:
                return "VOTE_TYPE_REWARD";
            case 1:
                return "VOTE_TYPE_RECOMMEND";
            default:
                return "VOTE_TYPE_MONTH";
        }
    }

    /**
     * Enables the first state buttons (0 to 4) for the vote type and remembers the state.
     */
    public void setVoteState(int state, String type) {
        voteStates.put(type, state);
        buttonOne.setEnabled(state >= 1);
        buttonTwo.setEnabled(state >= 2);
        buttonThree.setEnabled(state >= 3);
        buttonAll.setEnabled(state >= 4);
    }

    /**
     * True while the user can still vote with this type.
     */
    public boolean isVoteTypeAvailable(String type) {
        Integer state = voteStates.get(type);
        return state != null && state > 0;
    }

    public void showMessage(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ReaderToast.makeText(activity.getApplicationContext(), message, ReaderToast.LENGTH_SHORT).show();
            }
        });
    }

    // ------------------------------------------------------------------ labels

    /**
     * "amount" on the first line and the hint on the second.
     */
    public CharSequence formatRewardLabel(String amount, String hint) {
        if (TextUtils.isEmpty(hint)) {
            return amount;
        }
        return amount + "\n" + hint;
    }

    /**
     * Like formatRewardLabel, with the month ticket hint in bold.
     */
    public CharSequence formatRewardLabelWithMonthTicket(String amount, String monthTicket) {
        if (TextUtils.isEmpty(monthTicket)) {
            return amount;
        }
        SpannableString text = new SpannableString(amount + "\n" + monthTicket);
        text.setSpan(new StyleSpan(Typeface.BOLD), amount.length() + 1, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
