/*
 * Shows the purchase dialog for a listening book. It displays the price, any discount or new-user
 * gift deduction, and the user's coin and voucher balance, then offers either a recharge button or
 * a buy button. Buying a chapter takes the track that is playing now and hands it to a
 * ChapterPayWorker. setBuyChapterInfo must run before show, because show does nothing while either
 * value is null. createBuyBookDialog builds the view, and updateBuyDialog redraws the same price,
 * balance and buttons on the dialog once it is showing. The two methods share discountPrice,
 * mPriceBeforeGift and reportPrice. On the Huawei flavor the dialog's own positive and negative
 * buttons are used, and on other flavors the custom confirm/cancel row inside the layout is used.
 */
package com.qq.reader.bookhandle.buy.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.bookhandle.R;
import com.qq.reader.bookhandle.buy.chapter.ChapterPayListener;
import com.qq.reader.bookhandle.buy.chapter.ChapterPayWorker;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.module.bookchapter.online.OnlineBookOperator;
import com.qq.reader.bookhandle.utils.ResourceUtils;
import com.qq.reader.bookhandle.utils.SpanBuilder;
import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.service.audio.IAudioPlayManager;
import com.qq.reader.widget.CooperateLoadingView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买章节形式的dialog
 */
public class BuyBookChapterDialog extends BuyBookDialog {
    /**
     * Bookmark for the book being bought. On confirm the auto-pay flag is copied onto it from the
     * checkbox, and it is passed to ChapterPayWorker in goBuy. It must be non-null before show.
     */
    Mark mOnlineTag;
    /**
     * Supplies the discount percentage that goBuy applies to the playing chapter's price.
     */
    OnlineBookOperator mOnlineOperator;
    /**
     * Holds discountPrice as it was before the new-user gift was subtracted, and -1 means nothing
     * is recorded. updateBuyDialog uses it to restore the base price before subtracting again, so
     * repeated redraws do not lower the price again each time.
     */
    private int mPriceBeforeGift = -1;

    /**
     * Passes every value through to the base dialog. mOnlineTag and mOnlineOperator stay null
     * until setBuyChapterInfo is called.
     */
    public BuyBookChapterDialog(Activity activity, Handler handler, String bookName, String bookId,
                                int price, int discount, String discountMsg, int limitPrice, String cpid,
                                String source, int ticked_count, int balance_coin, String balance_gift,
                                boolean isTingBook, boolean isXmlyResource, int mUpdateTrackCount,
                                int mEstimateTrackCount) {
        super(activity, handler, bookName, bookId, price, discount, discountMsg, limitPrice, cpid, source,
                ticked_count, balance_coin, balance_gift, isTingBook, isXmlyResource, mUpdateTrackCount,
                mEstimateTrackCount);
    }

    /**
     * Resets the recorded pre-gift price so the next gift deduction starts from this new value.
     * For example, with 30 recorded, calling setDiscountPrice(40) and then redrawing subtracts the
     * gift from 40, not from 30.
     */
    public void setDiscountPrice(int discountPrice){
        this.discountPrice = discountPrice;
        mPriceBeforeGift = -1;
    }

    /**
     * Both values are required: show refuses to open without them, and goBuy and the confirm
     * handlers dereference them.
     */
    public void setBuyChapterInfo(Mark onlineTag, OnlineBookOperator onlineOperator){
        this.mOnlineTag = onlineTag;
        this.mOnlineOperator = onlineOperator;
    }

    /**
     * 必须先调用setBuyChapterInfo才能显示
     */
    @Override
    public void show(){
        // Logs and returns without showing when the chapter info is missing, so no button can
        // reach a null mOnlineTag.
        if(mOnlineTag == null || mOnlineOperator == null){
            Log.e("BuyChapterDialog","plz setBuyChapterInfo");
            return;
        }
        super.show();
    }

    //听书和听单本书的购买弹窗。
    @Override
    protected void createBuyBookDialog() {
        // Skips building the view when the hosting activity is already finishing.
        if (activity.isFinishing())
            return;

        View view = LayoutInflater.from(activity).inflate(R.layout.book_buy_view_new_listen, null);
        TextView discountMsgView = (TextView) view.findViewById(R.id.book_discount_msg);
        TextView originalPriceView = (TextView) view.findViewById(R.id.tv_origin_price);
        TextView suffixPriceView = (TextView) view.findViewById(R.id.suffix_txt);
        TextView priceView = (TextView) view.findViewById(R.id.tv_price);
        final CheckBox autoPayCheck = (CheckBox) view.findViewById(R.id.auto_pay_check);
        final CooperateLoadingView balanceLoadingView = (CooperateLoadingView) view.findViewById(R.id.pb_user_balance);
        LinearLayout containerBuy = (LinearLayout)view.findViewById(R.id.dialog_container);
        suffixPriceView.setText(ResourceUtils.getStringById(R.string.coin_name));

        // Auto-pay starts visible and checked. Its state is only read when the user confirms the
        // purchase.
        autoPayCheck.setVisibility(View.VISIBLE);
        autoPayCheck.setChecked(true);

        // The listener only reports stats for toggling on or off. The flag is written to
        // mOnlineTag later, at confirm time.
        autoPayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    statRDM("event_XF070");
                }else {
                    statRDM("event_XF071");
                }
            }
        });


        // Full price plus the coin unit. It is shown struck through next to a discounted price.
        String originPriceText = String.valueOf(price) + ResourceUtils.getStringById(R.string.coin_name);

        // No-discount case: a discount of 100 percent or more, no limit price and no new-user
        // bill. The plain price is shown and reported.
        if ((discount >= 100 && limitPrice <= 0) && mNewUserBill <= 0) {
            discountMsgView.setVisibility(View.GONE);
            originalPriceView.setVisibility(View.GONE);
            priceView.setText(String.valueOf(price));
            reportPrice = price;
        } else {
            //新用户礼包抵扣
            if (mNewUserBill > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
                // Records the pre-gift price, then subtracts the gift and floors the result at 0.
                // For example, discountPrice 30 with a bill of 10 becomes 20 and records 30. A
                // bill of 50 gives 0.
                mPriceBeforeGift = this.discountPrice;
                int newUserDiscountPrice = mNewUserBill - this.discountPrice;
                this.discountPrice = this.discountPrice - mNewUserBill;
                if (this.discountPrice < 0) this.discountPrice = 0;
                // A gift that covers the whole price picks the "send" wording. A partial gift
                // picks the "subtract" wording with the gift amount.
                if (this.discountPrice == 0) {
                    discountMsg = ResourceUtils.formatStringById(R.string.special_send_n_bookvoucher, mNewUserBill);
                } else {
                    discountMsg = ResourceUtils.formatStringById(R.string.special_sub_n_bookvoucher, mNewUserBill);
                }
            }
            // The discount message, which may have just been replaced by the gift wording, is
            // shown in full-width parentheses. An empty message hides the view.
            if (!TextUtils.isEmpty(discountMsg)) {
                discountMsgView.setText("（" + discountMsg + "）");
                discountMsgView.setVisibility(View.VISIBLE);
            } else {
                discountMsgView.setVisibility(View.GONE);
            }
            // When the price drops to 0, the message and struck price are hidden and the full
            // price is shown and used as reportPrice, even though discountPrice stays 0.
            if (this.discountPrice == 0) {//限免场景将价格文案改为原价
                discountMsgView.setVisibility(View.GONE);
                originalPriceView.setVisibility(View.GONE);
                priceView.setText(String.valueOf(price));
                reportPrice = price;
            } else {
                // reportPrice follows the shown discounted price. The full price appears struck
                // through across its whole length.
                priceView.setText(String.valueOf(discountPrice));
                reportPrice = discountPrice;
                SpannableString orignPriceString = new SpannableString(originPriceText);
                orignPriceString.setSpan(new StrikethroughSpan(), 0, originPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                originalPriceView.setVisibility(View.VISIBLE);
                originalPriceView.setText(orignPriceString);
            }
        }

        // The book name is inserted into the localized format string.
        String buyFormat = BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.buy_book_name);
        TextView bookNameView = (TextView) view.findViewById(R.id.book_name);
        bookNameView.setText(String.format(buyFormat, bookName));

        // Only for this resource type: the buy-limit view is shown and a note is built from the
        // updated and estimated track counts.
        if (isXmlyResource) {
            TextView buyLimitView = (TextView) view.findViewById(R.id.buy_limit);
            if (buyLimitView != null) {
                buyLimitView.setVisibility(View.VISIBLE);
            }

            TextView buyNote = (TextView) view.findViewById(R.id.buy_note);
            String str = "";
            // With 5 updated and 20 estimated tracks, both phrases are joined by a comma. If only
            // one count is positive, only that phrase is used. If neither is, the note is hidden.
            if (mUpdatedChapterSize > 0) {
                str = CommonUtility.formatStringById(R.string.buy_book_updated_trackcount, mUpdatedChapterSize);
            }
            if (estimatedTrackCount > 0) {
                if (TextUtils.isEmpty(str)) {
                    str = CommonUtility.formatStringById(R.string.buy_book_estimated_trackcount, estimatedTrackCount);
                } else {
                    str += "," + CommonUtility.formatStringById(R.string.buy_book_estimated_trackcount, estimatedTrackCount);
                }
            }
            if (!TextUtils.isEmpty(str)) {
                buyNote.setVisibility(View.VISIBLE);
                buyNote.setText(str);
            } else {
                buyNote.setVisibility(View.GONE);
            }
        }

        TextView balanceView = (TextView) view.findViewById(R.id.tv_user_balance);
        ImageView listenTipView = (ImageView) view.findViewById(R.id.iv_listen_balance_tip);
        String text = "";

        // When listen-only vouchers exist, an info icon opens the voucher details page and a
        // suffix is prepared for the balance text.
        if (mBalance_listen_ticket > 0) {
            listenTipView.setVisibility(View.VISIBLE);
            text = ResourceUtils.getStringById(R.string.contain_listen_coupon_front);
            listenTipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpActivityUtil.goBookVoucherDetails(activity);
                }
            });
        } else {
            listenTipView.setVisibility(View.GONE);
        }

        // A negative total is treated as a balance not yet known. The loading view is shown and
        // the balance text is blanked below.
        int total = getTotalBalance();
        String balanceHtml = "";
        // The listen-voucher format is used only when there are no regular vouchers but there are
        // listen vouchers, and then without the suffix. Every other case uses the standard format
        // plus the suffix.
        if (balance_ticket > 0 || mBalance_listen_ticket <= 0) {
            balanceHtml = ResourceUtils.formatStringById(R.string.n_bookcoins_n_bookvoucher, balance_coin, getTotalTicket()) + text;
        } else {
            balanceHtml = ResourceUtils.formatStringById(R.string.n_bookcoins_n_bookvoucher_listen, balance_coin, getTotalTicket());
        }

        if (total < 0) {
            balanceLoadingView.setVisibility(View.VISIBLE);
            balanceHtml = "";
        } else {
            balanceLoadingView.setVisibility(View.GONE);
        }
        balanceView.setText(balanceHtml);
        // The inflated view is handed to the dialog. updateBuyDialog later finds its children
        // through the dialog, because no reference is kept here.
        dialog.setView(view);

        String title = BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy);
        dialog.setTitle(title);
        // Touching outside closes the dialog without buying.
        dialog.setCanceledOnTouchOutside(true);
        final TextView confirmButton = (TextView) view.findViewById(R.id.btn_buy_confirm);
        final View confirmDivider = view.findViewById(R.id.btn_buy_divide);
        final View cancelButtonLayout = view.findViewById(R.id.btn_buy_cancel_layout);
        final TextView cancelButton = (TextView) view.findViewById(R.id.btn_buy_cancel);
        final TextView buyTip = (TextView) view.findViewById(R.id.btn_buy_tip);
        // The gift tip starts hidden and is only shown on the recharge path when a gift text
        // exists.
        buyTip.setVisibility(View.GONE);
        LinearLayout llConfirmCancel = (LinearLayout) view.findViewById(R.id.ll_confirm_cancel);

        //余额不足时显示充值按钮
        if (total >= 0 && total < discountPrice) {
            // Recharge path, taken only when the balance is known and below discountPrice after
            // any gift deduction, so a negative total falls through to the buy path. On Huawei the
            // custom row is hidden and the dialog's positive button recharges.
            if (FlavorUtils.isHuaWei()) {
                llConfirmCancel.setVisibility(View.GONE);
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, ResourceUtils.getStringById(R.string.alert_dialog_buy_balance_insufficient_bat), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        charge();
                        statClick("charge", mNewUserBill > 0 ? "1" : "0");
                    }
                });
            } else {
                // On other flavors the confirm button becomes a single full-width recharge button.
                // Its divider and the cancel button are hidden, and the background switches to the
                // single-button drawable.
                llConfirmCancel.setVisibility(View.VISIBLE);
                confirmButton.setText(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy_balance_insufficient_bat));
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        charge();
                        statClick("charge", mNewUserBill > 0 ? "1" : "0");
                    }
                });
                // The login user's gift text, if any, is shown as a tip under the recharge button.
                String gift = CommonUtility.getGift(LoginManager.Companion.getLoginUser());
                if (!TextUtils.isEmpty(gift)) {
                    buyTip.setVisibility(View.VISIBLE);
                    buyTip.setText(gift);
                }
                confirmButton.setBackgroundResource(R.drawable.alertdialog_button_selector_cus);
                confirmDivider.setVisibility(View.GONE);
                cancelButtonLayout.setVisibility(View.GONE);
            }
            // Exposure is reported as a recharge view. The buy path reports "buy" instead.
            statExposureDtype("charge");
        } else {
            // Buy path on Huawei. The positive button copies the checkbox state onto mOnlineTag
            // before dismissing and calling goBuy. The negative button is registered with an empty
            // handler.
            if (FlavorUtils.isHuaWei()) {
                llConfirmCancel.setVisibility(View.GONE);
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, ResourceUtils.getStringById(R.string.alert_dialog_buy_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (autoPayCheck.isChecked()) {
                            mOnlineTag.setAutoPay(true);
                        } else {
                            mOnlineTag.setAutoPay(false);
                        }
                        dialog.dismiss();
                        goBuy();
                        statClick("buy", mNewUserBill > 0 ? "1" : "0");
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, ResourceUtils.getStringById(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            } else {
                // Buy path on other flavors: a left-hand confirm button, a divider and a cancel
                // button that only dismisses.
                llConfirmCancel.setVisibility(View.VISIBLE);
                confirmButton.setText(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy_confirm));
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The auto-pay flag must be on mOnlineTag before goBuy, because that
                        // bookmark is what ChapterPayWorker receives.
                        if (autoPayCheck.isChecked()) {
                            mOnlineTag.setAutoPay(true);
                        } else {
                            mOnlineTag.setAutoPay(false);
                        }
                        dialog.dismiss();
                        goBuy();
                        statClick("buy", mNewUserBill > 0 ? "1" : "0");
                    }
                });
                cancelButton.setText(ResourceUtils.getStringById(R.string.alert_dialog_cancel));
                confirmButton.setBackgroundResource(R.drawable.alertdialog_button_left_selector_cus);
                confirmDivider.setVisibility(View.VISIBLE);
                cancelButtonLayout.setVisibility(View.VISIBLE);
                cancelButtonLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            // Exposure and the buy-dialog stat are reported once when the dialog is built, not per
            // click.
            statExposureDtype("buy");
            statRDM("event_XF069");
        }
    }

    @Override
    protected void updateBuyDialog() {
        // Redraws only a dialog that is currently showing. Otherwise it returns, and the next
        // createBuyBookDialog builds everything from current state anyway.
        if (activity.isFinishing())
            return;

        if (dialog == null || !dialog.isShowing())
            return;

        final TextView balanceView = (TextView) dialog.findViewById(R.id.tv_user_balance);
        ImageView listenTipView = (ImageView) dialog.findViewById(R.id.iv_listen_balance_tip);
        TextView discountMsgView = (TextView) dialog.findViewById(R.id.book_discount_msg);
        TextView originPriceView = (TextView) dialog.findViewById(R.id.tv_origin_price);
        TextView priceView = (TextView) dialog.findViewById(R.id.tv_price);
        TextView suffixPriceView = (TextView)dialog.findViewById(R.id.suffix_txt);

        String balanceStr = "";
        // Same listen-voucher icon and suffix logic as in createBuyBookDialog.
        if (mBalance_listen_ticket > 0) {
            listenTipView.setVisibility(View.VISIBLE);
            balanceStr = ResourceUtils.getStringById(R.string.contain_listen_coupon_front);
            listenTipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpActivityUtil.goBookVoucherDetails(activity);
                }
            });
        } else {
            listenTipView.setVisibility(View.GONE);
        }
        // Regular plus listen vouchers, used when a gift larger than the price is shown as extra
        // vouchers.
        int listenTicket = balance_ticket + mBalance_listen_ticket;


        //余额字段显示
        if (null != balanceView) {
            // The same format rule as in createBuyBookDialog, written with the condition inverted.
            if (balance_ticket <= 0 && mBalance_listen_ticket > 0) {
                balanceView.setText(ResourceUtils.formatStringById(R.string.n_bookcoins_n_bookvoucher_listen, balance_coin, getTotalTicket()));
            } else {
                balanceView.setText(ResourceUtils.formatStringById(R.string.n_bookcoins_n_bookvoucher, balance_coin, getTotalTicket()) + balanceStr);
            }
        }

        final CooperateLoadingView balanceLoadingView = (CooperateLoadingView) dialog.findViewById(R.id.pb_user_balance);
        // The loading indicator is always hidden here, since this redraw writes a concrete
        // balance.
        if (null != balanceLoadingView) {
            balanceLoadingView.setVisibility(View.GONE);
        }

        //点击确认和取消时，将对应弹窗收起
        final TextView confirmButton = (TextView) dialog.findViewById(R.id.btn_buy_confirm);
        View confirmDivider = (View) dialog.findViewById(R.id.btn_buy_divide);
        View cancelButtonLayout = (View) dialog.findViewById(R.id.btn_buy_cancel_layout);
        TextView cancelButton = (TextView) dialog.findViewById(R.id.btn_buy_cancel);
        final TextView buyTip = (TextView) dialog.findViewById(R.id.btn_buy_tip);
        // The gift tip is hidden again on each redraw, so it only appears if the recharge branch
        // below shows it.
        buyTip.setVisibility(View.GONE);
        LinearLayout llConfirmCancel = (LinearLayout) dialog.findViewById(R.id.ll_confirm_cancel);

        // The checkbox is read from the showing dialog, so its state at click time decides
        // auto-pay.
        final CheckBox autoPayCheck = (CheckBox) dialog.findViewById(R.id.auto_pay_check);
        //底部按钮文案
        if (confirmButton != null && cancelButton != null) {
            //无折扣场景
            if ((discount >= 100 && limitPrice <= 0) && mNewUserBill <= 0) {
                // No-discount case as in createBuyBookDialog, and here the price and its unit also
                // get the normal colour.
                discountMsgView.setVisibility(View.GONE);
                originPriceView.setVisibility(View.GONE);
                priceView.setText(String.valueOf(price));
                reportPrice = price;
                suffixPriceView.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c107));
                priceView.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c107));
            }else {
                //新用户礼包抵扣
                if (mNewUserBill > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
                    // Restores the recorded base first, so a redraw subtracts the gift once. With
                    // base 30 and gift 10, every redraw yields 20. Without the restore, a second
                    // redraw would give 10.
                    if (mPriceBeforeGift >= 0) this.discountPrice = mPriceBeforeGift;
                    mPriceBeforeGift = this.discountPrice;
                    // The part of the gift that exceeds the price, floored at 0. A gift of 50 on a
                    // price of 30 leaves 20.
                    int newUserDiscountPrice = mNewUserBill - this.discountPrice;
                    if (newUserDiscountPrice < 0) newUserDiscountPrice = 0;
                    this.discountPrice = this.discountPrice - mNewUserBill;
                    if (this.discountPrice < 0) this.discountPrice = 0;
                    if (this.discountPrice == 0) {
                        discountMsg = ResourceUtils.formatStringById(R.string.special_send_n_bookvoucher, mNewUserBill);
                    } else {
                        discountMsg = ResourceUtils.formatStringById(R.string.special_sub_n_bookvoucher, mNewUserBill);
                    }
                    // That surplus is added to the shown voucher count. For example, 5 vouchers
                    // and a surplus of 20 display as 25, with the same format choice as above.
                    if (newUserDiscountPrice > 0) {
                        if (balance_ticket > 0 || mBalance_listen_ticket <= 0) {
                            balanceView.setText(ResourceUtils.formatStringById(R.string.n_bookcoins_n_bookvoucher, balance_coin, ((listenTicket + newUserDiscountPrice))) + balanceStr);
                        } else {
                            balanceView.setText(ResourceUtils.formatStringById(R.string.n_bookcoins_n_bookvoucher_listen, balance_coin, (listenTicket + newUserDiscountPrice)));
                        }
                    }
                    // Exposure is reported for the gift's cid on each redraw that applies the
                    // gift.
                    statExposureCid(mNewUserGiftCid);
                }
                if (!TextUtils.isEmpty(discountMsg)) {
                    discountMsgView.setText("（" + discountMsg + "）");
                    discountMsgView.setVisibility(View.VISIBLE);
                } else {
                    discountMsgView.setVisibility(View.GONE);
                }
                // A price that fell to 0 shows the full price in normal colour, with the message
                // and struck price hidden, and reportPrice becomes the full price.
                if (this.discountPrice == 0) {//限免场景显示原价
                    discountMsgView.setVisibility(View.GONE);
                    originPriceView.setVisibility(View.GONE);
                    priceView.setText(String.valueOf(price));
                    reportPrice = price;
                    suffixPriceView.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c107));
                    priceView.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c107));
                } else {
                    // The discounted price and its unit turn red, and the full price is struck
                    // through beside them.
                    priceView.setText(String.valueOf(this.discountPrice));
                    reportPrice = discountPrice;
                    String orignPrice = String.valueOf(price) + ResourceUtils.getStringById(R.string.coin_name);
                    SpannableString orignPriceString = new SpannableString(orignPrice);
                    orignPriceString.setSpan(new StrikethroughSpan(), 0,
                            orignPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    originPriceView.setVisibility(View.VISIBLE);
                    originPriceView.setText(orignPriceString);
                    suffixPriceView.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.balance_text_color_red));
                    priceView.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.balance_text_color_red));
                }
            }

            int totalBalance = getTotalBalance();
            // This check compares against reportPrice, while createBuyBookDialog compares against
            // discountPrice. When the gift brings discountPrice to 0, reportPrice is the full
            // price, so the balance is checked against that full price here.
            if (totalBalance >= 0 && totalBalance < reportPrice) {// 余额不足
                if (balanceView != null) {
                    if (FlavorUtils.isHuaWei()) {
                        // Huawei appends the "not enough" text in a separate colour span. Other
                        // flavors append it as plain text to the current balance string.
                        SpanBuilder spanBuilder = new SpanBuilder(balanceView.getText().toString());
                        spanBuilder.append(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_C401)), ResourceUtils.getStringById(R.string.balance_not_enough));
                        balanceView.setText(spanBuilder.builder());
                    } else {
                        balanceView.setText(balanceView.getText() + ResourceUtils.getStringById(R.string.balance_not_enough));
                    }
                }

                // When a balance-gift text exists, it is placed in the landscape or portrait
                // activity banner, chosen from the current orientation.
                if (!TextUtils.isEmpty(balance_gift)) {
                    View activity_info;
                    TextView activity_text;
                    //区分横竖屏
                    if (BaseApplication.Companion.getINSTANCE().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        activity_info = dialog.findViewById(R.id.activity_info_land);
                        activity_text = (TextView) dialog.findViewById(R.id.activity_text_land);
                    } else {
                        activity_info = dialog.findViewById(R.id.activity_info);
                        activity_text = (TextView) dialog.findViewById(R.id.activity_text);
                    }
                    activity_info.setVisibility(View.VISIBLE);
                    activity_text.setText(balance_gift);
                    activity_text.setVisibility(View.VISIBLE);
                }
                String gift = CommonUtility.getGift(LoginManager.Companion.getLoginUser());
                if (!TextUtils.isEmpty(gift)) {
                    buyTip.setVisibility(View.VISIBLE);
                    buyTip.setText(gift);
                }

                // Replacing the positive button's click listener bypasses the handler registered
                // with setButton in createBuyBookDialog and its automatic dismissal, so this
                // handler dismisses the dialog itself before recharging.
                if (FlavorUtils.isHuaWei()) {
                    llConfirmCancel.setVisibility(View.GONE);
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.alert_dialog_buy_balance_insufficient_bat);
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statClick("charge", mNewUserBill > 0 ? "1" : "0");
                            statRDM("event_XF072");
                            dialog.dismiss();
                            charge();
                        }
                    });
                } else {
                    // Other flavors reuse the custom confirm button as a single full-width
                    // recharge button, with the divider and cancel hidden.
                    llConfirmCancel.setVisibility(View.VISIBLE);
                    confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statClick("charge", mNewUserBill > 0 ? "1" : "0");
                            statRDM("event_XF072");
                            dialog.dismiss();
                            charge();
                        }
                    });
                    confirmButton.setText(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy_balance_insufficient_bat));
                    confirmDivider.setVisibility(View.GONE);
                    cancelButtonLayout.setVisibility(View.GONE);
                    confirmButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.alertdialog_button_selector_cus));
                }
            } else {
                // Buy path on Huawei. The replaced positive handler sets auto-pay, reports stats,
                // dismisses and calls goBuy.
                if (FlavorUtils.isHuaWei()) {
                    llConfirmCancel.setVisibility(View.GONE);
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.alert_dialog_buy_confirm);
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (autoPayCheck.isChecked()) {
                                mOnlineTag.setAutoPay(true);
                            } else {
                                mOnlineTag.setAutoPay(false);
                            }
                            statClick("buy", mNewUserBill > 0 ? "1" : "0");
                            statRDM("event_XF073");
                            dialog.dismiss();
                            goBuy();
                        }
                    });
                } else {
                    llConfirmCancel.setVisibility(View.VISIBLE);
                    confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (autoPayCheck.isChecked()) {
                                mOnlineTag.setAutoPay(true);
                            } else {
                                mOnlineTag.setAutoPay(false);
                            }
                            // This handler also saves mOnlineTag through BookmarkHandle before
                            // buying. The other confirm handlers in this file do not.
                            BookmarkHandle.getInstance().addBookMark(mOnlineTag);
                            statClick("buy", mNewUserBill > 0 ? "1" : "0");
                            statRDM("event_XF073");
                            dialog.dismiss();
                            goBuy();
                        }
                    });
                    confirmButton.setText(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy_confirm));
                    confirmDivider.setVisibility(View.VISIBLE);
                    confirmButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.alertdialog_button_left_selector_cus));
                    cancelButtonLayout.setVisibility(View.VISIBLE);
                    cancelButton.setText(ResourceUtils.getStringById(R.string.alert_dialog_cancel));
                    // Cancel reports its stat, then dismisses.
                    cancelButtonLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statRDM("event_XF074");
                            dialog.dismiss();
                        }
                    });
                }
            }
            // On Huawei the negative button is relabeled and its listener replaced after either
            // branch, so cancel reports a stat and dismisses.
            if (FlavorUtils.isHuaWei()) {
                llConfirmCancel.setVisibility(View.GONE);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(R.string.alert_dialog_cancel);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        statRDM("event_XF074");
                        dialog.dismiss();
                    }
                });
            }
        }
        // The new-user gift view is toggled by whether any gift count remains.
        showHideNewUserGiftView((mNewUserBillCount > 0), false);
    }

    @Override
    protected void goBuy() {
        // The purchase path for both flavors, called after the dialog is dismissed.
        int ticcount = getTotalBalance();

        // Buys only when the known balance covers discountPrice and neither value is negative.
        // Otherwise it just logs.
        if(ticcount >= discountPrice
                && ticcount >= 0
                && discountPrice >= 0) {
            try {
                IAudioPlayManager audioPlayManagerService = IAudioPlayManager.getInstance();
                if (null != audioPlayManagerService) {
                    // The chapter to buy is the one attached to the track now playing, not a
                    // chapter taken from mOnlineTag.
                    OnlineChapter singleOnlineChapter = audioPlayManagerService.getCurrentSongInfo().relatedChapter;
                    //按折扣计算单章价格
                    int finalPrice = (int) (singleOnlineChapter.getPrice() * mOnlineOperator.getDiscount() / 100.0f);
                    // The price above is the chapter price scaled by the discount percentage and
                    // truncated by the int cast. For example, 15 × 85 / 100 = 12.75 becomes 12.
                    Log.e("BuyBookChapterDialog","购买单章价格:"+finalPrice);
                    List<Integer> mToBuyChapterIds = new ArrayList<Integer> ();
                    mToBuyChapterIds.add(singleOnlineChapter.getChapterId());
                    // The worker gets a single-element id list, the computed price and the
                    // bookmark with the auto-pay flag set at confirm time.
                    ChapterPayWorker worker = new ChapterPayWorker(mOnlineTag, mToBuyChapterIds, finalPrice, activity);
                    worker.setIsAudioBook(isTingBook);
                    worker.setIsXmlyResource(isXmlyResource);
                    // Marks the purchase as using the new-user gift under the same condition that
                    // lowered the shown price.
                    if (mNewUserBill > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
                        worker.setNewUserGift(true);
                    }
                    // The activity receives payment callbacks only if it implements
                    // ChapterPayListener.
                    if (activity instanceof ChapterPayListener) {
                        worker.setListener((ChapterPayListener) activity);
                    }
                    worker.start();
                }
            }catch (Exception e){
                // Any exception while preparing or starting the purchase is logged and nothing is
                // bought. The dialog has already been dismissed at this point.
                Log.printErrStackTrace("PlayerActivity", e, null, null);
                e.printStackTrace();
            }
        } else {
            Log.e("goBuy", "balance insufficient");
        }
    }

    //RDM统计，听书时附带书籍id
    private void statRDM(String RDMString) {
        // For listening books the stat carries the book id under the "adid" key. Other books send
        // the event with no parameters.
        if(isTingBook){
            Map<String, String> map = new HashMap<String, String>();
            map.put("adid", bookId);
            RDM.stat(RDMString, map);
        }
        else{
            RDM.stat(RDMString, null);
        }
    }
}
