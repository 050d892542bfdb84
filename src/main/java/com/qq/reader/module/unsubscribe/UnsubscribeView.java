/*
 * Renders the account-deletion page and forwards the user's actions to a presenter. The presenter
 * supplies asset data through showAssets or reports failure through showErrorToast. Asset binding
 * is shared between the page and the confirmation dialog: bindAssetViews looks up its views under
 * whichever parent it is given. The confirm path calls presenter.unsubscribe(), so setPresenter
 * must run before the user can confirm. The dialog is built once and cached, so it keeps the
 * assets that were bound when it was first shown.
 */
package com.qq.reader.module.unsubscribe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.jump.JumpHelper;
import unsubscribe.UnsubscribeMvpView;
import unsubscribe.UnsubscribePresenterImpl;

import com.huawei.openalliance.ad.R;
import com.qq.reader.common.utils.ActivityUtil;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.core.utils.BaseContract;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.module.unsubscribe.data.UserAssetsBean;
import com.qq.reader.qurl.JumpActivityParameter;
import com.qq.reader.view.web.AlertDialogBuilder;

public class UnsubscribeView extends LinearLayout implements UnsubscribeMvpView, View.OnClickListener {
    /**
     * These views come from the page layout in the constructor and stay fixed; onClick tells the
     * three clickable ones apart by reference.
     */
    public View helpView, unsubscribeButton, purchaseButton, unsubscribedView, assetsView, totalCountTipView;
    /**
     * Every TextView here except linkTextView is reassigned on each bindAssetViews call, so it
     * points into whichever parent (page or dialog) was bound last.
     */
    public TextView linkTextView, emptyStateView, vipDateView, bookTicketView, balanceView, totalCountView;
    public UnsubscribePresenterImpl presenter;
    public UserAssetsBean userAssets;
    /**
     * Created lazily on the first tap of the delete button and reused afterwards.
     */
    public Dialog confirmDialog;

    public UnsubscribeView(Context context) {
        super(context);

        // Inflating with this view as root attaches the layout's children directly under this
        // LinearLayout, so the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.activity_unsubscribe, this);

        helpView = findViewById(R.id.help_tv);
        unsubscribeButton = findViewById(R.id.unsubscribe_btn);
        purchaseButton = findViewById(R.id.purchase_btn);
        unsubscribedView = findViewById(R.id.unsubscribed_panel_ll);
        assetsView = findViewById(R.id.tenant_assets_ll);
        totalCountTipView = findViewById(R.id.total_count_tip_tv);
        linkTextView = findViewById(R.id.book_and_audiobook_tip_tv);
        // All three views share this listener; onClick branches on which one was tapped.
        helpView.setOnClickListener(this);
        unsubscribeButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
    }

    /**
     * Finishes the hosting activity only when ActivityUtil.isValid accepts the context; the cast
     * assumes that context is an Activity.
     */
    public final void closeActivity() {
        Context context = getContext();
        if (ActivityUtil.isValid(context)) {
            ((Activity) context).finish();
        }
    }

    /**
     * Finishes this page first, then uses the same activity reference to open the home screen,
     * provided the context still passes the validity check.
     */
    public void closePage() {
        // 首先关闭注销页面
        closeActivity();
        Context context = getContext();
        if (ActivityUtil.isValid(context)) {
            JumpHelper.goHome((Activity) context);
        }
    }

    public final void showConfirmDialog() {
        Context context = getContext();
        if (!ActivityUtil.isValid(context)) {
            return;
        }
        Activity activity = (Activity) context;
        // Inflates and binds the dialog body only once; later calls reuse the cached dialog.
        if (null == confirmDialog) {
            View view = activity.getLayoutInflater().inflate(R.layout.fragment_untrigger, null);
            // Rebinds the asset TextView fields to views inside the dialog body. With null assets
            // it binds nothing, and the layout's defaults show.
            bindAssetViews(view, userAssets);
            // The positive button carries the cancel label and only dismisses the dialog; the
            // negative button carries the confirm label and starts the deletion.
            confirmDialog = new AlertDialogBuilder(activity)
                    .setTitle(context.getString(R.string.confirm_delete))
                    .setPositiveButton(com.qq.reader.common.login.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 取消按钮
                                    dialog.dismiss();
                                }
                            })
                    .setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Needs a presenter set through setPresenter; the result comes back
                            // through showAssets, showErrorToast or the close methods.
                            presenter.unsubscribe();
                        }
                    }
                ).setView(view).create();
        }
        // Stops a repeated tap from showing a dialog that is already on screen.
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    /**
     * Returning false passes every message on to the handler's own handleMessage.
     */
    public Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            return false;
        }
    };
    public WeakReferenceHandler handler = new WeakReferenceHandler(handlerCallback);

    /**
     * Overrides View.getHandler, so callers get this view's own handler instead of the one from
     * the attached window.
     */
    @NonNull
    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onClick(View v) {
        if (v == unsubscribeButton) {
            // 点击 “注销”
            showConfirmDialog();
        } else if (v == purchaseButton) {
            // 点击"我的消费"
            Context context = getContext();
            if (ActivityUtil.isValid(context)) {
                // Passes FLAG_ACTIVITY_CLEAR_TOP as the jump type, so the purchase-record screen
                // is opened with that intent flag.
                JumpActivityParameter p = new JumpActivityParameter();
                p.setJumpType(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                JumpHelper.goPurchaseRecord((Activity) context, p);
            }
        } else if (v == helpView) {
            // 点击问号
            Context context = getContext();
            if (ActivityUtil.isValid(context)) {
                JumpHelper.openWebPage((Activity) context, "helpIndex.html");
            }
        }

    }

    /**
     * Always reports inactive, whatever the host lifecycle is.
     */
    @Override
    public boolean isActive() {
        // Activity的Lifecycle响应，此处暂不实现
        return false;
    }

    /**
     * Intentionally empty; presenters passed here are not kept.
     */
    @Override
    public void addPresenterToList(BaseContract.BasePresenter basePresenter) {
    }

    public void setPresenter(UnsubscribePresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * 展示资产信息
     *
     * @param statusCode -3 表示用户已注销
     * @param userAssets 资产信息
     */
    public void showAssets(int statusCode, UserAssetsBean userAssets) {
        this.userAssets = userAssets;
        // For any other code, the asset panel and the delete button are shown and filled.
        if (statusCode == -3) {
            // 已注销的用户，展示遮罩，隐藏其他；
            unsubscribedView.setVisibility(View.VISIBLE);
            assetsView.setVisibility(View.GONE);
            unsubscribeButton.setVisibility(View.GONE);
        } else {
            unsubscribedView.setVisibility(View.GONE);
            assetsView.setVisibility(View.VISIBLE);
            unsubscribeButton.setVisibility(View.VISIBLE);
            // 需复用到点击“注销”弹出的注销信息资产视图中,
            bindAssetViews(this, userAssets);
            bindTipAndLink(userAssets);
        }

    }

    /**
     * 展示错误信息
     */
    public void showErrorToast(int statusCode, String errorMessage) {
        // 无论错误码和信息，Toast统一展示此提示；
        ToastUtils.showToast_Short(getContext(), getContext().getString(R.string.sorry_request_failed_try_later));
    }

    /**
     * Each count row shows only when its value is above zero, and the VIP row only when vipStatus
     * is true. The empty-state text shows when none of these rows does. Example: balance 0,
     * bookTicket 3, totalCount 0, vip false leaves only the ticket row visible and the empty state
     * hidden. Null assets return early and leave every view as it was.
     */
    public final void bindAssetViews(View parent, UserAssetsBean userAssets) {
        if (null == userAssets) {
            return;
        }
        emptyStateView = parent.findViewById(R.id.empty_state_tv);
        vipDateView = parent.findViewById(R.id.vip_due_tv);
        balanceView = parent.findViewById(R.id.readcoin_tv);
        bookTicketView = parent.findViewById(R.id.book_ticket_tv);
        totalCountView = parent.findViewById(R.id.total_count_tv);
        // vip到期时间
        boolean vip = userAssets.isVipStatus();
        if (vip) {
            // The resource string is a format pattern whose placeholder receives the VIP date text
            // unchanged.
            String vipDate = String.format(CommonUtility.getStringById(R.string.vip_assets_tip), userAssets.getVipDate());
            vipDateView.setText(vipDate);
            vipDateView.setVisibility(View.VISIBLE);
        } else {
            vipDateView.setVisibility(View.GONE);
        }
        // 阅读币余额
        int balance = userAssets.getBalance();
        if (balance <= 0) {
            balanceView.setVisibility(View.GONE);
        } else {
            String readCoinBalance = String.format(CommonUtility.getStringById(R.string.readcoin_assets_fmt), balance);
            balanceView.setText(readCoinBalance);
            balanceView.setVisibility(View.VISIBLE);
        }
        // 月票
        int bookTicket = userAssets.getBookTicket();
        if (bookTicket <= 0) {
            bookTicketView.setVisibility(View.GONE);
        } else {
            String ticketNum = String.format(CommonUtility.getStringById(R.string.book_ticket_fmt), bookTicket);
            bookTicketView.setText(ticketNum);
            bookTicketView.setVisibility(View.VISIBLE);
        }
        // 进度总数，即历史阅读本数
        int totalCount = userAssets.getTotalCount();
        if (totalCount <= 0) {
            totalCountView.setVisibility(View.GONE);
        } else {
            String totalCountStr = String.format(CommonUtility.getStringById(R.string.book_count_in_app_fmt), totalCount);
            totalCountView.setText(totalCountStr);
            totalCountView.setVisibility(View.VISIBLE);
        }
        // Uses the same conditions as the rows above, so the empty state appears exactly when all
        // four rows are hidden.
        boolean hasNoAssets = (balance <= 0) && (bookTicket <= 0) && (totalCount <= 0) && !vip;
        if (hasNoAssets) {
            emptyStateView.setVisibility(View.VISIBLE);
        } else {
            emptyStateView.setVisibility(View.GONE);
        }
    }

    /**
     * 展示阅读历史提示及“我的消费”链接
     */
    public final void bindTipAndLink(UserAssetsBean userAssets) {
        if (null == userAssets) {
            return;
        }
        // The reading-history tip follows the same rule as the total-count row: it is hidden when
        // the count is 0 or negative.
        if (userAssets.getTotalCount() <= 0) {
            totalCountTipView.setVisibility(View.GONE);
        }else {
            totalCountTipView.setVisibility(View.VISIBLE);
        }
        // 阅读历史
        String linkStr = getContext().getString(R.string.book_and_audiobook_tip);
        final Spannable spannable = new SpannableString(linkStr);
        // The span covers the whole string, so a tap anywhere on the text opens the purchase page;
        // type 1 is the only type that MyPurchaseSpan acts on.
        spannable.setSpan(new MyPurchaseSpan(1), 0, linkStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, linkStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // 设置下划线
        TextPaint p = linkTextView.getPaint();
        p.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        linkTextView.setText(spannable);
        // 设置LinkMovementMethod后span的点击事件才会生效
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps the link from flashing a background colour when it is
        // tapped.
        linkTextView.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * An inner class, so it reads the context and resources of the enclosing view.
     */
    public class MyPurchaseSpan extends ClickableSpan {

        public int type = 0;

        /**
         * @param type 1:我的消费
         */

        public MyPurchaseSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Any type other than 1 makes a tap do nothing.
            if (type == 1) {
                Context context = getContext();
                if (!ActivityUtil.isValid(context)) {
                    return;
                }
                JumpActivityUtilForApp.goMyPurchaseActivity((Activity) context);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Applies at draw time to the text under the span, overriding the paint's colour and
            // underline for that range.
            ds.setColor(getResources().getColor(R.color.color_14B482));// 字体颜色
            ds.setUnderlineText(false);// 去除下划线
        }
    }
}
