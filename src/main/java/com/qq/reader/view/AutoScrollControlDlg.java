/*
 * Shows the auto-scroll control dialog. Its speed buttons ask the listener for a new speed and
 * display it, its mode button toggles between modes 1 and 2, and its stop button ends scrolling.
 * Cancelling the dialog calls resumeAutoScroll. When the cancel did not start inside this class,
 * it also re-arms message 1244 on the weakly held handler to fire 30 minutes later. Callers set
 * the listener and handler before doShow, because the buttons and the cancel path skip their work
 * while either is missing. doShow must come after construction, since it relies on the views found
 * there.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.talmero.R;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;

public class AutoScrollControlDlg extends BaseDialog {

    /**
     * Receives the speed, mode, stop and resume callbacks; clicks on the speed and mode buttons do
     * nothing while it is null.
     */
    private AutoScrollSpeedChaned mListener;

    private TextView mOverOrScrollBtn;
    private TextView mLeft;
    private TextView mRight;
    private TextView mCloseBtn;
    private TextView mTextView;

    /**
     * 为 true 时，对话框取消会重新发送自动阅读中断消息
     */
    private boolean sendTimeBreakMsg = true;

    /**
     * Current mode: 1 or 2 toggle each other, and any other value leaves the mode button without
     * an action.
     */
    private int mAutoMode = 0;
    /**
     * Held weakly, so the dialog does not keep the handler alive; each use rechecks that the
     * handler still exists.
     */
    private WeakReference<Handler> mHandlerRef;

    Context mContext;

    public AutoScrollControlDlg(Activity activity, boolean hideTab) {
        this.mContext = activity;
        // Builds the views and listeners only when no dialog exists yet; the speed-number lookup
        // below runs in either case and needs mDialog to be set.
        if (mDialog == null) {
            initDialog(activity, null, R.layout.autoscrolldialog, true, false, true);
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    if (sendTimeBreakMsg) {
                        if (mHandlerRef != null) {
                            Handler handler = mHandlerRef.get();
                            if (handler != null) {
                                handler.removeMessages(1244);
                                // Drops any pending 1244 message first, so only one is ever
                                // queued; the delay is 1000 * 60 * 30 ms, which is 30 minutes.
                                handler.sendEmptyMessageDelayed(1244, 1000 * 60 * 30);
                                Log.e("AUTO", "send msg");
                            }
                        }
                    }


                    // Runs while the dialog is no longer showing, so it only clears the flag
                    // before the resume callback.
                    cancelAutoScroll();
                    if (mListener != null) {
                        mListener.resumeAutoScroll();
                    }
                    //重置标记
                    sendTimeBreakMsg = true;
                }
            });
            mLeft = (TextView) mDialog.findViewById(R.id.autoscroll_reduce_speed);
            mRight = (TextView) mDialog.findViewById(R.id.autoscroll_add_speed);

            // hideTab hides the mode button, and on OPPO and Vivo flavors also the layout around
            // it; otherwise both are made visible.
            if (hideTab) {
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
            mOverOrScrollBtn = (TextView) mDialog.findViewById(R.id.autoscroll_btn_mode);
            mCloseBtn = (TextView) mDialog.findViewById(R.id.autoscroll_btn_stop);

            mLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        float speed = mListener.onSpeedChanged(false);
                        // Shows the speed the listener returns, which also re-enables or disables
                        // the speed buttons at the limits.
                        reFreshUI(speed);
                    }
                }
            });

            mRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        float speed = mListener.onSpeedChanged(true);
                        reFreshUI(speed);
                    }
                }
            });

            mOverOrScrollBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Each branch flips the mode, sets the button label to the other mode,
                        // closes the dialog and re-arms the 30-minute message before notifying the
                        // listener. The explicit re-arm is needed because cancelAutoScroll clears
                        // the flag that would let the cancel callback do it.
                        if (mAutoMode == 2) {
                            mAutoMode = 1;
                            mOverOrScrollBtn.setText(R.string.switch_to_scroll_mode);
                            cancelAutoScroll();
                            if (mHandlerRef != null) {
                                Handler handler = mHandlerRef.get();
                                if (handler != null) {
                                    handler.removeMessages(1244);
                                    handler.sendEmptyMessageDelayed(1244, 1000 * 60 * 30);
                                    Log.e("AUTO", "send msg");
                                }
                            }
                            mListener.changeAutoMode(mAutoMode);
                        } else if (mAutoMode == 1) {
                            mAutoMode = 2;
                            mOverOrScrollBtn.setText(R.string.switch_to_overlay_mode);
                            cancelAutoScroll();
                            if (mHandlerRef != null) {
                                Handler handler = mHandlerRef.get();
                                if (handler != null) {
                                    handler.removeMessages(1244);
                                    handler.sendEmptyMessageDelayed(1244, 1000 * 60 * 30);
                                    Log.e("AUTO", "send msg");
                                }
                            }
                            mListener.changeAutoMode(mAutoMode);
                        }
                    }
                }
            });

            mCloseBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    cancelAutoScroll();
                    if (mListener != null) {
                        mListener.stopAutoScrolling(true);
                    }
                }
            });
        }

        mTextView = (TextView) mDialog.findViewById(R.id.autoscroll_speed_num_tv);
        RelativeLayout relativeLayout = (RelativeLayout) mDialog.findViewById(R.id.autoscroll_speed_num);
        relativeLayout.setClickable(true);
        // Tapping the speed number only closes the dialog, which leads through the cancel callback
        // to resumeAutoScroll.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAutoScroll();
            }
        });
    }

    public void setAutoScrollListener(AutoScrollSpeedChaned listener) {
        mListener = listener;
    }

    /**
     * The speed text is refreshed before the mode is stored; the mode label is then set from the
     * new mode, and the dialog is shown last.
     */
    public void doShow(float rate, int automode) {
        reFreshUI(rate);
        this.mAutoMode = automode;
        handleAutoreadEvent();
        mDialog.show();
    }

    /**
     * Speeds at or above 17 disable the increase button, and speeds at or below 0 disable the
     * decrease button. The number shown is the speed plus one, rounded. For example, 0 shows "1"
     * with decrease disabled, 17 shows "18" with increase disabled, and 2.4 shows "3".
     */
    private void reFreshUI(float rate) {
        synchronized (this) {
            mLeft.setEnabled(true);
            mRight.setEnabled(true);
            if (rate >= 17) {
                mRight.setEnabled(false);
            } else if (rate <= 0) {
                mLeft.setEnabled(false);
            }
            rate = rate + 1;
            int showSpeedText = Math.round(rate);
            mTextView.setText(String.valueOf(showSpeedText));

        }
    }

    /**
     * Clearing the flag after cancel() means the cancel callback, which Dialog delivers through a
     * posted message, skips re-arming the timer for closes started here. The return value is
     * always true.
     */
    private boolean cancelAutoScroll() {
        if (mDialog.isShowing()) {
            mDialog.cancel();
        }
        sendTimeBreakMsg = false;
        return true;
    }

    private void handleAutoreadEvent() {

        mCloseBtn.setClickable(true);
        // Modes other than 1 and 2 keep whatever label the button already has.
        switch (mAutoMode) {
            case 1:
                mOverOrScrollBtn.setText(R.string.switch_to_scroll_mode);
                break;
            case 2:
                mOverOrScrollBtn.setText(R.string.switch_to_overlay_mode);
                break;
            default:
        }
    }

    public void setHandler(Handler handler) {
        mHandlerRef = new WeakReference<Handler>(handler);
    }

    /**
     * Callbacks through which the host applies speed, mode, stop and resume changes.
     */
    public interface AutoScrollSpeedChaned {
        void changeAutoMode(int automode);

        /**
         * 点取消后回调
         */
        void stopAutoScrolling(boolean stopByUser);

        /**
         * @param increase true则速度增
         * @return 修改的速度
         */
        float onSpeedChanged(boolean increase);

        void resumeAutoScroll();
    }

}
