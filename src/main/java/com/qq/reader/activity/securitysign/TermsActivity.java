/*
 * Shows an agreement screen: rich text with three tappable links, agree and disagree buttons, and
 * a checkbox for push messages. The result code carries the choice: agree and the back key set -1
 * (RESULT_OK), and disagree sets 1. Each button also logs statistics events that depend on
 * pushEnabled. On every resume, settingPush syncs the checkbox with the system notification state;
 * when notifications are off, ticking it opens a prepared dialog that leads to the app's system
 * settings page.
 */
package com.qq.reader.activity.securitysign;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.jump.JumpHelper;
import app.net.http.AppStateManager;
import app.net.http.HttpDebugConfig;
import app.push.PushActivityConfig;

import platform.notification.NotificationStatusChecker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.common.utils.SpanUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.view.web.AlertDialogBuilder;
import com.tencent.mars.xlog.Log;

@Route(path = "/splash/terms")
public class TermsActivity extends ReaderBaseActivity implements View.OnClickListener {
    public TextView agreementText;
    public Button agreeButton;
    public Button disagreeButton;
    public CheckBox pushCheckBox;
    public AlertDialog authorityDialog;
    public AlertDialog noticeDialog;

    /**
     * Replaces the inherited method with a no-op on this screen.
     */
    @Override
    public void showAuthorityDialog() {
        return;
    }

    /**
     * The transition is set right after super.finish(), which is where overridePendingTransition
     * has to be called to affect this exit.
     */
    @Override
    public void finish() {
        super.finish();
        if (this.mUseAnimation) {
            try {
                if (Build.VERSION.SDK == null) {
                    return;
                }
                // Build.VERSION.SDK is the API level as a string, so any level of 5 or higher
                // applies the slide animation. A parse failure is logged and swallowed, and the
                // activity still finishes.
                if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 5) {
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } catch (Exception e2) {
                Log.printErrStackTrace("ReaderBaseActivity", e2, null, null);
            }
        }
    }



    /**
     * Link span for the agreement text. Type 1 opens the user agreement, 2 the privacy policy and
     * 3 the notice dialog, and any other type does nothing.
     */
    public class AgreementLinkSpan extends ClickableSpan {
        public int type;

        public AgreementLinkSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            // Returns without acting whenever Utility.isFastClick() reports true.
            if (Utility.isFastClick()) {
                return;
            }
            if (this.type == 1) {
                JumpHelper.openUserAgreement(TermsActivity.this);
            } else if (this.type == 2) {
                JumpHelper.openPrivacyPolicy(TermsActivity.this);
            } else if (this.type == 3) {
                showNoticeDialog(TermsActivity.this);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(TermsActivity.this.getResources().getColor(R.color.color_agreement_and_privacy));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Paints with the mutable color field instead of the value passed to the constructor, so a
     * color stored after construction is the one drawn.
     */
    public static class PunctuationColorSpan extends ForegroundColorSpan {
        public int color;

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(color);
        }

        protected PunctuationColorSpan() {
            super(0);
        }
    }



    /**
     * Builds the agreement text as a chain of localized strings. Some segments get the
     * HwChinese-medium font and color C106, and the three link segments get AgreementLinkSpan
     * types 1, 2 and 3 in that order. Views must be found first, so this runs after
     * setContentView.
     */
    public final void initView() {
        this.agreementText = (TextView) findViewById(2131300394);
        this.agreeButton = (Button) findViewById(2131296886);
        this.disagreeButton = (Button) findViewById(2131296887);
        this.pushCheckBox = (CheckBox) findViewById(2131296986);
        //添加富文本内容
        SpanUtils.with(this.agreementText).append(getString(2131692358))
                .append(getString(2131692359))
                .setFontFamily("HwChinese-medium")
                .setForegroundColor(getResources().getColor(R.color.color_C106))
                .append(getString(2131692360))
                .append(getString(2131692361))
                .append(getString(2131692362))
                .setFontFamily("HwChinese-medium")
                .setForegroundColor(getResources().getColor(R.color.color_C106))
                .append(getString(2131692363))
                .append(getString(2131692364))
                .setFontFamily("HwChinese-medium")
                .setForegroundColor(getResources().getColor(R.color.color_C106))
                .append(getString(2131692365))
                .append(getString(2131692366))
                .setClickSpan(new AgreementLinkSpan(1))
                .setForegroundColor(getResources().getColor(R.color.color_agreement_and_privacy))
                .append(getString(2131692367))
                .append(getString(2131692369))
                .setClickSpan(new AgreementLinkSpan(2))
                .setForegroundColor(getResources().getColor(R.color.color_agreement_and_privacy))
                .append(getString(2131692370))
                .append(getString(2131692371))
                .setClickSpan(new AgreementLinkSpan(3))
                .setForegroundColor(getResources().getColor(R.color.color_agreement_and_privacy))
                .append(getString(2131692372))
                .create();
        // Without LinkMovementMethod, taps would not reach the ClickableSpans. The transparent
        // highlight hides the colored box Android draws on a tapped link.
        this.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        this.agreementText.setHighlightColor(getResources().getColor(android.R.color.transparent));
        this.disagreeButton.setOnClickListener(this);
        this.agreeButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The back key counts as agreement. It sets the same -1 result as the agree button but
        // logs none of its events.
        setResult(-1);
        finish();
    }

    @Override
    public void onClick(View view) {
        // The two ids are the agree and disagree buttons found in initView.
        switch (view.getId()) {

            case 2131296886:

                // Each choice logs two events, one for the button and one for the current
                // pushEnabled value.
                if (pushEnabled) {
                    RDM.stat("event_XG046", null);
                    RDM.stat("event_XG042", null);
                } else {
                    RDM.stat("event_XG049", null);
                    RDM.stat("event_XG043", null);
                }
                setResult(-1);
                finish();
                break;
            case 2131296887:
                if (pushEnabled) {
                    RDM.stat("event_XG045", null);
                    RDM.stat("event_XG042", null);
                } else {
                    RDM.stat("event_XG048", null);
                    RDM.stat("event_XG043", null);
                }
                // Result 1 tells the caller the user disagreed.
                setResult(1);
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Starts true. The checkbox listener updates it only while system notifications are enabled.
     * settingPush clears it while they are disabled.
     */
    public boolean pushEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds fullscreen flags on top of whatever ScreenModeUtils returns, so the layout draws
        // under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(ScreenModeUtils.getSystemUiVisibility(this)
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setSwipeBackEnable(false);
        // The layout must be set before initView, because initView looks up views by id.
        setContentView(2131492913);
        initView();
        if (HttpDebugConfig.enabled) {
            Log.debugLog(0);
        }
        RDM.stat("event_XG041",null);
        // The authority dialog is built once here and reused. It must exist before onResume's
        // settingPush installs the checkbox listener that shows it.
        authorityDialog = new AlertDialogBuilder(this)
                .setMessage(getString(R.string.open_notification_configure_path))
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RDM.stat("event_XG009",null);
                        authorityDialog.dismiss();
                    }
                }).setPositiveButton(2131692135, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system details page for this app so the user can turn
                        // notifications on.
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                        RDM.stat("event_XG008",null);
                        //开启福利开关
                        AppStateManager.ChannelResolver.putSwitch(getApplicationContext(), "welfare_switch",
                                true);
                        // Along with opening settings, it turns on two switches through
                        // AppStateManager.ChannelResolver, one with putSwitch and one with
                        // setSwitch.
                        AppStateManager.ChannelResolver.setSwitch(getApplicationContext(),
                                "expiry_switch", true);
                        authorityDialog.dismiss();
                    }
                }).create();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the settings page re-syncs the checkbox with the
        // current notification state.
        settingPush();
    }

    public final void settingPush() {
        final NotificationStatusChecker instance = NotificationStatusChecker.from(this);

        // On the first call no listener is attached yet, so these setChecked calls trigger
        // nothing. On later resumes, the listener attached last time is still present and sees any
        // change.
        if (instance.isEnabled()) {
            pushCheckBox.setChecked(true);
        } else {
            pushCheckBox.setChecked(false);
            pushEnabled = false;
        }
        // Replaces any earlier listener, so only one is active at a time.
        this.pushCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // While system notifications are off, a tick is reverted and the dialog pointing to
            // settings is offered instead.
            if (!instance.isEnabled()) {
                TermsActivity.this.pushCheckBox.setChecked(false);
                TermsActivity.this.authorityDialog.show();
                RDM.stat("event_XG007",null);
            } else {
                // With notifications on, the choice is stored through PushActivityConfig and
                // mirrored in pushEnabled, which the button handlers read.
                PushActivityConfig.setAllowPushActivityMessage(isChecked);
                if (isChecked) {
                    RDM.stat("event_XG044", null);
                    pushEnabled = true;
                } else {
                    RDM.stat("event_XG047", null);
                    pushEnabled = false;
                }
                Log.d("TermsActivity", "isChecked: " + isChecked);
            }
        });


    }

    public void showNoticeDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        // Inflated with a null parent, so any layout params on the root of this layout are not
        // applied.
        View contain = activity.getLayoutInflater().inflate(2131493355, null);
        //适配英文版，设置对应的高度
        if (isEnglishLocale(activity)) {
            // For English locales, the statement view's height is set to 68 dp.
            View statementId = contain.findViewById(2131299001);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statementId.getLayoutParams();
            layoutParams.height = DisplayUtils.dp2px(activity, 68.0F);
            statementId.setLayoutParams(layoutParams);
        }
        // A new dialog is built on every call and replaces the previous one in noticeDialog.
        noticeDialog = new AlertDialogBuilder(activity).setTitle(getString(2131691635)).
                setPositiveButton(R.string.new_common_know, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setView(contain)
                .create();
        noticeDialog.show();
    }

    public final boolean isEnglishLocale(Context activity) {
        // Checks whether the language code contains "en". For example an en_US locale returns true
        // and zh returns false.
        return activity.getResources().getConfiguration().locale.getLanguage().contains("en");
    }
}
