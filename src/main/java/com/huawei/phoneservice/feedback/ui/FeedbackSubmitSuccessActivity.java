/*
 * Displays the problem ID received for a submitted feedback and, when its button is tapped, opens
 * the details screen for that ID, passing along the origin flag it was launched with.
 */
package com.huawei.phoneservice.feedback.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.phoneservice.faq.base.util.NoDoubleClickUtil;
import com.huawei.phoneservice.feedback.R;
import com.huawei.phoneservice.feedback.constant.Constant;

/**
 * Shows the SR number after a feedback has been submitted
 */
public class FeedbackSubmitSuccessActivity extends FeedBaseActivity implements View.OnClickListener {
    public Button submitButton;
    public String problemId;
    public TextView srNumberView;
    /**
     * Origin flag read from the launching intent; true selects the question title instead of the
     * feedback title, and the value is forwarded to the details screen.
     */
    public boolean comeFrom = false;

    @Override
    public int getLayout() {
        return R.layout.feedback_sdk_activity_submit_success;
    }

    @Override
    public int[] getMarginViewIds() {
        return new int[]{R.id.rl_submit};
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // With no intent, the title and SR text are left unset and problemId stays null, which the
        // button would then forward as is.
        if (intent != null) {
            comeFrom = intent.getBooleanExtra(Constant.COME_FROM, false);
            setTitle(comeFrom ? R.string.feedback_sdk_question : R.string.faq_sdk_feedback);
            problemId = intent.getStringExtra("problemId");
            // Needs initView to have run first; otherwise srNumberView is still null here.
            srNumberView.setText(problemId);
        }
    }

    @Override
    public void initListener() {
        submitButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        submitButton = (Button) findViewById(R.id.btn_submit);
        srNumberView = (TextView) findViewById(R.id.tv_sr_number);
    }

    @Override
    public void onClick(View v) {
        // Returns early when NoDoubleClickUtil reports a repeat tap, so repeated taps do not open
        // the details screen again.
        if (NoDoubleClickUtil.isDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (R.id.btn_submit == id) {
            Intent intent = new Intent(FeedbackSubmitSuccessActivity.this, FeedDetailsActivity.class);
            // The ID arrived under the key problemId but is sent on under questionId.
            intent.putExtra("questionId", problemId);
            intent.putExtra(Constant.COME_FROM, comeFrom);
            startActivity(intent);
        }
    }
}
