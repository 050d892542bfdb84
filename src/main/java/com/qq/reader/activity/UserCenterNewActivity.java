/*
 * Shows a reader's page: the name and avatar come from the launching intent, then a list of the
 * reader's book comments is fetched by a UserCenterTask for the userId extra. The task's listener
 * parses the answer into an empty flag and a comments array, and hands both to show() through
 * runOnUiThread. show() toggles the empty view and appends one list row per comment. A parse
 * failure takes the same path as a connection error, which shows the empty view and adds no rows.
 */
package com.qq.reader.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.R;
import com.qq.reader.common.readertask.protocol.UserCenterTask;
import com.qq.reader.common.utils.BranchImageUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.module.bookstore.qnative.card.impl.UserCenterEmptyCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A reader's own page (route /bookStore/userCenter; extras userId, userName, userIcon): the reader's avatar and
 * name, and what the server's user center (UserCenterTask) lists of the reader's book comments; the empty card's
 * text when the reader has none.
 */
@Route(path = "/bookStore/userCenter")
public class UserCenterNewActivity extends ReaderBaseActivity {

    /** Told when the user center's page is ready. */
    public interface OnPageReadyListener {
        void onPageReady(NativeBasePage page);
    }

    /**
     * Backs the comment list; show() only appends to it, one string per comment.
     */
    public ArrayAdapter<String> adapter;
    public TextView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_center_new);
        String userId = getIntent().getStringExtra("userId");
        String icon = getIntent().getStringExtra("userIcon");
        ((TextView) findViewById(R.id.user_center_name)).setText(getIntent().getStringExtra("userName"));
        // The avatar is loaded only when the icon address is non-empty; otherwise the layout's own
        // image stays.
        if (!TextUtils.isEmpty(icon)) {
            ImageUtils.displayImage(this, icon, (ImageView) findViewById(R.id.user_center_avatar), BranchImageUtils.getHeadIconOptions());
        }
        emptyView = findViewById(R.id.user_center_empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.user_center_list)).setAdapter(adapter);
        // The task is queued with the userId extra, and its listener posts every view change
        // through runOnUiThread.
        ReaderTaskHandler.getInstance().addTask(new UserCenterTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String response, long start) {
                try {
                    final JSONObject json = new JSONObject(response);
                    // The empty flag is whatever the empty card's parseData returns for the whole
                    // answer. The comments array is read separately and is null when the key is
                    // missing or is not an array.
                    final boolean empty = new UserCenterEmptyCard("empty").parseData(json);
                    final JSONArray comments = json.optJSONArray("comments");
                    runOnUiThread(() -> show(empty, comments));
                } catch (Exception e) {
                    // A body that fails to parse, for example one that is not JSON, is handled
                    // like a connection error, so the reader sees the empty view.
                    onConnectionError(task, e);
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                // On failure the empty view shows and no rows are added.
                runOnUiThread(() -> show(true, null));
            }
        }, userId));
    }

    /**
     * A null comments array only sets the empty view. Each comment becomes a row "bookTitle:
     * title" with its content on the next line; a missing key gives an empty string.
     */
    private void show(boolean empty, JSONArray comments) {
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        for (int i = 0; comments != null && i < comments.length(); i++) {
            JSONObject c = comments.optJSONObject(i);
            adapter.add(c.optString("bookTitle") + ": " + c.optString("title") + "\n" + c.optString("content"));
        }
    }
}
