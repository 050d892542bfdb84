/*
 * Shows the cost and balance of a monthly VIP purchase passed in the Intent. On confirm, it sends
 * an OpenJalteZaTask through ReaderTaskHandler. The task listener turns the JSON answer, or a
 * network error, into a code and a message. onOpenResult applies them on the UI thread: on success
 * it broadcasts the VIP change and closes; otherwise it shows the message and lets the user try
 * again.
 */
package com.qq.reader.common.charge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.pay.VipPayProxy;

import com.qq.reader.R;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.pay.task.OpenJalteZaTask;

import org.json.JSONObject;

/**
 * Opens the monthly VIP with book coins for BookMonthChargeActivity (request 20002). In: open_month,
 * cost_money (coins), balance_money, discount, auto_pay, txt_adv. The server deducts the coins and
 * decides; the result is 0 when it opened the VIP, -3 when the user cancelled, else the server's
 * code with its message in "errorMsg".
 */
public class BookPayVipActivity extends ReaderBaseActivity {

    public int month;
    public int cost;
    public boolean autoPay;
    public TextView mStateText;
    public View mConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_pay_vip_layout);
        Intent intent = getIntent();
        // Missing extras fall back to 0 or false, so the screen still opens, showing a zero month
        // and cost.
        month = intent.getIntExtra("open_month", 0);
        cost = intent.getIntExtra("cost_money", 0);
        autoPay = intent.getBooleanExtra("auto_pay", false);
        int balance = intent.getIntExtra("balance_money", 0);
        setTitle(R.string.open_month_button_text);
        ((TextView) findViewById(R.id.pay_vip_month)).setText(getString(R.string.openmonth_autopay_open_dee, month));
        ((TextView) findViewById(R.id.pay_vip_cost)).setText(Utility.makePayValueString(this, cost / 100.0));
        ((TextView) findViewById(R.id.pay_vip_balance)).setText(String.valueOf(balance));
        String adv = intent.getStringExtra("txt_adv");
        if (adv != null) {
            ((TextView) findViewById(R.id.pay_vip_adv)).setText(adv);
        }
        mStateText = (TextView) findViewById(R.id.pay_vip_state);
        mConfirm = findViewById(R.id.pay_vip_confirm);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVip();
            }
        });
        findViewById(R.id.pay_vip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(-3);
                finish();
            }
        });
        // Default result, so leaving by the back key reports a cancel to the caller.
        setResult(-3);
    }

    public void openVip() {
        // Stays disabled until a result arrives, so a second tap cannot send a second purchase.
        mConfirm.setEnabled(false);
        OpenJalteZaTask task = new OpenJalteZaTask(month, autoPay, cost);
        task.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask t, String str, long contentLength) {
                int code;
                String msg;
                try {
                    JSONObject json = new JSONObject(str);
                    // A body without a code counts as a failure (-1), and a body that is not JSON
                    // gets the generic pay-failure text instead of a server message.
                    code = json.optInt("code", -1);
                    msg = json.optString("msg");
                } catch (Exception e) {
                    code = -1;
                    msg = getString(R.string.bookcoin_pay_fail);
                }
                onOpenResult(code, msg);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask t, Exception e) {
                onOpenResult(-1, getString(R.string.net_error_notice));
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public void onOpenResult(final int code, final String msg) {
        // runOnUiThread moves the view and result updates onto the main thread, whichever thread
        // the task listener calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("errorMsg", msg);
                if (code == 0) {
                    Intent intent = new Intent();
                    // The broadcast carries the app's permission, so only receivers holding it
                    // learn that the VIP state changed.
                    intent.setAction(VipPayProxy.vipChangedAction);
                    BaseApplication.Companion.getINSTANCE().sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
                    setResult(0, data);
                    finish();
                } else {
                    // A failure keeps the page so the user sees the server's reason.
                    mStateText.setText(msg);
                    mConfirm.setEnabled(true);
                    // The failure code is set but the page stays open; pressing cancel afterwards
                    // replaces it with -3 and drops errorMsg.
                    setResult(code, data);
                }
            }
        });
    }
}
