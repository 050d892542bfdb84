/*
 * Shows a new-user reward dialog filled from a Bundle, reveals its sections on a timer, and claims
 * the reward through a network task when the receive button is tapped. The constructor reads the
 * bundle values, binds the views once and schedules the reveal messages. The task listener never
 * touches views itself. It posts message codes to a Handler, which updates the button and panels
 * on the Looper of the thread that built the dialog. show, dismiss and cancel check for a
 * finishing Activity, and show also commits an exposure event.
 */
package com.qq.reader.talmero.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.bookhandle.buy.task.ObtainNewUserBenefitTask;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.talmero.R;
import com.qq.reader.service.login.LoginRouterService;
import com.qq.reader.view.BaseDialog;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ReaderRewardDialog extends BaseDialog {

    private Activity mAct;
    /**
     * Read from NEW_USER_REWARD_BILLS. The coupon line shows it unchanged, and the intro text
     * divides it by 100.
     */
    private int mUewUserBill;
    private int mUewUserBillDays;
    private String author;
    private String authorAvator;

    private LinearLayout partOne;
    private LinearLayout partTwo;
    private LinearLayout partThree;

    private ImageView ivAvator1;
    private ImageView ivAvator2;
    private ImageView ivAvator3;
    private TextView tvIntro;
    private TextView tvBookCoupons;
    private TextView tvBookCouponsIntro;
    private TextView tvResult;
    private TextView btnReceive;
    private ImageView btnClose;

    /**
     * All UI changes that follow a reveal delay or a network reply arrive here as message codes.
     */
    private final ReaderRewardDialogHandler mHandler = new ReaderRewardDialogHandler();

    /**
     * Wall-clock milliseconds at construction, sent as the col-dis value of the exposure event, so
     * it measures from dialog creation rather than from show().
     */
    private long mClDis;
    private int mCid;
    private String bid;

    /**
     * Bundle.getInt returns 0 and getString returns null for absent keys, so a missing bill shows
     * 0 and a missing avatar leaves the image views untouched.
     */
    public ReaderRewardDialog(Activity act, Bundle bundle) {
        mAct = act;
        mUewUserBill = bundle.getInt("NEW_USER_REWARD_BILLS");
        author = bundle.getString("NEW_USER_REWARD_AUTHOR_NAME");
        authorAvator = bundle.getString("NEW_USER_REWARD_AUTHOR_AVATOR");
        mUewUserBillDays = bundle.getInt("NEW_USER_REWARD_BILLS_DAYS");
        mCid = bundle.getInt("NEW_USER_REWARD_BILLS_CID");
        bid = bundle.getString("NEW_USER_REWARD_BID");
        mClDis = System.currentTimeMillis();

        // After initDialog, every findViewById below reads from mDialog, which holds the reward
        // layout.
        if (mDialog == null) {
            initDialog(act, null, R.layout.reader_reward_dialog_layout, 1, true);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(true);
            partOne = mDialog.findViewById(R.id.reward_layout_part_one);
            partTwo = mDialog.findViewById(R.id.reward_layout_part_two);
            partThree = mDialog.findViewById(R.id.reward_layout_part_three);

            ivAvator1 = mDialog.findViewById(R.id.iv_author_avator1);
            ivAvator2 = mDialog.findViewById(R.id.iv_author_avator2);
            ivAvator3 = mDialog.findViewById(R.id.iv_author_avator3);
            tvIntro = mDialog.findViewById(R.id.tv_intro);
            tvBookCoupons = mDialog.findViewById(R.id.tv_book_coupons);
            tvBookCouponsIntro = mDialog.findViewById(R.id.tv_book_coupons_intro);
            tvResult = mDialog.findViewById(R.id.tv_reward_result);
            btnReceive = mDialog.findViewById(R.id.btn_receive);
            btnReceive.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // Disabling before the request stops repeated taps from queuing more claims;
                    // only the failure message re-enables it.
                    btnReceive.setEnabled(false);
                    obtainNewUserReward();
                }
            });

            // The same avatar URL goes into all three image views, one per section.
            setAuthorAvator(ivAvator1, authorAvator);
            setAuthorAvator(ivAvator2, authorAvator);
            setAuthorAvator(ivAvator3, authorAvator);
            LoginRouterService.getLoginUser(this.mActivity).getNickName();
            // Integer division drops the remainder: a bill of 250 formats as 2, and any amount
            // under 100 as 0. The formatted string is then parsed as HTML.
            tvIntro.setText(
                    Html.fromHtml(
                            CommonUtility.formatStringById(
                                    R.string.reward_text,
                                    mUewUserBill / 100
                            )
                    )
            );
            tvBookCoupons.setText(
                    CommonUtility.formatStringById(
                            R.string.book_coupon_add,
                            mUewUserBill
                    )
            );
            tvBookCouponsIntro.setText(String.format(mAct.getString(R.string.pay_edu_dialog_intro2),
                    mUewUserBillDays));
            tvResult.setText(mAct.getString(R.string.pay_edu_dialog_intro3));
            // The delays count from construction: part one appears after 350 ms, and part two with
            // the close button after 1000 ms.
            mHandler.sendEmptyMessageDelayed(10004002,350);
            mHandler.sendEmptyMessageDelayed(10004003,1000);
            btnClose =  mDialog.findViewById(R.id.close_btn);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // This runs outside the null check, so the dim flag is applied on either path.
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Queues a benefit-claim task on the shared ReaderTaskHandler. The listener turns the reply
     * into handler messages, so the result reaches the views only through handleMessage.
     */
    private void obtainNewUserReward() {
        ReaderProtocolJSONTask newUserRewardTask = new ObtainNewUserBenefitTask();
        newUserRewardTask.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String str, long pkgLen) {
                try {
                    JSONObject jsonObj = new JSONObject(str);
                    // optInt returns 0 when code is missing or not a number, so such a reply takes
                    // the success branch.
                    int code = jsonObj.optInt("code");
                    if (0 == code) {
                        // The claimed flag is stored before the messages are posted. The handler
                        // first locks the button and then reveals part three, in the order sent.
                        CommonUtility.setNewUserRewardStatus(true);
                        mHandler.sendEmptyMessage(10004010);
                        mHandler.sendEmptyMessage(10004004);
                    } else {
                        // optString gives an empty string when msg is absent, and the handler then
                        // re-enables the button without a toast.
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
     * A null or empty URL returns early and leaves whatever image the layout already shows.
     */
    private void setAuthorAvator(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageUtils.displayImage(mActivity, url, imageView,
                ImageUtils.getHeadIconOptions());
    }


    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, so the
     * network callbacks never change views directly.
     */
    private class ReaderRewardDialogHandler extends Handler {

        public ReaderRewardDialogHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 10004002:
                    partOne.setVisibility(View.VISIBLE);
                    break;
                case 10004003:
                    partTwo.setVisibility(View.VISIBLE);
                    btnClose.setVisibility(View.VISIBLE);
                    break;
                case 10004010:// 领取成功
                    btnReceive.setEnabled(false);
                    btnReceive.setText(R.string.readpage_button_already_obtain);
                    break;
                // Restores the button that the tap disabled, so the user can retry.
                case 10004011:// 领取失败
                    btnReceive.setEnabled(true);
                    String msgStr = (String) msg.obj;
                    if (!TextUtils.isEmpty(msgStr)) {
                        ToastUtils.showToast_Short(mAct, msgStr);
                    }
                    break;
                case 10004004:
                    partThree.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void show() {
        try {
            if (mAct != null && !mAct.isFinishing()) {
                mDialog.show();
            }
        } catch (Exception e) {
            Log.printErrStackTrace("ReaderRewardDialog", e, null, null);
            Log.e("ReaderRewardDialog", e.getMessage());
        }

        new ExposureEvent.Builder("reading_pay")
                .setPageDataID(bid)
                .setColId(String.valueOf(mCid))
                .setColDis(mClDis)
                .build()
                .commit();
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


}
