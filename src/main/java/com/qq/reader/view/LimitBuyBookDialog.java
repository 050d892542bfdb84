/*
 * Builds and drives a purchase dialog for a book sold at a limited-time discount. getUserBalance
 * sends a LimitTimeDiscountBuyTask of type 1 and parses the response into the inherited
 * limitPrice, balance_coin and balance_ticket fields. It then runs a QueryUserBalanceTask whose
 * result is posted through handler to handleBalance. handleBalance either redraws the dialog with
 * updateBuyDialog or, right after a recharge, buys at once through goBuy. createBuyBookDialog
 * builds the view with a balance spinner and the recharge rows hidden, so it must run before
 * updateBuyDialog looks those views up on the dialog. goBuy sends a type 2 task and passes the
 * outcome to the host through OnBuyListener.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.bookhandle.buy.dialog.BuyBookDialog;
import com.qq.reader.bookhandle.buy.task.QueryUserBalanceTask;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.readertask.protocol.LimitTimeDiscountBuyTask;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.widget.CooperateLoadingView;

import java.util.HashMap;

import org.json.JSONObject;

public class LimitBuyBookDialog extends BuyBookDialog {
    /**
     * Set to true when the type 1 response carries code 2, and read by both createBuyBookDialog
     * and updateBuyDialog to show or hide the book_part_chapter_tip row.
     */
    private boolean mIsNeedBookPartBuyTip = false;
    /**
     * Optional host callbacks; every use below is guarded by a null check, so a dialog without a
     * listener still works but reports nothing.
     */
    private OnBuyListener mBuyListener;
    /**
     * Set by getUserBalanceAfterChargeSuccess and consumed once in handleBalance, where it lets a
     * sufficient balance go straight to goBuy instead of only redrawing the dialog.
     */
    private boolean isDirectGoBuy = false;
    /**
     * Assigned by both constructors. The constructor taking a long id stores it as a string.
     */
    private String bookId;

    /**
     * Callbacks through which the host shows and hides its own progress UI, hears about network
     * failures, receives the raw purchase response and receives the code from the balance
     * response.
     */
    public interface OnBuyListener {
        boolean onDismissProgressDialog();

        void onShowProgressDialog(String message);

        void onNetError();

        void onGoBuy(String message);

        void onGetUserBalanceCode(int payCode);
    }

    /**
     * Passes the full pricing and chapter range to the superclass and keeps the numeric id as a
     * string, because the tasks and statReport below need it in that form.
     */
    public LimitBuyBookDialog(Activity activity,
                              Handler handler,
                              long bookId,
                              String bookName,
                              int discountPrice,
                              int price,
                              String md5,
                              int size,
                              String startChapterId,
                              String endChapterId) {
        super(activity,
                handler,
                bookId,
                bookName,
                discountPrice, price,
                md5,
                size,
                startChapterId,
                endChapterId);
        this.bookId = String.valueOf(bookId);
    }

    /**
     * Delegates to a different superclass constructor, filling the remaining arguments with the
     * fixed values 0, empty strings and -1; only the id, end chapter and discount price come from
     * the caller.
     */
    public LimitBuyBookDialog(Activity activity,
                              Handler handler,
                              String bookId,
                              String endChapterId,
                              int discountPrice) {
        super(activity,
                handler,
                bookId,
                endChapterId,
                discountPrice,
                0,
                "",
                -1,
                "",
                "", -1);
        this.bookId = bookId;
    }

    @Override
    protected void createBuyBookDialog() {
        // Nothing is built for an activity that is already finishing, because a dialog attached to
        // a departing window cannot be shown.
        if (activity.isFinishing()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.book_buy_view_new_book_part_tip, null);
        View buy_layout = view.findViewById(R.id.buy_layout);
        TextView discountTipText = view.findViewById(R.id.book_discount_msg);
        TextView tv_original_price = view.findViewById(R.id.tv_origin_price);
        TextView tv_discount = view.findViewById(R.id.tv_price);
        CooperateLoadingView balanceProgressBar = view.findViewById(R.id.pb_user_balance);
        if (mIsNeedBookPartBuyTip) {
            view.findViewById(R.id.book_part_chapter_tip).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.book_part_chapter_tip).setVisibility(View.GONE);
        }
        // A positive limitPrice from the server overrides discountPrice. For example, limitPrice
        // 30 shows "30" with its suffix. A limitPrice of 0 hides both views and leaves
        // discountPrice as the constructor set it.
        if (limitPrice > 0) {
            discountPrice = limitPrice;
            tv_discount.setText(String.valueOf(discountPrice));
            tv_discount.setVisibility(View.VISIBLE);
            view.findViewById(R.id.suffix_txt).setVisibility(View.VISIBLE);
        } else {
            tv_discount.setVisibility(View.GONE);
            view.findViewById(R.id.suffix_txt).setVisibility(View.GONE);
        }
        // The original price is struck through by a span that covers the whole formatted string. A
        // price of 0 or less hides the view instead.
        if (price > 0) {
            String textPrice = Utility.formatStringById(R.string.coin_name_front, price);
            SpannableString spannableString = new SpannableString(textPrice);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();// 删除线
            spannableString.setSpan(strikethroughSpan, 0, textPrice.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_original_price.setText(spannableString);
        } else {
            tv_original_price.setVisibility(View.GONE);
        }
        String book_name = ReaderApplication.getInstance().getResources()
                .getString(R.string.buy_book_name);
        TextView text = view.findViewById(R.id.book_name);
        text.setText(String.format(book_name, bookName));
        // A negative sum of coins and tickets is treated as a balance not yet loaded. For example,
        // with coin -1 and ticket 0 the sum is -1, so the text is blanked and the spinner is shown
        // until updateBuyDialog hides it.
        int totalBalance = balance_coin + balance_ticket;
        String balance = Utility.formatStringById(R.string.n_bookcoins_n_bookvoucher,
                balance_coin, balance_ticket);
        if (totalBalance < 0) {
            balance = "";
            balanceProgressBar.setVisibility(View.VISIBLE);
        } else {
            balanceProgressBar.setVisibility(View.GONE);
        }
        TextView tv_user_balance = view.findViewById(R.id.tv_user_balance);
        tv_user_balance.setText(balance);
        dialog.setView(view);

        dialog.setTitle(ReaderApplication.getInstance().getResources()
                .getString(R.string.alert_dialog_buy));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, (CharSequence) activity.
                getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        // The positive button is the normal purchase path, and it also records the confirm event.
        // updateBuyDialog hides it when the balance is too low.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, (CharSequence) activity
                .getString(R.string.alert_dialog_buy_confirm),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goBuy();
                        statReport("event_XJ602");
                    }
                });
        View buyConfirmTip = view.findViewById(R.id.btn_buy_confirm_layout);
        View one_key_buy_layout = view.findViewById(R.id.one_key_buy_layout);
        // The recharge rows and their divider start hidden. Only updateBuyDialog reveals them, and
        // only when the balance is known and short of the price.
        buy_layout.setVisibility(View.GONE);
        buyConfirmTip.setVisibility(View.GONE);
        one_key_buy_layout.setVisibility(View.GONE);
        view.findViewById(R.id.btn_buy_divide).setVisibility(View.GONE);
    }

    /**
     * Redraws the dialog once balances are known and shows it if needed. It switches between the
     * plain buy button and the recharge options by comparing the balance with discountPrice.
     */
    @Override
    protected void updateBuyDialog() {
        if (activity.isFinishing()) {
            return;
        }
        if (dialog != null) {
            View btn_buy_divide = dialog.findViewById(R.id.btn_buy_divide);

            // Each lookup is null-checked, because the content view may lack these ids. From here
            // on the balance text is always filled in and the spinner hidden.
            TextView tv_user_balance = dialog.findViewById(R.id.tv_user_balance);
            if (tv_user_balance != null) {
                tv_user_balance.setText(Utility.formatStringById(R.string.n_bookcoins_n_bookvoucher,
                        balance_coin, balance_ticket));
            }
            if (mIsNeedBookPartBuyTip) {
                dialog.findViewById(R.id.book_part_chapter_tip).setVisibility(View.VISIBLE);
            } else {
                dialog.findViewById(R.id.book_part_chapter_tip).setVisibility(View.GONE);
            }
            CooperateLoadingView balanceProgressBar = dialog.findViewById(R.id.pb_user_balance);
            if (balanceProgressBar != null) {
                balanceProgressBar.setVisibility(View.GONE);
            }
            TextView tv_discount = dialog.findViewById(R.id.tv_price);
            // Repeats the price handling of createBuyBookDialog, because limitPrice may have
            // arrived from the server after the view was built.
            if (limitPrice > 0) {
                discountPrice = limitPrice;
                tv_discount.setText(String.valueOf(discountPrice));
                tv_discount.setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.suffix_txt).setVisibility(View.VISIBLE);
            } else {
                tv_discount.setVisibility(View.GONE);
                dialog.findViewById(R.id.suffix_txt).setVisibility(View.GONE);
            }
            View buy_layout = dialog.findViewById(R.id.buy_layout);

            View buyConfirmTipLayout = dialog.findViewById(R.id.btn_buy_confirm_layout);
            TextView tv_buy_confirm = dialog.findViewById(R.id.btn_buy_confirm);
            TextView tvBuyConfirmTip = dialog.findViewById(R.id.btn_buy_confirm_tip);
            View one_click_buy_layout = dialog.findViewById(R.id.one_key_buy_layout);
            TextView one_click_buy_btn = dialog.findViewById(R.id.one_key_buy_btn);
            View one_key_buy_loading = dialog.findViewById(R.id.one_key_buy_loading);
            one_key_buy_loading.setVisibility(View.GONE);

            if (null != tv_buy_confirm && null != one_click_buy_btn) {
                int balance = balance_coin + balance_ticket;
                // The insufficient-balance path runs only for a known balance below the price. For
                // example, coin 20 plus ticket 5 is 25, and against discountPrice 40 that leaves a
                // shortfall of 15. A negative, unknown balance falls through to the plain buy
                // branch.
                if (balance >= 0 && balance < discountPrice) {
                    if (FlavorUtils.isHuaWei()) {
                        buy_layout.setVisibility(View.VISIBLE);
                    }
                    buyConfirmTipLayout.setVisibility(View.VISIBLE);
                    if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                        tv_buy_confirm.setText(ReaderApplication.getInstance().getResources()
                                .getString(R.string.alert_dialog_buy_balance_insufficient));
                    } else if (FlavorUtils.isHuaWei()) {
                        tv_buy_confirm.setText(ReaderApplication.getInstance().getResources()
                                .getString(R.string.alert_dialog_buy_balance_insufficient_bat));
                    }
                    // The normal buy button is hidden, so the only ways forward are recharging
                    // through tv_buy_confirm or the one-click shortfall payment.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
                    tv_buy_confirm.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            statReport("event_XF150");
                            charge();
                        }
                    });
                    SpannableStringBuilder ssb1 = new SpannableStringBuilder(
                            ReaderApplication.getInstance()
                                    .getResources()
                                    .
                                            getString(R.string.alert_dialog_buy_balance_insufficient2));
                    String demandText;
                    // The shortfall is labelled per build flavor. Huawei shows it in yuan by
                    // dividing by 100f, so 15 becomes 0.15. Other flavors show it as a coin count,
                    // 15.
                    if (FlavorUtils.isHuaWei()) {
                        demandText = Utility.formatStringById(R.string.need_pay_yuan, (discountPrice - balance) / 100f);
                    } else {
                        demandText = Utility.formatStringById(R.string.book_conins, (discountPrice - balance));
                    }
                    SpannableString spannableString1 = new SpannableString(demandText);
                    // Only the appended shortfall text is drawn at 10 dip, because the span's
                    // second argument makes the size device-independent. The leading label keeps
                    // the button's size.
                    spannableString1.setSpan(new AbsoluteSizeSpan(10, true), 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb1.append(spannableString1);
                    one_click_buy_btn.setText(ssb1);

                    one_click_buy_layout.setVisibility(View.VISIBLE);
                    btn_buy_divide.setVisibility(View.VISIBLE);
                    // One-click recharges exactly discountPrice minus the balance captured in this
                    // pass, so a later balance change is not reflected until updateBuyDialog runs
                    // again.
                    one_click_buy_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            directCharge(discountPrice - balance);
                            statReport("event_XJ601");
                        }
                    });


                    // A non-empty gift text is shown under the confirm button only on Huawei, but
                    // its exposure statistic is recorded on every flavor.
                    String gift = CommonUtility.getGift(LoginManager.Companion.getLoginUser());
                    if (!TextUtils.isEmpty(gift)) {
                        if (!TextUtils.isEmpty(gift) && FlavorUtils.isHuaWei()) {
                            if (tvBuyConfirmTip != null) {
                                tvBuyConfirmTip.setVisibility(View.VISIBLE);
                                tvBuyConfirmTip.setText(gift);
                            }
                        }
                        statExposureCid(mRechargeGiftCid);
                    }

                    // On OPPO and Vivo the custom confirm row is replaced by the dialog's own
                    // buttons. Negative becomes the recharge button and positive becomes the
                    // shortfall payment labelled with ssb1. Each button gets both the text on its
                    // visible view and a label and listener registered through setButton.
                    if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                        buyConfirmTipLayout.setVisibility(View.GONE);
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(ReaderApplication.getInstance().getResources()
                                .getString(R.string.alert_dialog_buy_balance_insufficient));
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, ReaderApplication.getInstance().getResources()
                                .getString(R.string.alert_dialog_buy_balance_insufficient), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                statReport("event_XF150");
                                charge();
                            }
                        });
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(ssb1);
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, ssb1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                directCharge(discountPrice - balance);
                                statReport("event_XJ601");
                            }
                        });
                    }
                } else {
                    // A balance that covers the price, or one that is still negative and unknown,
                    // restores the plain buy button and hides all recharge rows.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
                    buy_layout.setVisibility(View.GONE);
                    buyConfirmTipLayout.setVisibility(View.GONE);
                    one_click_buy_layout.setVisibility(View.GONE);
                    btn_buy_divide.setVisibility(View.GONE);
                }
            }
        }

        // Shows the dialog only if it is not already visible, so repeated balance refreshes update
        // it in place.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shows the host's progress message, then sends a type 2 discount task. The raw response
     * string goes unparsed to onGoBuy, and a failure goes to onNetError, with the progress UI
     * dismissed in both cases.
     */
    @Override
    protected void goBuy() {
        if (mBuyListener != null) {
            mBuyListener.onShowProgressDialog(ReaderApplication.getInstance().getResources().
                    getString(R.string.limit_time_buy_wait));
        }
        LimitTimeDiscountBuyTask limitTimeDiscountBuyTask = new LimitTimeDiscountBuyTask(String.valueOf(bookId), 2, new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String s, long l) {
                if (mBuyListener != null) {
                    mBuyListener.onDismissProgressDialog();
                    mBuyListener.onGoBuy(s);
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                if (mBuyListener != null) {
                    mBuyListener.onDismissProgressDialog();
                    mBuyListener.onNetError();
                }
            }
        });
        ReaderTaskHandler.getInstance().addTask(limitTimeDiscountBuyTask);
    }

    /**
     * Requests the discount price and balances with a type 1 task. optInt turns missing fields
     * into 0, except code, which defaults to -102. An empty response, or one that throws while
     * parsing, ends the flow here: no dialog update and no listener call.
     */
    @Override
    protected void getUserBalance() {
        LimitTimeDiscountBuyTask limitTimeDiscountBuyTask = new LimitTimeDiscountBuyTask(bookId, 1, new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String s, long l) {
                try {
                    if (!TextUtils.isEmpty(s)) {
                        JSONObject json = new JSONObject(s);
                        int code = json.optInt("code", -102);
                        limitPrice = json.optInt("price");
                        balance_coin = json.optInt("balance");
                        balance_ticket = json.optInt("bookTicket");
                        // Code 2 is the only value that turns on the book-part tip. The code is
                        // also passed on, so the host receives it through onGetUserBalanceCode.
                        if (code == 2) {
                            mIsNeedBookPartBuyTip = true;
                        }
                        getGiftNew(code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                // A failure here reports onNetError but does not call onDismissProgressDialog,
                // unlike the same failure in goBuy.
                if (mBuyListener != null) {
                    mBuyListener.onNetError();
                }
            }
        });
        ReaderTaskHandler.getInstance().addTask(limitTimeDiscountBuyTask);
    }

    /**
     * Runs a second balance query and, when it returns, hands dialog work to handleBalance along
     * with the code from the discount response.
     */
    private void getGiftNew(int code) {
        QueryUserBalanceTask ReaderTask = new QueryUserBalanceTask(new QueryUserBalanceTask.UserBalanceResultListner() {
            @Override
            public void onGetResult(int coin_balance, int bonus_balance,
                                    int ticket_balance, int giftCoinCount, int userCardCount,
                                    String userCard, int userLevel, int giftBookTicketCount) {
                // Posts to handler instead of working inside the task callback, so the dialog
                // views are changed on the handler's thread.
                handler.post(() -> handleBalance(code));

            }

            // For example, after a recharge with isDirectGoBuy set, a total of 50 against a price
            // of 40 buys at once through goBuy, while a total of 30 only redraws. The flag is
            // cleared afterwards, so a later refresh does not buy again.
            private void handleBalance(int code) {
                int total = balance_coin + balance_ticket;
                if (limitPrice > 0) {
                    discountPrice = limitPrice;
                }
                if (isDirectGoBuy) {
                    if (total < discountPrice) {
                        updateBuyDialog();
                    } else {
                        goBuy();
                    }
                    isDirectGoBuy = false;
                } else {
                    updateBuyDialog();
                }
                if (mBuyListener != null) {
                    mBuyListener.onGetUserBalanceCode(code);
                }
            }

            @Override
            public void onGetResultFailed() {
                // On failure only mNewUserBill is set to -1. The dialog is not redrawn and the
                // listener is not told, so a spinner shown by createBuyBookDialog stays visible.
                mNewUserBill = -1;
            }
        });
        ReaderTaskHandler.getInstance().addTask(ReaderTask);

    }

    /**
     * Arms a one-time direct purchase and refetches balances, so a successful recharge that now
     * covers the price completes the purchase without another tap.
     */
    @Override
    public void getUserBalanceAfterChargeSuccess(boolean isDirectBuy) {
        isDirectGoBuy = true;
        getUserBalance();
    }

    public void setBuyListener(OnBuyListener buyListener) {
        this.mBuyListener = buyListener;
    }

    /**
     * Null or empty keys are ignored. Every event carries the book id under "bid".
     */
    public void statReport(String key) {
        if (!TextUtils.isEmpty(key)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("bid", bookId);
            RDM.stat(key, map);
        }
    }
}
