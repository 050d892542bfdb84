/*
 * Shows a new-user reward dialog that reveals its sections in stages and lets the user claim book
 * coupons through a network request. The constructor reads amounts from the Bundle, fills the
 * texts and avatars, and queues two delayed messages: part one appears after 350 ms, and part two
 * with the close button after 1000 ms. Tapping the receive button disables it and starts
 * requestReward, whose callbacks post messages to the inner handler. Success marks the button
 * obtained and reveals part three; failure re-enables the button and shows a toast. The dialog
 * stays open after success until the user closes it.
 */
package app.reader.seekbar;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.login.service.LoginHelper;

import com.qq.reader.bookhandle.buy.task.ObtainNewUserBenefitTask;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.BranchImageUtils;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.talmero.R;
import com.qq.reader.view.BaseDialog;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class NewUserRewardDialog extends BaseDialog {

    public Activity activity;
    public String bid;

    public String authorAvatar;
    public int bills;
    public int days;
    public int colId;
    public LinearLayout partOneLayout;
    public LinearLayout partTwoLayout;
    public LinearLayout partThreeLayout;
    public ImageView avatarView1;
    public ImageView avatarView2;
    public ImageView avatarView3;
    public TextView introText;
    public TextView couponsText;
    public TextView couponsIntroText;
    public TextView resultText;
    public TextView receiveButton;
    public ImageView closeButton;
    /**
     * The no-argument constructor binds it to the Looper of the constructing thread; the staged
     * reveal and every request result run there.
     */
    public final NewUserRewardHandler handler = new NewUserRewardHandler();

    public long startTime;

    public NewUserRewardDialog(Activity activity, Bundle bundle) {
        this.activity = activity;
        this.bills = bundle.getInt("NEW_USER_REWARD_BILLS");
        bundle.getString("NEW_USER_REWARD_AUTHOR_NAME");
        authorAvatar = bundle.getString("NEW_USER_REWARD_AUTHOR_AVATOR");
        days = bundle.getInt("NEW_USER_REWARD_BILLS_DAYS");
        colId = bundle.getInt("NEW_USER_REWARD_BILLS_CID");
        bid = bundle.getString("NEW_USER_REWARD_BID");
        startTime = System.currentTimeMillis();

        // Views are only built when the base class has no dialog yet; the rest of the block relies
        // on initDialog having filled mDialog.
        if (this.mDialog == null) {
            initDialog(activity, null, R.layout.reader_reward_dialog_layout, 1, true);
            this.mDialog.setCanceledOnTouchOutside(false);

            mDialog.setCancelable(true);
            partOneLayout = (LinearLayout) mDialog.findViewById(R.id.reward_layout_part_one);
            partTwoLayout = (LinearLayout) mDialog.findViewById(R.id.reward_layout_part_two);
            partThreeLayout = (LinearLayout) mDialog.findViewById(R.id.reward_layout_part_three);
            avatarView1 = (ImageView) mDialog.findViewById(R.id.iv_author_avator1);
            avatarView2 = (ImageView) mDialog.findViewById(R.id.iv_author_avator2);
            avatarView3 = (ImageView) mDialog.findViewById(R.id.iv_author_avator3);
            introText = (TextView) mDialog.findViewById(R.id.tv_intro);
            couponsText = (TextView) mDialog.findViewById(R.id.tv_book_coupons);
            couponsIntroText = (TextView) mDialog.findViewById(R.id.tv_book_coupons_intro);
            resultText = (TextView) mDialog.findViewById(R.id.tv_reward_result);
            receiveButton = (TextView) mDialog.findViewById(R.id.btn_receive);
            // Disabling the button before the request keeps a second tap from sending another
            // request; only a failure message enables it again.
            receiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    receiveButton.setEnabled(false);
                    requestReward();
                }
            });

            // The same avatar URL goes into all three image views, one per section.
            loadAvatar(this.avatarView1, this.authorAvatar);
            loadAvatar(this.avatarView2, this.authorAvatar);
            loadAvatar(this.avatarView3, this.authorAvatar);

            LoginHelper.getLoginUser(mActivity).getNickName();
            // bills / 100 uses integer division, so 250 yields 2 here while the coupon line below
            // shows 250; the intro is rendered as HTML markup.
            String intro = CommonUtility.formatStringById(R.string.reward_text, this.bills / 100);
            introText.setText(Html.fromHtml(intro));
            String couponsCount = CommonUtility.formatStringById(R.string.book_coupon_add, this.bills);
            couponsText.setText(couponsCount);
            couponsIntroText.setText(String.format(activity.getString(R.string.pay_edu_dialog_intro2), this.days));
            resultText.setText(activity.getString(R.string.pay_edu_dialog_intro3));
            // show part one, then part two with the close button
            handler.sendEmptyMessageDelayed(10004002, 350);
            // Both delays count from construction, not from show, so a dialog shown more than 1000
            // ms after creation appears with both parts already visible.
            handler.sendEmptyMessageDelayed(10004003, 1000);

            closeButton = (ImageView) mDialog.findViewById(R.id.close_btn);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        mDialog.getWindow().addFlags(2);
    }

    @Override
    public void cancel() {
        // Cancels only while the activity is not finishing, so a late call after the activity
        // starts closing does nothing.
        if (!activity.isFinishing()) {
            super.cancel();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Same finishing guard as cancel; an exception from the base dismiss is logged by its
            // message and swallowed.
            if (!activity.isFinishing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            Log.e("ReaderRewardDialog", e.getMessage());
        }
    }

    @Override
    public void show() {
        try {
            // Showing is skipped for a null or finishing activity, and a failure to show is logged
            // and swallowed.
            if (activity != null && !activity.isFinishing()) {
                mDialog.show();
            }
        } catch (Exception e) {
            Log.printErrStackTrace("ReaderRewardDialog", e, null, null);
            Log.e("ReaderRewardDialog", e.getMessage());
        }
        // Sent after the try block, so the exposure is reported even when the dialog was not
        // shown.
        new ExposureEvent.Builder("reading_pay").setPageDataID(this.bid).setColId(String.valueOf(this.colId)).setColDis(startTime).build().commit();
    }

    /**
     * Queues one ObtainNewUserBenefitTask and turns its outcome into handler messages: success is
     * 10004010 followed by 10004004, and failure is 10004011 with a toast text.
     */
    public final void requestReward() {
        ReaderProtocolJSONTask task = new ObtainNewUserBenefitTask();
        task.registerNetTaskListener(new ReaderJSONNetTaskListener() {

            @Override
            public void onConnectionError(ReaderProtocolTask arg0, Exception arg1) {
                Message msg = new Message();
                msg.what = 10004011;
                msg.obj = CommonUtility.getStringById(R.string.app_limit_two_level_error);
                NewUserRewardDialog.this.handler.sendMessage(msg);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask arg0, String ret, long receiveDataTime) {
                try {
                    JSONObject json = new JSONObject(ret);
                    // optInt returns 0 when code is missing or not numeric, so such a response
                    // also counts as success.
                    int code = json.optInt("code");
                    if (code == 0) { //领取成功
                        // The reward status is set directly in the network callback, before any
                        // message is sent, while all view changes wait for the handler.
                        CommonUtility.setNewUserRewardStatus(true);
                        NewUserRewardDialog.this.handler.sendEmptyMessage(10004010);
                        // Queued after 10004010, so the button switches to obtained before part
                        // three becomes visible.
                        NewUserRewardDialog.this.handler.sendEmptyMessage(10004004);
                    } else {
                        // optString gives an empty string when msg is missing, which skips the
                        // toast but still re-enables the button.
                        String message = json.optString("msg");
                        Message msg = new Message();
                        msg.what = 10004011;
                        msg.obj = message;
                        NewUserRewardDialog.this.handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    Log.printErrStackTrace(e, null, null);
                    // A response that is not valid JSON is reported as a failure with the generic
                    // error text.
                    NewUserRewardDialog.this.handler.sendMessage(NewUserRewardDialog.this.handler.obtainMessage(10004011, CommonUtility.getStringById(R.string.app_limit_two_level_error)));
                }
            }
        });

        ReaderTaskHandler.getInstance().addTask(task);
    }

    public final void loadAvatar(ImageView view, String authorAvator) {
        // Returns early on an empty or null URL, leaving the view as the layout sets it.
        if (TextUtils.isEmpty(authorAvator)) {
            return;
        }
        ImageUtils.displayImage(mActivity, authorAvator, view, BranchImageUtils.getHeadIconOptions());
    }

    /**
     * Codes 10004002 to 10004004 reveal the three sections in turn; 10004010 and 10004011 apply a
     * request result. Unknown codes are ignored.
     */
    public class NewUserRewardHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10004002: {
                    partOneLayout.setVisibility(View.VISIBLE);
                    break;
                }
                case 10004003:
                    partTwoLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    break;
                case 10004004:
                    partThreeLayout.setVisibility(View.VISIBLE);
                    break;
                // reward obtained
                case 10004010:
                    // The button stays disabled from the tap onward; only its text changes to the
                    // obtained label.
                    receiveButton.setEnabled(false);
                    receiveButton.setText(R.string.readpage_button_already_obtain);
                    break;
                // obtaining failed, message carries the tip
                case 10004011: {
                    receiveButton.setEnabled(true);
                    // obj is a String in every 10004011 message sent in this file; an empty tip
                    // skips the toast, and the button is enabled again either way.
                    String tips = (String) msg.obj;
                    if (!TextUtils.isEmpty(tips)) {
                        ToastUtils.showToast_Short(NewUserRewardDialog.this.activity, tips);
                        break;
                    }
                }
            }
        }
    }
}
