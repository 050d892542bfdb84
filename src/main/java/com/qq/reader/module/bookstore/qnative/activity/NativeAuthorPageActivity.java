package com.qq.reader.module.bookstore.qnative.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.jump.JumpHelper;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.view.ReaderToast;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The authors' page (route /bookStore/authorPage, link discover/authorsindex, opened by JumpHelper.openAuthorList
 * without extras): the authors from ServerUrl.AUTHOR_PAGE with their number of books; a tap on an author asks the
 * same address with the authorId and shows that author's books (title and category); a tap on a book opens its detail. The author's link (authors/mainpage) opens it with
 * the extras authorId and name: that author's books.
 */
@Route(path = "/bookStore/authorPage")
public class NativeAuthorPageActivity extends ReaderBaseActivity {

    public final List<JSONObject> authors = new ArrayList<>();
    /** The shown author's books; a tap on one opens its detail page. */
    public final List<JSONObject> books = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.author_page);
        setTitle(R.string.author_page_title);
        ListView listView = findViewById(R.id.author_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (position < authors.size()) {
                JSONObject author = authors.get(position);
                setTitle(author.optString("name"));
                load("authorId=" + Uri.encode(author.optString("authorId")));
            } else if (position < books.size()) {
                JumpHelper.openBookDetail(this, books.get(position).optString("bid"), null, null, null);
            }
        });
        String authorId = getIntent().getStringExtra("authorId");
        if (authorId != null) {
            // an author's link (authors/mainpage): that author's books
            setTitle(getIntent().getStringExtra("name"));
            load("authorId=" + Uri.encode(authorId));
        } else {
            load("");
        }
    }

    public void load(String query) {
        ReaderProtocolJSONTask task = new ReaderProtocolJSONTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String json, long time) {
                runOnUiThread(() -> show(json));
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                runOnUiThread(() -> ReaderToast.makeText(NativeAuthorPageActivity.this,
                        R.string.net_tips_exception, Toast.LENGTH_SHORT).show());
            }
        }) {
            {
                mUrl = ServerUrl.AUTHOR_PAGE + query;
            }
        };
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /** The authors ("authorList") or one author's books ("bookList") in the list. */
    public void show(String json) {
        try {
            JSONObject data = new JSONObject(json);
            authors.clear();
            adapter.clear();
            JSONArray list = data.optJSONArray("authorList");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject author = list.getJSONObject(i);
                authors.add(author);
                adapter.add(getResources().getQuantityString(R.plurals.author_page_item, author.optInt("bookCount"),
                        author.optString("name"), author.optInt("bookCount")));
            }
            books.clear();
            JSONArray bookList = data.optJSONArray("bookList");
            for (int i = 0; bookList != null && i < bookList.length(); i++) {
                JSONObject book = bookList.getJSONObject(i);
                books.add(book);
                adapter.add(book.optString("title") + " · " + book.optString("category"));
            }
        } catch (Exception e) {
            Log.printErrStackTrace("NativeAuthorPageActivity", e, null, null);
        }
    }
}
