package com.qq.reader.module.bookstore.qnative.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.R;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.ImageUtils;

import org.json.JSONObject;

import app.online.worker.BookDetailPresenter;

/**
 * The detail page of a book in the store ("DetailPage", the book given by "URL_BUILD_PERE_BOOK_ID"): the book's
 * head (cover, title, author, category, words, state) and introduction as BookDetailPresenter queries them, with
 * its actions: add to shelf, read and download.
 */
@Route(path = "/bookStore/bookDetail")
public class NativeBookStoreConfigDetailActivity extends ReaderBaseActivity
        implements BookDetailPresenter.QuerySuccessListener {

    public static final String PAGE_NAME = "DetailPage";
    public static final String EXTRA_BOOK_ID = "URL_BUILD_PERE_BOOK_ID";

    protected BookDetailPresenter presenter;
    /** The book's download (whole book, trial edition or its chapters, by the book's download type). */
    protected com.qq.reader.common.business.DetailBookHandler downloadHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);
        presenter = new BookDetailPresenter((String) null);
        presenter.setListener(this);
        findViewById(R.id.detail_add_shelf).setOnClickListener(v -> presenter.addToShelf(true));
        findViewById(R.id.detail_bottom_btns_read).setOnClickListener(v -> presenter.openBook(this));
        downloadHandler = new com.qq.reader.common.business.DetailBookHandler(this, getHandler());
        findViewById(R.id.detail_bottom_btns_download).setOnClickListener(v -> downloadHandler.doDownloadBook(true));
        presenter.queryBookIntro(String.valueOf(getBookId()));
    }

    /** A book with no download address of its own (a trial edition's, MESSAGE_GO_DOWNLOAD) downloads its trial. */
    @Override
    protected boolean handleMessageImp(android.os.Message msg) {
        if (msg.what == com.qq.reader.common.define.MsgType.MESSAGE_GO_DOWNLOAD) {
            downloadHandler.tryFree();
            return true;
        }
        return super.handleMessageImp(msg);
    }

    /**
     * The book of the page, 0 when the intent names none.
     */
    public long getBookId() {
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get(EXTRA_BOOK_ID);
        try {
            return id == null ? 0L : Long.parseLong(String.valueOf(id));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * The shown book (its shelf mark), null until the server answered.
     */
    public Mark getBookInfo() {
        return presenter.parsed ? presenter.getMark() : null;
    }

    @Override
    public void onQuerySuccess(JSONObject json) {
        runOnUiThread(() -> showBook(json));
    }

    protected void showBook(JSONObject json) {
        if (isFinishing()) {
            return;
        }
        if (json.optInt("code", 0) != 0) {
            // no such book: the head says the book could not be loaded and the actions stay hidden
            setText(R.id.bookinfo_name, getString(R.string.book_detail_load_failed));
            return;
        }
        setText(R.id.bookinfo_name, json.optString("title"));
        setText(R.id.bookinfo_author, json.optString("author"));
        String words = json.optLong("totalWords") > 0 ? json.optLong("totalWords") + " words" : "";
        String state = json.optInt("finished") == 1 ? "Finished" : "Ongoing";
        setText(R.id.bookinfo_type, TextUtils.join(" · ", new String[]{json.optString("categoryName"), words, state}));
        setText(R.id.tv_intro, json.optString("intro"));
        setTitle(json.optString("title"));
        String cover = json.optString("cover");
        ImageUtils.displayImage(this, TextUtils.isEmpty(cover) ? com.qq.reader.common.utils.CommonUtility.getMatchIconUrlByBid(getBookId()) : cover,
                (ImageView) findViewById(R.id.bookinfo_cover));
        downloadHandler.setBookDetailInfo(json);
        findViewById(R.id.detail_actions).setVisibility(View.VISIBLE);
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
