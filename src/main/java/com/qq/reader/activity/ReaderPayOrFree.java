/*
 * Activity routed at "/mine/payorfree" that shows one of two layouts chosen by a style extra and
 * sends a PayOrFreeUpdateTask when that layout's button is tapped. onCreate reads the style and
 * day-count extras, then initView sets the images, text and button visibility, and setupTitler
 * configures the title bar. onResume sets the status-bar icons for night mode and sets the title.
 * A response code of 0 opens the main page, while any other code, a parse failure or a connection
 * error shows a long toast.
 */
package com.qq.reader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.jump.JumpHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.readertask.protocol.PayOrFreeUpdateTask;
import com.qq.reader.common.utils.NearDarkModeUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.module.bookstore.qnative.model.TitlerControlModel;
import com.qq.reader.widget.StateChangeTitler;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/mine/payorfree")
public class ReaderPayOrFree extends ReaderBaseActivity {
    /**
     * initView has a layout branch only for "reader_style_pay" and "reader_style_free"; any other
     * value, including null, leaves the layout unchanged.
     */
    public String style;
    /**
     * When positive, it overrides the style's buttons with the go-to-mine button.
     */
    public int dayCount;
    public StateChangeTitler titler;

    @Override
    public int getImmerseMode() {
        return 0;
    }


    public void requestPayOrFreeUpdate() {
        // Every failure path shows the same toast, wrapped in runOnUiThread.
        PayOrFreeUpdateTask task = new PayOrFreeUpdateTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(final ReaderProtocolTask task,
                                          final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast_Long(ReaderPayOrFree.this, getString(2131691854));
                    }
                });
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task,
                                                final String recDataString, long pTime) {
                try {
                    JSONObject recDataJson = new JSONObject(recDataString);
                    int responseCode = recDataJson
                            .optInt("code");
                    // optInt returns 0 for a missing "code", so a response without that field is
                    // also treated as success.
                    if (responseCode == 0) {
                        JumpHelper.goToMainPage(ReaderPayOrFree.this, true, null);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast_Long(ReaderPayOrFree.this, getString(2131691854));
                            }
                        });
                    }
                } catch (JSONException e) {
                    Log.printErrStackTrace("ReaderPayOrFree", e, null, null);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast_Long(ReaderPayOrFree.this, getString(2131691854));
                        }
                    });
                }
            }
        }, style);
        // The style string goes with the request, so the server receives the mode the page was
        // opened in.
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public final void updateTitle() {
        // A title extra takes precedence; without it, the style picks the title, and with no
        // extras at all the title is left as it was.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString(
                    "com.qq.reader.activity.ReaderPayOrFree.title", null);
            if (title != null) {
                getReaderActionBar().setTitle(title);
            } else {
                // Only "reader_style_pay" gets the first string; the free style, an empty value
                // and null all get the second.
                if (TextUtils.isEmpty(style) == false
                        && style.equals("reader_style_pay")) {
                    title = getString(2131691853);
                    getReaderActionBar().setTitle(title);
                } else {
                    title = getString(2131691846);
                    getReaderActionBar().setTitle(title);
                }

            }
        }

    }

    public void initView() {
        View background = findViewById(R.id.pay_or_free_layout);
        ImageView iconView = (ImageView) findViewById(R.id.pay_or_free_icon_view);
        TextView _contentView = (TextView) findViewById(R.id.tv_content);
        View bottom = findViewById(R.id.pay_or_free_bottom);
        View payDescView = findViewById(R.id.pay_or_free_description_container);
        TextView _payNowView = (TextView) findViewById(R.id.pay_now_btn_view);
        TextView _convertView = (TextView) findViewById(R.id.convert_now_btn_view);
        TextView _gotoMineView = (TextView) findViewById(R.id.goto_mine_btn_view);
        // Each branch logs its own exposure statistic, sets its images and text, and shows one
        // button whose tap logs a click statistic and sends the request.
        if (TextUtils.isEmpty(style) == false) {
            if (style.equals("reader_style_pay")) {
                RDM.stat("event_XE235", null);
                background
                        .setBackgroundResource(2131233084);
                iconView
                        .setBackgroundResource(2131233086);
                _contentView.setText(2131691851);
                _payNowView.setVisibility(View.VISIBLE);
                _convertView.setVisibility(View.GONE);
                _gotoMineView.setVisibility(View.GONE);
                _payNowView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        RDM.stat("event_XE236", null);
                        requestPayOrFreeUpdate();

                    }
                });
                // The pay layout hides the description and shows the bottom area, and the free
                // layout does the reverse.
                payDescView.setVisibility(View.GONE);
                bottom.setVisibility(View.VISIBLE);
            } else if (style.equals("reader_style_free")) {
                RDM.stat("event_XE230", null);
                background
                        .setBackgroundResource(2131233080);
                iconView
                        .setBackgroundResource(2131233082);
                _contentView.setText(2131691844);
                _convertView.setVisibility(View.VISIBLE);
                _payNowView.setVisibility(View.GONE);
                _gotoMineView.setVisibility(View.GONE);
                _convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        RDM.stat("event_XE231", null);
                        requestPayOrFreeUpdate();

                    }
                });
                payDescView.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.GONE);
            }
        }
        // Runs after the style branch so it takes precedence: a count of 3 hides both action
        // buttons and shows the go-to-mine button with 3 formatted into its text.
        if (dayCount > 0) {
            _gotoMineView.setVisibility(View.VISIBLE);
            _convertView.setVisibility(View.GONE);
            _payNowView.setVisibility(View.GONE);
            _gotoMineView.setText(String.format(getString(2131691856), dayCount));
        } else {
            _gotoMineView.setVisibility(View.GONE);
        }
    }

    public void setupTitler(final boolean isTopTitlerVisible) {
        // No action-menu entries are given, with both the start index and the count set to 0.
        final int allControlCount = TitlerControlModel.POSITION_Y_MODE;
        final int actionMenuStartIndex = 0;
        final int actionMenuCount = 0;
        TitlerControlModel controllerModel = new TitlerControlModel(allControlCount,
                actionMenuStartIndex, actionMenuCount);
        titler = (StateChangeTitler) findViewById(R.id.titler);
        titler.setConTrollerModel(controllerModel);
        titler.setScrolledStyle();
        titler.setDividerBackground(null);
        // Scrolling restores the scrolled style, and at the top the title's visibility follows
        // isTopTitlerVisible, which onCreate always passes as true.
        titler.setStateChangeListener(new StateChangeTitler.StateChangeListener() {
            @Override
            public void onStateScrolled() {
                titler.setScrolledStyle();
            }

            @Override
            public void onStateTop() {
                if (isTopTitlerVisible) {
                    titler.getTitle().setVisibility(View.VISIBLE);
                } else {
                    titler.getTitle().setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493893);
        Intent intent = getIntent();
        if (intent != null) {
            // With no extras, getString on a null bundle throws and the exception is caught,
            // leaving style null and dayCount 0, so initView changes only the go-to-mine button.
            try {
                Bundle bundle = intent.getExtras();
                style = bundle.getString("com.qq.reader.activity.ReaderPayOrFree.style");
                dayCount = bundle.getInt("com.qq.reader.activity.ReaderPayOrFree.day");
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
        // Runs after the extras are read, because the layout depends on style and dayCount.
        initView();
        setupTitler(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenModeUtils.setStatusIconLight(this, NearDarkModeUtils.isNightMode(this));
        // The title is set on each resume, after the view and the style already exist.
        updateTitle();

    }
}
