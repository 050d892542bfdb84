/*
 * Shows the auto-reading control panel and forwards its button presses to an AutoScrollListener
 * supplied by the reader. The caller installs the listener with setListener and the handler with
 * setHandler, then calls showAt to set the speed and mode before showing. The speed buttons ask
 * the listener for the new level and redraw it through updateSpeed. Closing the panel, switching
 * mode, or cancelling with autoScrolling still true re-arms a delayed continue-prompt message on
 * the weakly held Handler. That message is only sent while the handler is still alive.
 */
package app.reader.dialog2;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.talmero.R;
import com.qq.reader.view.BaseDialog;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;
import com.qq.reader.talmero.define.ReadMsgType;

/** 自动阅读对话框  */
public class AutoScrollDialog extends BaseDialog {

    /**
     * Decides whether a cancel re-arms the continue prompt; stopAndCancel clears it and onCancel
     * sets it back to true afterwards.
     */
    public boolean autoScrolling = true;
    public TextView reduceSpeedView;
    public TextView addSpeedView;
    public TextView speedNumView;
    public TextView modeView;
    public TextView stopView;
    //阅读器接口
    public AutoScrollListener listener;
    /**
     * 1 and 2 are the two reading modes the mode button toggles between; 0 is the default and
     * leaves the toggle inactive.
     */
    public int mode = 0;
    /**
     * Held weakly so the dialog does not keep the reader's handler alive; every use checks both
     * the reference and its target for null.
     */
    public WeakReference<Handler> handlerRef;

    public AutoScrollDialog(Activity activity, boolean isLand) {
        // The views and listeners are wired only when the dialog is first created here.
        if (mDialog == null) {
            initDialog(activity, null, R.layout.autoscrolldialog, true, false, true);

            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                public void onCancel(DialogInterface dialog) {
                    // A cancel from outside, such as a back press, arrives with the flag still
                    // true and re-arms the prompt. A cancel raised by stopAndCancel has already
                    // cleared the flag, so it skips this.
                    if (autoScrolling && handlerRef != null) {
                        Handler handler = (Handler) handlerRef.get();
                        if (handler != null) {
                            // Removing first keeps a single pending message; the delay is 30 * 60 *
                            // 1000 = 1,800,000 ms, i.e. 30 minutes.
                            handler.removeMessages(ReadMsgType.MESSAGE_READER_PAGE_SHOW_AUTO_READ_CONTINUE_DIALOG);
                            handler.sendEmptyMessageDelayed(ReadMsgType.MESSAGE_READER_PAGE_SHOW_AUTO_READ_CONTINUE_DIALOG, 30 * 60 * 1000);
                            Log.e("AUTO", "send msg");
                        }


                    }


                    // Makes sure the dialog is closed and the flag cleared before the reader is
                    // told, then restores the flag for the next showing.
                    stopAndCancel();
                    if (listener != null) {


                        listener.onCancelled();
                    }
                    autoScrolling = true;
                }
            });
            reduceSpeedView = (TextView) mDialog.findViewById(R.id.autoscroll_reduce_speed);
            addSpeedView = (TextView) mDialog.findViewById(R.id.autoscroll_add_speed);

            // In landscape the mode button is hidden. On OPPO and Vivo flavors its surrounding
            // layout is also hidden in landscape and shown again in portrait.
            if (isLand) {
                if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                    mDialog.findViewById(R.id.autoscroll_btn_mode_layout).setVisibility(View.GONE);
                }
                mDialog.findViewById(R.id.autoscroll_btn_mode).setVisibility(View.GONE);
            } else {
                if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                    mDialog.findViewById(R.id.autoscroll_btn_mode_layout).setVisibility(View.VISIBLE);
                }
                mDialog.findViewById(R.id.autoscroll_btn_mode).setVisibility(View.VISIBLE);
            }
            modeView = (TextView) mDialog.findViewById(R.id.autoscroll_btn_mode);
            stopView = (TextView) mDialog.findViewById(R.id.autoscroll_btn_stop);

            reduceSpeedView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    if (listener != null) {
                        // The listener applies the change and returns the resulting level, which
                        // sets the label and the enabled state of both buttons.
                        float present = listener.adjustSpeed(false);
                        updateSpeed(present);
                    }
                }
            });
            addSpeedView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    if (listener != null) {
                        float present = listener.adjustSpeed(true);
                        updateSpeed(present);
                    }
                }
            });
            modeView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    if (listener != null) {
                        // Flips between modes 1 and 2, updates the label to offer the other mode,
                        // closes the panel and re-arms the prompt before telling the reader. With
                        // mode 0 a tap does nothing.
                        if (mode == 2) { //当前自动阅读器为滚动模式
                            mode = 1;
                            modeView.setText(R.string.switch_to_scroll_mode);
                            stopAndCancel();
                            if (handlerRef != null) {
                                Handler handler = (Handler) handlerRef.get();
                                if (handler != null) {
                                    handler.removeMessages(ReadMsgType.MESSAGE_READER_PAGE_SHOW_AUTO_READ_CONTINUE_DIALOG);
                                    // Uses the same remove-then-send pattern as the cancel path,
                                    // so only one prompt stays pending.
                                    handler.sendEmptyMessageDelayed(ReadMsgType.MESSAGE_READER_PAGE_SHOW_AUTO_READ_CONTINUE_DIALOG, 30 * 60 * 1000);
                                    Log.e("AUTO", "send msg");
                                }
                            }
                            listener.switchMode(mode);
                        } else if (mode == 1) { //当前自动阅读器为平移模式
                            mode = 2;
                            modeView.setText(R.string.switch_to_overlay_mode);
                            stopAndCancel();
                            if (handlerRef != null) {
                                Handler handler = (Handler) handlerRef.get();
                                if (handler != null) {
                                    handler.removeMessages(ReadMsgType.MESSAGE_READER_PAGE_SHOW_AUTO_READ_CONTINUE_DIALOG);
                                    handler.sendEmptyMessageDelayed(ReadMsgType.MESSAGE_READER_PAGE_SHOW_AUTO_READ_CONTINUE_DIALOG, 30 * 60 * 1000);
                                    Log.e("AUTO", "send msg");
                                }
                            }
                            listener.switchMode(mode);

                        }
                    }
                }
            });
            stopView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {


                    // Closes the panel first, then asks the reader to stop, passing true to mark
                    // that the stop button caused it.
                    stopAndCancel();
                    if (listener != null) {
                        listener.stopScrolling(true);
                    }
                }
            });
        }

        // Runs on every construction, outside the creation guard, so the speed label and its tap
        // target are always bound.
        speedNumView = (TextView) mDialog.findViewById(R.id.autoscroll_speed_num_tv);
        RelativeLayout rl = (RelativeLayout) mDialog.findViewById(R.id.autoscroll_speed_num);
        rl.setClickable(true);
        rl.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Tapping the speed number only closes the panel.
                stopAndCancel();
            }
        });
    }

    /** 重置控件属性显示 */
    public final void refreshControls() {
        stopView.setClickable(true);
        // Any mode other than 1 or 2 keeps the current label text.
        switch (this.mode) {
            case 1:
                modeView.setText(R.string.switch_to_scroll_mode);
                break;
            case 2:
                modeView.setText(R.string.switch_to_overlay_mode);
                break;
            default:
                break;
        }
    }

    public void setListener(AutoScrollListener listener) {
        this.listener = listener;
    }

    /**
     * 显示对话框
     *
     * @param speed 速度等级
     * @param mode  模式
     */
    public void showAt(float speed, int mode) {
        // The speed is drawn before the mode is stored and the labels refreshed, and only then is
        // the dialog shown.
        updateSpeed(speed);
        this.mode = mode;
        refreshControls();
        mDialog.show();
    }

    public final void updateSpeed(float speedLevel) {
        synchronized (this) {
            reduceSpeedView.setEnabled(true);
            addSpeedView.setEnabled(true);
            // Levels run from 0 to 17. At or above 17 the add button is disabled, and at or below
            // 0 the reduce button is disabled.
            if (speedLevel >= 17) {
                addSpeedView.setEnabled(false);
            } else if (speedLevel <= 0) {
                reduceSpeedView.setEnabled(false);
            }
            // The shown number is the level plus one, rounded. For example, level 0 shows 1, level
            // 17 shows 18 and level 5.4 shows 6.
            speedNumView.setText(String.valueOf(Math.round(speedLevel + 1)));
        }

    }

    public final boolean stopAndCancel() {

        // Cancelling only when the dialog is showing avoids a second cancel when this is called
        // from inside onCancel.
        if (mDialog.isShowing()) {
            mDialog.cancel();
        }

        autoScrolling = false;

        // Always returns true.
        return true;
    }

    public interface AutoScrollListener {

        /**
         * 调整自动阅读速度
         *
         * @param speedUp true加速,false为减速
         * @return 当前速度等级
         */
        float adjustSpeed(boolean speedUp);

        /** 停止自动阅读 */
        void stopScrolling(boolean isStopView);

        /** 自动阅读被关闭 */
        void onCancelled();

        /**
         * Receives the newly selected mode, 1 or 2.
         */
        void switchMode(int mode);
    }

    public void setHandler(Handler handler) {
        handlerRef = new WeakReference<>(handler);
    }
}
