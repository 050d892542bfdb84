/*
 * A dialog shown on the reading page when the user closes an ad. It offers dismissing the ad,
 * removing ads by joining VIP, or earning ad-free time through a task, plus a panel explaining why
 * the ad appears. The constructor stores the ad manager, layout and request, then builds the
 * views, which log exposure events keyed by the request's ad position. Each button logs a click
 * with that position before acting. "Not interesting" acts on the hosting ReaderPageActivity and
 * the ad layout according to the position, and ad rule callbacks fill the task button.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import reader.ad.external.ReadExternalAdManager;
import app.reader.util.ReaderUiUtils;
import app.pay.service.PayServiceHelper;
import ad.logic.callback.AdRuleCallback;
import ad.logic.AdRuleLogic;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.readpage.view.ReaderPageAdv4VideoTipView;
import com.qq.reader.talmero.R;
import com.qq.reader.view.BaseDialog;
import com.qq.reader.widget.ReaderTextView;
import com.ixlefen.adsdk.businessconfig.bean.AdBusinessRule;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

public class AdCloseDialog extends BaseDialog implements View.OnClickListener {

    public ReadExternalAdManager adCallback;
    public AdLayout adLayout;
    public ViewGroup whyContainer;
    public ViewGroup adMainContent;
    public TextView tvWhyAd;
    public View tvWhyBtn;
    public AdRequestParam adRequestParam;

    /**
     * Fields are assigned before initViews because initViews reads adRequestParam for exposure
     * events and setupTaskAdView uses adCallback; reordering would make those reads see null.
     */
    public AdCloseDialog(Activity activity, ReadExternalAdManager adCallback, AdLayout adLayout, AdRequestParam adRequestParam) {
        this.adCallback = adCallback;
        this.adRequestParam = adRequestParam;
        this.adLayout = adLayout;
        // Views are built only while the base dialog has none; since this is the constructor,
        // building and exposure logging happen once per dialog object.
        if (mDialog == null) {
            initDialog(activity, null, R.layout.activity_close_dialog_page, 1,
                    true);
            initViews();
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Logs a dislike click with the ad position as data ID, then restores the reader according
        // to where the ad sat.
        if (vId == R.id.btn_not_interesting) {
            {//广告点击
                long advId = adRequestParam.getAdPosition();
                new ClickEvent.Builder("reading")
                        .setDataID(Long.toString(advId))
                        .setDataType("aid")
                        .addExtra("uiname", "dislike")
                        .build().commit();
            }
            // Positions 21 and 22 only resume reading; the ad layout keeps its content.
            if (adRequestParam.getAdPosition() == 21 || adRequestParam.getAdPosition() == 22) {
                if (mActivity instanceof ReaderPageActivity) {
                    ReaderPageActivity readerPageActivity = (ReaderPageActivity) mActivity;
                    readerPageActivity.resumeReader();
                }
            } else if (adRequestParam.getAdPosition() == 26 || adRequestParam.getAdPosition() == 27) {
                if (mActivity instanceof ReaderPageActivity) {
                    ReaderPageActivity readerPageActivity = (ReaderPageActivity) mActivity;
                    readerPageActivity.clearGaldeLix();
                    readerPageActivity.resumeReader();
                    adLayout.removeAllViews();
                }
            } else if (adRequestParam.getAdPosition() == 19 || adRequestParam.getAdPosition() == 20) {
                if (mActivity instanceof ReaderPageActivity) {
                    ReaderPageActivity readerPageActivity = (ReaderPageActivity) mActivity;
                    readerPageActivity.clearGaldeLix();
                    adLayout.removeAllViews();
                    TextView tipView = adCallback.createBottomTipView(new ReaderTextView(getContext()));
                    adLayout.addView(tipView);
                }
            }
            dismiss();
        } else if (vId == R.id.btn_free_ad_by_join_vip) {
            // Without a network only a toast appears: the dialog stays open and no click is
            // logged.
            if (!NetUtils.isNetworkAvaiable()) {
                ReaderToast.makeText(mActivity, R.string.net_disconnect_toast, Toast.LENGTH_SHORT).show();
                return;
            }

            {//广告点击
                long advId = adRequestParam.getAdPosition();
                new ClickEvent.Builder("reading")
                        .setDataID(Long.toString(advId))
                        .setDataType("aid")
                        .addExtra("uiname", "openVIP")
                        .build().commit();
            }
            // A logged-in user goes straight to VIP. Otherwise the jump is queued as the
            // activity's next login task and runs only when login reports type 1.
            if (BaseLoginManager.Companion.isLogin()) {
                jumpToVip();
            } else {
                ILoginNextTask loginNextTask = type -> {
                    if (type == 1) {
                        jumpToVip();
                    }
                };
                // Login is started only from a ReaderPageActivity host; from any other activity
                // this branch does nothing and the dialog stays open.
                if (mActivity instanceof ReaderPageActivity) {
                    ReaderBaseActivity activity = (ReaderPageActivity) mActivity;
                    activity.setLoginNextTask(loginNextTask);
                    activity.startLogin();
                }
            }
        }

    }

    /**
     * Dismisses first, then initializes the pay service with the activity before asking it to open
     * the VIP screen.
     */
    public final void jumpToVip() {
        dismiss();
        PayServiceHelper.initialize(mActivity);
        PayServiceHelper.openVip(mActivity, "12");
    }

    /**
     * Fallback for the task button when the position's own rule grants no ad-free time. It hides
     * the button, then fills it from the rule for the given ad ID, with -1 replaced by 25:
     * loadTaskRule(p, view, -1) uses rule 25.
     */
    public final void loadTaskRule(long position, ReaderPageAdv4VideoTipView view, long advId) {
        view.setVisibility(View.GONE);
        AdRuleLogic ruleLogic = null;
        if (advId == -1) {
            advId = 25;
        }
        String bid = adCallback.getBookId();
        // A final copy is needed because the anonymous callback captures it, and advId was
        // reassigned above.
        long finalAdvId = advId;
        ruleLogic.fetchAdRule(advId, new AdRuleCallback() {
            @Override
            public void onSuccess(AdBusinessRule rule) {
                // A positive disableAdTime shows the button with that time, the ad ID, the book ID
                // and the rule text. A missing rule, or a time of zero or less, leaves the button
                // hidden and disabled with a fixed no-task title.
                if (rule != null && rule.getDisableAdTime() > 0) {
                    view.setVisibility(View.VISIBLE);
                    view.setAdvId(finalAdvId);
                    view.setDisableAdTime(rule.getDisableAdTime());
                    view.setBookId(bid);
                    view.setPrivilegeTitle(rule.getText());
                    view.showPrivilegeView();
                    view.setEnabled(true);
                } else {
                    view.setEnabled(false);
                    view.getTvTitle().setText("暂时没有任务！");
                }
            }
        });
    }

    /**
     * Binds the two panels and the buttons, wires their listeners, logs exposure events, and
     * themes the dialog for day or night.
     */
    public final void initViews() {
        whyContainer = (ViewGroup) findViewById(R.id.ad_content_why_container);
        adMainContent = (ViewGroup) findViewById(R.id.ad_main_content);
        tvWhyAd = (TextView) findViewById(R.id.tv_ad_why);
        tvWhyBtn = findViewById(R.id.tv_why_btn);
        // The dialog opens on the main panel. The why panel is INVISIBLE rather than GONE, so it
        // keeps its layout space and the two can be swapped by visibility alone.
        adMainContent.setVisibility(View.VISIBLE);
        whyContainer.setVisibility(View.INVISIBLE);
        tvWhyAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adMainContent.setVisibility(View.VISIBLE);
                whyContainer.setVisibility(View.INVISIBLE);
            }
        });
        // Logs a whyAD click and shows the explanation panel; with no ad request it does nothing.
        tvWhyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adRequestParam == null) {
                    return;
                }
                long advId = adRequestParam.getAdPosition();
                new ClickEvent.Builder("reading")
                        .setDataID(Long.toString(advId))
                        .setDataType("aid")
                        .addExtra("uiname", "whyAD")
                        .build().commit();
                whyContainer.setVisibility(View.VISIBLE);
                adMainContent.setVisibility(View.INVISIBLE);
            }
        });

        findViewById(R.id.iv_ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.btn_not_interesting).setOnClickListener(this);
        findViewById(R.id.btn_free_ad_by_join_vip).setOnClickListener(this);
        View btnFreeAdByTask = findViewById(R.id.btn_free_ad_by_join_task);
        // The task button is set up only when the layout inflated it as a
        // ReaderPageAdv4VideoTipView; otherwise it gets no handler.
        if (btnFreeAdByTask instanceof ReaderPageAdv4VideoTipView) {
            setupTaskAdView((ReaderPageAdv4VideoTipView) btnFreeAdByTask);
        }

        {//广告曝光
            // One exposure event for each option (openVIP, dislike, whyAD), each keyed by the ad
            // position, so adRequestParam must be non-null here.
            long advId = adRequestParam.getAdPosition();
            new ExposureEvent.Builder("reading")
                    .setDataID(Long.toString(advId))
                    .setDataType("aid")
                    .addExtra("uiname", "openVIP")
                    .build().commit();
            new ExposureEvent.Builder("reading")
                    .setDataID(Long.toString(advId))
                    .setDataType("aid")
                    .addExtra("uiname", "dislike")
                    .build().commit();
            new ExposureEvent.Builder("reading")
                    .setDataID(Long.toString(advId))
                    .setDataType("aid")
                    .addExtra("uiname", "whyAD")
                    .build().commit();
        }

        final View contentView = findViewById(R.id.ad_close_dialog);
        final ImageView ivClose = (ImageView) findViewById(R.id.iv_ad_close);
        TextView tvTitle = (TextView) findViewById(R.id.tv_ad_title);
        TextView tvContentFeedback = (TextView) findViewById(R.id.tv_cotent_feeback);
        final int textColor = getContext().getResources().getColor(R.color.color_C106);
        int titleTextColor;
        // On Android 10 and later the system's forced dark mode is turned off for this view,
        // because colors are chosen below from the app's own night flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentView.setForceDarkAllowed(false);//设置view不跟随强制深色模式
        }
        boolean isNightTheme = CommonConfig.isNightMode;
        if (isNightTheme) {
            titleTextColor = Color.parseColor("#ffffffff");
            contentView.setBackgroundResource(R.drawable.ad_close_dialog_bg_night);
            ivClose.setImageResource(R.drawable.ad_dialog_close_night);
            tvWhyAd.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_dialog_arrow_left_night, 0, 0, 0);
        } else {
            // Day mode also logs a dotasck exposure for the task button; night mode doesn't.
            long advId = adRequestParam.getAdPosition();
            new ExposureEvent.Builder("reading")
                    .setDataID(Long.toString(advId))
                    .setDataType("aid")
                    .addExtra("uiname", "dotasck")
                    .build().commit();
            titleTextColor = Color.parseColor("#1A1A1A");
            contentView.setBackgroundResource(R.drawable.ad_close_dialog_bg);
            ivClose.setImageResource(R.drawable.ad_dailog_close);
            tvWhyAd.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_dialog_arrow_left, 0, 0, 0);

        }

        // The title color goes to every text view under the why panel, then to the title and
        // feedback texts when the layout has them.
        ReaderUiUtils.setTextColorRecursive(whyContainer, titleTextColor);

        if(tvTitle != null) {
            tvTitle.setTextColor(titleTextColor);
        }
        if (tvContentFeedback != null) {
            tvContentFeedback.setTextColor(titleTextColor);
        }


    }

    /**
     * Restyles the tip view for the dialog: transparent title bar, 15sp title, left icon, button
     * background and zero top margin. It then fills it from the ad rule for this ad position,
     * falling back to loadTaskRule with the ad ID the ad manager maps that position to.
     */
    public final void setupTaskAdView(ReaderPageAdv4VideoTipView tipView) {
        tipView.init(mActivity);
        ViewGroup vgTitle = tipView.findViewById(R.id.ll_title);
        vgTitle.setBackgroundColor(0);
        TextView tvTitle = tipView.getTvTitle();
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        ImageView ivLeft = tipView.findViewById(R.id.tv_title_left_icon);
        ivLeft.setImageResource(R.drawable.free_ad_by_task);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setCompoundDrawablePadding(CommonUtility.dip2px(7.5f));
        tvTitle.setTextColor(getContext().getResources().getColor(R.color.color_C101));

        tipView.getLayoutAdvPrivilege().setBackgroundResource(R.drawable.ad_close_dialog_btn);

        // The cast needs the parent to supply margin-aware params; setting them back applies the
        // zeroed top margin.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tipView.getLayoutAdvPrivilege().getLayoutParams();
        layoutParams.topMargin = 0;
        tipView.getLayoutAdvPrivilege().setLayoutParams(layoutParams);
        AdRuleLogic ruleLogic = null;
        long position = adRequestParam.getAdPosition();
        long advId = adCallback.mapPositionToAdId(position);
        String bid = adCallback.getBookId();

        ruleLogic.fetchAdRule(position, new AdRuleCallback() {
            @Override
            public void onSuccess(AdBusinessRule rule) {
                tipView.setVisibility(View.VISIBLE);
                // A positive disableAdTime fills the button directly; otherwise loadTaskRule hides
                // it until the fallback rule grants time.
                if (rule != null && rule.getDisableAdTime() > 0) {
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setDisableAdTime(rule.getDisableAdTime());
                    tipView.setBookId(bid);
                    tipView.setPrivilegeTitle(rule.getText());
                    tipView.showPrivilegeView();
                    tipView.setEnabled(true);
                } else {
                    loadTaskRule(position, tipView, advId);
                }
            }
        });
        // Tapping the task title logs a dotasck click and closes the dialog; with no ad request it
        // does neither.
        tipView.setOnTitleClickListener(new ReaderPageAdv4VideoTipView.TitleClickListener() {
            @Override
            public void onTitleClick() {
                if (adRequestParam == null) {
                    return;
                }
                long advId = adRequestParam.getAdPosition();
                new ClickEvent.Builder("reading")
                        .setDataID(Long.toString(advId))
                        .setDataType("aid")
                        .addExtra("uiname", "dotasck")
                        .build().commit();
                dismiss();
            }
        });
    }
}
