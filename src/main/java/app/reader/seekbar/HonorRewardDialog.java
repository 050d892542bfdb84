/*
 * Shows a dialog that offers book coupons, asks the server for them when the user taps the reward
 * area, and shows the result. The constructor reads the amounts from the Bundle, inflates the
 * layout and wires the click handlers. A tap moves the button to the obtaining state and starts
 * requestReward, whose network callbacks post numbered messages to the inner handler. The handler
 * applies the result on its own thread: success marks the reward, greys out the button, sends a
 * local broadcast and closes the dialog after a delay, while failure restores the button and shows
 * a toast. Exposure and click events carry the bid, column id and creation time.
 */
package app.reader.seekbar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.login.service.LoginHelper;
import app.reader.config.ReaderConstants;

import com.qq.reader.bookhandle.buy.task.ObtainNewUserBenefitTask;
import com.qq.reader.common.monitor.v1.ClickEvent;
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

public class HonorRewardDialog extends BaseDialog {

    public Activity activity;
    public String bid;

    public String authorAvatar;
    /**
     * Coupon amount from the Bundle; the intro text shows it divided by 100 with integer division,
     * and the coupons line shows it whole.
     */
    public int bills;
    public int days;
    public int colId;
    public LinearLayout layout;
    public ImageView avatarView;
    public TextView introText;
    public TextView couponsText;
    public TextView couponsIntroText;
    public TextView receiveButton;
    public ImageView closeButton;
    /**
     * Built with the no-argument Handler constructor, so it is tied to the Looper of the thread
     * that constructs the dialog; that thread must have one, and every network result is applied
     * there.
     */
    public final HonorRewardHandler handler = new HonorRewardHandler();

    /**
     * Creation time in milliseconds, sent as the col dis value with both exposure and click
     * events.
     */
    public long startTime;

    public HonorRewardDialog(Activity activity, Bundle bundle) {
        this.activity = activity;
        this.bills = bundle.getInt("NEW_USER_REWARD_BILLS");
        bundle.getString("NEW_USER_REWARD_AUTHOR_NAME");
        authorAvatar = bundle.getString("NEW_USER_REWARD_AUTHOR_AVATOR");
        days = bundle.getInt("NEW_USER_REWARD_BILLS_DAYS");
        colId = bundle.getInt("NEW_USER_REWARD_BILLS_CID");
        bid = bundle.getString("NEW_USER_REWARD_BID");
        startTime = System.currentTimeMillis();

        // Views are only built when the base class has no dialog yet; every later line in this
        // block relies on initDialog having filled mDialog.
        if (this.mDialog == null) {
            initDialog(activity, null, R.layout.reader_reward_dialog_layout_honnor, 1, true);
            // Taps outside the dialog do not close it, while the next call still lets the back key
            // cancel it.
            this.mDialog.setCanceledOnTouchOutside(false);

            mDialog.setCancelable(true);
            layout = (LinearLayout) mDialog.findViewById(R.id.reward_layout_part_three);
            avatarView = (ImageView) mDialog.findViewById(R.id.iv_author_avator);
            introText = (TextView) mDialog.findViewById(R.id.tv_intro);
            couponsText = (TextView) mDialog.findViewById(R.id.tv_book_coupons);
            couponsIntroText = (TextView) mDialog.findViewById(R.id.tv_book_coupons_intro);

            receiveButton = (TextView) mDialog.findViewById(R.id.btn_receive);
            receiveButton.setText(R.string.readpage_button_free_obtain);

            // The whole reward layout acts as the button. State 103 disables it before the request
            // starts, so repeated taps cannot send a second request until a failure enables it
            // again.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // obtaining state
                    updateButtonState(103);
                    requestReward();
                    reportClick("get");
                }
            });

            loadAvatar(this.avatarView, this.authorAvatar);

            LoginHelper.getLoginUser(mActivity);
            String introFormat = CommonUtility.getStringById(R.string.pay_edu_dialog_intro1);
            // Integer division drops the remainder: bills 250 gives 2 in the intro, while the
            // coupons line below still shows 250.
            String intro = String.format(introFormat, this.bills / 100);
            introText.setText(intro);

            String couponsCountFormat = CommonUtility.getStringById(R.string.pay_edu_dialog_num_coupons);
            String couponsCount = String.format(couponsCountFormat, this.bills);
            SpannableString info = new SpannableString(couponsCount);
            // Only the leading characters are enlarged, as many as bills has digits, so the format
            // string must begin with the number: bills 1200 sizes the first 4 characters at 30 dp.
            info.setSpan(new AbsoluteSizeSpan(CommonUtility.dip2px(30.0F)), 0, String.valueOf(this.bills).length(), 0);
            couponsText.setText(info);
            couponsIntroText.setText(String.format(activity.getString(R.string.pay_edu_dialog_intro2), this.days));

            closeButton = (ImageView) mDialog.findViewById(R.id.close_btn);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The close click event is sent even when dismiss skips closing because the
                    // activity is finishing.
                    dismiss();
                    reportClick("close");
                }
            });
        }
        mDialog.getWindow().addFlags(2);
    }

    @Override
    public void cancel() {
        // Cancels only while the activity is not finishing, so a late cancel from a delayed
        // message or callback does nothing once the activity is closing.
        if (!activity.isFinishing()) {
            super.cancel();
        }
    }


    @Override
    public void dismiss() {
        try {
            // Same finishing guard as cancel; any exception from the base dismiss is logged by its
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
        // Runs after the try block, so the exposure event is sent whether or not the dialog
        // actually appeared.
        reportExposure();
    }

    public final void reportExposure() {
        new ExposureEvent.Builder("reading_pay").setPageDataID(this.bid).setColId(String.valueOf(this.colId)).setColDis(startTime).build().commit();
    }

    /**
     * type is the action label: the code passes get for the reward tap and close for the close
     * button.
     */
    public final void reportClick(String type) {
        new ClickEvent.Builder("reading_pay").setPageDataID(this.bid).setDataType(type).setColId(String.valueOf(this.colId)).setColDis(startTime).build().commit();
    }

    /**
     * Queues one ObtainNewUserBenefitTask. Its listener touches no views and only turns the
     * outcome into handler messages: 10004010 and 10004013 for success, or 10004011 with a tip
     * text for failure.
     */
    public final void requestReward() {
        ReaderProtocolJSONTask task = new ObtainNewUserBenefitTask();
        task.registerNetTaskListener(new ReaderJSONNetTaskListener() {

            @Override
            public void onConnectionError(ReaderProtocolTask arg0, Exception arg1) {
                Message msg = new Message();
                // A connection error becomes the same failure message as a server refusal, with a
                // generic error string as the toast text.
                msg.what = 10004011;
                msg.obj = CommonUtility.getStringById(R.string.app_limit_two_level_error);
                HonorRewardDialog.this.handler.sendMessage(msg);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask arg0, String ret, long receiveDataTime) {
                try {
                    JSONObject json = new JSONObject(ret);
                    // optInt returns 0 when code is missing or not numeric, so such a response
                    // also takes the success path.
                    int code = json.optInt("code");
                    if (code == 0) { //领取成功
                        HonorRewardDialog.this.handler.sendEmptyMessage(10004010);
                        // Dismissal is queued 1500 ms after the success update, so the obtained
                        // state stays visible before the dialog closes.
                        HonorRewardDialog.this.handler.sendEmptyMessageDelayed(10004013, 1500);
                    } else {
                        // optString returns an empty string when msg is missing; the handler then
                        // skips the toast but still re-enables the button.
                        String message = json.optString("msg");
                        Message msg = new Message();
                        msg.what = 10004011;
                        msg.obj = message;
                        HonorRewardDialog.this.handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    // Response text that is not valid JSON is treated as a failure with the
                    // generic error string.
                    Log.printErrStackTrace(e, null, null);
                    Message msg = new Message();
                    msg.what = 10004011;
                    msg.obj = CommonUtility.getStringById(R.string.app_limit_two_level_error);
                    HonorRewardDialog.this.handler.sendMessage(msg);
                }
            }
        });

        ReaderTaskHandler.getInstance().addTask(task);
    }

    public final void loadAvatar(ImageView view, String authorAvator) {
        // An empty or null URL leaves the ImageView as the layout sets it.
        if (TextUtils.isEmpty(authorAvator)) {
            return;
        }
        ImageUtils.displayImage(activity, authorAvator, view, BranchImageUtils.getHeadIconOptions());
    }

    // 101: available, 102: already obtained, 103: obtaining
    public final void updateButtonState(int state){
        // Each state sets the button text, whether the layout accepts taps, and one shared color
        // for the button and both coupon texts; 103 keeps the available color but blocks taps.
        // Unknown values change nothing.
        switch (state){
            case 101:
                receiveButton.setText(R.string.readpage_button_free_obtain);
                layout.setEnabled(true);
                receiveButton.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.pay_edu_reward_text_color_can));
                couponsText.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.pay_edu_reward_text_color_can));
                couponsIntroText.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.pay_edu_reward_text_color_can));
                break;
            case 102:
                layout.setEnabled(false);
                receiveButton.setText(R.string.readpage_button_already_obtain);
                receiveButton.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.pay_edu_reward_text_color_cannot));
                couponsText.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.pay_edu_reward_text_color_cannot));
                couponsIntroText.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.pay_edu_reward_text_color_cannot));
                break;
            case 103:
                layout.setEnabled(false);
                receiveButton.setText(R.string.readpage_button_obtaining);
                receiveButton.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.pay_edu_reward_text_color_can));
                couponsText.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.pay_edu_reward_text_color_can));
                couponsIntroText.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.pay_edu_reward_text_color_can));
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the Looper the handler field was bound to, so every view change for a request result
     * happens here rather than in the network callback.
     */
    public class HonorRewardHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // reward obtained
                case 10004010:
                    // Passes true to setNewUserRewardStatus before updating the button and sending
                    // RECEIVE_REWARD_SUCCESS to local receivers.
                    CommonUtility.setNewUserRewardStatus(true);
                    updateButtonState(102);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(ReaderConstants.RECEIVE_REWARD_SUCCESS));
                    break;
                // obtaining failed, message carries the tip
                case 10004011: {
                    updateButtonState(101);
                    // obj is cast without a type check; every 10004011 sender in this file puts a
                    // String there.
                    String tips = (String) msg.obj;
                    if (!TextUtils.isEmpty(tips)) {
                        ToastUtils.showToast_Short(activity, tips);
                    }
                    break;
                }
                case 10004013:
                    // Arrives 1500 ms after success; dismiss itself skips closing if the activity
                    // is finishing.
                    dismiss();
                    break;
            }
        }
    }
}
