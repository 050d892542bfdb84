/*
 * Runs a popup where the reader picks how many unpaid chapters of one book to buy in a batch, pays
 * from the coin and voucher balance or charges it first, and then downloads the chapters. onCreate
 * reads a bookmark or book id, starts loading, and sets up the views. Handler messages then carry
 * the chapter list, pay results and download events back into handleMessageImp. refreshData builds
 * the option rows from the book's discount list, and a click on a row sets selectedOptionIndex and
 * calls updateBottomView, which prices the selection and rewires the confirm and charge buttons.
 * doPay turns the selection into chapter ids for payPresenter. bookCoins and bookVoucher hold -1
 * while the balance is being fetched, and afterChargeSuccess and oneKeyBuying carry a
 * charge-then-buy flow across the charge screen and the balance refresh.
 */
package com.qq.reader.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.galdelix.GaldeLixManager;
import app.galdelix.item.BatchChapterItem;
import app.jalteza.JalteZaUtil;
import app.book.online.BatchDiscountInfo;
import app.book.online.ChapterDownloadTask;
import app.book.online.ChapterListResult;
import app.pay.PayManager;
import app.readtask.AdSwitches;
import app.reader.dialog2.AppDialog;
import app.reader.lib.module.chapter.pay.ChapterPayCallback;
import app.online.worker.BookDetailPresenter;
import app.login.service.LoginHelper;
import app.pay.service.PayServiceHelper;
import app.provider.service.AppModuleRouter;
import app.reader.nightmode.ImmerseModeController;
import app.util.SystemUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.bookhandle.buy.chapter.ChapterPayResult;
import com.qq.reader.bookhandle.buy.jalteza.GetJalteZaInfoTask;
import com.qq.reader.bookhandle.buy.jalteza.JalteZaInfo;
import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.HardwareUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.talmero.R;
import com.qq.reader.view.ReaderAlertDialog;
import com.qq.reader.widget.CooperateLoadingView;
import com.tencent.mars.xlog.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@Route(path = "/readerengine/batDownloadPopup")
public class ChapterBatDownloadPopupActivity extends ChapterBatDownloadBaseActivity implements ChapterPayCallback {
    public static String TAG = "BATDOWNLOADPOPUP";
    public View bottomDownloadView = null;
    public View bottomDownloadSwitchBg = null;
    /**
     * Built in onCreate. Its positive button retries only the download through doPay(true), and
     * its negative button redraws the bottom panel.
     */
    public AppDialog downloadFailedDialog = null; // 下载失败提示框
    public View closeView;
    public View webBrowserContentView;
    public TextView bookTitleView;
    public TextView chapterTitleView;
    public TextView balanceView;//余额
    public TextView discountMsgView;
    public TextView originPriceView;
    public TextView selectedChapterCountView;
    public TextView confirmButton;
    public TextView chargeButton; // 余额不足时的充值按钮
    public TextView buyTipView;
    public View buyDivideView;
    public View batchOptionView1;
    public View batchOptionView2;
    public View batchOptionView3;
    public View batchOptionView4;
    public View batchOptionView5;
    public View batchOptionView6;
    public View downloadMaskView;// 遮罩

    public View priceInfoView;

    /**
     * Ordered option rows whose positions match the selectedOptionIndex values the click listener
     * assigns, so index 0 is option1 and index 5 is option6. It holds five views, or six when the
     * layout has option6, and refreshData fills it from the front and hides the rest.
     */
    public ArrayList<View> batchOptionViews = new ArrayList<>();
    public JalteZaInfo jalteZaInfo;

    /**
     * Read from the BAT_BUY_START_CHAPTER extra, and -1 means none was given. When it is 0 or
     * more, refreshData counts chapters through getUnpayedCount instead of the full chapter list.
     */
    public int startChapterIndex = -1;
    public GaldeLixManager chapterPayModel;
    public TextView bottomDownloadTitleView;

    public String fromJump;
    /**
     * Stays -1 until a row is clicked. updateBottomView, isBalanceEnough and doPay each check it
     * against optionChapterCounts before reading, so an out-of-range value prices as zero
     * chapters.
     */
    public int selectedOptionIndex = -1;//记载当前选中的下标
    /**
     * Cleared and refilled by every refreshData call, one entry per fixed or all-remaining row in
     * display order. The custom row adds no entry, so its index never prices anything.
     */
    public ArrayList<Integer> optionChapterCounts = new ArrayList<>();//记载每个下标对应的章节数
    public String bookInfoJson;

    /**
     * Set by the quick-buy click before the charge starts, then read by doPay after the balance
     * refresh. It is cleared there either when the balance is still short or when the purchase is
     * submitted.
     */
    public volatile boolean oneKeyBuying = false; // 是否是一键购买
    /**
     * Set by doPay only when a one-key buy really submits unpaid chapters. The success message
     * shows one toast and clears it, and onPayFailed clears it so a later ordinary purchase does
     * not toast.
     */
    public boolean oneKeyBuySuccessPending = false; // 一键购买成功后是否提示

    /**
     * Registered in onCreate under three actions, but only the Restart action does anything. It
     * posts 21010 when the broadcast's book id is non-zero and matches the open bookmark, and that
     * handler closes a visible failure dialog.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.qq.reader.chapter.Restart".equalsIgnoreCase(intent.getAction())) {
                long bid = intent.getLongExtra("com.qq.reader.mark.bid", 0L);
                if (0L != bid) {
                    if (mark != null && bid == mark.getBookId()) {
                        getHandler().obtainMessage(21010).sendToTarget();
                    }
                }
            }
        }
    };

    /**
     * Set by setScreenOrientation before initBottomViews runs. In landscape it adds side padding
     * on bezel-less devices, and refreshData then offers the all-remaining row only when no fixed
     * row qualified.
     */
    public boolean isVertical = true;
    /**
     * The last clicked row index, kept across refreshData calls so a rebuilt list reselects the
     * same row. It falls back to the first valid row when it points past canSelectMaxIndex.
     */
    public int currentSelectOption = -1;
    /**
     * Tag of the last clicked row: -1 for all remaining, -2 for custom, and 0 for a fixed count,
     * as set by bindOptionView. A missing tag reads as 0.
     */
    public int selectedOptionTag = 0;
    /**
     * Cleared by doPay and after returning from the custom page. When refreshData finds nothing
     * left to buy, true opens the custom download page and false closes this popup.
     */
    public boolean shouldReturnToDownload = true;
    /**
     * Chosen from the from_jump extra (2 for book details, 6 for either reader page) and passed to
     * the charge flow. An unrecognised or absent value leaves it as it was.
     */
    public int payEntrance;

    /**
     * Called on a load error so that the empty layout's retry builds a fresh task through
     * startDownloadTask.
     */
    private void releaseDownloadTask() {
        if (downloadTask != null) {
            downloadTask.cancel();
            downloadTask = null;
        }
    }

    /**
     * The charge amount is lastDiscountPrice, so it is whatever price updateBottomView last stored
     * for the selection, not the shortfall.
     */
    private void launchChargePage(String extraInfo) {
        PayServiceHelper.initialize(this);
        PayServiceHelper.charge(this, "", lastDiscountPrice, payEntrance);
    }

    /**
     * Sends the event with only the book id as parameter.
     */
    public void statEvent(String event) {
        Map<String, String> params = new HashMap<>();
        params.put("bid", "" + bookId);
        RDM.stat(event, params);
    }

    /**
     * Shows the guide only if both views exist in the inflated layout. The exposure event is sent
     * once per call, and the click event reuses the same params map.
     */
    public final void showVipGuide() {
        Log.d(TAG, "showOpenMembershipTip: 包月书");
        TextView tvVipGuide = (TextView) findViewById(R.id.tv_vip_guide);
        ViewGroup vipGuideLayout = (ViewGroup) findViewById(R.id.vip_guide);
        if (tvVipGuide != null && vipGuideLayout != null) {
            tvVipGuide.setText(JalteZaUtil.Companion.getJalteZaGuideTitle());
            Map<String, String> params = new HashMap<>();
            params.put("bid", String.valueOf(bookId));
            RDM.stat("event_XJ612", params);
            vipGuideLayout.setVisibility(View.VISIBLE);
            vipGuideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JalteZaUtil.Companion.jumpJalteZa(ChapterBatDownloadPopupActivity.this, "8");
                    RDM.stat("event_XJ613", params);
                }
            });
        }
    }

    /**
     * Recomputes the price panel for the selected row and the current balance, then reattaches the
     * confirm and charge listeners. It runs after every row click, after setButtonBuying(false),
     * on the refresh messages and when the failure dialog is cancelled, so every state it sets
     * must be reset at its start.
     */
    public void updateBottomView() {
        Log.d(TAG, "updateBottomView " + selectedOptionIndex);
        if (priceInfoView == null) return;
        int checkedChapterSize = 0;
        int totalPrice = 0;
        // discountPrice is reset first so that, with no valid selection, the panel falls into the
        // zero-chapter branch with price 0.
        discountPrice = 0;
        String discountMsg = "";
        Log.d(TAG, "mBatbuySelectOption " + selectedOptionIndex + " mOptionSelectCount.size() " + optionChapterCounts.size());
        // Example: with optionChapterCounts [10, 50, 120] and selectedOptionIndex 1,
        // checkedChapterSize is 50 and both prices come from the model for 50 chapters.
        if (selectedOptionIndex >= 0 && selectedOptionIndex < optionChapterCounts.size()) {
            checkedChapterSize = optionChapterCounts.get(selectedOptionIndex);
            totalPrice = chapterPayModel.getTotalPriceBySize(checkedChapterSize);
            discountPrice = chapterPayModel.getDiscountPriceBySize(checkedChapterSize);
            discountMsg = chapterPayModel.getDiscountMsgBySize(checkedChapterSize);
        }
        Log.d(TAG, "mBatbuySelectOption " + selectedOptionIndex + " checkedChapterSize " + checkedChapterSize + " totalPrice " + totalPrice + " discountPrice " + discountPrice);

        // The all-remaining row reports "5", matching the "5、" token refreshData puts in its
        // option statistic, and every other row reports its chapter count.
        if (selectedOptionTag == -1) {
            statBuyClick("5");
        } else {
            statBuyClick(checkedChapterSize + "");
        }
        // Every optional piece goes back to hidden here, and the branches below show only what
        // applies, so that a previous insufficient-balance state does not linger.
        bottomDownloadView.setVisibility(View.INVISIBLE);
        downloadMaskView.setVisibility(View.GONE);
        buyTipView.setVisibility(View.GONE);
        if (buyDivideView != null) {
            buyDivideView.setVisibility(View.GONE);
        }
        chargeButton.setVisibility(View.GONE);

        // Widens the confirm button on two build flavors only.
        if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            ViewGroup.LayoutParams params = confirmButton.getLayoutParams();
            params.width = getResources().getDimensionPixelOffset(R.dimen.chapter_pay_btn_confirm_width);
            confirmButton.setLayoutParams(params);
        }

        // bookCoins and bookVoucher are both -1 while a balance query is pending, so their sum is
        // -2 and the spinner replaces the balance text.
        int balance = bookCoins + bookVoucher;
        if (balance < 0) {
            balanceView.setVisibility(View.GONE);
            balanceLoadingView.setVisibility(View.VISIBLE);
        } else {
            balanceView.setVisibility(View.VISIBLE);
            balanceLoadingView.setVisibility(View.GONE);
        }

        balanceView.setText(CommonUtility.formatStringById(R.string.n_bookcoins_n_bookvoucher, bookCoins, bookVoucher));

        View description;
        TextView content;
        // Landscape and portrait layouts use different ids for the activity info views, and both
        // are hidden either way.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            description = findViewById(R.id.activity_info_land);
            content = (TextView) findViewById(R.id.activity_text_land);
        } else {
            description = findViewById(R.id.activity_info);
            content = (TextView) findViewById(R.id.activity_text);
        }
        description.setVisibility(View.GONE);
        content.setVisibility(View.GONE);

        // Nothing selected or zero chapters: confirm is disabled and shows the none-selected text,
        // and the price reads 0 with pay state 1.
        if (checkedChapterSize == 0) {
            priceView.setText("0");
            discountMsgView.setVisibility(View.GONE);
            originPriceView.setVisibility(View.GONE);
            selectedChapterCountView.setText("0");
            confirmButton.setBackgroundResource(R.drawable.new_button);
            confirmButton.setEnabled(false);
            confirmButton.setText(getString(R.string.chapter_buy_tip_none_selected));
            setPayState(1);
        } else {
            confirmButton.setEnabled(true);
            selectedChapterCountView.setText(String.valueOf(checkedChapterSize));
            // A zero or negative discounted price means free chapters. Confirm calls doPay(false),
            // which finds no unpaid ids and goes straight to startDownload.
            if (discountPrice <= 0) {
                originPriceView.setVisibility(View.GONE);
                priceView.setText("0");
                discountMsgView.setVisibility(View.GONE);
                confirmButton.setBackgroundResource(R.drawable.new_button);
                confirmButton.setText(getString(R.string.chapter_buy_tip_free_download));

                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doPay(false);
                        statBuyAction("buy", mNewUserGiftCount > 0 ? "1" : "0");
                    }
                });
            } else {
                // One build flavor keeps its own button background, and all others get the orange
                // selector.
                if (!FlavorUtils.isOPPO()) {
                    confirmButton.setBackgroundResource(R.drawable.selector_orange_button);
                }

                confirmButton.setText(getString(R.string.chapter_buy_confirm_buy));
                // 充值成功后余额已足够，直接购买
                if (afterChargeSuccess && balance >= 0) {
                    // The automatic purchase needs a known balance strictly above
                    // lastDiscountPrice. For a price of 300 it fires at a balance of 301 but not
                    // at 300, and then the normal panel is built. The flag is cleared first so the
                    // next refresh cannot buy again. When oneKeyBuying is set, the 21016 handler
                    // calls doPay itself after this refresh, so skipping here avoids a second
                    // call. The early return leaves the price text and pay state as they were.
                    if (lastDiscountPrice > 0 && balance > lastDiscountPrice) {
                        afterChargeSuccess = false;
                        Log.d(TAG, "进入到此。。。。。", "afterChargeSucc。。。" + afterChargeSuccess + "。。。oneKeyBuyCharge。。。。" + oneKeyBuying);
                        if (!oneKeyBuying) {
                            doPay(false);
                        }
                        return;
                    }
                }
                // Reached only with a known balance below the selected price. The charge button is
                // shown, and confirm turns into a quick-buy button labelled with the shortfall.
                if (balance >= 0 && !isBalanceEnough(balance)) {
                    balanceView.setText(balanceView.getText() + CommonUtility.getStringById(R.string.balance_not_enough));
                    chargeButton.setText(getString(R.string.alert_dialog_buy_balance_insufficient_bat));

                    statEvent("event_XB570");
                    chargeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statEvent("event_XB571");
                            boolean tempSupportGift = !TextUtils.isEmpty(CommonUtility.getGift(LoginHelper.getLoginUser(ChapterBatDownloadPopupActivity.this)));
                            statChargeClick("charge", mNewUserGiftCount > 0 ? "1" : "0", tempSupportGift ? "1" : "0");
                            launchChargePage(null);
                        }
                    });
                    statButtonShow("charge");

                    // A gift message for the logged-in user, if any, appears as a tip above the
                    // buttons.
                    String gift = CommonUtility.getGift(LoginHelper.getLoginUser(this));
                    if (!TextUtils.isEmpty(gift)) {
                        buyTipView.setVisibility(View.VISIBLE);
                        buyTipView.setText(gift);
                        statGiftTipShow(giftShowExt);
                    }

                    buyDivideView.setVisibility(View.VISIBLE);

                    chargeButton.setVisibility(View.VISIBLE);
                    SpannableStringBuilder messageBuilder = new SpannableStringBuilder(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.alert_dialog_buy_balance_insufficient2));
                    // The shortfall is discountPrice minus balance. Example: price 350 and balance
                    // 120 give 230, shown as 2.3 (230 / 100 as float) on one build flavor and as
                    // 230 coins elsewhere. The span sets that part to 10 dip.
                    String tempSpannablePrice = FlavorUtils.isHuaWei()
                            ? CommonUtility.formatStringById(R.string.need_pay_yuan, ((float) (discountPrice - balance)) / 100)
                            : CommonUtility.formatStringById(R.string.book_conins, discountPrice - balance);
                    SpannableString textTempSpannablePrice = new SpannableString(tempSpannablePrice);
                    textTempSpannablePrice.setSpan(new AbsoluteSizeSpan(10, true), 0, textTempSpannablePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    messageBuilder.append(textTempSpannablePrice);
                    confirmButton.setText(messageBuilder);
                    statEvent("event_XB572");
                    // The quick-buy path marks oneKeyBuying and charges only the shortfall
                    // captured when the panel was built. The purchase itself happens later in
                    // doPay, once the balance refresh reports through 21016.
                    confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oneKeyBuying = true;
                            chargeFrom(discountPrice - balance);
                            boolean tempSupportGift = !TextUtils.isEmpty(CommonUtility.getGift(LoginHelper.getLoginUser(ChapterBatDownloadPopupActivity.this)));
                            statChargeClick("quickbuy", mNewUserGiftCount > 0 ? "1" : "0", tempSupportGift ? "1" : "0");
                            statEvent("event_XB573");
                            if (mNewUserGiftCount > 0 && !FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
                                reportEvent("event_XB519");
                            }
                        }
                    });
                    statButtonShow("quickbuy");
                } else {
                    if (mNewUserGiftCount > 0 && !FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
                        reportEvent("event_XB520");
                    }

                    confirmButton.setText(getString(R.string.alert_dialog_buy_confirm));

                    statEvent("event_XB568");
                    if (mNewUserGiftCount > 0 && !FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
                        reportEvent("event_XB521");
                    }
                    confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportEvent("event_XB506");
                            statEvent("event_XB569");
                            if (mNewUserGiftCount > 0 && !FlavorConfig.mDomain.galdeLixNewUserGiftAuto) {
                                reportEvent("event_XB522");
                            }
                            if ((bookCoins + bookVoucher) > 0) {
                                doPay(false);
                                statBuyAction("buy", mNewUserGiftCount > 0 ? "1" : "0");
                            } else {
                                ToastUtils.showToast_Short(ChapterBatDownloadPopupActivity.this, R.string.chapter_buy_tip_balance_not_get);
                            }
                        }
                    });
                    statButtonShow("buy");
                }
            }

            // A discounted price is shown with the original total struck through, and
            // lastDiscountPrice stores the discounted amount. Example: total 500 and discount 400
            // shows 400 beside a struck 500 with pay state 2.
            if (totalPrice != discountPrice) {
                lastDiscountPrice = discountPrice;
                String originPriceText = CommonUtility.formatStringById(R.string.coin_name_front, totalPrice);
                SpannableString paidPrice = new SpannableString(originPriceText);
                paidPrice.setSpan(new StrikethroughSpan(), 0, originPriceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                originPriceView.setVisibility(View.VISIBLE);
                originPriceView.setText(paidPrice);
                priceView.setVisibility(View.VISIBLE);
                priceView.setText(String.valueOf(discountPrice));
                if (!TextUtils.isEmpty(discountMsg)) {
                    discountMsgView.setVisibility(View.VISIBLE);
                    discountMsgView.setText("（" + discountMsg + "）");
                } else {
                    discountMsgView.setVisibility(View.GONE);
                }
                setPayState(2);
            } else {
                // With no discount the total is shown plainly and stored in lastDiscountPrice. A
                // free selection also lands here with 0.
                originPriceView.setVisibility(View.GONE);
                discountMsgView.setVisibility(View.GONE);
                lastDiscountPrice = totalPrice;
                priceView.setText(String.valueOf(totalPrice));
                setPayState(1);
            }

        }

    }

    /**
     * Shown through message 21009, which onStartDownload posts.
     */
    public final void showBottomDownload() {
        bottomDownloadView.setVisibility(View.VISIBLE);
        downloadMaskView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the download bar and mask and then shows the retry dialog. It skips the dialog when
     * the activity is finishing and logs any exception thrown by show().
     */
    public final void downloadFailed() {
        bottomDownloadView.setVisibility(View.INVISIBLE);
        downloadMaskView.setVisibility(View.GONE);

        try {
            if (isFinishing() == false) {
                downloadFailedDialog.show();
            }
        } catch (Exception e) {
            Log.printErrStackTrace("ChapterBatDownloadActivity", e, null, null);
            Log.e("ChapterBatDownloadActivity", e.getMessage());
        }
    }

    /**
     * Receives messages posted by the download task, the pay callbacks, the broadcast receiver and
     * other message senders. It returns true only for 21015 and 21016, and every other case
     * returns false.
     */
    @Override
    public boolean handleMessageImp(Message msg) {
        Log.d("BATDOWNLOADPOPUP", "handleMessageImp " + msg.what);
        switch (msg.what) {
            // A load error: the empty layout appears only if no list has loaded yet, so an earlier
            // list stays on screen. The task is dropped so a retry can start a new one.
            case 21001:
                setLoadingVisible(false);
                Log.d(TAG, "MESSAGE_GET_ONLINE_CHAPTER_ERROR " + onlineLoaded);
                if (!onlineLoaded) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                releaseDownloadTask();
                break;
            // A loaded chapter list. When freeType is 2, the JalteZa info is fetched. A later load
            // with arg2 other than 2 only refreshes the model in place. The first load, or any
            // load with arg2 of 2, fully initialises the model and title, reveals the price panel
            // unless isLoaded is set, and marks the list as loaded.
            case 21000:
                onlineBook = (ChapterListResult) msg.obj;
                Log.d(TAG, "书籍类型:  Free = " + onlineBook.getBookInfo().getFreeType());
                if (onlineBook.getBookInfo().getFreeType() == 2) {
                    requestJalteZaInfo();
                }
                if (onlineLoaded && msg.arg2 != 2) {
                    if (chapterPayModel != null && onlineBook != null) {
                        chapterPayModel.refreshBookInfo(onlineBook);
                        refreshData();
                    }
                } else {
                    // Relies on chapterPayModel having been created in onCreate before this
                    // message is handled.
                    chapterPayModel.initData(onlineBook, getBaseContext());
                    Log.d(TAG, "getOnlineBook getBookName " + onlineBook.getBook().getBookName());
                    bookTitleView.setText(onlineBook.getBook().getBookName());
                    refreshData();
                    setLoadingVisible(false);
                    if (!isLoaded) {
                        priceInfoView.setVisibility(View.VISIBLE);
                    }
                    onlineLoaded = true;
                }
                break;
            // Login failure: the buy button is restored and showPayResult gets code 1003 with the
            // login-failed text.
            case 6000003: {
                Bundle b = new Bundle();
                b.putString("message", getResources().getString(R.string.profile_login_status_failed));
                restoreBuyButton();
                showPayResult(1003, b);
                break;
            }
            // Refresh only: the panel and gift view are redrawn, and the message is reported as
            // handled.
            case 21015: {
                updateBottomView();
                refreshGiftView(mGiftCount > 0);
                return true;
            }
            // Same refresh as 21015, followed by the deferred one-key purchase when oneKeyBuying
            // is still set.
            case 21016: {
                updateBottomView();
                refreshGiftView(mGiftCount > 0);

                if (oneKeyBuying) {
                    Log.d("一键购买查问题。。。。。", "刷新进入");
                    doPay(false);
                }
                return true;
            }
            // Posted by the receiver. It acts only when the failure dialog is visible, closing it
            // and rebuilding the panel.
            case 21010:
                if (null != downloadFailedDialog && downloadFailedDialog.isShowing()) {
                    downloadFailedDialog.cancel();
                    updateBottomView();
                }
                break;
            case 21009:
                showBottomDownload();
                break;
            // Sets the static success flag on ReaderBaseActivity before handing the downloaded
            // list to onDownloadSuccess.
            case 21007:
                Log.i("ChapterBatDownloadPopupActivity isDownloadSucess", "true");
                ReaderBaseActivity.isDownloadSucess = true;
                onDownloadSuccess(msg.obj);
                break;
            case 21008:
                onDownloadFailed();
                break;
            // The success result carries a message: paid chapters leave the model, the options are
            // rebuilt, and showPayResult gets code 1002 with the result attached.
            case 21005: {
                restoreBuyButton();
                ChapterPayResult onOkResult = (ChapterPayResult) msg.obj;
                chapterPayModel.removePaidChapters(onOkResult.getPayedChapters());
                refreshData();
                Bundle b = new Bundle();
                b.putString("message", onOkResult.getResultStr());
                b.putSerializable("com.qq.reader.pay.ChapterPayResult", onOkResult);
                showPayResult(1002, b);
                break;
            }
            // Pay failure: code -6 maps to result 1001, -2 to 1003, and anything else to 1000. The
            // buy button is restored in every branch.
            case 21006: {
                ChapterPayResult result = (ChapterPayResult) msg.obj;
                int resultCode = result.getCode();
                Bundle b = new Bundle();
                b.putString("message", result.getResultStr());
                b.putSerializable("com.qq.reader.pay.ChapterPayResult", result);
                if (resultCode == -6) {
                    restoreBuyButton();
                    showPayResult(1001, b);
                } else if (resultCode == -2) {
                    restoreBuyButton();
                    showPayResult(1003, b);
                } else {
                    restoreBuyButton();
                    showPayResult(1000, b);
                }
            }
            break;
            // Plain pay success: the one-key toast shows once, then paid chapters are dropped,
            // options rebuilt and the button restored.
            case 21004: {
                if (oneKeyBuySuccessPending) {
                    ReaderToast.makeText(this, getString(R.string.alert_one_key_buy_success), 0).show();
                    oneKeyBuySuccessPending = false;
                }
                ChapterPayResult wholePayResult = (ChapterPayResult) msg.obj;
                chapterPayModel.removePaidChapters(wholePayResult.getPayedChapters());
                refreshData();
                restoreBuyButton();
                // the coins spent: the balance is loading until it is asked again, as the chapter-pick screen does
                bookCoins = -1;
                bookVoucher = -1;
                queryBalance();
                break;
            }
            // msg.obj is a list of chapters to drop from the model before the options are rebuilt.
            case 21011: {
                List removedChapters = (List) msg.obj;
                chapterPayModel.removePaidChapters(removedChapters);
                refreshData();
                break;
            }
            // New-user gift accepted: the gift count drops to 0 so the gift reports stop, and the
            // panel is redrawn and the balance re-queried.
            case 10004006:
                mNewUserGiftCount = 0;
                ToastUtils.showToast_Short(this, R.string.chapter_buy_new_user_gift_success);
                updateBottomView();
                refreshGiftView(mGiftCount > 0);
                queryBalance();
                break;
            // Gift failure: shows the server message, or the default failure string when it is
            // empty.
            case 10004007: {
                String errorMsg = (String) msg.obj;
                String contentStr = TextUtils.isEmpty(errorMsg) ? CommonUtility.getStringById(R.string.chapter_buy_new_user_gift_fail) : errorMsg;
                ToastUtils.showToast_Short(this, contentStr);
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * setButtonBuying(false) rebuilds the whole panel, so this also restores the button's text and
     * listener. It always returns true.
     */
    @Override
    public boolean restoreBuyButton() {
        setButtonBuying(false);
        return true;
    }

    @Override
    public void onPaySuccess(ChapterPayResult result) {
        getHandler().obtainMessage(21004, result).sendToTarget();
    }

    @Override
    public void onPayFailed(ChapterPayResult result) {
        oneKeyBuySuccessPending = false;
        getHandler().obtainMessage(21006, result).sendToTarget();
    }

    @Override
    public void onStartDownload() {
        getHandler().obtainMessage(21009).sendToTarget();
    }

    @Override
    public void onPaySuccessWithMessage(ChapterPayResult result) {
        getHandler().obtainMessage(21005, result).sendToTarget();

    }

    /**
     * Reports the chosen row's ext value ("5", "0" or a chapter count) under the buy-click event.
     */
    public final void statBuyClick(String appendExt) {
        Map<String, String> params = new HashMap<>();
        params.put("bid", "" + bookId);
        params.put("ext", appendExt);
        RDM.stat("event_XB567", params);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        Log.d("aaaaa", "mUseAnimation " + mUseAnimation);
    }

    @Override
    public boolean isLayoutFillWindow() {
        return false;
    }

    /**
     * Request 20004 is the custom page started by startCustomBatchDownload. Resetting onlineLoaded
     * makes the next list take the full-init path, and clearing shouldReturnToDownload makes an
     * empty result close the popup instead of reopening that page. Request 20001 is handled as a
     * charge result that needed a charge.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 20004) {
            // 从自定义分册下载页返回
            onlineLoaded = false;
            shouldReturnToDownload = false;
            initData();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            Log.d(TAG, "onActivityResult ACTIVITY_CODE_PAY_CHARGE");
            if (requestCode == 20001) {
                onChargeResult(resultCode, data, true);
            }
        }

    }

    @Override
    public void onChargeResult(int resultCode, Intent data, boolean needCharge) {
        if (resultCode == 0) {
            bookCoins = -1;
            bookVoucher = -1;
            if (needCharge) {
                afterChargeSuccess = true;
            }
            queryBalance();
        } else if (resultCode != -3) {
            if (!needCharge) {
                ReaderToast.makeText(this, getString(R.string.app_limit_two_level_error), 0).show();
            } else {
                String msg = PayManager.getChargeErrorMessage(data);
                if (!TextUtils.isEmpty(msg) && resultCode != 20003) {
                    ReaderToast.makeText(this, msg, 0).show();
                }
            }
        }
    }

    /**
     * Needs a network connection. A fromJumpCode of "0" opens the router sub page with the book
     * info JSON, and any other value starts ChapterBatDownloadActivity for request 20004 with the
     * bookmark. When needAnim is true the popup also finishes with a slide-left transition.
     */
    public final void startCustomBatchDownload(boolean needAnim) {
        if (!NetUtils.isNetworkAvaiable()) {
            ToastUtils.showToast_Short(this, SystemUtil.getStringById(R.string.online_fail_net_error));
            return;
        }
        Log.d("aaaabbbb", "goCustomBatchDownload " + fromJumpCode);
        if (fromJumpCode.equalsIgnoreCase("0")) {
            AppModuleRouter.openSubPage(this, bookInfoJson, fromJump);
        } else {
            Intent userDelayIntent = new Intent();
            userDelayIntent.putExtra("com.qq.reader.mark", mark);
            userDelayIntent.setClass(getApplicationContext(), ChapterBatDownloadActivity.class);
            userDelayIntent.putExtra("from_jump", "reader_page_topdialog");
            startActivityForResult(userDelayIntent, 20004, R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (needAnim) {
            finishWithAnimation(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (FlavorUtils.isHuaWei()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            try {
                View titleView = findViewById(android.R.id.title);
                if (titleView != null) {
                    titleView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
        super.onCreate(savedInstanceState);
        setImmersiveWindow();
        setContentView(R.layout.chapter_pay_choose_popup);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            // Missing extras throw here, and the exception is logged, so mark stays null and the
            // book id path below is used.
            mark = getIntent().getExtras().getParcelable("com.qq.reader.mark");
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        if (getIntent() != null) {
            fromJump = getIntent().getStringExtra("from_jump");
            bookInfoJson = getIntent().getStringExtra("bookinfo");
            // Each known from_jump value sets both the jump code and the pay entrance. An unknown
            // value changes neither.
            if (!TextUtils.isEmpty(fromJump)) {
                if ("book_details".equalsIgnoreCase(fromJump)) {
                    fromJumpCode = "0";
                    payEntrance = 2;
                } else if ("reader_page_topdialog".equalsIgnoreCase(fromJump)) {
                    fromJumpCode = "1";
                    payEntrance = 6;
                } else if ("reader_page_view".equalsIgnoreCase(fromJump)) {
                    fromJumpCode = "2";
                    payEntrance = 6;
                }
            }
        }

        // 没有传入书签时，按书籍 id 查询详情
        if (mark == null) {
            // With no bookmark, the book details are queried by id, and initData runs only once
            // the query yields a mark. An id of 0 starts no load, so the loading view set below
            // stays up.
            bookId = getIntent().getLongExtra("com.qq.reader.mark.bid", 0L);
            if (bookId != 0L) {
                BookDetailPresenter bookDetailModel = new BookDetailPresenter("" + bookId);
                bookDetailModel.setListener(new BookDetailPresenter.QuerySuccessListener() {
                    @Override
                    public void onQuerySuccess(JSONObject result) {
                        mark = bookDetailModel.getMark();
                        if (mark != null) {
                            initData();
                        }
                    }
                });
            }
        } else {
            bookId = mark.getBookId();
            initData();
        }
        Log.d(TAG, "onCreate setScreenOrication");
        // Must come before initBottomViews, which reads isVertical to decide on landscape padding.
        setScreenOrientation(false);
        chapterPayModel = new GaldeLixManager();
        startChapterIndex = getIntent().getIntExtra("BAT_BUY_START_CHAPTER", -1);
        if (startChapterIndex != -1) {
            chapterPayModel.setStartChapterId(startChapterIndex);
        }
        initBottomViews();
        initBatchOptionViews();
        loadingView = findViewById(R.id.chapter_pay_loading);
        setLoadingVisible(true);
        emptyLayout = findViewById(R.id.chapter_pay_empyt_layout);

        // Retry from the empty state: the empty view is hidden and a new download task started.
        emptyLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                emptyLayout.setVisibility(View.GONE);
                setLoadingVisible(true);
                startDownloadTask();
            }
        });

        // Positive button calls doPay(true), which reuses the chapter ids from the last attempt
        // instead of rebuilding them.
        downloadFailedDialog = new ReaderAlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon).setTitle((CharSequence) CommonUtility.getStringById(R.string.hint)).setMessage(CommonUtility.getStringById(R.string.download_faild_free_try)).setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doPay(true);
            }
        }).setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ChapterBatDownloadPopupActivity.this.invalidateOptionsMenu();
                updateBottomView();
            }
        }).create();

        bottomDownloadView = findViewById(R.id.chapter_pay_choose_bottom_download);
        bottomDownloadSwitchBg = findViewById(R.id.chapter_pay_choose_bottom_download_switchbg);
        // Tapping the download bar's background closes the popup.
        bottomDownloadSwitchBg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        downloadMaskView = findViewById(R.id.chapter_pay_choose_download_mask);

        // One receiver under three filters. The single unregisterReceiver call in onDestroy
        // removes it for all of them.
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, new IntentFilter("com.qq.reader.chapter.DownloadSucess"));
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, new IntentFilter("com.qq.reader.chapter.DownloadFailed"));
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, new IntentFilter("com.qq.reader.chapter.Restart"));
        queryBalance();

        reportEvent("event_XB565");
    }

    /**
     * Looks up the bottom panel views. In landscape on a bezel-less device it pads the price panel
     * and download bar on both sides.
     */
    public void initBottomViews() {
        confirmButton = (TextView) findViewById(R.id.btn_buy_confirm);
        chargeButton = (TextView) findViewById(R.id.btn_buy_charge);
        buyDivideView = findViewById(R.id.btn_buy_divide);
        buyTipView = (TextView) findViewById(R.id.btn_buy_tip);
        balanceLoadingView = (CooperateLoadingView) findViewById(R.id.pb_user_balance);
        priceInfoView = findViewById(R.id.rl_pay_choose_bottom_price_info);
        balanceView = (TextView) findViewById(R.id.tv_balance);
        discountMsgView = (TextView) findViewById(R.id.tv_discount_msg);
        originPriceView = (TextView) findViewById(R.id.tv_origin_price);
        priceView = (TextView) findViewById(R.id.tv_price);
        extraView = (TextView) findViewById(R.id.textView18);
        selectedChapterCountView = (TextView) findViewById(R.id.tv_selected_chapter_count);
        findViewById(R.id.cl_buy_buttons);
        bottomDownloadView = findViewById(R.id.chapter_pay_choose_bottom_download);
        Log.d(TAG, "isVertical isBezelLessDevice " + isVertical + HardwareUtils.isBezelLessDevice(getBaseContext()));

        // 横屏全面屏时为刘海/状态栏留出左右边距
        if (!isVertical && HardwareUtils.isBezelLessDevice(getBaseContext())) {
            // Uses the larger of the status bar height and the cutout height. For example, 24 px
            // and 80 px give 80 px on each side.
            int padding = Math.max(SysDeviceUtils.getStatusBarHeight(getBaseContext()), ScreenModeUtils.cutOutHeight);
            priceInfoView.setPadding(padding, priceInfoView.getPaddingTop(), padding, priceInfoView.getPaddingBottom());
            if (bottomDownloadView != null) {
                bottomDownloadView.setPadding(padding, bottomDownloadView.getPaddingTop(), padding, bottomDownloadView.getPaddingBottom());
            }
        }
    }

    /**
     * true only changes the confirm text to the buying label. false rebuilds the full panel
     * through updateBottomView.
     */
    public final void setButtonBuying(boolean isBuying) {
        Log.d("aaaaab", "setButtonStatusBuying " + isBuying);
        if (isBuying) {
            confirmButton.setText(getString(R.string.chapter_buy_tip_buying));
        } else {
            updateBottomView();
        }
    }

    /**
     * Clears the fullscreen window flag and asks for a stable layout so the status bar stays
     * visible.
     */
    public final void setImmersiveWindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Rebuilds the option rows from the discount list and the unpaid chapter count, then clicks a
     * row so the bottom panel follows. A missing or empty discount list, or nothing left to buy,
     * hands over to the custom download page or closes the popup instead.
     */
    public final void refreshData() {
        chapterTitleView.setText(chapterPayModel.getStartChapterText());

        if (onlineBook == null) {
            return;
        }
        BatchDiscountInfo bataBuyDiscountSet = onlineBook.getDiscountInfo();
        if (bataBuyDiscountSet == null) {
            Log.d(TAG, "没有折扣，需要跳转");
            startCustomDownloadFallback();
            return;
        }
        List<BatchDiscountInfo.DiscountItem> batchDiscountList = bataBuyDiscountSet.discountList;
        if (batchDiscountList == null || batchDiscountList.size() <= 0) {
            Log.d(TAG, "没有折扣，需要跳转");
            startCustomDownloadFallback();
            return;
        }
        // 最多展示4个折扣选项
        int length = Math.min(batchDiscountList.size(), 4);

        int count = chapterPayModel.getChapters().size();
        int allUnpayCount = count;
        if (startChapterIndex >= 0) {
            allUnpayCount = chapterPayModel.getUnpayedCount();
        }
        // Nothing left to buy: the custom page opens unless a purchase or a return from that page
        // has already cleared shouldReturnToDownload, in which case the popup closes.
        if (allUnpayCount <= 0) {
            if (shouldReturnToDownload) {
                startCustomDownloadFallback();
            } else {
                finish();
            }
            return;
        }

        optionChapterCounts.clear();
        String statResult = "";
        int lCurrentSelectOption = -1;
        // Starts at 100 so that an all-remaining row with no qualifying discount row shows no
        // discount label, since bindOptionView hides values of 100 or more.
        int lLastOptionDiscount = 100;
        int validOptionIndex = 0;
        int canSelectMaxIndex = -1;
        int index = 0;

        // A discount row is used only if enough unpaid chapters exist. Example: minCounts 10, 50,
        // 100, 200 with 120 unpaid fill views 0 to 2 with 10, 50 and 100, and the all-remaining
        // row takes 100's discount.
        for (; index < length; index++) {
            int chapterNum = batchDiscountList.get(index).minCount;
            if (allUnpayCount >= chapterNum) {
                bindOptionView(batchOptionViews.get(validOptionIndex), 0, chapterNum, batchDiscountList.get(index).discount, true);
                statResult = statResult.concat(chapterNum + "、");
                optionChapterCounts.add(chapterNum);
                if (lCurrentSelectOption < 0) {
                    lCurrentSelectOption = validOptionIndex;
                }
                validOptionIndex++;
                canSelectMaxIndex++;
                lLastOptionDiscount = batchDiscountList.get(index).discount;
            }
        }

        Log.d(TAG, "isVertical " + isVertical + " index " + index + " lCurrentSelectOption " + lCurrentSelectOption);
        // 增加“剩余全部章节”选项，最后一个位置留给自定义选项
        if ((isVertical || validOptionIndex == 0) && validOptionIndex < (batchOptionViews.size() - 1)) {
            bindOptionView(batchOptionViews.get(validOptionIndex), -1, allUnpayCount, lLastOptionDiscount, true);
            statResult = statResult.concat("5、");
            optionChapterCounts.add(chapterPayModel.getUnpayedCount());
            if (lCurrentSelectOption < 0) {
                lCurrentSelectOption = validOptionIndex;
            }
            index++;
            validOptionIndex++;
            canSelectMaxIndex++;
        }

        // 自定义选项
        bindOptionView(batchOptionViews.get(validOptionIndex), -2, 0, -2, true);
        statResult = statResult.concat("0");
        index++;
        validOptionIndex++;
        for (int viewIndex = validOptionIndex; viewIndex < batchOptionViews.size(); viewIndex++) {
            // 不可用选项隐藏
            if (batchOptionViews.get(viewIndex) != null) {
                batchOptionViews.get(viewIndex).setVisibility(View.GONE);
            } else {
                Log.d("optiontest", "mGaldeLixViews index " + index);
            }
        }
        // No fixed or all-remaining row could be offered, so the custom page opens. The code below
        // still selects row 0, which is the custom row.
        if (lCurrentSelectOption < 0) {
            startCustomDownloadFallback();
        }

        Log.d(TAG, "mCurrentSelectOption " + currentSelectOption + " lCurrentSelectOption " + lCurrentSelectOption + " canSelectMaxIndex " + canSelectMaxIndex);
        // The first build clicks the first valid row. Later builds keep the previous choice unless
        // it now points past canSelectMaxIndex. performClick runs the shared listener, which
        // restyles the rows and calls updateBottomView.
        int selectOption = currentSelectOption;
        if (selectOption < 0) {
            if (lCurrentSelectOption < 0) {
                lCurrentSelectOption = 0;
            }
            currentSelectOption = lCurrentSelectOption;
            batchOptionViews.get(lCurrentSelectOption).performClick();
        } else {
            if (selectOption > canSelectMaxIndex) {
                currentSelectOption = lCurrentSelectOption;
                selectOption = lCurrentSelectOption;
            }
            batchOptionViews.get(selectOption).performClick();
        }
        // statResult lists each offered row, such as "10、50、100、5、0", with 5 for all remaining and
        // 0 for custom.
        statOptionSelect(statResult);
    }

    /**
     * Fills one row's text, tag, enabled state and colours. The discount label is dissCount times
     * the book discount divided by 1000, formatted with at most one decimal. Example: 85 with the
     * default 100 gives 8.5, and 85 with 80 gives 6.8. A missing book or negative book discount
     * counts as 100. The label hides for values of 100 or more and for 0 or below. The enabled
     * flag is stored on both text views so the click listener can restyle rows it did not select.
     */
    public final void bindOptionView(View optionView, int optionTag, int chapterCount, int dissCount, boolean enabled) {
        if (optionView != null) {
            TextView tvChapters = (TextView) optionView.findViewById(R.id.tv_batch_buy_option_chapters);
            TextView tvDiscount = (TextView) optionView.findViewById(R.id.tv_batch_buy_option_discount);
            String content = CommonUtility.formatStringById(R.string.chapter_buy_batch_option_chapter_count, chapterCount);
            DecimalFormat df = new DecimalFormat("0.#");
            int charchPrice = onlineBook != null ? onlineBook.getDiscount() : 100;
            if (charchPrice < 0) {
                charchPrice = 100;
            }
            String discount = df.format((dissCount * (double) charchPrice) / 1000.0);
            String discountContent = CommonUtility.formatStringById(R.string.chapter_buy_batch_discount, discount);

            optionView.setTag(optionTag);
            if (optionTag == -1) {
                content = CommonUtility.formatStringById(R.string.chapter_buy_batch_option_chapters_left, chapterPayModel.getUnpayedCount());
            } else if (optionTag == -2) {
                content = CommonUtility.formatStringById(R.string.chapter_buy_batch_option_chapters_customise);
            }
            tvChapters.setText(content);
            if (dissCount >= 100) {
                tvDiscount.setVisibility(View.GONE);
            } else if (dissCount > 0) {
                tvDiscount.setText(discountContent);
                tvDiscount.setVisibility(View.VISIBLE);
            } else {
                tvDiscount.setVisibility(View.GONE);
            }
            optionView.setVisibility(View.VISIBLE);
            optionView.setClickable(enabled);
            optionView.setEnabled(enabled);
            if (enabled) {
                tvChapters.setTextColor(getResources().getColor(R.color.chapter_batch_buy_count_textColor));
                tvDiscount.setTextColor(getResources().getColor(R.color.chapter_batch_buy_discount_textColor));
            } else {
                tvChapters.setTextColor(getResources().getColor(R.color.chapter_batch_buy_count_textColor_disable));
                tvDiscount.setTextColor(getResources().getColor(R.color.chapter_batch_buy_discount_textColor_disable));
            }
            tvChapters.setTag(R.string.chapter_batch_buy_view_tag, enabled);
            tvDiscount.setTag(R.string.chapter_batch_buy_view_tag, enabled);
        }
    }

    /**
     * Opens the custom page and finishes the popup with the slide-left animation.
     */
    public final void startCustomDownloadFallback() {
        startCustomBatchDownload(true);
    }

    /**
     * Prices the selection the same way updateBottomView does. The ternary yields
     * discountPriceResult whether or not the two prices match. With no valid selection the price
     * is 0, so any balance of 0 or more counts as enough.
     */
    public boolean isBalanceEnough(int balance) {
        int totalPrice = 0;
        int discountPriceResult = 0;
        if (selectedOptionIndex >= 0 && selectedOptionIndex < optionChapterCounts.size()) {
            int checkedChapterSize = optionChapterCounts.get(selectedOptionIndex);
            totalPrice = chapterPayModel.getTotalPriceBySize(checkedChapterSize);
            discountPriceResult = chapterPayModel.getDiscountPriceBySize(checkedChapterSize);
        }
        totalPrice = totalPrice == discountPriceResult ? totalPrice : discountPriceResult;
        return totalPrice <= balance;
    }

    /**
     * Finds the header and option views, shows the bookmark's book name when one is already known,
     * and attaches one shared click listener to the option rows, close button, discount help icon,
     * outer layout and price panel.
     */
    public final void initBatchOptionViews() {
        bookTitleView = (TextView) findViewById(R.id.tv_batch_buy_book_title);

        bottomDownloadTitleView = (TextView) findViewById(R.id.chapter_pay_choose_bottom_download_title);
        chapterTitleView = (TextView) findViewById(R.id.tv_batch_buy_chapter_title);
        closeView = findViewById(R.id.iv_batch_buy_popup_close);
        webBrowserContentView = findViewById(R.id.web_browser_content);
        discountHelpView = findViewById(R.id.iv_batch_buy_discount_help);
        if (mark != null) {
            if (!TextUtils.isEmpty(mark.getBookName())) {
                Log.d(TAG, "mOnlineTag " + mark.getBookName());
                if (bookTitleView != null)
                    bookTitleView.setText(mark.getBookName());
                if (bottomDownloadTitleView != null)
                    bottomDownloadTitleView.setText(mark.getBookName());
            }
        }
        batchOptionView1 = findViewById(R.id.rl_batch_buy_option1);
        batchOptionView2 = findViewById(R.id.rl_batch_buy_option2);
        batchOptionView3 = findViewById(R.id.rl_batch_buy_option3);
        batchOptionView4 = findViewById(R.id.rl_batch_buy_option4);
        batchOptionView5 = findViewById(R.id.rl_batch_buy_option5);
        batchOptionView6 = findViewById(R.id.rl_batch_buy_option6);
        batchOptionViews.clear();
        batchOptionViews.add(batchOptionView1);
        batchOptionViews.add(batchOptionView2);
        batchOptionViews.add(batchOptionView3);
        batchOptionViews.add(batchOptionView4);
        batchOptionViews.add(batchOptionView5);
        // option6 is optional in the layout, so the list and the listener include it only when it
        // exists.
        if (batchOptionView6 != null) {
            batchOptionViews.add(batchOptionView6);
        }

        View.OnClickListener optionClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View optionView) {
                // Close and help return at once, and price panel clicks return so that they change
                // nothing. Each option row sets its fixed index before the shared selection logic
                // below.
                int optionId = optionView.getId();
                //点击界面关闭按钮
                if (optionId == R.id.iv_batch_buy_popup_close) {
                    finish();
                    return;
                } else if (optionId == R.id.iv_batch_buy_discount_help) {
                    showDiscountHelp(true);
                    return;
                } else if (optionId == R.id.rl_batch_buy_option1) {
                    selectedOptionIndex = 0;
                } else if (optionId == R.id.rl_batch_buy_option2) {
                    selectedOptionIndex = 1;
                } else if (optionId == R.id.rl_batch_buy_option3) {
                    selectedOptionIndex = 2;
                } else if (optionId == R.id.rl_batch_buy_option4) {
                    selectedOptionIndex = 3;
                } else if (optionId == R.id.rl_batch_buy_option5) {
                    selectedOptionIndex = 4;
                } else if (optionId == R.id.rl_batch_buy_option6) {
                    selectedOptionIndex = 5;
                } else if (optionId == R.id.web_browser_content) {//最外面的布局
                    finish();
                } else if (optionId == R.id.rl_pay_choose_bottom_price_info) {
                    return;
                }
                currentSelectOption = selectedOptionIndex;
                // A view with no tag counts as 0, the fixed-count kind.
                selectedOptionTag = optionView.getTag() != null ? (int) optionView.getTag() : 0;
                // The custom row opens the custom download page instead of being highlighted and
                // priced.
                if (selectedOptionTag == -2) {
                    statBuyClick("0");
                    startCustomBatchDownload(true);
                } else {
                    // Highlights the clicked row and restyles the others using the enabled flag
                    // bindOptionView stored. A row with no flag counts as enabled.
                    for (View view : batchOptionViews) {
                        TextView tvOptionChapter = (TextView) view.findViewById(R.id.tv_batch_buy_option_chapters);
                        TextView tvOptionDiscount = (TextView) view.findViewById(R.id.tv_batch_buy_option_discount);
                        if (optionView.getId() == view.getId()) {
                            view.setBackgroundResource(R.drawable.batch_buy_selection_selected);
                            tvOptionChapter.setTextColor(getResources().getColor(R.color.new_oppo_color_c101));
                            tvOptionDiscount.setTextColor(getResources().getColor(R.color.new_oppo_color_c101));
                        } else {
                            boolean currentEnable = true;
                            Object tag = tvOptionChapter.getTag(R.string.chapter_batch_buy_view_tag);
                            if (tag != null) {
                                currentEnable = (boolean) tag;
                            }
                            view.setBackgroundResource(R.drawable.button_batch_buy_option_bg);
                            if (currentEnable) {
                                tvOptionChapter.setTextColor(getResources().getColor(R.color.chapter_batch_buy_count_textColor));
                                tvOptionDiscount.setTextColor(getResources().getColor(R.color.chapter_batch_buy_discount_textColor));
                            } else {
                                tvOptionChapter.setTextColor(getResources().getColor(R.color.color_C106));
                                tvOptionDiscount.setTextColor(getResources().getColor(R.color.chapter_batch_buy_discount_textColor_disable));
                            }
                        }
                    }
                    updateBottomView();
                }
            }
        };
        batchOptionView1.setOnClickListener(optionClickListener);
        batchOptionView2.setOnClickListener(optionClickListener);
        batchOptionView3.setOnClickListener(optionClickListener);
        batchOptionView4.setOnClickListener(optionClickListener);
        batchOptionView5.setOnClickListener(optionClickListener);
        if (batchOptionView6 != null) {
            batchOptionView6.setOnClickListener(optionClickListener);
        }
        closeView.setOnClickListener(optionClickListener);
        discountHelpView.setOnClickListener(optionClickListener);
        webBrowserContentView.setOnClickListener(optionClickListener);
        priceInfoView.setOnClickListener(optionClickListener);
    }

    /**
     * In portrait the price panel is pinned to 173 dp while loading so the spinner has room, and
     * it returns to wrap_content afterwards. A null loadingView makes this a no-op.
     */
    public final void setLoadingVisible(boolean show) {
        if (loadingView == null) {
            return;
        }
        if (show) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) priceInfoView.getLayoutParams();
                layoutParams.height = CommonUtility.dip2px(173.0F);
                priceInfoView.setLayoutParams(layoutParams);
            }
            loadingView.setVisibility(View.VISIBLE);
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) priceInfoView.getLayoutParams();
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                priceInfoView.setLayoutParams(layoutParams);
            }
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver for all three actions it was registered under.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onDownloadFailed() {
        downloadFailed();
    }

    @Override
    public void onDownloadSuccess(Object obj) {
        ArrayList<?> downloadedList = new ArrayList<>();
        if (obj != null) {
            downloadedList = (ArrayList<?>) obj;
        }
        resetDownloadState();
        if (chapterPayModel.getChapters().size() <= 0) {
            showToast(CommonUtility.formatStringById(R.string.download_n_chapter_all, downloadedList.size()));
            finish();
            return;
        }
        showToast(CommonUtility.formatStringById(R.string.download_n_chapter, downloadedList.size()));
        bookCoins = -1;
        bookVoucher = -1;
        updateBottomView();
        queryBalance();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards pause and resume to payPresenter when it exists.
        if (payPresenter != null) {
            payPresenter.onPause();
        }
    }

    /**
     * retry true only re-sets the callback and restarts the download with the existing chapter
     * ids. retry false rebuilds the chapter ids and unpaid ids from the selected row and buys the
     * unpaid ones at the discounted price. When every selected chapter is already paid, it
     * downloads directly. onPayStarted runs after either branch.
     */
    public final void doPay(boolean retry) {
        Log.d(TAG, "doPay..." + retry);
        shouldReturnToDownload = false;
        if (!retry) {
            chapterIds.clear();
            unpaidChapterIds.clear();
            payPresenter.setCallback(this);
            // An out-of-range selection returns after the id lists were cleared and the callback
            // set, so nothing is bought.
            if (selectedOptionIndex < 0 || selectedOptionIndex >= optionChapterCounts.size()) {
                return;
            }
            int checkedChapterSize = optionChapterCounts.get(selectedOptionIndex);
            List<BatchChapterItem> buyChapterList = chapterPayModel.getUnpayedChaptersBySize(checkedChapterSize);
            int price = chapterPayModel.getDiscountPriceBySize(checkedChapterSize);
            chapterPayModel.selectChaptersBySize(checkedChapterSize);
            // 一键购买时余额仍不足
            if (oneKeyBuying && price > bookCoins + bookVoucher) {
                showChargeLaterDialog();
                oneKeyBuying = false;
                return;
            }
            Log.d(TAG, "buyChapterList null " + (buyChapterList == null));
            if (buyChapterList == null) {
                return;
            }
            Log.d(TAG, "buyChapterList size " + buyChapterList.size());
            for (BatchChapterItem item : buyChapterList) {
                int chapterId = item.getChapterId();
                chapterIds.add(chapterId);
                // Every selected chapter goes into chapterIds for the download, and only those
                // still needing payment go into unpaidChapterIds for the purchase.
                if (item.isNeedPay()) {
                    unpaidChapterIds.add(chapterId);
                }
            }
            payPresenter.setChapterIds(chapterIds);
            if (unpaidChapterIds.size() > 0) {
                boolean isType4 = mark.getType() == 4;
                // The one-key flag turns into a pending toast, so that the success message
                // confirms the one-key buy.
                if (oneKeyBuying) {
                    oneKeyBuySuccessPending = true;
                    oneKeyBuying = false;
                }
                payPresenter.buyChapters(unpaidChapterIds, price, false, isType4);
                setButtonBuying(true);
            } else {
                payPresenter.startDownload();
            }
            onPayStarted();
        } else {
            payPresenter.setCallback(this);
            payPresenter.startDownload();
        }
    }

    /**
     * Outside API 26, and when the popup did not come from book details, the requested orientation
     * follows AdSwitches: mode 1 forces portrait and sets isVertical, and any other mode uses the
     * orientation AdSwitches returns. On API 26 nothing is requested, and isVertical turns false
     * if the current configuration is not portrait. Exceptions are logged.
     */
    public void setScreenOrientation(boolean force) {
        try {
            Log.d(TAG, "mFromJumpCode " + fromJumpCode.equalsIgnoreCase("1") + " Build.VERSION.SDK_INT 26 ? " + Build.VERSION.SDK_INT);
            if (Build.VERSION_CODES.O != Build.VERSION.SDK_INT && !fromJumpCode.equalsIgnoreCase("0")) {
                isVertical = AdSwitches.screenOrientationMode == 1;
                Log.d(TAG, "isVertical " + isVertical);
                if (isVertical) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(AdSwitches.getScreenOrientation(this.getApplicationContext()));
                }
            }
            if (Build.VERSION_CODES.O == Build.VERSION.SDK_INT) {
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    isVertical = false;
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    @Override
    public int getImmerseMode() {
        // Returns -1 as this popup's immerse mode.
        return -1;
    }

    @Override
    public void adaptScreenPadding() {
    }

    @Override
    public void adaptBezelLessPadding() {
        // Applies the same side padding rule as initBottomViews to the whole content view.
        if (!isVertical && HardwareUtils.isBezelLessDevice(getBaseContext())) {
            int padding = Math.max(SysDeviceUtils.getStatusBarHeight(getBaseContext()), ScreenModeUtils.cutOutHeight);
            contentView.setPadding(padding, contentView.getPaddingTop(), padding, contentView.getPaddingBottom());
        }
    }

    @Override
    public void adjustContentLayout() {
    }

    @Override
    public void showDiscountHelp(boolean disturb) {
        // The price panel hides while the discount help is shown and returns when it is dismissed.
        super.showDiscountHelp(disturb);
        int visibility = disturb ? View.GONE : View.VISIBLE;
        priceInfoView.setVisibility(visibility);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (payPresenter != null) {
            payPresenter.onResume();
        }
        // Sets the status bar colour for day or night mode on every resume, then applies the
        // full-screen flags.
        if (!CommonConfig.isNightMode) {
            ScreenModeUtils.setStatusBarColor(this, BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.day_mode_navibar_color));
        } else {
            ScreenModeUtils.setStatusBarColor(this, BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.night_mode_navibar_color));
        }
        ImmerseModeController.applyFullScreenFlags(this, true, false, true, true, true);
    }

    /**
     * Each call builds a new task for the current bookmark and gives it this activity's handler,
     * so anything it posts arrives in handleMessageImp.
     */
    public final void startDownloadTask() {
        downloadTask = new ChapterDownloadTask(getApplicationContext(), mark);
        downloadTask.setHandler(getHandler());
        downloadTask.execute(true);
    }

    /**
     * The response parses into jalteZaInfo. A null parse shows nothing. The guide is posted to
     * mHandler because it changes views.
     */
    public final void requestJalteZaInfo() {
        ReaderTaskHandler.getInstance().addTask(new GetJalteZaInfoTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                // A connection error is only logged, so no guide appears.
                Log.d(TAG, "requestJalteZaInfo exception = " + e.toString());
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String response, long time) {
                Log.d(TAG, "requestJalteZaInfo s = " + response);
                jalteZaInfo = GsonUtil.parseJsonWithGson(response, JalteZaInfo.class);
                if (jalteZaInfo != null && JalteZaUtil.Companion.needShowVipGuide(jalteZaInfo.getStatus())) {
                    mHandler.post(() -> showVipGuide());
                }
            }
        }));
    }

    /**
     * Sends the ext list built by refreshData under the option-select event.
     */
    public final void statOptionSelect(String appendExt) {
        Map<String, String> params = new HashMap<>();
        params.put("bid", "" + bookId);
        params.put("ext", appendExt);
        RDM.stat("event_XB566", params);
    }

    /**
     * With no network it shows a long toast instead of the dialog. It also shows nothing when the
     * activity is finishing, and the confirm button only dismisses the dialog.
     */
    public final void showChargeLaterDialog() {
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.showToast_Long(this, R.string.net_error_wait_retry);
            return;
        }
        ReaderAlertDialog.Builder builder = new ReaderAlertDialog.Builder(this).setTitleRes(R.string.dialog_shortcut_title)
                .setMessageRes(R.string.network_coin_later).setPositiveButton(R.string.alert_dialog_confirm, (dialog, which) -> {});
        if (isFinishing()) {
            return;
        }
        builder.create().show();
    }

    /**
     * Calls super.finish directly so that this class's finish override does not replace the given
     * animations with the slide-to-bottom pair.
     */
    public void finishWithAnimation(int animStart, int animEnd) {
        super.finish();
        overridePendingTransition(animStart, animEnd);
        Log.d("aaaaa", "mUseAnimation " + mUseAnimation);
    }

    /**
     * Has no body. onDownloadSuccess calls it before redrawing the panel.
     */
    public final void resetDownloadState() {
    }

}
