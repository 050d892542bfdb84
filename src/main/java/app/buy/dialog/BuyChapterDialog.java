/*
 * Shows a purchase dialog for the single chapter now loaded in PlayerService, and starts its
 * purchase through BatchBuyTask. setBuyChapterInfo must supply mark and chapterInfo before
 * showDialog will show anything. initView builds the layout and chooses between a charge button
 * and a buy button. updateBuyView later redraws the same views while the dialog is showing. Both
 * methods rewrite the inherited finalPrice, payAmount and discountText, and they share
 * priceBeforeGift so that the new-user gift is taken off only once. Button handlers copy the
 * auto-pay checkbox into mark and then either recharge or call buy().
 */
package app.buy.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.jump.JumpHelper;
import app.core.base.book.buy.task.BatchBuyTask;
import app.shared.lib.book.buy.chapter.BuyCallback;
import app.book.online.ChapterListResult;
import app.util.text.ResourceUtil;
import app.util.text.SpannableBuilder;
import app.player.service.PlayerService;

import com.qq.reader.bookhandle.R;
import com.qq.reader.bookhandle.buy.BuyParamsBean;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.widget.CooperateLoadingView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description 购买单章
 */
public class BuyChapterDialog extends BookBuyDialog {

    /**
     * Set only through setBuyChapterInfo. It receives the auto-pay choice and is handed to
     * BatchBuyTask. showDialog refuses to show while it is null.
     */
    public Mark mark;
    /**
     * Supplies the discount percentage that buy() applies to the chapter's own price. It is also
     * required to be non-null by showDialog.
     */
    public ChapterListResult chapterInfo;
    /**
     * Holds finalPrice as it was before the new-user gift was deducted, with -1 meaning nothing is
     * saved. initView and updateBuyView set it, and setPrice clears it.
     */
    private int priceBeforeGift = -1;

    public BuyChapterDialog(Activity activity, Handler handler, String bookId, String bookName, int bookPrice,
                            int discountPercent, String discountText, int priceCap, String activityText,
                            String model, int coinBalance, int bookVoucher, String srcCoupon,
                            boolean isVipBook, boolean isTrackBook, int estimatedTrackCount, int updatedTrackCount,
                            BuyParamsBean buyParamsBean) {
        // Passes every argument up unchanged. Fields this class reads but does not declare, such
        // as bookPrice, finalPrice and coinBalance, are inherited from BookBuyDialog.
        super(activity, handler, bookId, bookName, bookPrice, discountPercent, discountText, priceCap, activityText, model,
                coinBalance, bookVoucher, srcCoupon, isVipBook, isTrackBook, estimatedTrackCount, updatedTrackCount, buyParamsBean);
    }

    /**
     * Builds the whole dialog content once. It fills in the price area, book name, track notes and
     * balance, then wires either the charge path or the buy path, depending on whether the known
     * balance covers finalPrice.
     */
    @Override
    public void initView() {
        // A finishing activity gets no view at all, so contentView and buyDialog keep whatever
        // they held before.
        if (activity.isFinishing()) {
            return;
        }
        contentView = LayoutInflater.from(activity).inflate(R.layout.book_buy_view_new_listen, null);
        loadJalteZaInfo(false);

        final TextView tv_order = contentView.findViewById(R.id.book_discount_msg);
        TextView tv_origin = contentView.findViewById(R.id.tv_origin_price);
        TextView tv_suffix = contentView.findViewById(R.id.suffix_txt);
        TextView tv_price = contentView.findViewById(R.id.tv_price);
        CheckBox buyCb = contentView.findViewById(R.id.auto_pay_check);
        final CooperateLoadingView pb = contentView.findViewById(R.id.pb_user_balance);
        LinearLayout container = contentView.findViewById(R.id.dialog_container);

        tv_suffix.setText(ResourceUtil.getStringById(R.string.coin_name));
        buyCb.setVisibility(View.VISIBLE);
        // The box starts checked. Its state is only read when a confirm or charge button is
        // clicked, where setAutoPay copies it into mark. This listener only reports the toggle.
        buyCb.setChecked(true);
        buyCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                reportEvent(BuyChapterDialog.this, "event_XF070");
            } else {
                reportEvent(BuyChapterDialog.this, "event_XF071");
            }
        });

        // Used only as the struck-through original price, so the coin name is part of the
        // crossed-out text.
        String bookPriceStr = String.valueOf(bookPrice) + ResourceUtil.getStringById(R.string.coin_name);
        // 无折扣、无价格上限且无新人礼包，直接取原价
        if (discountPercent >= 100 && priceCap <= 0 && newUserGift <= 0) {
            tv_order.setVisibility(View.GONE);
            tv_origin.setVisibility(View.GONE);
            tv_price.setText(String.valueOf(bookPrice));
            // payAmount mirrors the number shown in tv_price. The balance check further down
            // compares against finalPrice instead, which this branch leaves untouched.
            payAmount = bookPrice;
        } else {
            // finalPrice is reduced in place; the price before the gift is kept, so updateBuyView
            // deducts from it again rather than from the reduced value. Example: finalPrice 80 with
            // gift 50 gives 30 and the "subtract" text. finalPrice 30 with gift 50 clamps to 0 and
            // gives the "send" text.
            if (newUserGift > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
                priceBeforeGift = finalPrice;
                int balanceNei = newUserGift - finalPrice;
                finalPrice = finalPrice - newUserGift;
                if (finalPrice < 0) {
                    finalPrice = 0;
                }
                if (finalPrice == 0) {
                    discountText = ResourceUtil.getFormattedString(R.string.special_send_n_bookvoucher, newUserGift);
                } else {
                    discountText = ResourceUtil.getFormattedString(R.string.special_sub_n_bookvoucher, newUserGift);
                }
            }
            // 取折扣文案
            if (!TextUtils.isEmpty(discountText)) {
                // Wraps the discount text in full-width parentheses. An empty discountText hides
                // the line rather than showing empty brackets.
                tv_order.setText("（" + discountText + "）");
                tv_order.setVisibility(View.VISIBLE);
            } else {
                tv_order.setVisibility(View.GONE);
            }
            // 实付为零，则显示原价
            if (finalPrice == 0) {
                // A payable amount of zero hides the discount line too, even when the gift block
                // above has just set its text. The unreduced bookPrice is then shown as the price.
                tv_order.setVisibility(View.GONE);
                tv_origin.setVisibility(View.GONE);
                tv_price.setText(String.valueOf(bookPrice));
                payAmount = bookPrice;
            } else {
                tv_price.setText(String.valueOf(finalPrice));
                payAmount = finalPrice;
                // 添加删除线
                SpannableString spanSt = new SpannableString(bookPriceStr);
                StrikethroughSpan span = new StrikethroughSpan();
                // The span runs from 0 to the full string length, so both the number and the coin
                // name are struck through.
                spanSt.setSpan(span, 0, bookPriceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_origin.setVisibility(View.VISIBLE);
                tv_origin.setText(spanSt);
            }
        }

        String bookName = BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.buy_book_name);
        TextView txtBookName = contentView.findViewById(R.id.book_name);
        // The local bookName holds the format template and shadows the field, so the actual book
        // name has to be read through this.bookName.
        txtBookName.setText(String.format(bookName, this.bookName));

        // Only track books show the purchase-limit label and the count note. For other books, both
        // keep their layout defaults.
        if (isTrackBook) {
            TextView buyLimit = contentView.findViewById(R.id.buy_limit);
            if (buyLimit != null) {
                buyLimit.setVisibility(View.VISIBLE);
            }
            TextView txtBuyNote = contentView.findViewById(R.id.buy_note);
            String mainTipStr = "";
            // Joins the two counts with a comma when both are positive. For example, updated 3 and
            // estimated 5 give the updated text, a comma, then the estimated text. If only one is
            // positive, that one stands alone. If neither is, the note is hidden.
            if (updatedTrackCount > 0) {
                mainTipStr = CommonUtility.formatStringById(R.string.buy_book_updated_trackcount, updatedTrackCount);
            }
            if (estimatedTrackCount > 0) {
                if (TextUtils.isEmpty(mainTipStr)) {
                    mainTipStr = CommonUtility.formatStringById(R.string.buy_book_estimated_trackcount, estimatedTrackCount);
                } else {
                    mainTipStr += "," + CommonUtility.formatStringById(R.string.buy_book_estimated_trackcount, estimatedTrackCount);
                }
            }
            if (!TextUtils.isEmpty(mainTipStr)) {
                txtBuyNote.setVisibility(View.VISIBLE);
                txtBuyNote.setText(mainTipStr);
            } else {
                txtBuyNote.setVisibility(View.GONE);
            }
        }

        final TextView tvBalance = contentView.findViewById(R.id.tv_user_balance);
        ImageView ivListenTip = contentView.findViewById(R.id.iv_listen_balance_tip);
        String txtListen = "";
        // The tip icon and the listen-coupon suffix appear only when listenCoupon is positive.
        // Otherwise txtListen stays empty and adds nothing to the balance text.
        if (listenCoupon > 0) {
            ivListenTip.setVisibility(View.VISIBLE);
            txtListen = ResourceUtil.getStringById(R.string.contain_listen_coupon_front);
            ivListenTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.jumpToListenBalanceTip(activity);
                }
            });
        } else {
            ivListenTip.setVisibility(View.GONE);
        }
        // A negative total is treated as not yet known. The loading view is shown and the balance
        // text is blanked until updateBuyView fills it.
        int totalBalance = getBalanceCoins();
        String book_coins;
        // With no book vouchers but some listen coupons, a separate format string is used without
        // the suffix. In every other case, the general string gets txtListen appended.
        if (bookVoucher <= 0 && listenCoupon > 0) {
            book_coins = ResourceUtil.getFormattedString(R.string.n_bookcoins_n_bookvoucher_listen, coinBalance, getVoucherTotal());
        } else {
            book_coins = ResourceUtil.getFormattedString(R.string.n_bookcoins_n_bookvoucher, coinBalance, getVoucherTotal()) + txtListen;
        }

        if (totalBalance < 0) {
            pb.setVisibility(View.VISIBLE);
            book_coins = "";
        } else {
            pb.setVisibility(View.GONE);
        }
        //余额显示
        tvBalance.setText(book_coins);

        buyDialog.setView(contentView);
        String title = BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy);
        buyDialog.setTitle(title);
        buyDialog.setCanceledOnTouchOutside(true);
        final TextView btn_confirm = contentView.findViewById(R.id.btn_buy_confirm);
        View divide = contentView.findViewById(R.id.btn_buy_divide);
        View btn_cancel_layout = contentView.findViewById(R.id.btn_buy_cancel_layout);
        TextView btn_cancel = contentView.findViewById(R.id.btn_buy_cancel);
        final TextView btn_tip = contentView.findViewById(R.id.btn_buy_tip);
        btn_tip.setVisibility(View.GONE);
        final LinearLayout ll_confirm_cancel = contentView.findViewById(R.id.ll_confirm_cancel);
        // A negative (unknown) balance does not count as insufficient, so it falls into the buy
        // branch. buy() re-checks the balance before starting anything.
        if (totalBalance >= 0 && totalBalance < finalPrice) {
            // When the FlavorUtils check passes, the custom button row is hidden and the dialog's
            // own positive button is used instead. Otherwise the row inside contentView carries
            // the buttons.
            if (FlavorUtils.isHuaWei()) {
                ll_confirm_cancel.setVisibility(View.GONE);
                buyDialog.setButton(DialogInterface.BUTTON_POSITIVE, ResourceUtil.getStringById(R.string.alert_dialog_buy_balance_insufficient_bat),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                setAutoPay(buyCb.isChecked());
                                goCharge();
                                // The second argument records whether a new-user gift was present:
                                // "1" when newUserGift is positive, else "0".
                                reportClick("charge", newUserGift > 0 ? "1" : "0");
                            }
                        });
            } else {
                ll_confirm_cancel.setVisibility(View.VISIBLE);
                btn_confirm.setText(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy_balance_insufficient_bat));
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyDialog.dismiss();
                        setAutoPay(buyCb.isChecked());
                        goCharge();
                        reportClick("charge", newUserGift > 0 ? "1" : "0");
                    }
                });
                // The extra tip under the button is shown only when CommonUtility.getGift returns
                // non-empty text for the logged-in user.
                String svipTip = CommonUtility.getGift(BaseLoginManager.Companion.getLoginUser());
                if (!TextUtils.isEmpty(svipTip)) {
                    btn_tip.setVisibility(View.VISIBLE);
                    btn_tip.setText(svipTip);
                }
                // Cancel and the divider are hidden here, so the confirm button takes the
                // single-button background.
                btn_confirm.setBackgroundResource(R.drawable.alertdialog_button_selector_cus);
                divide.setVisibility(View.GONE);
                btn_cancel_layout.setVisibility(View.GONE);
            }
            reportDataExposure("charge");
        } else {
            if (FlavorUtils.isHuaWei()) {
                ll_confirm_cancel.setVisibility(View.GONE);
                buyDialog.setButton(DialogInterface.BUTTON_POSITIVE, ResourceUtil.getStringById(R.string.alert_dialog_buy_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setAutoPay(buyCb.isChecked());
                        dialog.dismiss();
                        buy();
                        reportClick("buy", newUserGift > 0 ? "1" : "0");
                    }
                });
                // The listener is empty. Closing comes from the standard AlertDialog behaviour of
                // dismissing after a button set with setButton is clicked.
                buyDialog.setButton(DialogInterface.BUTTON_NEGATIVE, ResourceUtil.getStringById(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            } else {
                ll_confirm_cancel.setVisibility(View.VISIBLE);
                btn_confirm.setText(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy_confirm));
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setAutoPay(buyCb.isChecked());
                        buyDialog.dismiss();
                        buy();
                        reportClick("buy", newUserGift > 0 ? "1" : "0");
                    }
                });

                String cancel = ResourceUtil.getStringById(R.string.alert_dialog_cancel);
                btn_cancel.setText(cancel);
                // Goes with the divider and cancel button made visible just below, giving a
                // two-button row.
                btn_confirm.setBackgroundResource(R.drawable.alertdialog_button_left_selector_cus);
                divide.setVisibility(View.VISIBLE);
                btn_cancel_layout.setVisibility(View.VISIBLE);
                btn_cancel_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyDialog.dismiss();
                    }
                });
            }
            reportDataExposure("buy");

            // This event is reported only when the buy path is offered, not on the charge path.
            reportStat("event_XF069");
        }
    }

    /**
     * Attaches bookId under "adid" only for VIP books. Every other book reports the event with a
     * null map.
     */
    public final void reportStat(String eventType) {
        if (isVipBook) {
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("adid", bookId);
            RDM.stat(eventType, dataMap);
        } else {
            RDM.stat(eventType, null);
        }
    }

    /**
     * Clears priceBeforeGift so that the next updateBuyView deducts the gift from this new price,
     * instead of restoring the previously saved pre-gift price.
     */
    public void setPrice(int price) {
        finalPrice = price;
        priceBeforeGift = -1;
    }

    /**
     * Writes straight into mark, so mark must already be set. showDialog guarantees this for any
     * click made on a shown dialog.
     */
    public final void setAutoPay(boolean isAutoPay) {
        mark.setAutoPay(isAutoPay);
    }

    /**
     * Buys the chapter attached to PlayerService's current song. It checks the balance against
     * finalPrice, but sends BatchBuyTask a price computed from that chapter and chapterInfo's
     * discount.
     */
    @Override
    public void buy() {
        int totalBalance = getBalanceCoins();
        // Nothing starts when the balance is negative (unknown) or below finalPrice, or when
        // finalPrice is negative. The case is only logged.
        if (totalBalance < finalPrice || totalBalance < 0 || finalPrice < 0) {
            Log.e("goBuy", "balance insufficient");
            return;
        }
        try {
            PlayerService service = PlayerService.getInstance();
            if (null != service) {
                OnlineChapter chapter = service.getCurrentSong().relatedChapter;

                // Dividing by 100f keeps the division in floating point, and the int cast then
                // truncates. For example, a price of 15 at discount 85 gives 12.75 and sends 12.
                float price = chapter.getPrice() * chapterInfo.getDiscount() / 100f;    //用户本次购买价格
                int priceCny = (int) price;
                Log.e("BuyBookChapterDialog", "购买单章价格:" + priceCny);
                List<Integer> chapterList = new ArrayList<>();
                chapterList.add(chapter.getChapterId());
                // Buys one chapter: the list holds only the current chapter's id.
                BatchBuyTask buyTask = new BatchBuyTask(mark, chapterList, priceCny, activity);
                buyTask.setVipBook(isVipBook);
                buyTask.setTrackBook(isTrackBook);
                // Uses the same condition as the gift deduction in the view code, so the task is
                // asked to use the gift exactly when the displayed price had it taken off.
                if (newUserGift > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
                    buyTask.setUseNewUserGift(true);
                }

                // The activity receives purchase callbacks only if it implements BuyCallback.
                // Otherwise no callback is set.
                if (activity instanceof BuyCallback) {
                    buyTask.setBuyCallback((BuyCallback) activity);
                }
                buyTask.start();
            }
        } catch (Exception e) {
            // Any exception from the lookup or task setup is logged here, and no purchase is
            // started.
            Log.printErrStackTrace("PlayerActivity", e, null, null);
        }
    }

    @Override
    public void showDialog() {
        // setBuyChapterInfo must run first. Without it, showDialog logs and returns, and the
        // dialog never appears.
        if (mark == null || chapterInfo == null) {
            Log.e("BuyChapterDialog", "plz setBuyChapterInfo");
            return;
        }

        super.showDialog();
    }

    /**
     * Redraws the price, balance and buttons of a dialog that is already showing. Views are looked
     * up through buyDialog, so nothing happens if it is hidden or the activity is finishing.
     */
    @Override
    public void updateBuyView() {
        if (activity.isFinishing()) {
            return;
        }
        if (null == buyDialog || !buyDialog.isShowing()) {
            return;
        }
        TextView tvBalance = buyDialog.findViewById(R.id.tv_user_balance);
        ImageView ivListenTip = buyDialog.findViewById(R.id.iv_listen_balance_tip);
        TextView tv_order = buyDialog.findViewById(R.id.book_discount_msg);
        TextView tv_origin = buyDialog.findViewById(R.id.tv_origin_price);
        TextView tvProce = buyDialog.findViewById(R.id.tv_price);
        TextView tv_suffix = buyDialog.findViewById(R.id.suffix_txt);
        String txtListen = "";
        if (listenCoupon > 0) {
            ivListenTip.setVisibility(View.VISIBLE);
            txtListen = ResourceUtil.getStringById(R.string.contain_listen_coupon_front);
            ivListenTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.jumpToListenBalanceTip(activity);
                }
            });
        } else {
            ivListenTip.setVisibility(View.GONE);
        }
        // Counts book vouchers and listen coupons together. It is used only when the gift's
        // leftover value is added to the displayed voucher total.
        int voucherTotal = bookVoucher + listenCoupon;

        if (tvBalance != null) {
            if (bookVoucher <= 0 && listenCoupon > 0) {
                tvBalance.setText(ResourceUtil.getFormattedString(R.string.n_bookcoins_n_bookvoucher_listen, coinBalance, getVoucherTotal()));
            } else {
                String book_coins = ResourceUtil.getFormattedString(R.string.n_bookcoins_n_bookvoucher, coinBalance, getVoucherTotal()) + txtListen;
                tvBalance.setText(book_coins);
            }
        }
        CooperateLoadingView pb = buyDialog.findViewById(R.id.pb_user_balance);
        if (pb != null) {
            // The balance is drawn here, so the loading view from initView is hidden whether or
            // not the text was set.
            pb.setVisibility(View.GONE);
        }
        final TextView btn_confirm = buyDialog.findViewById(R.id.btn_buy_confirm);
        View divide = buyDialog.findViewById(R.id.btn_buy_divide);
        View btn_cancel_layout = buyDialog.findViewById(R.id.btn_buy_cancel_layout);
        TextView btn_cancel = buyDialog.findViewById(R.id.btn_buy_cancel);
        final TextView btn_tip = buyDialog.findViewById(R.id.btn_buy_tip);
        btn_tip.setVisibility(View.GONE);
        final LinearLayout ll_confirm_cancel = buyDialog.findViewById(R.id.ll_confirm_cancel);
        CheckBox buyCb = buyDialog.findViewById(R.id.auto_pay_check);
        // Without both the confirm and cancel views, the price and buttons are left as they were.
        // Only the gift view call at the end still runs.
        if (btn_confirm != null && btn_cancel != null) {
            // Same no-discount test as initView, but this branch also resets the price colours to
            // the normal colour.
            if (discountPercent >= 100 && priceCap <= 0 && newUserGift <= 0) {
                //不打折且无入账金额限制，不显示相关文案
                tv_order.setVisibility(View.GONE);
                tv_origin.setVisibility(View.GONE);
                tvProce.setText(String.valueOf(bookPrice));
                payAmount = bookPrice;
                tv_suffix.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c107));
                tvProce.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c107));
            } else {
                if (newUserGift > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
                    // Restores the saved pre-gift price before deducting again, so repeated
                    // redraws do not take the gift off twice. With a base of 80 and a gift of 50,
                    // every call gives 30.
                    if (priceBeforeGift >= 0) finalPrice = priceBeforeGift;
                    priceBeforeGift = finalPrice;
                    // Computed from the pre-gift price and floored at zero. A gift of 50 against a
                    // price of 30 leaves 20; against 80 it leaves 0.
                    int balanceNei = newUserGift - finalPrice;
                    if (balanceNei < 0) {
                        balanceNei = 0;
                    }
                    finalPrice = finalPrice - newUserGift;
                    if (finalPrice < 0) {
                        finalPrice = 0;
                    }
                    if (finalPrice == 0) {
                        discountText = ResourceUtil.getFormattedString(R.string.special_send_n_bookvoucher, newUserGift);
                    } else {
                        discountText = ResourceUtil.getFormattedString(R.string.special_sub_n_bookvoucher, newUserGift);
                    }
                    // Only a positive leftover changes the balance text. For example, vouchers
                    // plus coupons of 10 and a leftover of 20 show 30, using the same format
                    // choice as above.
                    if (balanceNei > 0) {
                        if (bookVoucher > 0 || listenCoupon <= 0) {
                            tvBalance.setText(ResourceUtil.getFormattedString(R.string.n_bookcoins_n_bookvoucher, coinBalance, voucherTotal + balanceNei) + txtListen);
                        } else {
                            tvBalance.setText(ResourceUtil.getFormattedString(R.string.n_bookcoins_n_bookvoucher_listen, coinBalance, voucherTotal + balanceNei));
                        }
                    }
                    // Reported only when the gift was actually applied in this redraw.
                    reportExposure(giftColId);
                }

                // 取折扣文案
                if (!TextUtils.isEmpty(discountText)) {
                    tv_order.setText("（" + discountText + "）");
                    tv_order.setVisibility(View.VISIBLE);
                } else {
                    tv_order.setVisibility(View.GONE);
                }
                // 实付为零，则显示原价
                if (finalPrice == 0) {
                    tv_order.setVisibility(View.GONE);
                    tv_origin.setVisibility(View.GONE);
                    tvProce.setText(String.valueOf(bookPrice));
                    payAmount = bookPrice;
                    // Zero payable uses the normal colour. A reduced price below switches both the
                    // number and its suffix to red.
                    tv_suffix.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c107));
                    tvProce.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c107));
                } else {
                    tvProce.setText(String.valueOf(finalPrice));
                    payAmount = finalPrice;
                    String bookPriceStr = String.valueOf(bookPrice) + ResourceUtil.getStringById(R.string.coin_name);
                    // 添加删除线
                    SpannableString spanSt = new SpannableString(bookPriceStr);
                    StrikethroughSpan span = new StrikethroughSpan();
                    spanSt.setSpan(span, 0, bookPriceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_origin.setVisibility(View.VISIBLE);
                    tv_origin.setText(spanSt);
                    tv_suffix.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.balance_text_color_red));
                    tvProce.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.balance_text_color_red));
                }
            }

            // Compared against payAmount as it was just set above, not against finalPrice as
            // initView does.
            int totalBalance = getBalanceCoins();
            if (totalBalance >= 0 && totalBalance < payAmount) {
                if (tvBalance != null) {
                    if (FlavorUtils.isHuaWei()) {
                        // The balance text was rewritten earlier in this call, so appending the
                        // not-enough notice does not pile up across redraws. With the FlavorUtils
                        // check, the notice is coloured through a span; otherwise plain text is
                        // appended.
                        SpannableBuilder spanBuilder = new SpannableBuilder(tvBalance.getText().toString());
                        int color;
                        color = ResourceUtil.getColorById(R.color.color_C401);
                        spanBuilder.append(new ForegroundColorSpan(color), ResourceUtil.getStringById(R.string.balance_not_enough));
                        tvBalance.setText(spanBuilder.getText());
                    } else {
                        tvBalance.setText(tvBalance.getText() + ResourceUtil.getStringById(R.string.balance_not_enough));
                    }
                }
                if (!TextUtils.isEmpty(activityText)) {
                    View info = null;
                    TextView actText = null;
                    // Picks the landscape or portrait activity views from the application's
                    // current orientation, since the layout holds a separate pair for each.
                    if (BaseApplication.Companion.getINSTANCE().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        info = buyDialog.findViewById(R.id.activity_info_land);
                        actText = buyDialog.findViewById(R.id.activity_text_land);
                    } else {
                        info = buyDialog.findViewById(R.id.activity_info);
                        actText = buyDialog.findViewById(R.id.activity_text);
                    }
                    info.setVisibility(View.VISIBLE);
                    actText.setText(activityText);
                    actText.setVisibility(View.VISIBLE);
                }
                String svipTip = CommonUtility.getGift(BaseLoginManager.Companion.getLoginUser());
                if (!TextUtils.isEmpty(svipTip)) {
                    btn_tip.setVisibility(View.VISIBLE);
                    btn_tip.setText(svipTip);
                }

                if (FlavorUtils.isHuaWei()) {
                    ll_confirm_cancel.setVisibility(View.GONE);
                    buyDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.alert_dialog_buy_balance_insufficient_bat);
                    // Setting an OnClickListener on the Button itself replaces AlertDialog's own
                    // handling, which would otherwise dismiss the dialog. That is why each of
                    // these handlers calls dismiss itself.
                    buyDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setAutoPay(buyCb.isChecked());
                            reportClick("charge", newUserGift > 0 ? "1" : "0");
                            reportEvent(BuyChapterDialog.this, "event_XF072");
                            buyDialog.dismiss();
                            goCharge();
                        }
                    });
                } else {
                    ll_confirm_cancel.setVisibility(View.VISIBLE);
                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setAutoPay(buyCb.isChecked());
                            reportClick("charge", newUserGift > 0 ? "1" : "0");
                            reportEvent(BuyChapterDialog.this, "event_XF072");
                            buyDialog.dismiss();
                            goCharge();
                        }
                    });
                    btn_confirm.setText(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy_balance_insufficient_bat));
                    divide.setVisibility(View.GONE);
                    btn_cancel_layout.setVisibility(View.GONE);
                    // Cancel and the divider are hidden for the charge path, so confirm gets the
                    // single-button background.
                    btn_confirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.alertdialog_button_selector_cus));
                }
            } else {
                if (FlavorUtils.isHuaWei()) {
                    ll_confirm_cancel.setVisibility(View.GONE);
                    buyDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.alert_dialog_buy_confirm);
                    buyDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setAutoPay(buyCb.isChecked());
                            reportClick("buy", newUserGift > 0 ? "1" : "0");
                            reportEvent(BuyChapterDialog.this, "event_XF073");
                            buyDialog.dismiss();
                            buy();
                        }
                    });
                } else {
                    ll_confirm_cancel.setVisibility(View.VISIBLE);
                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setAutoPay(buyCb.isChecked());
                            // On this path the mark is saved through BookmarkHandle before buying.
                            // The FlavorUtils branch above buys without saving it.
                            BookmarkHandle.getInstance().saveMark(mark);
                            reportClick("buy", newUserGift > 0 ? "1" : "0");
                            reportEvent(BuyChapterDialog.this, "event_XF073");
                            buyDialog.dismiss();
                            buy();
                        }
                    });
                    btn_confirm.setText(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy_confirm));
                    btn_cancel_layout.setVisibility(View.VISIBLE);
                    btn_confirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.alertdialog_button_left_selector_cus));
                    divide.setVisibility(View.VISIBLE);
                    btn_cancel.setText(ResourceUtil.getStringById(R.string.alert_dialog_cancel));
                    btn_cancel_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel only reports and closes the dialog; no purchase or charge is
                            // started.
                            reportEvent(BuyChapterDialog.this,"event_XF074");
                            buyDialog.dismiss();
                        }
                    });
                }
            }

            // Relabels and rewires the dialog's negative button for both the charge and buy paths.
            // The custom row stays hidden.
            if (FlavorUtils.isHuaWei()) {
                ll_confirm_cancel.setVisibility(View.GONE);
                buyDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(R.string.alert_dialog_cancel);
                buyDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportEvent(BuyChapterDialog.this,"event_XF074");
                        buyDialog.dismiss();
                    }
                });
            }

        }
        // Runs whenever the dialog is showing, even when the button views were missing. It passes
        // whether peakNewUserGift is positive.
        updateNewUserGiftView(peakNewUserGift > 0, false);
    }

    /**
     * Static helper that forwards to reportStat on the given dialog, so the VIP rule for attaching
     * bookId applies here too.
     */
    public static void reportEvent(BuyChapterDialog updateBookVipDialog, String eventType) {
        updateBookVipDialog.reportStat(eventType);
    }

    /**
     * Static helper that forwards to setAutoPay, so the dialog's mark must already be set.
     */
    public static void applyAutoPay(BuyChapterDialog dialog, boolean isAutoPay) {
        dialog.setAutoPay(isAutoPay);
    }

    /**
     * Must be called before showDialog. Both values are kept by reference and are read again in
     * setAutoPay and buy().
     */
    public void setBuyChapterInfo(Mark mark, ChapterListResult chapterInfo) {
        this.mark = mark;
        this.chapterInfo = chapterInfo;
    }


}
