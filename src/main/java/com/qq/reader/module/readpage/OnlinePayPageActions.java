package com.qq.reader.module.readpage;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.common.mark.Mark;

import app.ui.action.ReaderActions;

/**
 * What the reading page's pay page does for a chapter not paid: "buy" and the batch buy button open the batch buy
 * popup from that chapter (the server takes the coins, ChapterPayPresenter downloads the chapters bought), "charge"
 * the coin charge page; the main button takes the page's action (buy or charge, by its status).
 */
public class OnlinePayPageActions implements OnlinePayPage.PayPageListener {
    private final Activity activity;
    private final Mark mark;
    private final int chapterId;
    private final OnlinePayPage payPage;

    public OnlinePayPageActions(Activity activity, Mark mark, int chapterId, OnlinePayPage payPage) {
        this.activity = activity;
        this.mark = mark;
        this.chapterId = chapterId;
        this.payPage = payPage;
    }

    @Override
    public void downloadChapter() {
    }

    @Override
    public void purchaseChapter() {
        ARouter.getInstance().build("/readerengine/batDownloadPopup").withParcelable("com.qq.reader.mark", mark)
                .withInt("BAT_BUY_START_CHAPTER", chapterId).withString("from_jump", "reader_page_paypage").navigation(activity);
    }

    @Override
    public void charge() {
        ReaderActions.openCharge(activity);
    }

    @Override
    public void onSerial() {
    }

    @Override
    public void onPayPageEvent(int event) {
        if (event == OnlinePayPage.EVENT_BUY_CHECKBOX) {
            payPage.onClick();
        } else if (event == OnlinePayPage.EVENT_BAT_BUY) {
            purchaseChapter();
        } else if (event == OnlinePayPage.EVENT_PAYPAGE_ADV && payPage.getPayInfo().getReadonlineResult() != null
                && payPage.getPayInfo().getReadonlineResult().getPayPageAdv() != null) {
            app.pay.adv.PayPageAdv adv = payPage.getPayInfo().getReadonlineResult().getPayPageAdv();
            adv.handleClick(activity, adv);
        }
    }

    @Override
    public void payPageStatusChanged() {
    }

    @Override
    public boolean loadingCancelled() {
        return false;
    }

    @Override
    public void onLogin() {
    }

    @Override
    public void onOpenVip() {
    }
}
