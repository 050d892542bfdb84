/*
 * Shows a single-panel new-user reward dialog, claims the reward when the receive panel is tapped,
 * and closes itself shortly after a successful claim. The constructor reads the bundle, binds the
 * views once and enlarges the leading digits of the coupon line. A tap puts the panel into an
 * in-progress state and starts a network task. The task listener posts result codes to a Handler,
 * which switches the panel through changeBtnColor, stores the claimed flag, sends a local
 * broadcast and schedules the dismissal. Exposure and click events carry the same page id, column
 * id and construction time.
 */
package com.qq.reader.talmero.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qq.reader.bookhandle.buy.task.ObtainNewUserBenefitTask;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.define.ReadConstant;
import com.qq.reader.service.login.LoginRouterService;
import com.qq.reader.view.BaseDialog;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ReaderRewardDialogHonnor extends BaseDialog {

    private Activity mAct;
    private String authorAvator;
    /**
     * Read from NEW_USER_REWARD_BILLS. The coupon line shows it unchanged, and the intro divides
     * it by 100.
     */
    private int mUewUserBill;
    private int mUewUserBillDays;
    private String bid;
    private int mCid;
    private String author;// 作者名

    private ImageView ivAvator;
    private TextView tvIntro;
    private TextView tvBookCoupons;
    private TextView tvBookCouponsIntro;
    private LinearLayout partThree;
    private TextView btnReceive;
    private ImageView btnClose;
    /**
     * The three panel states for changeBtnColor: tappable, already claimed, and request in flight.
     */
    private static final int CAN_RECEIVE = 101;
    private static final int CANNOT_RECEIVE = 102;
    private static final int CAN_RECEIVE_ING = 103;
    /**
     * Result codes from the network listener and the delayed close all pass through this handler.
     */
    private final ReaderRewardDialogHonnorHandler mHandler = new ReaderRewardDialogHonnorHandler();

    /**
     * Wall-clock milliseconds at construction, sent as col-dis on every exposure and click event
     * from this dialog.
     */
    private long mClDis;

    /**
     * Absent int keys read as 0 and absent strings as null. A null avatar skips image loading, and
     * a null bid is passed to the events as it is.
     */
    public ReaderRewardDialogHonnor(Activity act, Bundle bundle) {
        mAct = act;
        mUewUserBill = bundle.getInt("NEW_USER_REWARD_BILLS");
        author = bundle.getString("NEW_USER_REWARD_AUTHOR_NAME");
        authorAvator = bundle.getString("NEW_USER_REWARD_AUTHOR_AVATOR");
        mUewUserBillDays = bundle.getInt("NEW_USER_REWARD_BILLS_DAYS");
        mCid = bundle.getInt("NEW_USER_REWARD_BILLS_CID");
        bid = bundle.getString("NEW_USER_REWARD_BID");
        mClDis = System.currentTimeMillis();

        if (mDialog == null) {
            initDialog(act, null, R.layout.reader_reward_dialog_layout_honnor,
                    1, true);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(true);
            partThree = mDialog.findViewById(R.id.reward_layout_part_three);

            ivAvator = mDialog.findViewById(R.id.iv_author_avator);
            tvIntro = mDialog.findViewById(R.id.tv_intro);
            tvBookCoupons = mDialog.findViewById(R.id.tv_book_coupons);
            tvBookCouponsIntro = mDialog.findViewById(R.id.tv_book_coupons_intro);
            btnReceive = mDialog.findViewById(R.id.btn_receive);
            // The label is set in code, so the first state matches what changeBtnColor writes for
            // CAN_RECEIVE.
            btnReceive.setText(R.string.readpage_button_free_obtain);
            // The whole part-three panel takes the tap, not btnReceive. The in-progress state
            // disables the panel before the request is queued, so repeated taps are not delivered
            // while it is pending.
            partThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeBtnColor(CAN_RECEIVE_ING);
                    obtainNewUserReward();
                    // The "get" click is recorded as soon as the task is queued, before any reply,
                    // so it counts attempts rather than successful claims.
                    statClick("get");
                }
            });

            setAuthorAvator(ivAvator, authorAvator);
            LoginRouterService.getLoginUser(this.mActivity);
            // Integer division drops the remainder: a bill of 250 shows 2, and any amount under
            // 100 shows 0.
            tvIntro.setText(
                    String.format(CommonUtility.getStringById(R.string.pay_edu_dialog_intro1),
                            mUewUserBill / 100));
            String strBookCoupon = String.format(
                    CommonUtility.getStringById(R.string.pay_edu_dialog_num_coupons),
                    mUewUserBill);
            // abnex is the character count of the raw amount, for example 3 for 500 or 4 for -500,
            // counting the sign. The 30 dp size span covers characters 0 up to abnex of the
            // formatted text.
            int abnex = String.valueOf(mUewUserBill).length();
            SpannableString spannableStr = new SpannableString(strBookCoupon);
            spannableStr.setSpan(
                    new AbsoluteSizeSpan(CommonUtility.dip2px(30)), 0,
                    abnex, 0);
            tvBookCoupons.setText(spannableStr);
            tvBookCouponsIntro.setText(String.format(mAct.getString(R.string.pay_edu_dialog_intro2),
                    mUewUserBillDays));

            // Closing dismisses first and then records a "close" click.
            btnClose = mDialog.findViewById(R.id.close_btn);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    statClick("close");
                }
            });
        }
        // This runs outside the null check, so the dim flag is applied on either path.
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Records an exposure under the reading_pay key. It is called only from show().
     */
    private void statExposure() {
        new ExposureEvent.Builder("reading_pay")
                .setPageDataID(bid)
                .setColId(String.valueOf(mCid))
                .setColDis(mClDis)
                .build()
                .commit();
    }

    /**
     * Records a click event with the same ids as the exposure plus dataType: "get" for the panel
     * tap and "close" for the close button.
     */
    private void statClick(String dataType) {
        new ClickEvent.Builder("reading_pay")
                .setPageDataID(bid)
                .setDataType(dataType)
                .setColId(String.valueOf(mCid))
                .setColDis(mClDis)
                .build()
                .commit();
    }

    /**
     * Queues a benefit-claim task on the shared ReaderTaskHandler. Its listener only posts
     * messages, so every panel change happens in handleMessage on the handler's thread.
     */
    private void obtainNewUserReward() {
        ReaderProtocolJSONTask newUserRewardTask = new ObtainNewUserBenefitTask();
        newUserRewardTask.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String str,
                                                long pkgLen) {
                try {
                    JSONObject jsonObj = new JSONObject(str);
                    // optInt returns 0 when code is missing or not a number, so such a reply is
                    // treated as success.
                    int code = jsonObj.optInt("code");
                    if (0 == code) {
                        // Success locks the panel now, and the second message dismisses the dialog
                        // 1500 ms later, long enough for the claimed label to be seen.
                        mHandler.sendEmptyMessage(10004010);
                        mHandler.sendEmptyMessageDelayed(10004013,1500);
                    } else {
                        // optString gives an empty string when msg is absent. The panel then
                        // returns to tappable with no toast.
                        String msg = jsonObj
                                .optString("msg");
                        Message msgObj = new Message();
                        msgObj.what = 10004011;
                        msgObj.obj = msg;
                        mHandler.sendMessage(msgObj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mHandler.sendMessage(mHandler.obtainMessage(10004011, CommonUtility.getStringById(R.string.app_limit_two_level_error)));
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                Message msgObj = new Message();
                msgObj.what = 10004011;
                msgObj.obj = CommonUtility.getStringById(R.string.app_limit_two_level_error);
                mHandler.sendMessage(msgObj);
            }
        });
        ReaderTaskHandler.getInstance().addTask(newUserRewardTask);
    }

    /**
     * A null or empty URL returns early and leaves the layout's own image in place.
     */
    private void setAuthorAvator(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageUtils.displayImage(mAct, url, imageView,
                ImageUtils.getHeadIconOptions());
    }

    /**
     * The no-argument constructor binds to the Looper of the thread that builds the dialog, which
     * is where the view updates below run.
     */
    private class ReaderRewardDialogHonnorHandler extends Handler {

        public ReaderRewardDialogHonnorHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 10004010:// 领取成功
                    // The claimed flag is stored on the handler's thread before the panel switches
                    // to its claimed state.
                    CommonUtility.setNewUserRewardStatus(true);
                    changeBtnColor(CANNOT_RECEIVE);
                    // Sent through LocalBroadcastManager, so only receivers registered with it in
                    // this process for that action receive it. The package is also set on the
                    // intent.
                    final Intent intent = new Intent(ReadConstant.BROADCASTRECEIVER_SHOW_NEW_USER_REWARD_ADV).setPackage(mAct.getPackageName());
                    LocalBroadcastManager.getInstance(mAct).sendBroadcast(intent);
                    break;
                case 10004011:// 领取失败
                    // Restores the tappable label, colors and enabled panel that the tap had
                    // switched to the in-progress state.
                    changeBtnColor(CAN_RECEIVE);
                    String msgStr = (String) msg.obj;
                    if (!TextUtils.isEmpty(msgStr)) {
                        ToastUtils.showToast_Short(mAct, msgStr);
                    }
                    break;
                case 10004013:// 领取成功后关闭
                    // Goes through this class's dismiss, so it does nothing if the Activity is
                    // already finishing when the delay ends.
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void show() {
        // The exposure is recorded after the try block, so it is sent even when the Activity is
        // null or finishing and the dialog stays hidden.
        try {
            if (mAct != null && !mAct.isFinishing()) {
                mDialog.show();
            }
        } catch (Exception e) {
            Log.printErrStackTrace("ReaderRewardDialog", e, null, null);
            Log.e("ReaderRewardDialog", e.getMessage());
        }

        statExposure();
    }

    @Override
    public void dismiss() {
        try {
            // Skipped while the Activity is finishing. An exception from the base dismiss is
            // logged instead of propagating.
            if (!mAct.isFinishing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            Log.e("ReaderRewardDialog", e.getMessage());
        }
    }

    @Override
    public void cancel() {
        // Same finishing check as dismiss, but an exception here is not caught.
        if (!mAct.isFinishing()) {
            super.cancel();
        }
    }

    /**
     * Sets the label, whether the panel accepts taps, and one text color shared by the button and
     * both coupon texts. CAN_RECEIVE and CAN_RECEIVE_ING use the same color and differ only in
     * label and enabled state. CANNOT_RECEIVE switches to the other color and keeps the panel
     * disabled. Any other value changes nothing.
     */
    private void changeBtnColor(final int specifier) {
        switch (specifier) {
            case CAN_RECEIVE:
                btnReceive.setText(R.string.readpage_button_free_obtain);
                partThree.setEnabled(true);
                // Colors come from the application context's resources through the single-argument
                // getColor, which resolves without a theme.
                btnReceive.setTextColor(mAct.getApplicationContext()
                        .getResources().getColor(R.color.pay_edu_reward_text_color_can));
                tvBookCoupons.setTextColor(mAct.getApplicationContext()
                        .getResources().getColor(R.color.pay_edu_reward_text_color_can));
                tvBookCouponsIntro.setTextColor(mAct.getApplicationContext()
                        .getResources().getColor(R.color.pay_edu_reward_text_color_can));
                break;
            case CANNOT_RECEIVE:
                partThree.setEnabled(false);
                btnReceive.setText(R.string.readpage_button_already_obtain);
                btnReceive.setTextColor(mAct.getApplicationContext()
                        .getResources().getColor(R.color.pay_edu_reward_text_color_cannot));
                tvBookCoupons.setTextColor(mAct.getApplicationContext()
                        .getResources().getColor(R.color.pay_edu_reward_text_color_cannot));
                tvBookCouponsIntro.setTextColor(mAct.getApplicationContext()
                        .getResources().getColor(R.color.pay_edu_reward_text_color_cannot));
                break;
            case CAN_RECEIVE_ING:
                partThree.setEnabled(false);
                btnReceive.setText(R.string.readpage_button_obtaining);
                btnReceive.setTextColor(mAct.getApplicationContext()
                        .getResources().getColor(R.color.pay_edu_reward_text_color_can));
                tvBookCoupons.setTextColor(mAct.getApplicationContext()
                        .getResources().getColor(R.color.pay_edu_reward_text_color_can));
                tvBookCouponsIntro.setTextColor(mAct.getApplicationContext()
                        .getResources().getColor(R.color.pay_edu_reward_text_color_can));
                break;
            default:
                break;
        }
    }

}
