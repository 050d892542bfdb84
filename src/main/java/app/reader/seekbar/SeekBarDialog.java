/*
 * Shows a position dialog whose SeekBar, side buttons and two text lines are coordinated through
 * one Handler. Drag callbacks, the long-press threads and the step methods post REFURBISH, CHANGE,
 * JUMP and UNENABLE messages, and handleMessage updates the views and calls the SeekBarCallback.
 * showAt sets the max to 100,000,000 and progressToValue divides by 1,000,000, so most page types
 * read progress as a percent from 0 to 100. With R.string.jump_text_local_page, raw progress is
 * instead a page number, shown as at least 1. setListener must run before showing, because
 * syncFromController and the JUMP and REFURBISH cases call the listener without a null check.
 */
package app.reader.seekbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.talmero.R;
import com.qq.reader.view.BaseDialog;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import com.qq.reader.talmero.define.ReadMsgType;

public class SeekBarDialog extends BaseDialog {

    public final Context context;
    public TextView infoText;
    public ImageView leftButton;
    public ImageView rightButton;
    public Toast toast;
    public SeekBar seekBar;
    public int currentProgress;
    /**
     * One step in progress units. The constructor's 100000.0 is 0.1 % of the 100,000,000 max, and
     * setStepSize replaces it.
     */
    public double step;
    /**
     * While true, the next REFURBISH shows getDefaultText(). scheduleTextUpdate clears it, so
     * later refreshes show formatInfo for the current position.
     */
    public boolean dialogShown;
    public TextView chapterText;
    public RelativeLayout firstLine;
    public LinearLayout jumpLayout;
    public long bookId;
    /**
     * Only mode 1 lets setButtonsEnabled change the buttons.
     */
    public int mode;
    /**
     * -1 never equals a committed value (a fraction of at least 0, or a page of at least 1), so
     * the first commit in case MESSAGE_SEEKDLG_ACTION_JUMP always reaches the listener.
     */
    public double currentValue = -1;

    public SeekBarCallback listener;
    /**
     * A string resource id. REFURBISH loads it as the format template, and comparing it with
     * R.string.jump_text_local_page selects page-number behaviour over percent behaviour.
     */
    public int pageType;

    public SeekBarDialog(Activity activity, int pageType, int mode, long bookId) {
        this.dialogShown = false;
        this.step = 0;
        this.mode = 0;
        this.context = activity;
        this.pageType = pageType;
        this.mode = mode;
        this.bookId = bookId;
        // Everything below, including the view lookups that every other method relies on, runs
        // only when the inherited mDialog is null at this point.
        if (null == this.mDialog) {
            this.step = 100000.0;
            this.initDialog(activity, (View) null, R.layout.seekbardialog, true, false, true);
            // Cancelling by any route goes through hideDialog, so a toast is cancelled along with
            // the dialog.
            this.mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialogInterface) {
                    hideDialog();
                }
            });
            this.seekBar = (SeekBar) this.mDialog.findViewById(R.id.progress);
            this.seekBar.setFocusable(false);
            this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @SuppressLint({"DefaultLocale"})
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    // Every progress change, whether from a drag or from stepForward/stepBackward,
                    // posts a text refresh and switches the chapter line to formatInfo.
                    scheduleTextUpdate();
                }

                public void onStartTrackingTouch(SeekBar bar) {
                    scheduleTextUpdate();
                    currentProgress = seekBar.getProgress();
                }

                public void onStopTrackingTouch(SeekBar bar) {
                    // A button refresh is queued only if none is pending. MESSAGE_SEEKDLG_ACTION_JUMP then commits
                    // the released position.
                    if (!handler.hasMessages(ReadMsgType.MESSAGE_SEEKDLG_ACTION_CHANGE)) {
                        handler.sendEmptyMessage(ReadMsgType.MESSAGE_SEEKDLG_ACTION_CHANGE);
                    }
                    handler.sendEmptyMessage(ReadMsgType.MESSAGE_SEEKDLG_ACTION_JUMP);
                }
            });
            this.leftButton = (ImageView) this.mDialog.findViewById(R.id.left_button);
            this.rightButton = (ImageView) this.mDialog.findViewById(R.id.right_button);
            // A long press steps repeatedly on a background thread. A short click only forwards
            // onBackward or onForward and does not move the bar here.
            this.leftButton.setOnLongClickListener(new LeftLongClickListener(this, activity));
            this.rightButton.setOnLongClickListener(new RightLongClickListener(this, activity));
            this.leftButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onBackward();
                    }
                }
            });
            this.rightButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onForward();
                    }
                }
            });
            this.infoText = (TextView) this.mDialog.findViewById(R.id.infotext);
            this.chapterText = (TextView) this.mDialog.findViewById(R.id.chaptertext);
            this.firstLine = (RelativeLayout) this.mDialog.findViewById(R.id.line1);
            this.firstLine.setClickable(true);
            // Being clickable with an empty listener makes this row consume its own taps instead
            // of letting them fall through.
            this.firstLine.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                }
            });
            this.jumpLayout = (LinearLayout) this.mDialog.findViewById(R.id.jump);
            this.jumpLayout.setClickable(true);
            // Tapping the jump area closes the dialog.
            this.jumpLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    hideDialog();
                }
            });
        }

    }

    /**
     * Positions the bar from the callback's default value, which is a fraction: 0.25 becomes 25,
     * then progress 25,000,000, and currentValue reads back as 0.25, so the next JUMP notifies
     * only on a real change. A null Double throws on unboxing.
     */
    public void syncFromController() {
        Double defaultValue = this.listener.getDefaultValue();
        this.scheduleTextUpdate();
        this.seekBar.setProgress(this.valueToProgress(defaultValue * 100));
        this.currentValue = this.progressToValue(this.seekBar.getProgress()) / 100;
        this.updateButtonStates();
        // This is set after the text update is posted, so when MESSAGE_SEEKDLG_ACTION_REFURBISH runs it shows getDefaultText
        // rather than formatInfo.
        this.dialogShown = true;
    }

    /**
     * Queues REFURBISH instead of drawing directly, so the long-press threads can call it and the
     * text work runs on the handler's thread.
     */
    public final void scheduleTextUpdate() {
        this.dialogShown = false;
        this.handler.sendEmptyMessageDelayed(ReadMsgType.MESSAGE_SEEKDLG_ACTION_REFURBISH, 0L);
    }

    /**
     * Raises progress by step and returns whether progress was below max on entry; a false return
     * is what ends the right long-press loop. Non-local bars clamp to max: with max 100,000,000,
     * step 100,000 and progress 99,950,000, the result is exactly 100,000,000.
     */
    public final boolean stepForward(Activity activity) {
        int progress = this.seekBar.getProgress();
        boolean moved;
        if (progress < this.seekBar.getMax()) {
            if (this.pageType != R.string.jump_text_local_page) {
                if ((double) progress < (double) this.seekBar.getMax() - this.step) {
                    this.seekBar.setProgress((int) ((double) progress + this.step));
                } else {
                    this.seekBar.setProgress(this.seekBar.getMax());
                }
            } else {
                // Local-page bars add step here without comparing against max.
                this.seekBar.setProgress((int) ((double) progress + this.step));
            }
            this.seekBar.postInvalidate();
            moved = true;
        } else {
            moved = false;
        }

        this.scheduleTextUpdate();
        return moved;
    }

    /**
     * Sends the book id and the formatted progress text as an RDM event. REFURBISH calls this on
     * each refresh, so each step of a long press reports once.
     */
    public void reportProgressStat(long bid,String progress) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("bid",String.valueOf(bid));
        map.put("progress",progress);
        Log.d("testfont","progress = " + progress);
        RDM.stat("event_XB022", map);
    }

    /**
     * Returns true whenever progress was nonzero on entry. Above step, it subtracts step. At or
     * below step, non-local bars drop to 0 (progress 60,000 with step 100,000 becomes 0), while
     * local-page bars keep their progress.
     */
    public final boolean stepBackward(Activity activity) {
        int progress = this.seekBar.getProgress();
        boolean moved;
        if (progress != 0) {
            if ((double) progress > this.step) {
                this.seekBar.setProgress((int) ((double) progress - this.step));
            } else if (this.pageType != R.string.jump_text_local_page) {
                this.seekBar.setProgress(0);
            }

            this.seekBar.postInvalidate();
            moved = true;
        } else {
            moved = false;
        }

        this.scheduleTextUpdate();
        return moved;
    }

    /**
     * Takes a percent, not a fraction: 42.5 gives progress 42,500,000 and currentValue 0.425. The
     * max is set before the progress so an older, smaller max cannot limit the new position.
     */
    public void showAt(double value) {
        this.scheduleTextUpdate();
        this.seekBar.setMax(100000000);
        this.seekBar.setProgress(this.valueToProgress(value));
        this.currentValue = this.progressToValue(this.seekBar.getProgress()) / 100;
        this.getNightModeUtil().setViewId(R.id.seekbar_panel);
        mDialog.show();
        // Button states are computed after setProgress so they match the new position.
        this.updateButtonStates();
        this.dialogShown = true;
        ScreenModeUtils.setNavigationBarColor(this.mDialog.getWindow(), mActivity.getResources().getColor(R.color.commonsetting_bg_color));
    }

    /**
     * Checks isShowing first, so on a hidden dialog it only cancels the toast. It returns true in
     * every case.
     */
    public final boolean hideDialog() {
        if (this.mDialog.isShowing()) {
            this.mDialog.cancel();
        }

        if (this.toast != null) {
            this.toast.cancel();
        }

        return true;
    }

    public void setListener(SeekBarCallback callback) {
        this.listener = callback;
    }

    /**
     * Has effect only in mode 1. In other modes, button states come from updateButtonStates, the
     * long-click listeners and the UNENABLE messages.
     */
    public void setButtonsEnabled(boolean leftEnabled, boolean rightEnabled) {
        if (this.mode == 1) {
            this.leftButton.setEnabled(leftEnabled);
            this.rightButton.setEnabled(rightEnabled);
        }
    }

    /**
     * Splits the 100,000,000 range into count steps by integer division, so count 3 gives
     * 33,333,333. A count of 0 keeps the previous step rather than dividing by zero.
     */
    public void setStepSize(int count) {
        if (count != 0) {
            this.step = 100000000 / count;
        }
    }

    /**
     * Enables both buttons, then disables at most one. Right is disabled when progress equals max;
     * otherwise left is disabled at the start, which is progress 0 for percent bars and progress 0
     * or 1 for local-page bars, since Math.max(progress, 1) is 1 there.
     */
    public final void updateButtonStates() {
        synchronized (this.seekBar) {
            this.leftButton.setEnabled(true);
            this.rightButton.setEnabled(true);
            if (this.seekBar.getMax() == this.seekBar.getProgress()) {
                this.rightButton.setEnabled(false);
            } else if (((this.seekBar.getProgress() == 0) && (this.pageType != R.string.jump_text_local_page))
                    || (this.pageType == R.string.jump_text_local_page && 1 == Math.max(this.seekBar.getProgress(), 1))) {
                this.leftButton.setEnabled(false);
            }
        }
    }

    /**
     * Progress 50,000,000 gives 50.0, a percent; callers divide by 100 to get a fraction.
     */
    public final double progressToValue(int progress) {
        return progress / 1000000.0D;
    }

    /**
     * Inverse of progressToValue, truncating toward zero: 12.3456789 gives 12,345,678.
     */
    public final int valueToProgress(double value) {
        return (int) (value * 1000000.0D);
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that constructed the dialog. The long-press threads use it to hand button and commit work
     * back to that thread.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ReadMsgType.MESSAGE_SEEKDLG_ACTION_JUMP:
                    synchronized (seekBar) {
                        double value;
                        // Local-page bars commit the page number, at least 1. Other bars commit a
                        // fraction, so progress 75,000,000 commits 0.75.
                        if (pageType == R.string.jump_text_local_page) {
                            value = Math.max(seekBar.getProgress(), 1);
                        } else {
                            value = progressToValue(seekBar.getProgress()) / 100;
                        }
                        // Comparing against the last committed value means repeated JUMP messages
                        // for the same position call onValueChanged only once.
                        if (currentValue != value) {
                            currentValue = value;
                            listener.onValueChanged(value);
                        }
                    }
                    break;
                case ReadMsgType.MESSAGE_SEEKDLG_ACTION_REFURBISH:
                    SeekBarDialog dialog = SeekBarDialog.this;
                    double percent = dialog.progressToValue(dialog.seekBar.getProgress());
                    // For percent bars the template formats one floating value; for local-page
                    // bars it formats the page and the max.
                    String template = dialog.context.getResources().getString(dialog.pageType);
                    String progressText;
                    double timeNow;
                    if (pageType != R.string.jump_text_local_page) {
                        progressText = String.format(template, percent);
                        // timeNow is a fraction for percent bars and a page number for local-page
                        // bars, and formatInfo receives it in that unit.
                        timeNow = percent / 100;
                    } else {
                        timeNow = Math.max(dialog.seekBar.getProgress(), 1);
                        progressText = String.format(template, (int) timeNow, dialog.seekBar.getMax());
                    }

                    String formatInfo = "";
                    if (dialog.dialogShown) {
                        formatInfo = listener.getDefaultText();
                    } else {
                        formatInfo = listener.formatInfo(timeNow);
                    }
                    // A null or empty info string hides the chapter line rather than showing a
                    // blank row.
                    if (formatInfo != null && formatInfo.length() > 0) {
                        dialog.chapterText.setText(formatInfo);
                        dialog.chapterText.setVisibility(View.VISIBLE);
                    } else {
                        dialog.chapterText.setVisibility(View.GONE);
                    }
                    dialog.reportProgressStat(bookId,progressText);
                    dialog.infoText.setText(progressText);
                    break;
                // The UNENABLE cases arrive from the long-press threads when a step fails at an
                // end.
                case ReadMsgType.MESSAGE_SEEKDLG_ACTION_LEFT_UNENABLE:
                    leftButton.setEnabled(false);
                    break;
                case ReadMsgType.MESSAGE_SEEKDLG_ACTION_RIGHT_UNENABLE:
                    rightButton.setEnabled(false);
                    break;
                // CHANGE recomputes both buttons on the handler's thread.
                case ReadMsgType.MESSAGE_SEEKDLG_ACTION_CHANGE:
                    updateButtonStates();
                    break;
                default:
            }
        }
    };

    /**
     * getDefaultValue is read as a fraction, since syncFromController multiplies it by 100.
     * onValueChanged and formatInfo receive a fraction or a page number, depending on pageType.
     */
    public interface SeekBarCallback {
        String formatInfo(double value);

        void onForward();

        void onBackward();

        void onValueChanged(double percent);

        Double getDefaultValue();

        String getDefaultText();
    }
}
