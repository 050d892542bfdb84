/*
 * Builds and shows a consent dialog whose body text depends on a request code, with a line of
 * clickable links to the user agreement and privacy policy made from LinkSpan and
 * PunctuationColorSpan pieces. The dialog's agree and cancel buttons report to a TermsCallback and
 * then clear the static termsDialog reference if it still points at that dialog. The static flags
 * exiting and killProcessOnExit, set by exitApp and onTermsDeclined, let later code end the
 * process, and checkOnResume kills it when exiting is set. The remaining helpers read the
 * application's locale.
 */
package com.qq.reader.activity.securitysign;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.reader.dialog2.AppDialog;
import app.jump.JumpHelper;
import app.net.http.AppStateManager;
import app.reader.common.util.SpanTextBuilder;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.utils.ActivityUtil;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.view.ReaderAlertDialog;

/**
 * 协议弹窗合规
 */
public class TermsHelper {

    /**
     * Set only by exitApp, just before it kills the process, so that checkOnResume in any screen
     * resumed after that point ends the process too.
     */
    public static boolean exiting = false;

    /**
     * 弹出用户协议
     *
     * @param hostActivity 宿主Activity
     * @param callback     结果回调
     * @param requestCode  请求弹出用户协议的场景
     */
    public static void showTermsDialog(final Activity hostActivity, TermsCallback callback, int requestCode) {
        // Both buttons call the callback without a null check, so it is rejected here instead of
        // failing later on a tap.
        if (callback == null) {
            throw new NullPointerException("callback can not null");
        }

        // The static field holds one terms dialog at a time, so an older one still showing is
        // dismissed before the field is overwritten below; with an invalid host activity it stays
        // open but is still replaced in the field.
        if (termsDialog != null && termsDialog.isShowing() && ActivityUtil.isValid(hostActivity)) {
            termsDialog.dismiss();
        }

        final View contentView = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_terms_agreement, null);
        TextView tvContent = contentView.findViewById(R.id.tv_content);

        String content;
        TextView clickPrivacyTxt = (TextView) contentView.findViewById(R.id.tv_content_desc);

        String dialogTitle = "";
        // The builder starts with the preamble, and each case appends its links after it.
        SpanTextBuilder builder = new SpanTextBuilder(hostActivity.getResources().getString(R.string.activity_url_terms_service_preamble));
        SpannableStringBuilder spannableText;
        // Code 1 links only the privacy policy, code 2 links only the user agreement, and any
        // other value links both.
        switch (requestCode) {
            case 1:
                dialogTitle = hostActivity.getResources().getString(R.string.activity_url_terms_service_title_for_child_mode);
                content = hostActivity.getResources().getString(R.string.activity_url_terms_service_content_for_child_mode);
                // The country of the host's locale is compared ignoring case, so a zh_CN locale
                // gives "CN" and gets the closing "。", while other countries get only the link.
                if (hostActivity.getResources().getConfiguration().locale.getCountry().equalsIgnoreCase("CN")) {
                    builder.appendStyled(new LinkSpan(2, hostActivity), hostActivity.getResources().getString(R.string.activity_url_privacy_terms_title));
                    builder.appendStyled(new PunctuationColorSpan(hostActivity, hostActivity.getResources().getColor(R.color.color_C106)), "。");
                    spannableText = builder.getText();

                } else {
                    builder.appendStyled(new LinkSpan(2, hostActivity), hostActivity.getResources().getString(R.string.activity_url_privacy_terms_title));
                    spannableText = builder.getText();
                }
                break;
            case 2:
                dialogTitle = hostActivity.getResources().getString(R.string.activity_url_terms_service_title);
                content = hostActivity.getResources().getString(R.string.activity_url_terms_service_content);

                builder.appendStyled(new LinkSpan(1, hostActivity), hostActivity.getResources().getString(2131692368));
                spannableText = builder.getText();
                break;

            default:
                dialogTitle = hostActivity.getResources().getString(R.string.activity_url_terms_service_title_for_login);
                content = hostActivity.getResources().getString(R.string.activity_url_terms_service_content_for_login);
                // CN text joins the two links with "、" and ends with "。"; other locales with "and".
                if (hostActivity.getResources().getConfiguration().locale.getCountry().equalsIgnoreCase("CN")) {
                    builder.appendStyled(new LinkSpan(1, hostActivity), hostActivity.getResources().getString(R.string.activity_url_user_terms_title));
                    builder.appendStyled(new PunctuationColorSpan(hostActivity, hostActivity.getResources().getColor(R.color.common_color_gray800)), "、");
                    builder.appendStyled(new LinkSpan(2, hostActivity), hostActivity.getResources().getString(R.string.activity_url_privacy_terms_title));
                    builder.appendStyled(new PunctuationColorSpan(hostActivity, hostActivity.getResources().getColor(R.color.common_color_gray800)), "。");
                    spannableText = builder.getText();
                } else {
                    builder.appendStyled(new LinkSpan(1, hostActivity), hostActivity.getResources().getString(R.string.activity_url_user_terms_title));
                    builder.appendStyled(new PunctuationColorSpan(hostActivity, hostActivity.getResources().getColor(R.color.common_color_gray800)), hostActivity.getResources().getString(com.qq.reader.R.string.about_and));
                    builder.appendStyled(new LinkSpan(2, hostActivity), hostActivity.getResources().getString(R.string.activity_url_privacy_terms_title));
                    spannableText = builder.getText();
                }
        }


        tvContent.setText(content);

        clickPrivacyTxt.setText(spannableText);
        // Without LinkMovementMethod the spans are drawn as links but taps never reach
        // LinkSpan.onClick.
        clickPrivacyTxt.setMovementMethod(LinkMovementMethod.getInstance());

        // A transparent highlight hides the selection colour that LinkMovementMethod paints over a
        // tapped span.
        clickPrivacyTxt.setHighlightColor(hostActivity.getResources().getColor(android.R.color.transparent));

        // The lambdas can only capture effectively final variables, and dialogTitle is reassigned
        // in the switch, so it is copied first.
        String finalDialogTitle = dialogTitle;
        termsDialog = new ReaderAlertDialog.Builder(hostActivity).setTitle(finalDialogTitle).setPositiveButton(R.string.agree_and_go_on, (dialog, which) -> {
            // The value from LoginConfig.getWXOpenId is stored through setAllLoginAccountUid
            // before onAgree runs, so the callback already sees it.
            String loginAccountUid = LoginConfig.getWXOpenId();
            LoginConfig.setAllLoginAccountUid(loginAccountUid);
            callback.onAgree();
            dialog.dismiss();
            // The field is cleared only while it still holds this dialog, so a newer dialog shown
            // by a later call keeps its reference.
            if (termsDialog != null && termsDialog.getDialog() == dialog) {
                termsDialog = null;
            }
        }).setNegativeButton(R.string.cancel, (dialog, which) -> {
            callback.onCancel();
            dialog.dismiss();
            if (termsDialog != null && termsDialog.getDialog() == dialog) {
                termsDialog = null;
            }
        }).create();

        // Zero spacing lets the inflated layout fill the dialog's content area.
        termsDialog.setView(contentView, 0, 0, 0, 0);
        // Back and outside touches cannot close the dialog, so the callback is always reached
        // through one of the two buttons.
        termsDialog.setCancelable(false);

        // The dialog is built and stored even for an invalid activity, but it is shown only when
        // the activity is valid.
        if (ActivityUtil.isValid(hostActivity)) {
            termsDialog.show();
        }
    }


    /**
     * Set when the user declined the terms; the launch screen then ends the process when it is
     * destroyed.
     */
    public static boolean killProcessOnExit = false;

    /**
     * The sign (consent) dialog of the launch screen; requestCode as in showTermsDialog.
     */
    public static void showSignDialog(Activity hostActivity, TermsCallback callback, int requestCode) {
        // Delegates unchanged, so the same request codes and texts apply.
        showTermsDialog(hostActivity, callback, requestCode);
    }

    /**
     * The terms were declined on the terms page: all screens close and the process ends.
     */
    public static void onTermsDeclined(Activity activity) {
        killProcessOnExit = true;
        // The exit flag is stored through the application context, because the activity is about
        // to finish.
        AppStateManager.ChannelResolver.setExitFlag(ReaderApplication.getInstance(), true);
        if (activity != null) {
            // finishAffinity closes this activity and the activities below it in the task that
            // share its affinity.
            activity.finishAffinity();
        }
    }

    /**
     * A screen came back while the app was about to end: end it now.
     */
    public static void checkOnResume() {
        if (exiting) {
            Utility.killAppProcess();
        }
    }

    /**
     * Language of the app locale, e.g. "zh".
     */
    public static String getLanguage() {
        return ReaderApplication.getInstance().getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * Country of the application locale, for example "CN" for zh_CN.
     */
    public static String getCountryCode() {
        return ReaderApplication.getInstance().getResources().getConfiguration().locale.getCountry();
    }

    /**
     * From API 24 the first locale in the list gives a hyphenated tag such as "zh-CN", while older
     * versions use Locale.toString, which gives "zh_CN", so callers get different formats by
     * version.
     */
    public static String getLanguageTag() {
        Context context = ReaderApplication.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
        }
        return context.getResources().getConfiguration().locale.toString();
    }

    /**
     * privacyDialog is only dismissed and cleared by dismissDialog, while termsDialog is assigned
     * by showTermsDialog and cleared by its buttons.
     */
    public static AppDialog privacyDialog;
    public static AppDialog termsDialog;


    /**
     * 仅关闭弹窗，不处理其他逻辑
     */
    public static void dismissDialog() {
        // The reference is dropped whether or not the dialog was still showing.
        if (privacyDialog != null) {
            if (privacyDialog.isShowing()) {
                privacyDialog.dismiss();
            }
            privacyDialog = null;
        }
    }

    public static void exitApp(Activity context) {
        AppStateManager.ChannelResolver.setExitFlag(ReaderApplication.getInstance(), true);
        if (context != null) {
            context.finishAffinity();
        }

        // exiting is set before the kill, so any screen that resumes in the meantime calls
        // checkOnResume and ends the process as well.
        exiting = true;
        Utility.killAppProcess();
    }

    public static void doNothing() {
    }

    /**
     * Clickable span whose request code picks the page it opens; any code other than 1 or 2 makes
     * the tap do nothing.
     */
    public static class LinkSpan extends ClickableSpan {
        /**
         * 1-用户服务协议
         * 2-隐私政策
         */
        public int requestCode;
        public Activity hostActivity;

        public LinkSpan(int requestCode, Activity context) {
            this.requestCode = requestCode;
            this.hostActivity = context;
        }

        @Override
        public void onClick(View widget) {
            switch (requestCode) {
                case 1:
                    JumpHelper.openUserAgreement(hostActivity);
                    break;
                case 2:
                    JumpHelper.openPrivacyPolicy(hostActivity);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The parent sets the theme's link colour and an underline; both are then replaced,
            // giving bold text in color_C201 with no underline.
            super.updateDrawState(ds);
            ds.setColor(hostActivity.getResources().getColor(R.color.color_C201));
            ds.setTypeface(Typeface.DEFAULT_BOLD);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Keeps its own copy of the colour and applies it again after the parent has set the draw
     * state, so the punctuation between links stays in the given colour.
     */
    public static class PunctuationColorSpan extends ForegroundColorSpan {

        public int color;

        public PunctuationColorSpan(Context context, int color) {
            super(color);
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(this.color);
        }
    }

    /**
     * onAgree runs after the login uid is stored and before the dialog closes; onCancel also runs
     * before the dialog closes.
     */
    public interface TermsCallback {
        void onAgree();

        void onCancel();
    }
}
