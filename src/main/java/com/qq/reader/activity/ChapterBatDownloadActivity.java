/*
 * Lets the user tick chapters of a book, shows what the ticked ones cost, and buys or downloads
 * them. The book's Mark comes from the intent, or from a BookDetailPresenter loaded with the id in
 * "filepath". Either way, initData loads the chapter directory and queryBalance loads the balance,
 * and both answer through handleMessageImp. Message 21000 fills chapters, and showChapters mirrors
 * it row for row into the adapter, so a checked position indexes chapters. A tick, a balance
 * message or a pay callback each recompute the price through updatePrice.
 */
package com.qq.reader.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.galdelix.GaldeLixManager;
import app.galdelix.item.BatchChapterItem;
import app.online.worker.BookDetailPresenter;
import app.reader.lib.module.chapter.pay.ChapterPayCallback;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.qq.reader.bookhandle.buy.chapter.ChapterPayResult;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.talmero.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The batch download page that the popup's "custom" option opens (extra com.qq.reader.mark), or a web page by
 * JSBook.downloadChapter (route /readerengine/batDownload, the book id in "filepath"): the book's chapters, each to
 * tick (the price of one still to buy, else free or bought); the price of the ticked ones to buy with the book's
 * discount and the batch tier of their number, the balance, and the button that buys them, or downloads the ticked
 * chapters when none is to buy.
 */
@Route(path = "/readerengine/batDownload")
public class ChapterBatDownloadActivity extends ChapterBatDownloadBaseActivity implements ChapterPayCallback {
    /**
     * Filled from the directory on message 21000; priceOf reads its discount and batch-tier data.
     */
    public GaldeLixManager chapterPayModel = new GaldeLixManager();
    public ListView chapterListView;
    public TextView priceInfoView;
    public TextView confirmButton;
    public ArrayAdapter<String> adapter;
    /** Every chapter of the directory, as the list shows them. */
    public List<BatchChapterItem> chapters = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_bat_download);
        mark = getIntent().getParcelableExtra("com.qq.reader.mark");
        chapterListView = findViewById(R.id.chapter_bat_list);
        priceInfoView = findViewById(R.id.tv_price);
        confirmButton = findViewById(R.id.btn_buy_confirm);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        chapterListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        chapterListView.setAdapter(adapter);
        // In multiple-choice mode the list toggles the row's check before calling this listener,
        // so the price reflects the new tick.
        chapterListView.setOnItemClickListener((parent, view, position, id) -> updatePrice());
        confirmButton.setOnClickListener(v -> buySelected());
        if (mark != null) {
            initData();
            queryBalance();
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("filepath"))) {
            // The Mark is known only after the details load, so the directory and balance requests
            // wait for the listener.
            final BookDetailPresenter detail = new BookDetailPresenter(getIntent().getStringExtra("filepath"));
            detail.setListener(json -> {
                mark = detail.getMark();
                if (mark != null) {
                    initData();
                    queryBalance();
                }
            });
        }
    }

    public List<BatchChapterItem> selectedChapters() {
        List<BatchChapterItem> selected = new ArrayList<>();
        SparseBooleanArray checked = chapterListView.getCheckedItemPositions();
        for (int i = 0; i < chapters.size(); i++) {
            // Positions that were never ticked read as false.
            if (checked.get(i)) {
                selected.add(chapters.get(i));
            }
        }
        return selected;
    }

    /** Each chapter to buy at the book's discount (truncated), the sum at the batch rate of their number. */
    public int priceOf(List<BatchChapterItem> chapters) {
        int price = 0;
        List<BatchChapterItem> toBuy = new ArrayList<>();
        for (BatchChapterItem item : chapters) {
            if (item.isNeedPay()) {
                toBuy.add(item);
                // Truncation happens per chapter before summing: a chapter priced 10 at discount
                // 85 adds 8.
                price += (int) (item.getChildPrice() * chapterPayModel.mDiscount / 100f);
            }
        }
        // The batch rate applies only when something is to buy and the discount info has loaded.
        // For example, a sum of 80 at rate 90 gives 72, with integer division.
        return toBuy.isEmpty() || chapterPayModel.mGaldeLixDiscountInfo == null ? price
                : price * chapterPayModel.getDiscountRateBySize(toBuy.size()) / 100;
    }

    public void updatePrice() {
        List<BatchChapterItem> selected = selectedChapters();
        discountPrice = priceOf(selected);
        // bookCoins stays -1 until the balance arrives, so the balance part is left blank instead
        // of showing -1.
        String balance = bookCoins < 0 ? "" : "  " + CommonUtility.formatStringById(R.string.n_bookcoins_n_bookvoucher, bookCoins, bookVoucher);
        priceInfoView.setText(CommonUtility.formatStringById(R.string.coin_name_front, discountPrice) + balance);
        confirmButton.setEnabled(!selected.isEmpty());
        // With nothing ticked the button is disabled. A positive price labels it as buy, and a
        // zero price as download.
        confirmButton.setText(selected.isEmpty() ? getString(R.string.chapter_buy_tip_none_selected)
                : getString(discountPrice > 0 ? R.string.chapter_buy_confirm_buy : R.string.download));
    }

    public void buySelected() {
        List<Integer> ids = new ArrayList<>();
        List<Integer> toBuy = new ArrayList<>();
        // ids holds every ticked chapter, and toBuy holds only those that still need payment.
        for (BatchChapterItem item : selectedChapters()) {
            ids.add(item.getChapterId());
            if (item.isNeedPay()) {
                toBuy.add(item.getChapterId());
            }
        }
        if (ids.isEmpty()) {
            return;
        }
        // The callback and ids are set before either branch, so the download and pay callbacks
        // reach this screen.
        payPresenter.setCallback(this);
        payPresenter.setChapterIds(ids);
        if (toBuy.isEmpty()) {
            // free or bought chapters only: they are downloaded
            payPresenter.startDownload();
            return;
        }
        // The amount passed is the price last computed by updatePrice. The last flag is true only
        // for marks of type 4.
        payPresenter.buyChapters(toBuy, discountPrice, false, mark.getType() == 4);
        confirmButton.setText(getString(R.string.chapter_buy_tip_buying));
    }

    public void showChapters() {
        adapter.clear();
        for (BatchChapterItem item : chapters) {
            adapter.add(item.getChapterName() + "  " + (item.isNeedPay() ? String.valueOf((int) item.getChildPrice())
                    : getString(item.isFree() ? R.string.free : R.string.plugin_bought)));
        }
        // Ticks are cleared because the rows are rebuilt. updatePrice then shows zero and disables
        // the button.
        chapterListView.clearChoices();
        adapter.notifyDataSetChanged();
        updatePrice();
    }

    @Override
    protected boolean handleMessageImp(Message msg) {
        switch (msg.what) {
            case 21000:
                // The directory's groups are flattened in order, so chapter indexes match list
                // rows.
                onlineBook = (app.book.online.ChapterListResult) msg.obj;
                chapterPayModel.initData(onlineBook, getBaseContext());
                chapters.clear();
                for (app.book.online.GaldeLixGroup group : onlineBook.getGroupList()) {
                    for (int i = 0; i < group.getChapterCount(); i++) {
                        chapters.add(new BatchChapterItem(group.getChapter(i)));
                    }
                }
                onlineLoaded = true;
                showChapters();
                return true;
            case 21015:
            case 21016:
                // A balance has arrived, either normally or after a charge; only the price line
                // and button need refreshing.
                updatePrice();
                return true;
            default:
                return super.handleMessageImp(msg);
        }
    }

    @Override
    public void onPaySuccess(ChapterPayResult result) {
        // Paid chapters are dropped from the pay model, the list is rebuilt, and the balance is
        // requested again since coins were spent.
        chapterPayModel.removePaidChapters(result.getPayedChapters());
        showChapters();
        setResult(RESULT_OK);
        queryBalance();
    }

    @Override
    public void onPaySuccessWithMessage(ChapterPayResult result) {
        onPaySuccess(result);
        showToast(result.getResultStr());
    }

    @Override
    public void onPayFailed(ChapterPayResult result) {
        Bundle b = new Bundle();
        b.putString("message", result.getResultStr());
        // Code -6 maps to 1001, whose dialog opens the charge page for the missing coins. Code -2
        // maps to 1003, and every other code maps to 1000.
        showPayResult(result.getCode() == -6 ? 1001 : result.getCode() == -2 ? 1003 : 1000, b);
        // Resets the button from its buying label.
        restoreBuyButton();
    }

    @Override
    public void onStartDownload() {
    }

    @Override
    public void onDownloadSuccess(Object downloaded) {
        // The payload is read as a list, and its size is the chapter count in the toast.
        showToast(CommonUtility.formatStringById(R.string.download_n_chapter, ((List<?>) downloaded).size()));
    }

    @Override
    public void onDownloadFailed() {
        showToast(getString(R.string.download_faile));
    }

    @Override
    public boolean restoreBuyButton() {
        // Recomputing the price restores the button's label and enabled state from the current
        // ticks.
        updatePrice();
        return true;
    }
}
