package com.qq.reader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.book.online.ChapterDownloadTask;
import app.book.online.ChapterListResult;
import app.pay.service.PayServiceHelper;
import app.reader.lib.module.chapter.pay.ChapterPayPresenter;

import com.qq.reader.bookhandle.buy.task.QueryUserBalanceTask;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.view.ReaderAlertDialog;
import com.qq.reader.widget.CooperateLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the batch chapter buy screens (the popup of options and the page to pick chapters): the book's mark and
 * chapter directory (ChapterDownloadTask: 21000 with the ChapterListResult, 21001 on failure), the user's balance
 * (book coins and vouchers, -1 while loading; 21015 when it arrives, 21016 when it arrives after a charge), the charge
 * page, the pay presenter and the result of a purchase.
 */
public class ChapterBatDownloadBaseActivity extends ReaderBaseActivity {
    public Mark mark;
    public long bookId;
    public ChapterListResult onlineBook;
    public boolean onlineLoaded = false;
    public boolean isLoaded = false;
    public ChapterDownloadTask downloadTask;
    public ChapterPayPresenter payPresenter;
    public List<Integer> chapterIds = new ArrayList<>();
    public List<Integer> unpaidChapterIds = new ArrayList<>();
    /** "0" from book details, "1" from the reading page's top dialog, "2" from the reading page. */
    public String fromJumpCode = "";
    public int bookCoins = -1;
    public int bookVoucher = -1;
    public int discountPrice;
    public int lastDiscountPrice;
    public boolean afterChargeSuccess = false;
    public boolean charging = false;
    public int mNewUserGiftCount;
    public int mGiftCount;
    public String giftShowExt = "";
    /** 1 plain price, 2 discounted price (as the price area last showed). */
    public int payState = 1;
    public View contentView;
    public View loadingView;
    public View emptyLayout;
    public View discountHelpView;
    public TextView priceView;
    public TextView extraView;
    public CooperateLoadingView balanceLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustContentLayout();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        contentView = findViewById(android.R.id.content);
        adaptScreenPadding();
        adaptBezelLessPadding();
    }

    /**
     * Loads the book's chapter directory (from its cache, then the server) for the handler; the pay presenter
     * belongs to the book.
     */
    public void initData() {
        if (mark == null) {
            return;
        }
        bookId = mark.getBookId();
        payPresenter = new ChapterPayPresenter(this, mark);
        if (downloadTask != null) {
            downloadTask.cancel();
        }
        downloadTask = new ChapterDownloadTask(getApplicationContext(), mark);
        downloadTask.setHandler(getHandler());
        downloadTask.execute(true);
    }

    /** Asks the server for the balance; the fields hold -1 until it answers. */
    public void queryBalance() {
        final boolean afterCharge = charging || afterChargeSuccess;
        charging = false;
        ReaderTaskHandler.getInstance().addTask(new QueryUserBalanceTask(new QueryUserBalanceTask.UserBalanceResultListner() {
            @Override
            public void onGetResult(int balanceCoin, int balanceTicket, int balanceListenTicket, int newUserBill,
                                    int reward, String giftText, int newUserGiftCid, int rechargeGiftCid) {
                bookCoins = balanceCoin;
                bookVoucher = balanceTicket;
                mNewUserGiftCount = newUserBill;
                getHandler().sendEmptyMessage(afterCharge ? 21016 : 21015);
            }

            @Override
            public void onGetResultFailed() {
                bookCoins = 0;
                bookVoucher = 0;
                getHandler().sendEmptyMessage(21015);
            }
        }, bookId));
    }

    /** Opens the charge page for the coins still missing; its result comes back as request 20001. */
    public void chargeFrom(int needCoins) {
        charging = true;
        PayServiceHelper.initialize(this);
        PayServiceHelper.charge(this, "", needCoins, 6);
    }

    public void onChargeResult(int resultCode, Intent data, boolean needCharge) {
    }

    /**
     * The end of a purchase: 1000 failed, 1001 not enough coins, 1002 bought (with its message), 1003 not signed in.
     */
    public void showPayResult(int type, Bundle bundle) {
        String message = bundle == null ? null : bundle.getString("message");
        if (type == 1002) {
            showToast(message);
            return;
        }
        if (isFinishing()) {
            return;
        }
        new ReaderAlertDialog.Builder(this).setTitle(getString(com.qq.reader.talmero.R.string.hint))
                .setMessage(message).setPositiveButton(com.qq.reader.talmero.R.string.alert_dialog_confirm, (d, w) -> {
                    if (type == 1001) {
                        chargeFrom(discountPrice - bookCoins - bookVoucher);
                    }
                }).create().show();
    }

    public void setPayState(int state) {
        payState = state;
    }

    public void onPayStarted() {
    }

    /** The discount rules over the price area. */
    public void showDiscountHelp(boolean show) {
        View help = findViewById(com.qq.reader.talmero.R.id.tv_discount_help);
        if (help != null) {
            help.setVisibility(show ? View.VISIBLE : View.GONE);
            help.setOnClickListener(v -> showDiscountHelp(false));
        }
    }

    /** The new-user gift line shows while the user has gifts left. */
    public void refreshGiftView(boolean show) {
        if (extraView != null) {
            extraView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void startActivityForResult(Intent intent, int requestCode, int enterAnim, int exitAnim) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(enterAnim, exitAnim);
    }

    public void adaptScreenPadding() {
    }

    public void adaptBezelLessPadding() {
    }

    public void adjustContentLayout() {
    }

    public void reportEvent(String event) {
        stat(event, null);
    }

    public void statButtonShow(String button) {
        stat("batch_buy_button_show", button);
    }

    public void statGiftTipShow(String ext) {
        stat("batch_buy_gift_tip_show", ext);
    }

    public void statBuyAction(String action, String newUserGift) {
        stat("batch_buy_action", action + "_" + newUserGift);
    }

    public void statChargeClick(String action, String newUserGift, String gift) {
        stat("batch_buy_charge_click", action + "_" + newUserGift + "_" + gift);
    }

    private void stat(String event, String ext) {
        Map<String, String> params = new HashMap<>();
        params.put("bid", String.valueOf(bookId));
        if (ext != null) {
            params.put("ext", ext);
        }
        RDM.stat(event, params);
    }
}
