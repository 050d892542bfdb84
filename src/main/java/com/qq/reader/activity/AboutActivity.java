/*
 * Shows the about screen: contact entries, the version name, an open-source link and a tappable
 * "agreement and privacy" line. A long press on the logo shows the signed-in user's openid, or
 * asks the user to log in. Agreement and privacy are two ClickableSpans over one concatenated
 * string. They share isEnableClick, so only one span tap opens a page until onResume re-enables
 * clicks.
 */
package com.qq.reader.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.R;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.utils.Version;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.service.login.LoginRouterService;

@Route(path = "/mine/about")
public class AboutActivity extends ReaderBaseActivity {

    /**
     * Guards span taps against double clicks. The first tap sets it false and onResume sets it
     * back to true when the user returns.
     */
    private boolean isEnableClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initUI();
        initAgreementAndPrivacy();
    }


    private void initUI() {
        getReaderActionBar().setTitle(getString(R.string.about_title));
        ConstraintLayout cl_customerService = (ConstraintLayout) findViewById(R.id.list_item1);
        ConstraintLayout cl_officialAccount = (ConstraintLayout) findViewById(R.id.list_item2);
        ConstraintLayout cl_openSource = (ConstraintLayout) findViewById(R.id.list_item3);
        View ivLogo = findViewById(R.id.logo);
        ivLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The user is fetched before the login check but only used when logged in.
                LoginUser loginUser = BaseLoginManager.Companion.getLoginUser();
                if (LoginRouterService.isLogin(AboutActivity.this)) {
                    ToastUtils.showToast_Long(AboutActivity.this, String.valueOf(loginUser.getOpenId()));
                } else {
                    ToastUtils.showToast_Long(AboutActivity.this, "请登录后查看openid");
                }
                return true;
            }
        });

        TextView csTitle = (TextView) cl_customerService.findViewById(R.id.tv_title);
        TextView csContent = (TextView) cl_customerService.findViewById(R.id.tv_content);
        TextView offTitle = (TextView) cl_officialAccount.findViewById(R.id.tv_title);
        TextView offContent = (TextView) cl_officialAccount.findViewById(R.id.tv_content);
        TextView tvOpenSourceAgreement = (TextView) cl_openSource.findViewById(R.id.tv_text1);

        csTitle.setText(getString(R.string.about_customer_service_QQ));
        csContent.setText(getString(R.string.about_customer_service_QQ_Number));
        offTitle.setText(getString(R.string.about_official_QQ));
        offContent.setText(getString(R.string.about_official_QQ_Number));
        tvOpenSourceAgreement.setText(getString(R.string.about_open_resource));

        TextView versionName = (TextView) findViewById(R.id.about_version);
        versionName.setText(Version.getVersionName());


        cl_openSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read from the "open_source" key of the domain JSON, and optString
                // yields an empty string when the key is missing.
                JumpActivityUtil.goWebBrowserForContents( AboutActivity.this, DomainInitializerImpl.getDomainJson().optString("open_source"), null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isEnableClick = true;
    }

    /**
     * Type 1 opens the user agreement and any other type opens the privacy page.
     * initAgreementAndPrivacy passes 1 and 2.
     */
    class AgreementSpan extends ClickableSpan {

        private int type;

        public AgreementSpan(int type) {
            this.type = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.color_agreement_and_privacy));
            // The link colour comes from a resource and the underline is removed so the links
            // match the surrounding text style.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Taps are ignored until onResume resets the flag, so rapid taps cannot open two
            // pages.
            if (!isEnableClick) {
                return;
            }
            isEnableClick = false;
            if (type == 1) {
                JumpActivityUtil.goUserAgreement(AboutActivity.this);
            } else {
                JumpActivityUtil.goHWPravicy(AboutActivity.this);
            }


        }
    }

    private void initAgreementAndPrivacy() {
        TextView textView = (TextView) findViewById(R.id.agreement_and_privacy);

        String agreement = getString(R.string.about_user_agreement);
        String privacy = getString(R.string.about_privacy);
        String and = getString(R.string.about_and);
        // The span offsets below rely on this exact order: agreement, then and, then privacy.
        Spannable span = new SpannableString(agreement + and + privacy);

        span.setSpan(new AgreementSpan(1), 0, agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Privacy starts after agreement and the separator. For example, lengths 4, 1 and 4 give
        // [0,4) for agreement and [5,9) for privacy.
        span.setSpan(new AgreementSpan(2), agreement.length() + and.length(), agreement.length() + and.length() + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The bold spans cover the same ranges as the clickable ones. INCLUSIVE_INCLUSIVE would
        // only matter if text were inserted at their edges.
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, agreement.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), agreement.length() + and.length(), agreement.length() + and.length() + privacy.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(span);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background that is otherwise drawn over a tapped span.
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));

    }
}
