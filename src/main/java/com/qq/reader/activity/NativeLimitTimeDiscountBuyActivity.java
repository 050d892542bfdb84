/*
 * Loads the discounted books once in onCreate through LimitTimeDiscountQueryTask and shows one
 * text row per book, keeping each book's JSON in books at the same index as its row. A tap hands
 * that JSON to buy, which opens a BuyDiscountDialog with this screen as its callback. The dialog
 * reports the purchase through onBuyResult, which closes it and shows a toast. Network callbacks
 * reach the screen through runOnUiThread.
 */
package com.qq.reader.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import app.reader.dialog2.BuyDiscountDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.common.login.R;
import com.qq.reader.common.readertask.protocol.LimitTimeDiscountQueryTask;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.view.ReaderToast;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The limited-time discount books (route /bookStore/limitTimeDiscountBuy, link discover/limittimediscountbuy): the
 * books on sale with their price and sale price; a tap on a book opens the discount buy dialog, which asks the server
 * for the sale price and the reader's balance and buys the book at that price.
 */
@Route(path = "/bookStore/limitTimeDiscountBuy")
public class NativeLimitTimeDiscountBuyActivity extends ReaderBaseActivity implements BuyDiscountDialog.DiscountCallback {

    /**
     * Same order and count as the adapter rows, so a clicked position indexes straight into it.
     */
    public final List<JSONObject> books = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public BuyDiscountDialog buyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.limit_time_discount_buy);
        setTitle(R.string.limit_time_discount_title);
        ListView listView = findViewById(R.id.limit_time_list);
        // Starts with no items; showBooks adds to it.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> buy(books.get(position)));
        ReaderTaskHandler.getInstance().addTask(new LimitTimeDiscountQueryTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String json, long time) {
                // The reply is moved to the UI thread, since showBooks changes the adapter.
                runOnUiThread(() -> showBooks(json));
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                runOnUiThread(() -> ReaderToast.makeText(NativeLimitTimeDiscountBuyActivity.this,
                        R.string.net_tips_exception, Toast.LENGTH_SHORT).show());
            }
        }));
    }

    /**
     * Appends rather than replaces. A reply without "bookList" adds nothing, and on a parse error
     * the entries before the failing one stay shown.
     */
    public void showBooks(String json) {
        try {
            JSONArray list = new JSONObject(json).optJSONArray("bookList");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject book = list.getJSONObject(i);
                books.add(book);
                // Row text is the title, price and discount price formatted into
                // limit_time_discount_item; a missing number reads as 0.
                adapter.add(getString(R.string.limit_time_discount_item, book.optString("title"),
                        book.optInt("price"), book.optInt("discountPrice")));
            }
        } catch (Exception e) {
            Log.printErrStackTrace("NativeLimitTimeDiscountBuyActivity", e, null, null);
        }
    }

    /**
     * Each tap builds a new dialog and replaces buyDialog; missing fields read as empty text or 0.
     */
    public void buy(JSONObject book) {
        // the dialog's price is the book's own (struck through as "Was"); the sale price comes from limittime/prepare
        buyDialog = new BuyDiscountDialog(this, getHandler(), book.optString("bid"), book.optString("title"),
                book.optInt("price"));
        // The callback is set before showDialog, so results reach onBuyResult.
        buyDialog.setCallback(this);
        buyDialog.showDialog();
    }

    @Override
    public boolean isDialogShowing() {
        // Replaces the base check, so only the buy dialog counts here, not the progress or
        // fragment dialogs.
        return buyDialog != null && buyDialog.buyDialog != null && buyDialog.buyDialog.isShowing();
    }

    @Override
    public void dismissDialog() {
        if (isDialogShowing()) {
            buyDialog.buyDialog.dismiss();
        }
    }

    /** The server's answer to the buy: code 0 bought, else its words (the coins fall short, not signed in). */
    @Override
    public void onBuyResult(String jsonData) {
        // Data that does not parse becomes an empty object, so the code reads -1 and the toast
        // shows an empty msg. Example: {"code":0} toasts limit_time_discount_bought, and
        // {"code":1,"msg":"m"} toasts m.
        runOnUiThread(() -> {
            dismissDialog();
            JSONObject json;
            try {
                json = new JSONObject(jsonData);
            } catch (Exception e) {
                json = new JSONObject();
            }
            showToast(json.optInt("code", -1) == 0 ? getString(R.string.limit_time_discount_bought) : json.optString("msg"));
        });
    }

    @Override
    public void showToast(String msg) {
        // Posted to the UI thread so callers on any thread can use it; called from the UI thread
        // it runs at once.
        runOnUiThread(() -> ReaderToast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    /**
     * The balance the dialog reports is ignored.
     */
    @Override
    public void onBalanceLoaded(int newUserGift) {
    }
}
