/*
 * Success page shown after unsubscribing: it sets the stop-reading title, and its bottom button
 * calls navigateHome, which jumps to the main page through JumpHelper.
 */
package com.qq.reader.module.unsubscribe;

import android.os.Bundle;
import android.view.View;

import app.jump.JumpHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.R;

/*
注销成功页
 */
@Route(path = "/unsubscribe/success")
public class UnsubscribeOkActivity extends ReaderBaseActivity {

    public View successButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unsubscribe_success_layout);
        initView();
    }

    public final void initView() {
        getReaderActionBar().setTitle(R.string.stop_reading_service);
        successButton = findViewById(R.id.tv_bottom);
        // Tapping the bottom button is the page's own path back to the main page.
        successButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnsubscribeOkActivity.this.navigateHome();
            }
        });
    }

    /**
     * 页面跳转
     */
    public final void navigateHome() {
        JumpHelper.toMainPage(this, true);
    }
}
