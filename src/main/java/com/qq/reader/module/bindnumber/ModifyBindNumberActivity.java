/*
 * Screen that shows the stored and bound mobile numbers and lets the user move into a modify mode,
 * ask for a verification code, and prove it with VerifyOldBindNumberTask before going on to the
 * bind-number screen. UI state sits in the observable fields of a BindNumberData object bound to
 * the layout, so flipping modifyMode, timing or verifyError updates the views. Network listeners
 * never touch views; they post what codes to the inherited handler, and handleMessage does the UI
 * work. Code 200200 drives a resend countdown by reposting itself every second until it ends or
 * onDestroy removes it.
 */
package com.qq.reader.module.bindnumber;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.huawei.hnreader.R;
import com.huawei.hnreader.databinding.BindNumberModifyBinding;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.readertask.ReaderTaskManager;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.common.utils.JumpUtils;
import com.qq.reader.view.AppToast;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyBindNumberActivity extends ReaderBaseActivity {
    private final String TAG = "ModifyBindNumberActivity";

    /**
     * Seconds left before a new code can be asked for; each countdown tick lowers it, and the run
     * resets it to 60 when it ends.
     */
    private int countdownSeconds = 60;

    BindNumberModifyBinding binding;
    BindNumberData modifyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding owns the layout views used throughout; modifyData is attached before its
        // fields are set so the layout reflects them.
        binding = DataBindingUtil.setContentView(this, R.layout.bind_number_modify);
        modifyData = new BindNumberData();
        binding.setModifyBindNumberData(modifyData);
        // The stored number is set whether or not the user is logged in; the bound number only
        // when logged in.
        String storeNumber = LoginManager.getLoginUser().getStoreNumber(this);
        modifyData.storeNumber.set(storeNumber);
        if (LoginManager.isLoggedIn()){
            String number = LoginManager.getLoginUser().getBindNumber(ReaderApplication.getInstance());
            modifyData.bindNumber.set(number);
        }
        binding.etVerifyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears a wrong-code state set by message 200201, restoring the normal
                // background.
                if (modifyData.verifyError.get()) {
                    binding.etVerifyNumber.setBackgroundResource(R.drawable.bg_edittext_nor);
                    modifyData.verifyError.set(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    binding.bindModifyNextButton.setEnabled(false);
                } else {
                    binding.bindModifyNextButton.setEnabled(true);
                }
            }
        });
        actionBar = getActionBar();
        setActionBarTitle(getString(R.string.bind_number_title));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_verify_button:
                // Passes a null number and type 2, so GetVerifyNumberTask sends and signs only the
                // type and timestamp.
                GetVerifyNumberTask getVerifyNumberTask = new GetVerifyNumberTask(new ProtocolTaskListener() {
                    @Override
                    public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String response, long taskExecTime) {
                        try {
                            DebugLog.log(TAG, "onConnectionRecieveData:" + response);
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                // start the countdown unless it is already running
                                if (!handler.hasMessages(200200)) {
                                    // A second tick chain would lower the counter twice a second,
                                    // so a repeated success while counting leaves the running
                                    // chain alone.
                                    handler.sendEmptyMessage(200200);
                                }
                            } else if (-105 == code) {
                                Message tipMsg = handler.obtainMessage();
                                tipMsg.what = 200205;
                                Bundle bundle = new Bundle();
                                bundle.putString("message", getString(R.string.bind_number_get_verifycode_many));
                                tipMsg.setData(bundle);
                                handler.sendMessage(tipMsg);
                            } else {
                                Message tipMsg = handler.obtainMessage();
                                tipMsg.what = 200205;
                                Bundle bundle = new Bundle();
                                bundle.putString("message", getString(R.string.bind_number_get_verifycode_error));
                                tipMsg.setData(bundle);
                                handler.sendMessage(tipMsg);
                            }
                        } catch (JSONException e) {
                            // A body that isn't JSON is only printed here; no tip is posted.
                            e.printStackTrace();
                        }
                    }

                    // Failures to connect show the no-network tip through the same 200205 path.
                    @Override
                    public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                        Message tipMsg = handler.obtainMessage();
                        tipMsg.what = 200205;
                        Bundle bundle = new Bundle();
                        bundle.putString("message", getString(R.string.bind_number_no_net));
                        tipMsg.setData(bundle);
                        handler.sendMessage(tipMsg);
                    }
                }, null, 2);
                ReaderTaskManager.getInstance().addTask(getVerifyNumberTask);
                break;
            case R.id.bind_modify_number_button:
                // Entering modify mode only changes the title and the modifyMode flag; the layout
                // decides what that shows.
                setActionBarTitle(getString(R.string.bind_modify_verify_title));
                modifyData.modifyMode.set(true);
                break;
            case R.id.bind_modify_next_button:
                // Read from modifyData rather than the EditText, and checked again here even
                // though the watcher already disables the button on an empty field.
                String verifyNumber = modifyData.verifyNumber.get();
                if (TextUtils.isEmpty(verifyNumber)) {
                    AppToast.makeText(this, R.string.bind_verify_number_no_null, Toast.LENGTH_LONG).show();
                } else {
                    // The progress shown here is hidden by whichever of 200201, 200204 or 200205
                    // answers the request.
                    showProgress(getString(R.string.bind_bind_number_loading));
                    VerifyOldBindNumberTask verifyOldBindNumberTask = new VerifyOldBindNumberTask(new ProtocolTaskListener() {
                        @Override
                        public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String response, long taskExecTime) {
                            try {
                                DebugLog.log(TAG, "onConnectionRecieveData:" + response);
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.optInt("code");
                                if (code == 0) {
                                    handler.sendEmptyMessage(200204);
                                } else if (-103 == code) {
                                    handler.sendEmptyMessage(200201);
                                } else {
                                    Message tipMsg = handler.obtainMessage();
                                    tipMsg.what = 200205;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("message", getString(R.string.bind_number_modify_verifycode_error));
                                    tipMsg.setData(bundle);
                                    handler.sendMessage(tipMsg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Message tipMsg = handler.obtainMessage();
                                tipMsg.what = 200205;
                                Bundle bundle = new Bundle();
                                bundle.putString("message", getString(R.string.bind_number_modify_verifycode_error));
                                tipMsg.setData(bundle);
                                handler.sendMessage(tipMsg);
                            }
                        }

                        @Override
                        public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                            Message tipMsg = handler.obtainMessage();
                            tipMsg.what = 200205;
                            Bundle bundle = new Bundle();
                            bundle.putString("message", getString(R.string.bind_number_no_net));
                            tipMsg.setData(bundle);
                            handler.sendMessage(tipMsg);
                        }
                    }, verifyNumber);
                    ReaderTaskManager.getInstance().addTask(verifyOldBindNumberTask);
                }
                break;
        }
    }

    @Override
    protected final boolean handleMessage(Message msg) {
        boolean result = true;
        switch (msg.what) {
            // countdown tick
            case 200200:
                // Decrements before drawing, so from 60 the first tick shows 59s; ticks repost
                // while the value is 0 or more, and the one that brings it to -1 resets it to 60,
                // shows the retry label and clears timing, ending the chain.
                countdownSeconds--;
                binding.tvBindTimer.setText(countdownSeconds + "s" + getString(R.string.bind_number_timer));
                if (countdownSeconds >= 0) {
                    modifyData.timing.set(true);
                    handler.sendEmptyMessageDelayed(200200, 1000);
                } else {
                    countdownSeconds = 60;
                    binding.getVerifyButton.setText(R.string.get_verify_number_retry);
                    modifyData.timing.set(false);
                }
                break;
            // wrong verification code
            case 200201:
                hideProgress();
                // verifyError stays true until the user edits the field or leaves modify mode.
                modifyData.verifyError.set(true);
                binding.etVerifyNumber.setBackgroundResource(R.drawable.bg_edittext_error);
                break;
            // old number verified
            case 200204:
                hideProgress();
                // Hands off to the bind-number screen with arguments 2 and 0, then closes this one
                // so back does not return to it.
                JumpUtils.goToBindNumber(this, 2, 0);
                finish();
                break;
            // request failed, show the message carried in the data
            case 200205:
                hideProgress();
                Bundle data = msg.getData();
                // Only 200205 messages built with a message string show a toast; the progress is
                // hidden either way, including for get-code failures where none was shown.
                if(data != null){
                    String message = data.getString("message");
                    if (!TextUtils.isEmpty(message)){
                        AppToast.makeText(this, message, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                // Unknown what codes go to the base class, whose result is returned.
                result = super.handleMessage(msg);
                break;
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            // Up first leaves modify mode if it is on; only from the normal view does it finish
            // the screen, after which the call still reaches super.
            if (exitModifyMode()){
                return true;
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like up: it leaves modify mode and is consumed, otherwise the default back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && exitModifyMode()){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean exitModifyMode(){
        // Returns true only when modify mode was on and has just been turned off, telling callers
        // the event is handled.
        boolean isModify = false;
        if (modifyData.modifyMode.get()){
            setActionBarTitle(getString(R.string.bind_number_title));
            // The wrong-code flag is cleared together with the mode.
            if (modifyData.verifyError.get()){
                modifyData.verifyError.set(false);
            }
            modifyData.modifyMode.set(false);
            isModify = true;
        }
        return isModify;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgress();
        // Removes pending ticks so the self-reposting countdown stops touching the binding once
        // the screen is destroyed.
        if (handler.hasMessages(200200)) {
            handler.removeMessages(200200);
        }
    }
}
