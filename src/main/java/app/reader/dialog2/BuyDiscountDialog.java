/*
 * Runs a limited-time discount purchase dialog on top of BookBuyDialog. queryUserBalance asks the
 * server for the price, coin balance and book tickets and stores them in inherited fields.
 * loadBalance then runs a balance task and, on the handler, either redraws the dialog through
 * updateBuyView or, in auto-buy mode with enough funds, calls buy directly. initView builds the
 * layout with the shortfall elements hidden; updateBuyView shows them when coins plus vouchers
 * fall short of finalPrice, offering a recharge path and a discount request. The discount request,
 * handled by queryDiscount, either pays or toasts a limit. Results and errors reach the host
 * through callback2.
 */
package app.reader.dialog2;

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
import android.widget.Toast;

import com.qq.reader.ReaderApplication;
import com.qq.reader.bookhandle.buy.task.QueryUserBalanceTask;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.readertask.protocol.LimitTimeDiscountBuyTask;
import com.qq.reader.common.readertask.protocol.LimitTimeDiscountQueryTask;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.widget.CooperateLoadingView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.buy.dialog.BookBuyDialog;

public class BuyDiscountDialog extends BookBuyDialog{
    /**
     * Host hooks for dismissal, buy results, toasts and balance loads; may be null, and each call
     * through it in this class is null-checked first.
     */
    public DiscountCallback callback2;
    /**
     * Book id from the constructor, sent as the bid stat value and to both
     * LimitTimeDiscountBuyTask requests.
     */
    public String bookId4;
    /**
     * Set true when the server query returns code 2; initView and updateBuyView use it to show or
     * hide fl_discount_gift.
     */
    public boolean giftShown = false;
    /**
     * Set by refreshBalance so that the next loadBalance pass buys without a tap when funds
     * suffice; loadBalance clears it after that one pass.
     */
    public boolean autoBuy = false;

    public BuyDiscountDialog(Activity activity, Handler handler, String bookId,
                             String bookName, int price) {
        // Forwards the book id, name and price, with fixed defaults (0, empty strings, -1) for the
        // remaining superclass parameters; bookId4 keeps its own copy of the id.
        super(activity, handler, bookId, bookName, price, 0, "", -1, "", "", -1);
        bookId4 = bookId;
    }
    /**
     * Refreshes the already-built dialog from coinBalance, bookVoucher, priceCap and finalPrice,
     * then shows it if it is hidden. Returns at once while the activity is finishing, so a closing
     * activity's dialog is never touched.
     */
    @Override
    public void updateBuyView() {
        if (activity.isFinishing()) {
            return;
        }else{
            if(buyDialog != null){
                //待充值元素
                View ll_unbalanced_gift = buyDialog.findViewById(R.id.ll_unbalanced_gift);
                //余额充足界面
                TextView tv_dialog_balance = (TextView)buyDialog.findViewById(R.id.tv_dialog_balance);
                // The balance line is built from the coin and voucher counts separately, not from
                // their sum.
                String balance_text = CommonUtility.formatStringById(R.string.dialog_sufficient_balance,coinBalance,bookVoucher);
                if(tv_dialog_balance != null){
                    tv_dialog_balance.setText(balance_text);
                }

                if(giftShown){
                    buyDialog.findViewById(R.id.fl_discount_gift).setVisibility(View.VISIBLE);
                }else{
                    buyDialog.findViewById(R.id.fl_discount_gift).setVisibility(View.GONE);
                }

                CooperateLoadingView mProgressBar = (CooperateLoadingView)buyDialog.findViewById(R.id.pb_balance_loading);
                if(mProgressBar != null){
                    mProgressBar.setVisibility(View.GONE);
                }
                //参考价
                TextView tvCap = (TextView)buyDialog.findViewById(R.id.tv_dialog_price_sub);
                // A positive priceCap from the server overwrites finalPrice, so the shortfall test
                // below compares against the discounted price; otherwise finalPrice keeps its
                // earlier value and the cap views are hidden.
                if(priceCap > 0){
                    this.finalPrice = this.priceCap;
                    tvCap.setText(String.valueOf(finalPrice));
                    tvCap.setVisibility(View.VISIBLE);
                    buyDialog.findViewById(R.id.new_discount_price).setVisibility(View.VISIBLE);
                }else{
                    tvCap.setVisibility(View.GONE);
                    buyDialog.findViewById(R.id.new_discount_price).setVisibility(View.GONE);
                }

                final View huawei_button_layout =buyDialog.findViewById(R.id.huawei_button_layout);
                final View discount_button_layout =buyDialog.findViewById(R.id.discount_button_layout);
                final TextView btn_discount_seeother=(TextView)buyDialog.findViewById(R.id.btn_discount_seeother);
                TextView discount_gift=(TextView)buyDialog.findViewById(R.id.discount_gift);

                final View discount_priced= buyDialog.findViewById(R.id.discount_priced);
                final TextView tv_discount_priced = (TextView)buyDialog.findViewById(R.id.tv_discount_priced);
                // discount_btn_layout is hidden on every redraw; the shortfall branch uses the
                // other button layouts instead.
                buyDialog.findViewById(R.id.discount_btn_layout).setVisibility(View.GONE);
                if(btn_discount_seeother != null && tv_discount_priced != null){
                    // priceBottom is what the user can spend now. Example: finalPrice 300,
                    // coinBalance 120 and bookVoucher 30 give 150 < 300, so the shortfall branch
                    // runs. A negative sum, which initView treats as a balance still loading,
                    // takes the else branch like a sufficient balance.
                    final int priceBottom = (coinBalance+bookVoucher);
                    if(priceBottom >= 0 && priceBottom< finalPrice){
                        if(FlavorUtils.isHuaWei()){
                            huawei_button_layout.setVisibility(View.VISIBLE);
                        }
                        discount_button_layout.setVisibility(View.VISIBLE);
                        if(FlavorUtils.isOPPO() || FlavorUtils.isVivo()){
                            btn_discount_seeother.setText(ReaderApplication.getInstance().getResources().getString(R.string.buy_view_seeother_charge_txt));
                        }else if(FlavorUtils.isHuaWei()){
                            btn_discount_seeother.setText(ReaderApplication.getInstance().getResources().getString(R.string.huawei_buy_txt));
                        }

                        // With too little balance the regular buy button is hidden, and the custom
                        // recharge and discount controls replace it.
                        buyDialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
                        // The see-other button dismisses the dialog, logs event_XF150 and opens
                        // recharging through goCharge.
                        btn_discount_seeother.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                getDialog(BuyDiscountDialog.this).dismiss();
                                trackEvent("event_XF150");
                                refreshDialog(BuyDiscountDialog.this);
                            }
                        });

                        // The label is a fixed prefix followed by the shortfall in 10dp text (true
                        // makes the size device-independent). One flavor divides by 100 as a float
                        // for fen_price, so the shortfall of 150 above shows as 1.5; the others
                        // pass the integer 150 to dialog_price_info.
                        SpannableStringBuilder ss = new SpannableStringBuilder(ReaderApplication.getInstance().getResources().getString(R.string.btn_can_buy_discuont));
                        String str = "";
                        if(FlavorUtils.isHuaWei()){
                            str = CommonUtility.formatStringById(R.string.fen_price, (finalPrice-priceBottom)/(float)100l);
                        } else{
                            str = CommonUtility.formatStringById(R.string.dialog_price_info, finalPrice-priceBottom);
                        }
                        SpannableString spanStr = new SpannableString(str);
                        AbsoluteSizeSpan minsize = new AbsoluteSizeSpan(10, true);
                        spanStr.setSpan(minsize, 0, spanStr.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.append(spanStr);

                        tv_discount_priced.setText(ss);
                        discount_priced.setVisibility(View.VISIBLE);
                        ll_unbalanced_gift.setVisibility(View.VISIBLE);

                        // A tap dismisses the dialog and asks queryDiscount about finalPrice, read
                        // at click time, minus the priceBottom captured in this redraw.
                        discount_priced.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                getDialogHolder(BuyDiscountDialog.this).dismiss();
                                requestDiscount(BuyDiscountDialog.this, getRef(BuyDiscountDialog.this)-priceBottom);
                            }
                        });

                        // When the logged-in user has gift text, an exposure report goes out for
                        // balanceColId; one flavor also displays that text.
                        String var = CommonUtility.getGift(BaseLoginManager.Companion.getLoginUser());

                        if (!TextUtils.isEmpty(var)) {
                            if(!TextUtils.isEmpty(var) && FlavorUtils.isHuaWei()){
                                if(discount_gift != null){
                                    discount_gift.setVisibility(View.VISIBLE);
                                    discount_gift.setText(var);
                                }
                            }
                            reportExposure(balanceColId);
                        }

                        // On two flavors the custom button row is hidden again and the dialog's
                        // own buttons take over. Negative opens recharging, and positive carries
                        // the same shortfall label and discount request.
                        if(FlavorUtils.isOPPO() || FlavorUtils.isVivo()){
                            discount_button_layout.setVisibility(View.GONE);
                            buyDialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
                            buyDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
                            buyDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(ReaderApplication.getInstance().getResources().getString(R.string.buy_view_seeother_charge_txt));
                            buyDialog.setButton(DialogInterface.BUTTON_NEGATIVE,ReaderApplication.getInstance().getResources().getString(R.string.buy_view_seeother_charge_txt),new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    trackEvent("event_XF150");
                                    refreshDialogOnce(BuyDiscountDialog.this);
                                }
                            });

                            buyDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(ss);
                            // The positive handler recomputes the shortfall from finalPrice at
                            // click time and passes it to queryDiscount.
                            buyDialog.setButton(DialogInterface.BUTTON_POSITIVE,ss,new DialogInterface.OnClickListener() { // 立即购买
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    requestDiscount(BuyDiscountDialog.this, getTotalAlt(BuyDiscountDialog.this)-priceBottom);
                                }
                            });
                        }
                    }else{
                        // Enough balance: the regular buy button returns and every shortfall
                        // element is hidden again.
                        buyDialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
                        huawei_button_layout.setVisibility(View.GONE);
                        discount_button_layout.setVisibility(View.GONE);
                        discount_priced.setVisibility(View.GONE);
                        ll_unbalanced_gift.setVisibility(View.GONE);
                    }
                }
            }

            // The dialog is shown only if it is not already on screen, so repeated redraws do not
            // call show again.
            if(!buyDialog.isShowing())
                buyDialog.show();
        }
    }
    /**
     * Sends a stat event tagged with bookId4 under the key bid; empty event names send nothing.
     */
    public void trackEvent(String event) {
        if (!TextUtils.isEmpty(event)) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("bid", bookId4);
            RDM.stat(event, map);
        }
    }

    /**
     * Builds the dialog content from the current fields and installs it with setView.
     * updateBuyView looks up its views through buyDialog, so it relies on this layout having been
     * set.
     */
    @Override
    public void initView() {
        if (activity.isFinishing()) {
            return;
        } else {
            LayoutInflater factory = LayoutInflater.from(activity);
            View convertView = factory.inflate(R.layout.dialog_discount_buy,
                    null);
            final View huawei_button_layout = convertView.findViewById(R.id.huawei_button_layout);
            TextView dialog_login_normal_login = (TextView) convertView
                    .findViewById(R.id.dialog_login_normal_login);
            TextView tv_dialog_orign_price = (TextView)convertView.findViewById(R.id.tv_origin_price);
            TextView tvCap = (TextView)convertView.findViewById(R.id.tv_dialog_price_sub);
            CooperateLoadingView mProgressBar = (CooperateLoadingView)convertView.findViewById(R.id.pb_balance_loading);
            if(giftShown){
                convertView.findViewById(R.id.fl_discount_gift).setVisibility(View.VISIBLE);
            }else{
                convertView.findViewById(R.id.fl_discount_gift).setVisibility(View.GONE);
            }
            //先显示参考价
            if(priceCap > 0){
                this.finalPrice = this.priceCap;
                tvCap.setText(String.valueOf(finalPrice));
                tvCap.setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.new_discount_price).setVisibility(View.VISIBLE);
            }else{
                tvCap.setVisibility(View.GONE);
                convertView.findViewById(R.id.new_discount_price).setVisibility(View.GONE);
            }
            // The original price is struck through across its whole text; it is hidden when
            // bookPrice is not positive.
            if(bookPrice > 0){
                String val = CommonUtility.formatStringById(R.string.dialog_orign_price, bookPrice);
                SpannableString ss = new SpannableString(val);
                StrikethroughSpan delete = new StrikethroughSpan();
                ss.setSpan(delete, 0, val.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_dialog_orign_price.setText(ss);
            }else{
                tv_dialog_orign_price.setVisibility(View.GONE);
            }
            String textContent = ReaderApplication.getInstance().getResources().getString(R.string.dialog_book_name);
            TextView dialog_book_name = (TextView) convertView.findViewById(R.id.tv_dialog_book_name);
            dialog_book_name.setText(String.format(textContent, bookName));

            int balance = coinBalance + bookVoucher;
            String percent = CommonUtility.formatStringById(R.string.dialog_sufficient_balance,coinBalance,bookVoucher);


            // A negative combined balance means the numbers are not known yet, so the spinner is
            // shown and the balance text blanked until updateBuyView hides the spinner and fills
            // the text.
            if(balance < 0){
                mProgressBar.setVisibility(View.VISIBLE);
                percent = "";
            }else{
                mProgressBar.setVisibility(View.GONE);
            }
            TextView tv_dialog_balance = (TextView)convertView.findViewById(R.id.tv_dialog_balance);
            tv_dialog_balance.setText(percent);
            buyDialog.setView(convertView);

            buyDialog.setTitle(ReaderApplication.getInstance().getResources().getString(R.string.dialog_title));

            buyDialog.setCanceledOnTouchOutside(true);

            // 点击取消按钮 取消对话框
            buyDialog.setButton(DialogInterface.BUTTON_NEGATIVE,activity.getString(R.string.cancel),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            // The buy button starts the purchase task first and then logs event_XJ602.
            buyDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.dialog_discount_to_buy),// 立即购买
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            buy();
                            trackEvent("event_XJ602");
                        }
                    });
            final View discount_button_layout =convertView.findViewById(R.id.discount_button_layout);
            final View discount_priced=convertView.findViewById(R.id.discount_priced);
            //先将余额不足元素全部隐藏
            huawei_button_layout.setVisibility(View.GONE);
            discount_button_layout.setVisibility(View.GONE);
            discount_priced.setVisibility(View.GONE);
            convertView.findViewById(R.id.ll_unbalanced_gift).setVisibility(View.GONE);

        }

    }
    /**
     * Fetches the balance with a LimitTimeDiscountBuyTask for bookId4 with argument 1 rather than
     * a plain balance query; a connection error only asks the host to dismiss.
     */
    @Override
    public void queryUserBalance() {

        LimitTimeDiscountBuyTask lt = new LimitTimeDiscountBuyTask(bookId4,1, new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask protocolTask, Exception e) {
                if (callback2 != null) {
                    callback2.dismissDialog();
                }
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask protocolTask, String jsonData,
                                                long cacheTime) {
                try {
                    if (!TextUtils.isEmpty(jsonData)) {
                        JSONObject jsonObject = new JSONObject(jsonData);
                        // code defaults to -102 when absent, and price, balance and bookTicket
                        // default to 0. The three amounts land in priceCap, coinBalance and
                        // bookVoucher before loadBalance reads them.
                        int code = jsonObject.optInt("code",-102);
                        int price = jsonObject.optInt("price");
                        int balance = jsonObject.optInt("balance");
                        int bookTicket = jsonObject.optInt("bookTicket");
                        setPrice(BuyDiscountDialog.this,price);
                        setBalance(BuyDiscountDialog.this,balance);
                        setBookTicket(BuyDiscountDialog.this,bookTicket);
                        // Code 2 turns the gift frame on. The code itself travels on as
                        // newUserGift through loadBalance to onBalanceLoaded. Empty data does
                        // nothing, and parse errors are only logged.
                        if(code == 2){
                            setGiftShown(BuyDiscountDialog.this,true);
                        }
                        requestBalance(BuyDiscountDialog.this, code);
                    }
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }

        });
        ReaderTaskHandler.getInstance().addTask(lt);
    }
    /**
     * 刷新余额
     */
    @Override
    public void refreshBalance(boolean neglect) {
        setAutoBuy(this, true);
        queryUserBalance();
    }
    /**
     * Runs a user balance task. On success it works inside a handler post with the values stored
     * by queryUserBalance, not with the task's callback arguments.
     */
    public final void loadBalance(final int newUserGift) {
        QueryUserBalanceTask task = new QueryUserBalanceTask(new QueryUserBalanceTask.BalanceCallback() {
            @Override
            public void onQuerySuccess(int coinBalance, int bookVoucher, int exchangeRatio, int ttsRatio, int luckyMoneyCount, String agreementStr, int minWithdrawalAmount, int maxWithDrawalAmount) {
                getHandler(BuyDiscountDialog.this).post(() -> {
                    // Example: balance 150 and bookTicket 60 against priceCap 200 give 210 >= 200,
                    // so auto-buy calls buy(); with bookTicket 40 the 190 falls short and the
                    // dialog is redrawn instead.
                    int allBalance = getBalance(BuyDiscountDialog.this) + getBookTicket(BuyDiscountDialog.this);
                    if (getPrice(BuyDiscountDialog.this) > 0) {
                        setTotal(BuyDiscountDialog.this, getPriceRef(BuyDiscountDialog.this));
                    }

                    if (isAutoBuy(BuyDiscountDialog.this)) {	//自动买，余额够的话直接点购买出来，不够就刷新界面
                        if (allBalance < getTotal(BuyDiscountDialog.this)) {
                            updateBuyView();
                        } else {
                            buy();
                        }

                        // Cleared after this pass so that only the refresh that set it buys
                        // automatically.
                        setAutoBuy(BuyDiscountDialog.this, false);
                    } else {
                        updateBuyView();
                    }

                    // The host is told after either path, with the code received by
                    // queryUserBalance.
                    if (callback2 != null) {
                        callback2.onBalanceLoaded(newUserGift);
                    }
                });
            }

            @Override
            public void onQueryFailed() {
                // On failure -1 goes into the inherited newUserGift field; nothing is redrawn and
                // callback2 hears nothing.
                setRetryCount(BuyDiscountDialog.this, -1);
            }
        });

        ReaderTaskHandler.getInstance().addTask(task);
    }
    /**
     * Sends the discount_is_expired text through the host's showToast, then
     * LimitTimeDiscountBuyTask with argument 2. The raw response reaches onBuyResult unparsed, and
     * a connection error dismisses the dialog.
     */
    @Override
    public void buy() {
        if(callback2 != null){
            callback2.showToast(ReaderApplication.getInstance().getResources().getString(R.string.discount_is_expired));
        }
        LimitTimeDiscountBuyTask lt = new LimitTimeDiscountBuyTask(String.valueOf(bookId4),2, new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask protocolTask, Exception e) {
                if (callback2 != null) {
                    callback2.isDialogShowing();
                    callback2.dismissDialog();
                }
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask protocolTask, String jsonData,
                                                long cacheTime) {
                if (callback2 != null) {
                    callback2.isDialogShowing();
                    callback2.onBuyResult(jsonData);
                }
            }

        });
        ReaderTaskHandler.getInstance().addTask(lt);
    }

    /**
     * Replaces any earlier callback; passing null silences every host notification.
     */
    public void setCallback(DiscountCallback callback){
        callback2 = callback;
    }
    /**
     * Implemented by the host. onBalanceLoaded runs inside a handler post, while dismissDialog,
     * isDialogShowing and onBuyResult are called directly from the task listeners.
     */
    public interface DiscountCallback {
        boolean isDialogShowing();
        void dismissDialog();
        void onBuyResult(String jsonData);
        void showToast(String msg);
        void onBalanceLoaded(int newUserGift);
    }
    /**
     * Checks the seckill limit before paying price. A response without a seckill object throws
     * JSONException, which is logged, and nothing is shown.
     */
    public final void queryDiscount(final int price){
        LimitTimeDiscountQueryTask task = new LimitTimeDiscountQueryTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask protocolTask, Exception e) {
                // The time-out toast is posted through handler, so it runs on that handler's
                // thread.
                getTaskHandler(BuyDiscountDialog.this).post(() -> {
                    ReaderToast.makeText(getActivity(BuyDiscountDialog.this), ReaderApplication.getInstance().getResources().getString(R.string.discount_time_out), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask protocolTask, String jsonData, long cacheTime) {
                try {
                    JSONObject jObject = new JSONObject(jsonData);
                    JSONObject jsonObject = jObject.getJSONObject("seckill");
                    boolean quto = jsonObject.optBoolean("freeLimitReached");
                    int ref = jsonObject.optInt("freeLimit");

                    // freeLimitReached false, also when the key is absent, posts pay(price) and
                    // event_XJ601; true posts a toast with the freeLimit number formatted in.
                    if(!quto){
                        getMainHandler(BuyDiscountDialog.this).post(() -> {applyResult(BuyDiscountDialog.this, price); trackEvent("event_XJ601");});
                    }else{
                        getUiHandler(BuyDiscountDialog.this).post(() -> {ReaderToast.makeText(getActivityRef(BuyDiscountDialog.this),String.format(ReaderApplication.getInstance().getResources().getString(R.string.discount_limit_toast_info),ref), Toast.LENGTH_SHORT).show();});
                    }
                } catch (JSONException e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Static accessors over this dialog's fields and methods, used by the listeners above. Several
     * alias one field: getRef, getTotalAlt and getTotal all read finalPrice, getPrice and
     * getPriceRef read priceCap, and the four handler getters return the same handler.
     */
    public static void requestBalance(BuyDiscountDialog dialog, int newUserGift) {
        dialog.loadBalance(newUserGift);
    }

    /**
     * Writes the value into the inherited newUserGift field and returns it.
     */
    public static int setRetryCount(BuyDiscountDialog dialog, int value) {
        dialog.newUserGift = value;
        return value;
    }

    /**
     * Writes finalPrice, the amount that the shortfall and auto-buy checks compare against.
     */
    public static int setTotal(BuyDiscountDialog dialog, int value) {
        dialog.finalPrice = value;
        return value;
    }

    public static void requestDiscount(BuyDiscountDialog dialog, int price) {
        dialog.queryDiscount(price);
    }

    public static AppDialog getDialogHolder(BuyDiscountDialog dialog) {
        return dialog.buyDialog;
    }

    public static int getRef(BuyDiscountDialog dialog) {
        return dialog.finalPrice;
    }

    public static int getTotalAlt(BuyDiscountDialog dialog) {
        return dialog.finalPrice;
    }

    public static Handler getUiHandler(BuyDiscountDialog dialog) {
        return dialog.handler;
    }

    public static Activity getActivityRef(BuyDiscountDialog dialog) {
        return dialog.activity;
    }

    public static Handler getMainHandler(BuyDiscountDialog dialog) {
        return dialog.handler;
    }

    public static Handler getHandler(BuyDiscountDialog dialog) {
        return dialog.handler;
    }

    public static void applyResult(BuyDiscountDialog dialog, int price) {
        dialog.pay(price);
    }

    public static Handler getTaskHandler(BuyDiscountDialog dialog) {
        return dialog.handler;
    }

    public static Activity getActivity(BuyDiscountDialog dialog) {
        return dialog.activity;
    }

    public static DiscountCallback getCallback(BuyDiscountDialog dialog) {
        return dialog.callback2;
    }

    public static boolean setGiftShown(BuyDiscountDialog dialog, boolean value) {
        dialog.giftShown = value;
        return value;
    }

    public static boolean setAutoBuy(BuyDiscountDialog dialog, boolean value) {
        dialog.autoBuy = value;
        return value;
    }

    /**
     * Writes priceCap, which the view code and loadBalance copy into finalPrice when it is
     * positive.
     */
    public static int setPrice(BuyDiscountDialog dialog, int value) {
        dialog.priceCap = value;
        return value;
    }

    public static int setBalance(BuyDiscountDialog dialog, int value) {
        dialog.coinBalance = value;
        return value;
    }

    public static int setBookTicket(BuyDiscountDialog dialog, int value) {
        dialog.bookVoucher = value;
        return value;
    }

    /**
     * refreshDialog and refreshDialogOnce both just call goCharge.
     */
    public static void refreshDialog(BuyDiscountDialog dialog) {
        dialog.goCharge();
    }

    /**
     * Same dialog as getDialogHolder returns.
     */
    public static AppDialog getDialog(BuyDiscountDialog dialog) {
        return dialog.buyDialog;
    }

    public static void refreshDialogOnce(BuyDiscountDialog dialog) {
        dialog.goCharge();
    }

    public static boolean isAutoBuy(BuyDiscountDialog dialog) {
        return dialog.autoBuy;
    }

    public static int getBalance(BuyDiscountDialog dialog) {
        return dialog.coinBalance;
    }

    public static int getTotal(BuyDiscountDialog dialog) {
        return dialog.finalPrice;
    }

    public static int getPrice(BuyDiscountDialog dialog) {
        return dialog.priceCap;
    }

    public static int getBookTicket(BuyDiscountDialog dialog) {
        return dialog.bookVoucher;
    }

    public static int getPriceRef(BuyDiscountDialog dialog) {
        return dialog.priceCap;
    }

}
