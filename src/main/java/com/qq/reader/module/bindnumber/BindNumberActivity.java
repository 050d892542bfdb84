/*
 * Runs the phone-binding screen: the user enters a phone number, requests a verification code,
 * then submits the number together with the code. The number is checked against an 11-digit
 * pattern before any request is made. Network tasks are queued on ReaderTaskManager, and their
 * listeners turn each outcome into a handler message that handleMessage acts on, updating the
 * views and the data-bound view model. The codes are: 200200 counts down one second, 200201 marks
 * a wrong code, 200202 shows success, 200203 shows failure, and 200205 shows a toast from the
 * message's "message" string. bindType, read from the intent, selects the type values sent with
 * both requests.
 */
package com.qq.reader.module.bindnumber;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.huawei.hnreader.R;
import com.huawei.hnreader.databinding.BindNumberBinding;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.readertask.ReaderTaskManager;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.view.AppToast;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Pattern;

public class BindNumberActivity extends ReaderBaseActivity {

    private final String TAG = "BindNumberActivity";

    /**
     * 绑定手机号
     */
    private final static int TYPE_BIND_NUMBER = 1;

    /**
     * Taken from the intent extra "type" with a default of 1; when it is 1 both requests send 1,
     * otherwise the code request sends 3 and the bind request sends 2.
     */
    private int bindType = TYPE_BIND_NUMBER;

    /**
     * View model bound to the layout; it holds the entered phone number and code, plus the flags
     * that the handlers set for the layout.
     */
    BindNumberViewModel viewModel;
    BindNumberBinding binding;

    private Pattern phonePattern;

    /**
     * Matches a 1 followed by exactly 10 digits: "12345678901" passes, while "2345678901" (only 10
     * digits) and "1234567890a" fail.
     */
    private final String phoneRegex = "^1\\d{10}$";

    /**
     * Seconds left before another code can be requested; each 200200 message decrements it, and it
     * is reset to 60 when it drops below zero or on retry.
     */
    private int countdown = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bind_number);
        viewModel = new BindNumberViewModel();
        binding.setBindNumberData(viewModel);
        // A missing or unreadable extra leaves bindType at its default.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                bindType = intent.getIntExtra("type", TYPE_BIND_NUMBER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        phonePattern = Pattern.compile(phoneRegex);

        actionBar = getActionBar();
        setActionBarTitle(getString(R.string.bind_number_title));

        binding.etVerifyNumber.addTextChangedListener(new TextWatcher() {

            // Once the user edits the code after a -103 reply, the error flag is cleared so the
            // field stops showing the wrong-code state.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (viewModel.verifyCodeError.get()) {
                    binding.etVerifyNumber.setBackgroundResource(R.drawable.bg_edittext_nor); // 修改验证码处报错的样式
                    viewModel.verifyCodeError.set(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm stays disabled while the code field is empty, for example after the last
                // character is deleted.
                if (TextUtils.isEmpty(s)) {
                    binding.confirmButton.setEnabled(false);
                } else {
                    binding.confirmButton.setEnabled(true);
                }
            }
        });

        // Moving focus to the code field validates the phone number already typed, so a bad number
        // is flagged before any request.
        binding.etVerifyNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    checkPhoneNumber(viewModel.phoneNumber.get());
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.get_verify_button: {
            String number = viewModel.phoneNumber.get();
            // Nothing is sent when the number fails the pattern; checkPhoneNumber has already
            // marked the field.
            boolean isPhone = checkPhoneNumber(number);
            if (isPhone) {
                GetVerifyNumberTask task = new GetVerifyNumberTask(new ProtocolTaskListener() {

                    @Override
                    public void onConnectionRecieveData(ReaderProtocolTask protocolTask, String data,
                            long taskExecTime) {
                        try {
                            DebugLog.info(TAG, "onConnectionRecieveData:" + data);
                            JSONObject object = new JSONObject(data);
                            int code = object.optInt("code");
                            if (code == 0) {
                                // Starts the countdown only if no tick is queued, so a second
                                // success while counting cannot start a parallel chain that would
                                // subtract two per second.
                                if (!handler.hasMessages(200200)) {
                                    handler.sendEmptyMessage(200200);
                                }
                            } else if (-105 == code) {
                                Message message = handler.obtainMessage();
                                message.what = 200205;
                                Bundle messageData = new Bundle();
                                String mess = getString(R.string.bind_number_get_verifycode_many);
                                messageData.putString("message", mess);
                                message.setData(messageData);
                                handler.sendMessage(message);
                            } else {
                                Message message = handler.obtainMessage();
                                message.what = 200205;
                                Bundle messageData = new Bundle();
                                String mess = getString(R.string.bind_number_get_verifycode_error);
                                messageData.putString("message", mess);
                                message.setData(messageData);
                                handler.sendMessage(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionError(ReaderProtocolTask protocolTask, Exception ex) {
                        // A network failure only shows a toast, and the countdown is not started.
                        Message message = handler.obtainMessage();
                        message.what = 200205;
                        Bundle data = new Bundle();
                        String mess = getString(R.string.bind_number_no_net);
                        data.putString("message", mess);
                        message.setData(data);
                        handler.sendMessage(message);
                    }
                }, number, (bindType == TYPE_BIND_NUMBER) ? 1 : 3);

                ReaderTaskManager.getInstance().addTask(task);
            }
        }
            break;
        case R.id.confirm_button: {
            String number = viewModel.phoneNumber.get();
            String verifyNumber = viewModel.verifyCode.get();

            // Each empty field stops the submit with its own toast, before the progress dialog
            // appears.
            if (TextUtils.isEmpty(number)) {
                AppToast.makeText(this, R.string.bind_number_not_null, Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(verifyNumber)) {
                AppToast.makeText(this, R.string.bind_verify_number_no_null, Toast.LENGTH_LONG).show();
                return;
            }

            // Every outcome below sends a message whose handler case dismisses this dialog.
            showProgressDialog(getString(R.string.bind_bind_number_loading));

            SubmitBindNumberTask task = new SubmitBindNumberTask(new ProtocolTaskListener() {
                @Override
                public void onConnectionRecieveData(ReaderProtocolTask protocolTask, String data, long taskExecTime) {
                    try {
                        DebugLog.info(TAG, "onConnectionRecieveData:" + data);
                        JSONObject object = new JSONObject(data);
                        int code = object.optInt("code");
                        if (code == 0) {
                            // On success the bound number is stored in the account info under a
                            // key built from the logged-in user's uin, before the success page is
                            // shown.
                            LoginConfig.setAccountInfo("BIND_NUMBER", "bind_" + LoginManager.getLoginUser().getUin(), number);
                            handler.sendEmptyMessage(200202);
                        } else if (-103 == code) {
                            handler.sendEmptyMessage(200201);
                        } else {
                            handler.sendEmptyMessage(200203);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(200203);
                    }
                }

                @Override
                public void onConnectionError(ReaderProtocolTask protocolTask, Exception ex) {
                    Message message = handler.obtainMessage();
                    message.what = 200205;
                    Bundle data = new Bundle();
                    String mess = getString(R.string.bind_number_no_net);
                    data.putString("message", mess);
                    message.setData(data);
                    handler.sendMessage(message);
                }
            }, number,
                    verifyNumber,
                    (bindType == TYPE_BIND_NUMBER) ? 1 : 2);

            ReaderTaskManager.getInstance().addTask(task);
        }
            break;

        case R.id.bind_finish_button: {
            finish();
        }
            break;

        case R.id.bind_error_button_finish: {
            finish();
        }
            break;

        case R.id.bind_error_button_retry: {
            // Returns from the result page to the form: any queued tick is dropped and the
            // countdown state is reset, so a new code can be requested at once.
            if (handler.hasMessages(200200)) {
                handler.removeMessages(200200);
            }

            setActionBarTitle(getString(R.string.bind_number_title));

            countdown = 60;
            binding.getVerifyButton.setText(R.string.get_verify_number);
            viewModel.isCountingDown.set(false);
            viewModel.showResult.set(false);
        }
            break;
        }
    }

    /**
     * Returns true only for a non-empty number that matches phoneRegex, and updates the error flag
     * and the field background either way.
     */
    private boolean checkPhoneNumber(String phone) {
        boolean flag = false;

        if (TextUtils.isEmpty(phone) || !phonePattern.matcher(phone).matches()) {
            viewModel.phoneNumberError.set(true);
            binding.etNumber.setBackgroundResource(R.drawable.bg_edittext_error); // 修改错误的处理样式
        } else {
            viewModel.phoneNumberError.set(false);
            binding.etNumber.setBackgroundResource(R.drawable.bg_edittext_nor); // 修改正确的处理样式
            flag = true;
        }

        return flag;
    }

    @Override
    protected final boolean handleMessage(Message message) {
        boolean flag = true;
        switch (message.what) {
        case 200200: { // 倒计时
            // Decrements before showing, so with countdown at 60 the first tick shows 59s and
            // later ticks count down to 0s one second apart; the next tick takes it to -1, which
            // resets it to 60 and switches the button to its retry text, about 60 seconds after
            // the first tick.
            countdown--;

            binding.tvBindTimer.setText(countdown + "s" + getString(R.string.bind_number_timer));

            if (countdown >= 0) {
                viewModel.isCountingDown.set(true);
                handler.sendEmptyMessageDelayed(200200, 1000);
            } else {
                countdown = 60;
                binding.getVerifyButton.setText(R.string.get_verify_number_retry);
                viewModel.isCountingDown.set(false);
            }
        }
            break;

        case 200201: { // 验证失败，输错字改絮-->返回原页面（修改错误提示）
            dismissProgressDialog();
            viewModel.verifyCodeError.set(true);
            binding.etVerifyNumber.setBackgroundResource(R.drawable.bg_edittext_error); // 修改错误的处理样式
        }
            break;

        case 200202: { // 绑定成功
            dismissProgressDialog();

            // The success and failure cases both hide the keyboard and reuse one result view,
            // differing only in title, icon, text and bindFailed.
            setActionBarTitle(R.string.bind_number_success_title);
            hideKeyboard();

            binding.iconBindResult.setImageResource(R.drawable.icon_bind_number_success);
            binding.tvBindResult.setText(R.string.bind_umber_success_text);
            viewModel.bindFailed.set(false);
            viewModel.showResult.set(true);
        }
            break;

        case 200203: { // 绑定失败
            dismissProgressDialog();

            setActionBarTitle(R.string.bind_number_fail_title);
            hideKeyboard();

            binding.iconBindResult.setImageResource(R.drawable.icon_bind_number_error);
            binding.tvBindResult.setText(R.string.bind_bumber_fail_text);

            viewModel.bindFailed.set(true);
            viewModel.showResult.set(true);
        }
            break;

        case 200205: {
            // Both tasks use this case for their toasts; it also closes the progress dialog, which
            // only the bind request opens.
            dismissProgressDialog();
            Bundle data = message.getData();

            if (data != null) {
                String mess = data.getString("message");

                if (!TextUtils.isEmpty(mess)) {
                    AppToast.makeText(this, mess, Toast.LENGTH_LONG).show();
                }
            }
        }
            break;

        default:
            flag = super.handleMessage(message);
            break;
        }

        return flag;
    }

    /**
     * Hides the soft keyboard using the phone field's window token before the result view is
     * shown.
     */
    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(binding.etNumber.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // Drops a queued countdown tick so that handleMessage does not keep updating views after
        // the activity is destroyed.
        if (handler.hasMessages(200200)) {
            handler.removeMessages(200200);
        }
    }
}
