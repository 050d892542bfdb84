/*
 * Shows a purchase dialog for a whole book and drives it from price display through charging to
 * the final buy. The price shown comes from the book price, a percentage discount, an optional cap
 * and an optional new-user gift, and the confirm controls switch between buying and charging
 * depending on whether the known balance covers that price. Constructors store the book data and
 * call initView for a first painting; showDialog then shows it and either starts the balance
 * queries or repaints at once through updateBuyView. Balance, gift and pending-charge state live
 * in shared fields that network callbacks write and that later posts through the handler read. A
 * completed charge reaches onChargeResult, which reloads the balance and ends in goBuy starting a
 * BuyTask.
 */
package app.buy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.jalteza.JalteZaUtil;
import app.shared.lib.book.buy.pay.PayCallback;
import app.shared.lib.book.buy.pay.BuyTask;
import app.util.text.ResourceUtil;
import app.util.text.SpannableBuilder;
import app.pay.service.PayServiceHelper;
import app.reader.dialog2.AppDialog;
import app.jump.JumpHelper;
import app.pay.PayManager;
import app.pay.VipPayProxy;

import com.qq.reader.bookhandle.R;
import com.qq.reader.bookhandle.buy.BuyParamsBean;
import com.qq.reader.bookhandle.buy.jalteza.GetJalteZaInfoTask;
import com.qq.reader.bookhandle.buy.jalteza.JalteZaInfo;
import com.qq.reader.bookhandle.buy.task.ObtainNewUserBenefitTask;
import com.qq.reader.bookhandle.buy.task.QueryNewUserRewardTask;
import com.qq.reader.bookhandle.buy.task.QueryUserBalanceTask;
import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.OtherLoginHelper;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.view.ReaderAlertDialog;
import com.qq.reader.widget.CooperateLoadingView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BookBuyDialog {
    /**
     * Created in each full constructor before initView runs, because initView sets its content
     * view and buttons; updateBuyView looks up its child views by id.
     */
    public AppDialog buyDialog;

    /**
     * Replaces discountText whenever priceCap is the value that ends up lowering the price.
     */
    public String capText;
    public String bookName;

    /**
     * Passed unchanged to PayServiceHelper.charge in goCharge; setPayScene is the method that
     * assigns it.
     */
    public int payScene;

    /**
     * Price after discount, cap and gift, recomputed by initView and on each updateBuyView; goBuy
     * and the one-key charge amount both read the value from the last painting.
     */
    public int finalPrice;
    public String discountText;
    /**
     * A positive value acts as a ceiling on the discounted price; zero or below leaves the price
     * uncapped.
     */
    public int priceCap;
    public int buyType;
    public boolean isVipBook;
    public boolean isTrackBook;
    public int estimatedTrackCount;
    public int updatedTrackCount;
    public String trackNote;
    /**
     * Only getAllowMonthPay is read, and only a value of 1 lets updateVipGuide show the guide;
     * null hides it.
     */
    public BuyParamsBean buyParams;
    /**
     * Written on the network callback of GetJalteZaInfoTask and read afterwards inside the handler
     * post that follows it.
     */
    public JalteZaInfo jalteZaInfo;
    /**
     * A value of -1 means not loaded yet: showDialog queries again while the coin, voucher and
     * listen-coupon sum is negative, and initView shows a loading state for a negative total.
     * newUserGift goes back to -1 when a gift query fails, while peakNewUserGift keeps the largest
     * gift seen, so the gift panel can still show the amount after a claim has set newUserGift to
     * 0.
     */
    public int coinBalance = -1,bookVoucher = -1,listenCoupon = -1,newUserGift = -1,peakNewUserGift = -1;
    /**
     * Shown under the balance only when the balance does not cover the price.
     */
    public String activityText = null;
    /**
     * Column ids passed to reportExposure: the gift id when the new-user gift lowers the price,
     * the balance id when a charge gift tip is shown.
     */
    public int giftColId = -1;
    public int balanceColId = -1;

    public Activity activity;
    /**
     * Network callbacks post all view work through this handler instead of touching views on their
     * own thread.
     */
    public Handler handler;

    public String bookId;

    /**
     * Undiscounted price in coins; shown struck through whenever the discount branch of the price
     * logic runs.
     */
    public int bookPrice;
    // 折扣
    public int discountPercent;

    /**
     * Handed to BuyTask as its source tag.
     */
    public String sourceTag;

    /**
     * Set by loginReceiver before it replays a charge and cleared by showDialog and most charge
     * results; while it is set, result code -6 no longer starts another login.
     */
    public boolean resultPending;

    public View contentView;
    /**
     * Despite its name this holds the coin amount of the last pay call, so loginReceiver can
     * replay the same charge after login.
     */
    public int chargeType;
    /**
     * Set just before a charge starts and cleared by onChargeResult, so a result is handled only
     * once and only after this dialog started a charge.
     */
    public boolean chargeStarted = false;

    /**
     * Null until initStatParams runs, and every RDM.stat call that passes statParams sends
     * whatever it holds at that moment.
     */
    public Map<String, String> statParams = null;

    /**
     * At most one tip dialog is tracked; showTipDialog cancels a showing one before building the
     * next.
     */
    public Dialog tipDialog = null;

    /**
     * Delegates with isVipBook false, updatedTrackCount 0, payScene 0 and no buy params, so the
     * VIP guide and the VIP-only balance query stay off.
     */
    public BookBuyDialog(Activity activity, Handler handler, String bookId, String bookName,
                         int bookPrice, int discountPercent, String discountText, int priceCap, String capText,
                         String sourceTag, int buyType) {
        this(activity, handler, bookId, bookName, bookPrice, discountPercent, discountText, priceCap, capText, sourceTag, buyType,false,0,0,null);
    }

    /**
     * Stores the book values, builds the alert dialog and paints it once through initView; nothing
     * is shown until showDialog.
     */
    public BookBuyDialog(Activity activity, Handler handler, String bookId, String bookName,
                         int bookPrice, int discountPercent, String discountText, int priceCap, String capText,
                         String sourceTag, int buyType, boolean isVipBook, int updatedTrackCount, int payScene,
                         BuyParamsBean buyParams) {
        this.activity = activity;
        this.handler = handler;
        this.bookId = bookId;
        this.bookName = bookName;
        this.bookPrice = bookPrice;
        this.discountPercent = discountPercent;
        this.discountText = discountText;
        this.priceCap = priceCap;
        this.capText = capText;
        this.sourceTag = sourceTag;
        this.buyType = buyType;
        this.isVipBook = isVipBook;
        this.updatedTrackCount = updatedTrackCount;
        this.buyParams = buyParams;
        buyDialog = new ReaderAlertDialog.Builder(activity)
                .setTitle(R.string.history_dialog_tip)
                .create();
        // A tap outside the dialog cancels it, the same as the cancel button.
        buyDialog.setCanceledOnTouchOutside(true);

        initView();
    }

    /**
     * Variant for books with tracks: adds the expected and updated track counts and an optional
     * note, which initView turns into the note line, and isTrackBook, which makes getBalanceCoins
     * count coins only.
     */
    public BookBuyDialog(Activity activity, Handler handler, String bookId, String bookName,
                         int bookPrice, int discountPercent, String discountText, int priceCap, String capText,
                         String sourceTag, int buyType, int estimatedTrackCount, String trackNote,
                         boolean isTrackBook, boolean isVipBook, int updatedTrackCount, int payScene,BuyParamsBean buyParams) {
        this.activity = activity;
        this.handler = handler;
        this.bookId = bookId;
        this.bookName = bookName;
        this.bookPrice = bookPrice;
        this.discountPercent = discountPercent;
        this.discountText = discountText;
        this.priceCap = priceCap;
        this.capText = capText;
        this.sourceTag = sourceTag;
        this.buyType = buyType;
        this.isVipBook = isVipBook;
        this.estimatedTrackCount = estimatedTrackCount;
        this.isTrackBook = isTrackBook;
        this.updatedTrackCount = updatedTrackCount;
        this.buyParams = buyParams;
        buyDialog = new ReaderAlertDialog.Builder(activity)
                .setTitle(R.string.history_dialog_tip)
                .create();
        buyDialog.setCanceledOnTouchOutside(true);

        initView();
    }

    /**
     * Replaces any earlier map, so the source and book id apply to every later RDM.stat call that
     * passes statParams.
     */
    public void initStatParams(String from) {
        statParams = new HashMap<>();
        statParams.put("from", from);
        statParams.put("bid", bookId);
    }

    public void setPayScene(int payScene) {
        this.payScene = payScene;
    }

    public AppDialog getBuyDialog() {
        return buyDialog;
    }

    public PayCallback callback;

    /**
     * The numeric book id becomes its decimal string and buyType is fixed at 0.
     */
    public BookBuyDialog(Activity activity, Handler handler, long bookId, String bookName,
                         int bookPrice, int discountPercent, String discountText, int priceCap, String capText, String sourceTag) {
        this(activity,handler,bookId+"",bookName,bookPrice,discountPercent,discountText,priceCap,capText,sourceTag,0);
    }

    /**
     * Runs only for a VIP book in one build flavor; the response is parsed on the network
     * callback, and the view update is posted through the handler. A connection error is only
     * logged, so the guide keeps the visibility the layout gives it.
     */
    public void loadJalteZaInfo(final boolean showGuide){
        if(FlavorUtils.isOPPO() && isVipBook){
            ReaderTaskHandler.getInstance().addTask(new GetJalteZaInfoTask(new ReaderJSONNetTaskListener() {
                @Override
                public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                    Log.d("BuyBookDialog", "requestJalteZaInfo exception = " + e.toString());
                }

                @Override
                public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String s, long j) {
                    Log.d("BuyBookDialog", "requestJalteZaInfo s = " + s);
                    jalteZaInfo = GsonUtil.parseJsonWithGson(s,JalteZaInfo.class);
                    handler.post(()->{
                        updateVipGuide(showGuide);
                    });
                }
            }));

        }
    }

    /**
     * Reads contentView, so it must not run before initView has inflated it. The guide shows only
     * when month pay is allowed (value 1) and the loaded status passes shouldShowGuide; any other
     * case, including info that has not arrived yet, hides it.
     */
    public void updateVipGuide(boolean showGuide) {
        View vipGuide = contentView.findViewById(R.id.vip_guide);
        if (buyParams != null && buyParams.getAllowMonthPay() == 1) {
            if (jalteZaInfo != null && JalteZaUtil.Companion.shouldShowGuide(jalteZaInfo.getStatus())) {
                vipGuide.setVisibility(View.VISIBLE);
                ((TextView) contentView.findViewById(R.id.tv_vip_guide)).setText(JalteZaUtil.Companion.getGuideText());
                // A click opens the month-pay page with the fixed source "8" and then reports the
                // click.
                vipGuide.setOnClickListener(v -> {
                    JalteZaUtil.Companion.openJalteZa(activity, "8");
                    reportAdClick(showGuide);
                });
                // Reported on every call that shows the guide, not only the first.
                reportAdShow(showGuide);
                return;
            }
        }
        vipGuide.setVisibility(View.GONE);
    }

    /**
     * showGuide picks which of the two click events is sent; the book id goes out as the ad id.
     */
    public final void reportAdClick(boolean showGuide){
        Map<String,String> data = new HashMap<>();
        data.put("adid",bookId);
        RDM.stat(showGuide ?"event_XJ609" :"event_XJ607",data);
    }

    public final void reportAdShow(boolean showGuide){
        Map<String,String> data = new HashMap<>();
        data.put("adid",bookId);
        RDM.stat(showGuide ?"event_XJ608" :"event_XJ606",data);
    }

    /**
     * Loads coins, vouchers and listen coupons, writes them on the network callback and posts
     * updateBuyView. The gift count in this result is ignored; queryNewUserReward, started right
     * after, supplies it, and the two callbacks can arrive in either order, each triggering its
     * own repaint. A failure leaves the fields at their previous values.
     */
    public void queryUserBalance() {
        QueryUserBalanceTask.ResultListener listener = new QueryUserBalanceTask.ResultListener() {
            @Override
            public void onQueryResult(int coinBalance, int bookVoucher, int listenCoupon, int newUserGiftNum, int redPacketNum, String activityText, int activityType, int activityId) {
                BookBuyDialog.this.coinBalance = coinBalance;
                BookBuyDialog.this.bookVoucher = bookVoucher;
                BookBuyDialog.this.listenCoupon = listenCoupon;
                BookBuyDialog.this.activityText = activityText;
                BookBuyDialog.this.balanceColId = activityId;
                handler.post(() -> {
                    updateBuyView();
                });
            }

            @Override
            public void onFailure() {
            }
        };

        // For a VIP book bookId must be numeric, since Long.parseLong throws NumberFormatException
        // otherwise; other books query with 0.
        QueryUserBalanceTask queryUserBalanceTask = new QueryUserBalanceTask(listener, isVipBook ? Long.parseLong(bookId) : 0);
        ReaderTaskHandler.getInstance().addTask(queryUserBalanceTask);

        queryNewUserReward();
    }

    /**
     * A manual buy, so BuyTask runs with isAutoBuy false.
     */
    public void buy() {
        goBuy(false);
    }

    /**
     * Avoids starting a login flow on an activity that is already finishing.
     */
    public final void loginIfAlive() {
        if ((activity != null) && !activity.isFinishing()) {
            login2();
        }
    }

    /**
     * Unlike queryUserBalance, this writes the gift fields inside the handler post, so they change
     * on the same thread that repaints. buyValue becomes the gift amount and balanceIcon the
     * column id for exposure reports; failure sets the gift to -1 without a repaint.
     */
    public final void queryNewUserReward() {
        QueryNewUserRewardTask task = new QueryNewUserRewardTask(
                1,
                true,
                new QueryNewUserRewardTask.ResultListener() {
                    @Override
                    public void onQueryResult(int chargeIcon,int chargeHighlight,int buyValue,int originValue,String benefit,int balanceIcon,int balanceHighlight) {
                        handler.post(()->{
                            BookBuyDialog.this.newUserGift = buyValue;
                            BookBuyDialog.this.giftColId = balanceIcon;
                            if(BookBuyDialog.this.peakNewUserGift < BookBuyDialog.this.newUserGift){
                                BookBuyDialog.this.peakNewUserGift = BookBuyDialog.this.newUserGift;
                            }
                            updateBuyView();
                        });
                    }

                    @Override
                    public void onFailure() {
                        BookBuyDialog.this.newUserGift = -1;
                    }
                });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Listens for the login-success broadcast, limited to senders holding the app's broadcast
     * permission, so loginReceiver can replay the pending charge.
     */
    public final void registerLoginReceiver() {
        if ((activity != null) && !activity.isFinishing()) {
            IntentFilter filter = new IntentFilter("com.qq.reader.loginok");
            activity.registerReceiver(loginReceiver, filter, CommonConstant.BROADCAST_PERMISSION, null);
        }
    }

    /**
     * Shows the dialog before repainting because updateBuyView does nothing unless the dialog is
     * showing. With all three balances at -1 the sum is -3, so the balance is queried; once they
     * are loaded the fields are reused and the view is repainted straight away.
     */
    public void showDialog() {
        resultPending = false;
        if (!activity.isFinishing()) {
            buyDialog.show();

            RDM.stat("event_XB523", statParams);

            if(coinBalance+ bookVoucher + listenCoupon < 0){
                queryUserBalance();
            }else {
                updateBuyView();
            }
        }
    }

    /**
     * goBuy can run on a network callback through refreshBalance, so the toast or alert is moved
     * onto the UI thread. A missing connection gives a toast; otherwise an alert with only a
     * confirm button is shown.
     */
    public final void showNetErrorDialog() {
        if ((activity != null) && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast_Long(activity, R.string.net_error_wait_retry);
                } else {
                    new ReaderAlertDialog.Builder(activity)
                            .setTitle(R.string.dialog_shortcut_title)
                            .setMessage(R.string.network_coin_later)
                            .setPositiveButton(R.string.alert_dialog_confirm, (dialog, which) -> {})
                            .create()
                            .show();
                }
            });
        }
    }

    /**
     * Picks the login route by build flavor; a flavor matching neither check does nothing here.
     */
    public void login2() {
        if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            LoginManager.login(activity, 3);
        }
        if (FlavorUtils.isHuaWei()) {
            OtherLoginHelper mOtherHelper = OtherLoginHelper.getInstance(activity);
            mOtherHelper.login(activity, null);
        }
    }

    public int getVoucherTotal(){
        // The gift counts only when it is positive and galdeLixNewUserGiftAuto is on. Example:
        // voucher 30, listen 20, gift 100 gives 150 with the flag on and 50 with it off.
        int total = bookVoucher + listenCoupon;
        if(newUserGift > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto){
            total += newUserGift;
        }
        return total;
    }

    /**
     * Repaints the dialog from the current fields: balance line, final price and payAmount, and
     * whether the confirm controls buy or charge. It returns early while the activity is finishing
     * or the dialog is not showing, so values loaded then are only used at the next repaint.
     */
    public void updateBuyView() {
        if (activity.isFinishing()) {
            return;
        }
        if ((buyDialog != null) && buyDialog.isShowing()) {
            View buyDivide = buyDialog.findViewById(R.id.btn_buy_divide);
            TextView btnUserBalance = (TextView) buyDialog.findViewById(R.id.tv_user_balance);
            ImageView listenViewRight = (ImageView) buyDialog.findViewById(R.id.iv_listen_balance_tip);
            TextView txtDiscountMsg = (TextView) buyDialog.findViewById(R.id.book_discount_msg);
            TextView txtSuffix= (TextView) buyDialog.findViewById(R.id.suffix_txt);
            TextView tvOriginPrice = (TextView) buyDialog.findViewById(R.id.tv_origin_price);
            View vLine = buyDialog.findViewById(R.id.view_line);
            // Hidden by default; only the insufficient-balance path of one flavor turns it back
            // on.
            vLine.setVisibility(View.GONE);
            TextView txtPrice = (TextView) buyDialog.findViewById(R.id.tv_price);

            // Suffix appended to the balance line when listen coupons exist, unless vouchers are
            // zero or below and the listen-only string is used instead.
            String listenAgain = "";
            if(listenCoupon > 0){
                listenViewRight.setVisibility(View.VISIBLE);
                listenAgain = ResourceUtil.getString(R.string.contain_listen_coupon_front);
                listenViewRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((JumpHelper) null).jumpListenCoupon(activity);
                    }
                });
            }else {
                listenViewRight.setVisibility(View.GONE);
            }

            // Vouchers plus listen coupons without the gift; the gift part that the price cannot
            // absorb is added further down.
            int voucherTotal = bookVoucher + listenCoupon;

            if (btnUserBalance != null){
                if(bookVoucher <= 0 && listenCoupon > 0){
                    btnUserBalance.setText(ResourceUtil.getFormattedString(R.string.n_bookcoins_n_bookvoucher_listen, coinBalance, voucherTotal));
                }else {
                    btnUserBalance.setText(ResourceUtil.getFormattedString(R.string.n_bookcoins_n_bookvoucher, coinBalance, voucherTotal) + listenAgain);
                }
            }

            // The balance is treated as known from here on, so the loading spinner is hidden on
            // every repaint.
            CooperateLoadingView mLoadingView = (CooperateLoadingView) buyDialog.findViewById(R.id.pb_user_balance);
            if(mLoadingView != null){
                mLoadingView.setVisibility(View.GONE);
            }

            View mConfirmNormalLayout;
            if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                mConfirmNormalLayout = (LinearLayout) buyDialog.findViewById(R.id.btn_buy_confirm_layout);
            } else {
                mConfirmNormalLayout = (RelativeLayout) buyDialog.findViewById(R.id.btn_buy_confirm_layout);
            }

            TextView mBtnBuyConfirm = (TextView) buyDialog.findViewById(R.id.btn_buy_confirm);
            TextView mBtnBuyTip = (TextView) buyDialog.findViewById(R.id.btn_buy_tip);
            TextView mBtnBuyTipHuawei = (TextView) buyDialog.findViewById(R.id.btn_buy_confirm_tip);

            View mOneKeyRecharge = buyDialog.findViewById(R.id.one_key_buy_layout);
            TextView mOneKeyRechargeBtn = (TextView) buyDialog.findViewById(R.id.one_key_buy_btn);

            View mOneKeyRechargeLoading = buyDialog.findViewById(R.id.one_key_buy_loading);
            if (mBtnBuyTip != null) {
                mBtnBuyTip.setVisibility(View.GONE);
            }

            if (mOneKeyRechargeLoading != null) {
                mOneKeyRechargeLoading.setVisibility(View.GONE);
            }

            // Price and button logic only runs when both buttons exist in the inflated layout.
            if ((mBtnBuyConfirm != null) && (mOneKeyRechargeBtn != null)) {
                finalPrice = bookPrice;
                // 判断是否有折扣
                if (discountPercent < 100 || priceCap > 0 || newUserGift > 0) {
                    // 计算折扣之后的价格
                    finalPrice = finalPrice * discountPercent / 100;
                    if ((priceCap > 0) && (priceCap < finalPrice)) {
                        finalPrice = priceCap;
                        discountText = capText;
                    }
                    // Without the galdeLixNewUserGiftAuto flag a positive gift still enters this
                    // branch but leaves the price as it is, so the struck-through price can equal
                    // the final one. Example with the flag on: price 200 at 80 percent gives 160,
                    // a cap of 150 lowers it to 150, a gift of 100 leaves 50 with the subtract
                    // text; a gift of 200 instead leaves 0 with the send text.
                    if(newUserGift > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
                        // The part of the gift beyond the price; with a price of 150 and a gift of
                        // 200 this is 50, which is added to the voucher total shown.
                        int unuseGift = 0;
                        if((newUserGift - finalPrice) >=0){
                            unuseGift = newUserGift -finalPrice;
                        }else {
                            unuseGift = 0;
                        }
                        finalPrice -= newUserGift;
                        if(finalPrice < 0){
                            finalPrice = 0;
                        }
                        if(finalPrice == 0){
                            discountText = ResourceUtil.getFormattedString(R.string.special_send_n_bookvoucher,newUserGift);
                        }else {
                            discountText = ResourceUtil.getFormattedString(R.string.special_sub_n_bookvoucher,newUserGift);
                        }
                        // 曝光
                        reportExposure(giftColId);
                        if(unuseGift > 0){
                            if(bookVoucher <= 0 && listenCoupon > 0){
                                btnUserBalance.setText(ResourceUtil.getFormattedString(R.string.n_bookcoins_n_bookvoucher_listen, coinBalance, voucherTotal + unuseGift));
                            }else {
                                btnUserBalance.setText(ResourceUtil.getFormattedString(R.string.n_bookcoins_n_bookvoucher, coinBalance, voucherTotal + unuseGift) + listenAgain);
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(discountText)) {
                        // Wrapped in full-width parentheses to match the layout's text.
                        txtDiscountMsg.setText("（" + discountText + "）");
                        txtDiscountMsg.setVisibility(View.VISIBLE);
                    } else {
                        txtDiscountMsg.setVisibility(View.GONE);
                    }
                    txtPrice.setText(String.valueOf(finalPrice));
                    // Kept equal to the displayed price; goCharge subtracts the balance from this
                    // value.
                    payAmount = finalPrice;

                    String _originPrice = String.valueOf(bookPrice) + ResourceUtil.getString(R.string.coin_name);
                    SpannableString originPrice = new SpannableString(_originPrice);
                    // 设置中划线样式
                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                    originPrice.setSpan(strikethroughSpan, 0, _originPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvOriginPrice.setVisibility(View.VISIBLE);
                    tvOriginPrice.setText(originPrice);
                    txtSuffix.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c501));
                    txtPrice.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c501));
                } else {
                    txtDiscountMsg.setVisibility(View.GONE);
                    tvOriginPrice.setVisibility(View.GONE);
                    txtPrice.setText(String.valueOf(bookPrice));
                    payAmount = bookPrice;
                    txtSuffix.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c501));
                    txtPrice.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c501));
                }

                // A negative total, which occurs while balances are still -1, takes the buy branch
                // below. Example: coins 100, vouchers 30, listen coupons 20 and a price of 200
                // give 150, so the charge path is painted.
                int mCoinBalance = getBalanceCoins();
                if ((mCoinBalance >= 0) && (mCoinBalance < payAmount)) {
                    if(newUserGift > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto){
                        // 使用新手礼包 并且余额不足。
                        RDM.stat("event_XB538", statParams);
                        RDM.stat("event_XB539", statParams);
                        RDM.stat("event_XB541", statParams);
                    }
                    // One flavor colors the appended insufficient-balance text with a span; the
                    // others append it as plain text.
                    if (null != btnUserBalance) {
                        if (FlavorUtils.isHuaWei()) {
                            SpannableBuilder notSufficientSpan = new SpannableBuilder(btnUserBalance.getText().toString());
                            notSufficientSpan.append(new ForegroundColorSpan(ResourceUtil.getColor(R.color.color_C401)), ResourceUtil.getString(R.string.balance_not_enough));
                            btnUserBalance.setText(notSufficientSpan.getText());
                        } else {
                            btnUserBalance.setText(btnUserBalance.getText() + ResourceUtil.getString(R.string.balance_not_enough));
                        }
                    }
                    if (!TextUtils.isEmpty(activityText)) {
                        View activityInfo = buyDialog.findViewById(R.id.activity_info);
                        TextView activityTextView = (TextView) buyDialog.findViewById(R.id.activity_text);
                        activityInfo.setVisibility(View.VISIBLE);
                        activityTextView.setText(activityText);
                        activityTextView.setVisibility(View.VISIBLE);
                    }
                    // One flavor also hides the dialog's positive button and shows the custom
                    // confirm layout and the divider line in its place.
                    if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                        mBtnBuyConfirm.setText(BaseApplication.Companion.getINSTANCE().getResources().
                                getString(R.string.alert_dialog_buy_balance_insufficient));
                    } else if (FlavorUtils.isHuaWei()) {
                        mBtnBuyConfirm.setText(BaseApplication.Companion.getINSTANCE().getResources().
                                getString(R.string.alert_dialog_buy_balance_insufficient_bat));
                        buyDialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
                        mConfirmNormalLayout.setVisibility(View.VISIBLE);
                        vLine.setVisibility(View.VISIBLE);
                        buyDivide.setVisibility(View.VISIBLE);
                    }
                    // In this state the confirm control charges instead of buying; the dialog is
                    // dismissed first, then the charge page opens and the click is reported.
                    mConfirmNormalLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buyDialog.dismiss();

                            goCharge();

                            String gift = CommonUtility.getGift(BaseLoginManager.Companion.getLoginUser());
                            boolean showTips = !TextUtils.isEmpty(gift);
                            reportClick("charge", newUserGift > 0 ? "1" : "0", showTips ? "1" : "0");
                            if (showTips) {
                                RDM.stat("event_XB533", statParams);
                            } else {
                                RDM.stat("event_XB531", statParams);
                            }
                            if(newUserGift > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
                                RDM.stat("event_XB540", statParams);
                            }

                            if(isVipBook){
                                RDM.stat("event_XF123", statParams);
                            }
                        }
                    });
                    // 充值按钮曝光
                    reportDataExposure("charge");

                    // A non-empty gift string for the logged-in user shows a tip next to the
                    // button, in a view that depends on flavor, and counts as a balance-column
                    // exposure.
                    String gift = CommonUtility.getGift(BaseLoginManager.Companion.getLoginUser());
                    boolean showTips = !TextUtils.isEmpty(gift);
                    if(showTips){
                        if (gift != null
                                && !TextUtils.isEmpty(gift)) {
                            if (FlavorUtils.isHuaWei()) {
                                mBtnBuyTipHuawei.setVisibility(View.VISIBLE);
                                mBtnBuyTipHuawei.setText(gift);
                            } else if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                                mBtnBuyTip.setVisibility(View.VISIBLE);
                                mBtnBuyTip.setText(gift);
                            }
                        }
                        //礼金曝光
                        reportExposure(balanceColId);
                    } else {
                        if (FlavorUtils.isHuaWei()) {
                            mBtnBuyTipHuawei.setVisibility(View.GONE);
                        } else if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                            mBtnBuyTip.setVisibility(View.GONE);
                        }
                    }
                    if (showTips) {
                        RDM.stat("event_XB532", statParams);
                    } else {
                        RDM.stat("event_XB530", statParams);
                    }
                    RDM.stat("event_XB534", statParams);

                    //set充值的文案
                    SpannableStringBuilder mAlertDialogBuyBalanceInsufficient = new SpannableStringBuilder("");
                    SpannableString insufficientSpan = new SpannableString(BaseApplication.Companion.getINSTANCE().getResources().
                            getString(R.string.alert_dialog_buy_balance_insufficient2));
                    if (FlavorUtils.isOPPO()) {
                        insufficientSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, insufficientSpan.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mAlertDialogBuyBalanceInsufficient.append(insufficientSpan);

                    String priceDesc;
                    // One flavor shows money instead of coins by dividing the shortfall by 100, so
                    // 350 missing coins read as 3.5.
                    if (FlavorUtils.isHuaWei()) {
                        priceDesc = ResourceUtil.getFormattedString(R.string.need_pay_yuan, (float) (finalPrice - mCoinBalance) / 100);
                    } else {
                        priceDesc = ResourceUtil.getFormattedString(R.string.book_conins, finalPrice - mCoinBalance);
                    }
                    SpannableString bookConinsSpan = new SpannableString(priceDesc);
                    // Size given in density-independent pixels, as the second argument true
                    // selects.
                    bookConinsSpan.setSpan(new AbsoluteSizeSpan(12, true),
                            0, bookConinsSpan.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mAlertDialogBuyBalanceInsufficient.append(bookConinsSpan);

                    mOneKeyRechargeBtn.setText(mAlertDialogBuyBalanceInsufficient);
                    mOneKeyRecharge.setVisibility(View.VISIBLE);

                    buyDivide.setVisibility(View.VISIBLE);
                    if (FlavorUtils.isOPPO()) {
                        mBtnBuyConfirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.alertdialog_button_left_selector_cus));
                    }
                    // Charges exactly the shortfall from this painting, captured in the listener.
                    mOneKeyRecharge.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buyDialog.dismiss();
                            pay(finalPrice - mCoinBalance);
                            String gift = CommonUtility.getGift(BaseLoginManager.Companion.getLoginUser());
                            boolean showTips = !TextUtils.isEmpty(gift);
                            reportClick("quickbuy", newUserGift > 0 ? "1" : "0", showTips ? "1" : "0");
                            RDM.stat("event_XB535", statParams);
                            if(newUserGift > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
                                RDM.stat("event_XB542", statParams);
                            }
                        }
                    });
                    // 一键充值按钮曝光
                    reportDataExposure("quickbuy");
                } else {
                    // Balance covers the price, or is not loaded yet: the confirm control buys.
                    RDM.stat("event_XB528", statParams);
                    if(newUserGift > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
                        RDM.stat("event_XB543", statParams);
                        RDM.stat("event_XB544", statParams);
                    }
                    mConfirmNormalLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buyDialog.dismiss();
                            RDM.stat("event_XB529", statParams);
                            if(newUserGift > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
                                RDM.stat("event_XB545", statParams);
                            }
                            if(isVipBook){
                                Map<String,String> data = new HashMap<>();
                                data.put("adid",bookId);
                                RDM.stat("event_XF064",data);
                            }
                            buy();
                            reportClick("buy",newUserGift > 0 ? "1" : "0");
                        }
                    });
                    // No charge shortcut while the balance suffices.
                    mOneKeyRecharge.setVisibility(View.GONE);
                    buyDivide.setVisibility(View.GONE);
                    mBtnBuyConfirm.setText(BaseApplication.Companion.getINSTANCE().getResources().
                            getString(R.string.alert_dialog_buy_confirm));
                    if (FlavorUtils.isOPPO()) {
                        mBtnBuyConfirm.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.alertdialog_button_selector_cus));
                    }
                    // That flavor relies on the dialog's positive button set up in initView, so
                    // the custom layout and its tip are hidden.
                    if (FlavorUtils.isHuaWei()) {
                        mConfirmNormalLayout.setVisibility(View.GONE);
                        mBtnBuyTipHuawei.setVisibility(View.GONE);
                    }
                    // 直接购买按钮的曝光
                    reportDataExposure("buy");
                }
            }
            // Uses peakNewUserGift so the gift panel stays visible after a claim has set
            // newUserGift to 0.
            updateNewUserGiftView(peakNewUserGift > 0,true);
        }
    }

    /**
     * Track books count coins only; others add getVoucherTotal. With every field at -1 this
     * returns -3, which callers treat as not loaded.
     */
    public int getBalanceCoins(){
        return isTrackBook? coinBalance : getVoucherTotal()+coinBalance;
    }

    /**
     * The id is sent as a string column id with the current time as the display time.
     */
    public void reportExposure(int actId){
        ExposureEvent exposureEvent = new ExposureEvent.Builder("buydialog")
                .setColId(actId + "")
                .setColDis(System.currentTimeMillis())
                .setPageDataID(bookId)
                .build();
        exposureEvent.commit();
    }

    /**
     * Posted through the handler so it can be called from network callbacks.
     */
    public void showToast(final int msgId) {
        handler.post(() -> ToastUtils.showToast_Short(activity, msgId));
    }

    /**
     * chargeStarted is set before the charge starts so onChargeResult accepts its result. The
     * source string differs depending on whether a new-user gift is available; the coins still
     * missing for this purchase are the amount the charge page preselects.
     */
    public void goCharge() {
        chargeStarted = true;
        PayServiceHelper.initialize(activity);
        if(newUserGift > 0){
            PayServiceHelper.charge(activity, "CHARGE_FROM_TYPE_BUY_READ_NEWUSER_BENEFIT", Math.max(0, payAmount - getBalanceCoins()), payScene);
        }else {
            PayServiceHelper.charge(activity,"give me money", Math.max(0, payAmount - getBalanceCoins()), payScene);
        }
    }

    /**
     * Set by initView and updateBuyView; goCharge reads it when working out the amount to charge.
     */
    public int payAmount;

    public int getPayAmount() {
        return payAmount;
    }


    /**
     * Stores the amount first so loginReceiver can replay it. Offline it only shows a toast;
     * logged out it registers for the login broadcast and starts login, with no charge yet; logged
     * in it marks chargeStarted and starts the charge. The callback hands the result code and the
     * whole bundle to onChargeResult with isAutoBuy false.
     */
    public void pay(int amount) {
        chargeType = amount;
        if(!NetUtils.isNetworkConnected()){
            showToast(R.string.charge_pay_no_net);
            return;
        }
        if (!BaseLoginManager.Companion.isLogin()) {
            registerLoginReceiver();
            loginIfAlive();
        } else {
            chargeStarted = true;
            VipPayProxy.payCharge(activity, chargeType, null, new PayManager.PayCallback() {
                @Override
                public void call(Bundle bundle) {
                    onChargeResult(bundle.getInt("resultCode"), new Intent().putExtras(bundle), false);
                }
            });
        }
    }

    public String getBookId() {
        return bookId;
    }

    /**
     * Exposure of a button, identified by its data type, for this book.
     */
    public void reportDataExposure(String dataType){
        ExposureEvent exposureEvent = new ExposureEvent.Builder("buydialog")
                .setDataType(dataType)
                .setPageDataID(bookId)
                .build();
        exposureEvent.commit();
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    /**
     * Reloads the balance after a charge and buys at once inside the network callback, without a
     * handler post. Unlike queryUserBalance it also takes the gift count and both column ids from
     * the result. VIP books always buy with isAutoBuy false; others pass isAutoBuy to goBuy, which
     * compares against finalPrice from the last painting. On failure only the gift is reset and
     * nothing is bought.
     */
    public void refreshBalance(boolean isAutoBuy) {
        QueryUserBalanceTask.ResultListener listener = new QueryUserBalanceTask.ResultListener() {
            @Override
            public void onQueryResult(int coinBalance, int bookVoucher, int listenCoupon, int newUserGiftNum, int redPacketNum, String activityText, int activityId1, int activityId2) {
                BookBuyDialog.this.coinBalance = coinBalance;
                BookBuyDialog.this.bookVoucher = bookVoucher;
                BookBuyDialog.this.listenCoupon = listenCoupon;
                BookBuyDialog.this.newUserGift = newUserGiftNum;
                if(BookBuyDialog.this.peakNewUserGift < BookBuyDialog.this.newUserGift){
                    BookBuyDialog.this.peakNewUserGift = BookBuyDialog.this.newUserGift;
                }
                BookBuyDialog.this.giftColId = activityId1;
                BookBuyDialog.this.balanceColId = activityId2;
                if (BookBuyDialog.this.isVipBook) {
                    buy();
                } else {
                    goBuy(isAutoBuy);
                }
            }

            @Override
            public void onFailure() {
                BookBuyDialog.this.newUserGift = -1;
            }
        };
        QueryUserBalanceTask queryUserBalanceTask = new QueryUserBalanceTask(listener, isVipBook ? Long.parseLong(bookId) : 0);
        ReaderTaskHandler.getInstance().addTask(queryUserBalanceTask);
    }

    /**
     * The flag lets callers pick at the call site whether the toast appears.
     */
    public void showMessage(String message, boolean shouldShow) {
        if (shouldShow) {
            handler.post(() -> ToastUtils.showToast_Short(activity, message));
        }
    }

    /**
     * Ignored unless chargeStarted is set, and the flag is cleared first so a repeated result is
     * dropped. Code 0 reloads the balance and buys, passing the inverted isAutoBuy, so a result
     * from pay, which passes false, buys with isAutoBuy true. Code -3 claims the new-user benefit
     * when a gift is available and the flag is on; 20003 only clears resultPending; 5 logs in
     * again.
     */
    public void onChargeResult(int resultCode, Intent data, boolean isAutoBuy) {
        if (chargeStarted) {
            chargeStarted = false;
            if (resultCode == 0) {
                resultPending = false;
                refreshBalance(!isAutoBuy);
                CommonUtility.setGiftUsed(BaseLoginManager.Companion.getLoginUser());
            } else if (-3 == resultCode) {
                resultPending = false;
                if(newUserGift > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto){
                    obtainNewUserBenefit(true);
                }
            } else if (20003 == resultCode) {
                resultPending = false;
            } else if (5 == resultCode) {
                resultPending = false;
                login2();
            } else if (-6 == resultCode && !resultPending) {
                loginIfAlive();
            } else {
                resultPending = false;
                // A non-auto result shows a generic error string; otherwise PayManager builds the
                // message from the result intent.
                showMessage(!isAutoBuy? ResourceUtil.getString(R.string.app_limit_two_level_error) :PayManager.getChargeErrorMessage(data),true);
            }
        }
    }

    /**
     * ext1 is attached only while galdeLixNewUserGiftAuto is on and it is not null; ext2 only when
     * it is not null.
     */
    public void reportClick(String dataType,String ext1,String ext2){
        StatEvent.Builder builder = new ClickEvent.Builder("buydialog")
                .setPageDataID(bookId)
                .setDataType(dataType);
        if(FlavorConfig.mDomain.galdeLixNewUserGiftAuto && ext1 != null){
            builder.addExtra("ext1", ext1);
        }
        if(ext2 != null){
            builder.addExtra("ext2",ext2);
        }
        builder.build().commit();
    }

    /**
     * Click report without the second extra.
     */
    public void reportClick(String dataType,String ext1){
        reportClick(dataType,ext1,null);
    }

    /**
     * The message comes from the bundle's message key, or is empty without a bundle. Any tip
     * dialog still showing is cancelled first; only code 1004 builds a new one, so any other code
     * just leaves tipDialog null and nothing is shown.
     */
    public void showTipDialog(int intExtra, Bundle extras) {
        String msg = extras != null ? extras.getString("message") : "";
        if (null != tipDialog && tipDialog.isShowing()) {
            tipDialog.cancel();
            tipDialog = null;
        }

        if (intExtra == 1004) {
            tipDialog = new ReaderAlertDialog
                    .Builder(activity)
                    .setTitle(R.string.dialog_shortcut_title)
                    .setMessage(msg)
                    .setPositiveButton(R.string.alert_dialog_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i2) {
                        }
                    }).create().getDialog();
        }

        if ((tipDialog != null) && !activity.isFinishing()) {
            tipDialog.show();
        }
    }

    /**
     * On a successful login this marks the result as pending and replays pay with the stored
     * amount; pay now sees a logged-in user and starts the charge.
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean result = intent.getBooleanExtra("loginSuccess", false);
            if (result) {
                resultPending = true;
                pay(chargeType);
            }
        }
    };

    /**
     * Paints the first state from constructor data. Balances are usually still -1 here, so the
     * balance line shows a loading spinner and the insufficient-balance path is taken until
     * updateBuyView repaints.
     */
    public void initView() {
        if (activity.isFinishing()) {
            return;
        }
        // contentView must exist before loadJalteZaInfo, whose result handler reads it. When the
        // activity is finishing, initView returns before this, leaving contentView null and the
        // month-VIP query unsent.
        contentView = LayoutInflater.from(activity).inflate(R.layout.book_buy_view_new, null);
        loadJalteZaInfo(true);
        TextView txtDiscountMsg = (TextView) contentView.findViewById(R.id.book_discount_msg);
        TextView tvOriginPrice = (TextView) contentView.findViewById(R.id.tv_origin_price);
        contentView.findViewById(R.id.view_line).setVisibility(View.GONE);
        contentView.findViewById(R.id.btn_buy_divide).setVisibility(View.GONE);

        TextView txtPrice = (TextView) contentView.findViewById(R.id.tv_price);

        CooperateLoadingView mLoadingView = (CooperateLoadingView) contentView.findViewById(R.id.pb_user_balance);

        // Same price rules as updateBuyView, but without the unused-gift adjustment and without
        // exposure reports.
        finalPrice = bookPrice;
        // 判断是否有折扣
        if (discountPercent < 100 || priceCap > 0 || newUserGift > 0) {
            // 计算折扣之后的价格
            finalPrice = finalPrice * discountPercent / 100;
            if ((priceCap > 0) && (priceCap < finalPrice)) {
                finalPrice = priceCap;
                discountText = capText;
            }
            if(newUserGift > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto){
                finalPrice = finalPrice - newUserGift;
                if(finalPrice < 0){
                    finalPrice = 0;
                }
                if(finalPrice == 0){
                    discountText = ResourceUtil.getFormattedString(R.string.special_send_n_bookvoucher,newUserGift);
                }else {
                    discountText = ResourceUtil.getFormattedString(R.string.special_sub_n_bookvoucher,newUserGift);
                }
            }
            if (!TextUtils.isEmpty(discountText)) {
                txtDiscountMsg.setText("（" + discountText + "）");
                txtDiscountMsg.setVisibility(View.VISIBLE);
            } else {
                txtDiscountMsg.setVisibility(View.GONE);
            }
            txtPrice.setText(String.valueOf(finalPrice));

            String _originPrice = String.valueOf(bookPrice) + ResourceUtil.getString(R.string.coin_name);
            SpannableString originPrice = new SpannableString(_originPrice);
            // 设置中划线样式
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            originPrice.setSpan(strikethroughSpan, 0, _originPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOriginPrice.setVisibility(View.VISIBLE);
            tvOriginPrice.setText(originPrice);
            payAmount = finalPrice;
        } else {
            txtDiscountMsg.setVisibility(View.GONE);
            tvOriginPrice.setVisibility(View.GONE);
            txtPrice.setText(String.valueOf(bookPrice));
            payAmount = bookPrice;
        }


        // The book name is inserted through a format resource.
        String mBookCover = BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.buy_book_name);
        TextView bookNameTxt = (TextView) contentView.findViewById(R.id.book_name);
        bookNameTxt.setText(String.format(mBookCover, bookName));

        // A given trackNote is used as is. Otherwise the updated count comes first and a larger
        // estimate is appended after a comma; an estimate at or below the updated count replaces
        // everything with the finished text. Example: updated 10, estimated 30 gives both parts;
        // updated 30, estimated 30 gives only the finished text.
        if (isTrackBook) {
            TextView mBuyLimitView = (TextView) contentView.findViewById(R.id.buy_limit);
            if (mBuyLimitView != null) {
                mBuyLimitView.setVisibility(View.VISIBLE);
            }

            TextView mBuyNoteView = (TextView) contentView.findViewById(R.id.buy_note);
            String trackNoteTxt = "";

            if (!TextUtils.isEmpty(trackNote)) {
                trackNoteTxt = trackNote;
            } else {
                if (updatedTrackCount > 0) {
                    trackNoteTxt = CommonUtility.formatStringById(R.string.buy_book_updated_trackcount, updatedTrackCount);
                }
                if (estimatedTrackCount > 0) {
                    if (estimatedTrackCount > updatedTrackCount) {
                        if (TextUtils.isEmpty(trackNoteTxt)) {
                            trackNoteTxt = CommonUtility.formatStringById(R.string.buy_book_estimated_trackcount, estimatedTrackCount);
                        } else {
                            trackNoteTxt += "," + CommonUtility.formatStringById(R.string.buy_book_estimated_trackcount, estimatedTrackCount);
                        }
                    } else {
                        trackNoteTxt = CommonUtility.formatStringById(R.string.buy_book_finished, updatedTrackCount);
                    }
                }
            }

            if (!TextUtils.isEmpty(trackNoteTxt)) {
                mBuyNoteView.setVisibility(View.VISIBLE);
                mBuyNoteView.setText(trackNoteTxt);
            } else {
                mBuyNoteView.setVisibility(View.GONE);
            }

        }

        String listenAgain = "";
        TextView btnUserBalance = (TextView) contentView.findViewById(R.id.tv_user_balance);
        ImageView listenViewRight = contentView.findViewById(R.id.iv_listen_balance_tip);
        if(listenCoupon > 0){
            listenViewRight.setVisibility(View.VISIBLE);
            listenAgain = ResourceUtil.getString(R.string.contain_listen_coupon_front);
            listenViewRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((JumpHelper) null).jumpListenCoupon(activity);
                }
            });
        }else {
            listenViewRight.setVisibility(View.GONE);
        }
        int mCoinBalance = getBalanceCoins();
        String userBlance;
        // With no vouchers but listen coupons the listen-only wording is used; otherwise the
        // listen suffix is appended.
        if (bookVoucher <= 0 && listenCoupon > 0){
            userBlance = ResourceUtil.getFormattedString(R.string.n_bookcoins_n_bookvoucher_listen, coinBalance, getVoucherTotal());
        }else {
            userBlance = ResourceUtil.getFormattedString(R.string.n_bookcoins_n_bookvoucher, coinBalance, getVoucherTotal()) + listenAgain;
        }



        // A negative total means not loaded, so the spinner replaces the balance text.
        if (mCoinBalance < 0) {
            //loading
            mLoadingView.setVisibility(View.VISIBLE);
            userBlance = "";
        }else {
            mLoadingView.setVisibility(View.GONE);
        }
        btnUserBalance.setText(userBlance);

        // Zero padding on all sides, so the layout fills the dialog body.
        buyDialog.setView(contentView, 0, 0, 0, 0);
        buyDialog.setTitle(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy));

        // In one flavor the dialog's own buttons are used: the negative one cancels, the positive
        // one buys with the same click reports as the custom confirm layout.
        if (FlavorUtils.isHuaWei()) {
            // 动态加载button
            buyDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    if(isVipBook){
                        Map<String,String> data = new HashMap<>();
                        data.put("adid",bookId);
                        RDM.stat("event_XF065",data);
                    }
                }
            });
            buyDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.alert_dialog_buy_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    RDM.stat("event_XB529", statParams);
                    if(newUserGift > 0){
                        RDM.stat("event_XB545", statParams);
                    }
                    reportClick("buy",newUserGift > 0 ? "1" : "0");
                    if(isVipBook){
                        Map<String,String> data = new HashMap<>();
                        data.put("adid",bookId);
                        RDM.stat("event_XF064",data);
                    }
                    buy();
                }
            });
        }

        TextView mBtnBuyConfirm = (TextView) contentView.findViewById(R.id.btn_buy_confirm);

        // Both branches look up the same id; the result is kept as a plain View so either layout
        // type fits.
        View mConfirmNormalLayout;
        if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            mConfirmNormalLayout = contentView.findViewById(R.id.btn_buy_confirm_layout);
        } else {
            mConfirmNormalLayout = contentView.findViewById(R.id.btn_buy_confirm_layout);
        }

        TextView mBtnBuyConfirmTip = (TextView) contentView.findViewById(R.id.btn_buy_confirm_tip);
        TextView mBtnBuyTip = (TextView) contentView.findViewById(R.id.btn_buy_tip);
        View mOneKeyRecharge = contentView.findViewById(R.id.one_key_buy_layout);
        TextView mOneKeyRechargeBtn = (TextView) contentView.findViewById(R.id.one_key_buy_btn);

        View mOneKeyRechargeLoading = contentView.findViewById(R.id.one_key_buy_loading);

        String mChargeGift;
        boolean mIsShowGiftTip;

        // Example: total 150 against a price of 150 buys, 149 charges. An unloaded total of -3 is
        // below any non-negative price, so the charge layout appears first.
        if (mCoinBalance >= finalPrice) {
            //余额充足
            if (!FlavorUtils.isHuaWei()) {
                mBtnBuyConfirm.setText(BaseApplication.Companion.getINSTANCE().getResources().
                        getString(R.string.alert_dialog_buy_confirm));
                mBtnBuyConfirmTip.setVisibility(View.GONE);

                mConfirmNormalLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyDialog.dismiss();
                        //点击购买
                        RDM.stat("event_XB529", statParams);
                        if(newUserGift > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto){
                            RDM.stat("event_XB545", statParams);
                        }
                        reportClick("buy",newUserGift > 0 ? "1" : "0");
                        if(isVipBook){
                            Map<String,String> data = new HashMap<>();
                            data.put("adid",bookId);
                            RDM.stat("event_XF064",data);
                        }
                        buy();
                    }
                });
            }
        } else {
            //余额不足
            if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                mBtnBuyConfirm.setText(BaseApplication.Companion.getINSTANCE().getResources().
                        getString(R.string.alert_dialog_buy_balance_insufficient));
            } else if (FlavorUtils.isHuaWei()) {
                mBtnBuyConfirm.setText(BaseApplication.Companion.getINSTANCE().getResources().
                        getString(R.string.alert_dialog_buy_balance_insufficient_bat));
            }
            // Charging replaces buying; the dialog is dismissed before the charge page opens.
            mConfirmNormalLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyDialog.dismiss();
                    goCharge();
                    String gift = CommonUtility.getGift(BaseLoginManager.Companion.getLoginUser());
                    boolean showTips = !TextUtils.isEmpty(gift);
                    reportClick("charge", newUserGift > 0 ? "1" : "0", showTips ? "1" : "0");
                    if (showTips) {
                        RDM.stat("event_XB533", statParams);
                    } else {
                        RDM.stat("event_XB531", statParams);
                    }
                    if(newUserGift > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
                        RDM.stat("event_XB540", statParams);
                    }

                    if(isVipBook){
                        RDM.stat("event_XF123", statParams);
                    }
                }
            });

            mChargeGift = CommonUtility.getGift(BaseLoginManager.Companion.getLoginUser());
            mIsShowGiftTip = (mChargeGift != null
                    && !TextUtils.isEmpty(mChargeGift));

            if (mIsShowGiftTip) {
                if (FlavorUtils.isHuaWei()) {
                    mBtnBuyConfirmTip.setVisibility(View.VISIBLE);
                    mBtnBuyConfirmTip.setText(mChargeGift);
                } else if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                    mBtnBuyTip.setVisibility(View.VISIBLE);
                    mBtnBuyTip.setText(mChargeGift);
                }
            } else {
                if (FlavorUtils.isHuaWei()) {
                    mBtnBuyConfirmTip.setVisibility(View.GONE);
                } else if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
                    mBtnBuyTip.setVisibility(View.GONE);
                }
            }

            if (mIsShowGiftTip) {
                RDM.stat("event_XB532", statParams);
            } else {
                RDM.stat("event_XB530", statParams);
            }

            // While the balance is unknown the shortfall cannot be computed, so the one-key
            // control only shows a toast and reports the click.
            if (mCoinBalance < 0) {
                //loading
                mOneKeyRechargeLoading.setVisibility(View.VISIBLE);
                mOneKeyRecharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showToast(R.string.alert_dialog_buy_balance_insufficient2_toast);

                        String gift = CommonUtility.getGift(BaseLoginManager.Companion.getLoginUser());
                        boolean showTips = !TextUtils.isEmpty(gift);
                        reportClick("quickbuy", newUserGift > 0 ? "1" : "0", showTips ? "1" : "0");
                        RDM.stat("event_XB535", statParams);
                        if(newUserGift > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
                            RDM.stat("event_XB542", statParams);
                        }
                    }
                });
            } else {

                //set充值的文案
                SpannableStringBuilder mAlertDialogBuyBalanceInsufficient = new SpannableStringBuilder(BaseApplication.Companion.getINSTANCE().getResources().
                        getString(R.string.alert_dialog_buy_balance_insufficient2));

                // Coins still missing; 200 against a total of 150 gives 50.
                int rechargeCoin = finalPrice - mCoinBalance;
                String priceDesc = ResourceUtil.getFormattedString(R.string.book_conins, rechargeCoin);
                SpannableString bookConinsSpan = new SpannableString(priceDesc);
                // Smaller text than the 12 used in updateBuyView.
                bookConinsSpan.setSpan(new AbsoluteSizeSpan(10, true),
                        0, bookConinsSpan.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mAlertDialogBuyBalanceInsufficient.append(bookConinsSpan);

                mOneKeyRechargeBtn.setText(mAlertDialogBuyBalanceInsufficient);

                mOneKeyRecharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyDialog.dismiss();
                        RDM.stat("event_XB535", statParams);
                        pay(finalPrice - mCoinBalance);
                    }
                });
            }
        }
    }

    /**
     * Does nothing while galdeLixNewUserGiftAuto is on, since the gift is applied to the price
     * automatically in that mode. Otherwise it shows the claim panel with the largest gift seen;
     * the claim button is enabled only while a gift is still available, and after a claim it shows
     * the claimed text, disabled, in a translucent color for one flavor.
     */
    public void updateNewUserGiftView(boolean show,boolean readPage){
        if (FlavorConfig.mDomain.galdeLixNewUserGiftAuto){
            return;
        }
        View newUserGiftView = (View) buyDialog.findViewById(R.id.cl_new_user_gift_get);
        if(newUserGiftView != null){
            newUserGiftView.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show && isVipBook) {
                Map<String,String> data = new HashMap<>();
                data.put("adid",bookId);
                RDM.stat(readPage?"event_XJ030":"event_XJ034",data);
            }
            TextView tvBill = (TextView) buyDialog.findViewById(R.id.tv_chapter_buy_new_user_gift_bill);
            tvBill.setText(ResourceUtil.getFormattedString(R.string.readpage_new_user_book_bill, peakNewUserGift));
            TextView btGet = (TextView) buyDialog.findViewById(R.id.bt_chapter_pay_newuser_gift);
            if(newUserGift > 0){
                btGet.setText(ResourceUtil.getString(R.string.chapter_buy_new_user_gift_bt));
                btGet.setEnabled(true);
                btGet.setClickable(true);
            }else {
                btGet.setText(ResourceUtil.getString(R.string.chapter_buy_new_user_gift_bt_got));
                btGet.setEnabled(false);
                btGet.setClickable(false);
                if(FlavorUtils.isHuaWei()){
                    btGet.setTextColor(Color.parseColor("#80FF7500"));
                }
            }
            btGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Claims the gift; readPage only decides which of two event ids the click and
                    // result reports use.
                    obtainNewUserBenefit(readPage);
                    if (show && isVipBook) {
                        Map<String,String> data = new HashMap<>();
                        data.put("adid",bookId);
                        RDM.stat(readPage?"event_XJ031":"event_XJ035",data);
                    }
                }
            });
        }
    }

    /**
     * Sends the claim request and handles its reply on the network callback. Code 0 with the flag
     * on formats the message with the current gift before zeroing it, records the claim, then
     * posts the tip dialog and a repaint; with the flag off it posts a balance reload instead. Any
     * other code shows the server's message, and unparseable JSON is only logged.
     */
    public void obtainNewUserBenefit(boolean readPage) {
        ReaderJSONNetTaskListener listener = new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                showMessage(ResourceUtil.getString(R.string.app_limit_two_level_error), true);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String s, long j) {
                JSONObject json;
                try {
                    json = new JSONObject(s);
                    if (json.optInt("code", -1) == 0) {
                        if (FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
                            Bundle extras = new Bundle();
                            extras.putString("message", String.format(ResourceUtil.getString(R.string.pay_edu_dialog_buy_cancel), newUserGift));
                            newUserGift = 0;
                            CommonUtility.setNewUserRewardStatus(true);
                            if (handler != null) {
                                handler.post(() -> {
                                    showTipDialog(1004, extras);
                                    updateBuyView();
                                });
                            }
                        }else if (handler != null) {
                            handler.post(() -> {
                                queryUserBalance();
                            });
                        }
                        if(isVipBook){
                            Map<String,String> data = new HashMap<>();
                            data.put("adid",bookId);
                            RDM.stat(readPage ? "event_XJ032":"event_XJ036",data);
                        }

                    } else {
                        String msg = json.optString("msg");
                        showMessage(msg, true);
                        if(isVipBook){
                            Map<String,String> data = new HashMap<>();
                            data.put("adid",bookId);
                            RDM.stat(readPage ? "event_XJ033":"event_XJ037",data);
                        }
                    }
                } catch (JSONException e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
        };
        ReaderProtocolJSONTask task = new ObtainNewUserBenefitTask();
        task.registerNetTaskListener(listener);
        ReaderTaskHandler.getInstance().addTask(task);

    }

    /**
     * Buys only when coins plus vouchers plus listen coupons cover finalPrice and neither is
     * negative, so unloaded balances never start a purchase. Example: 50 + 30 + 20 = 100 against a
     * price of 100 buys; against 101 it shows the network dialog instead.
     */
    public void goBuy(boolean isAutoBuy) {
        if (coinBalance + bookVoucher + listenCoupon >= finalPrice && coinBalance + bookVoucher + listenCoupon >= 0 && finalPrice >= 0) {
            BuyTask buy = new BuyTask(activity, bookId);
            buy.setSourceTag(sourceTag);
            buy.setVipBook(isVipBook);
            buy.setAutoBuy(isAutoBuy);
            // Asks BuyTask to spend the gift only when it applies to the price, which is with the
            // flag on.
            if(newUserGift > 0 && FlavorConfig.mDomain.galdeLixNewUserGiftAuto){
                buy.setUseNewUserGift(true);
            }
            buy.setBuyType(buyType);
            // An activity that implements PayCallback receives the result itself; otherwise the
            // callback from setCallback is used.
            if (activity instanceof PayCallback) {
                buy.setCallback((PayCallback) activity);
            } else {
                buy.setCallback(this.callback);
            }
            buy.start();
        } else {
            showNetErrorDialog();
            Log.e("goBuy", "balance insufficient");
        }
    }
}
