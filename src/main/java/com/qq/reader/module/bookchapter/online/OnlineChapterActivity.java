/*
 * Shows a book's chapters and hands the chosen one back to the caller. With an OnlineTag extra, it
 * builds a ChapterListFetcher for the tag, connects it to the activity's handler, and fills a
 * plain text list when message 21000 brings the directory. A tap writes that chapter's id into the
 * tag and finishes with the tag as the result. Without a tag but with a mark, it hosts the audio
 * episode fragment instead, and with neither it closes at once. onDestroy releases the fetcher so
 * that no result arrives after the screen is gone.
 */
package com.qq.reader.module.bookchapter.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.audiobook.detailpage.AudioOnlineChapterFragment;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.cservice.onlineread.OnlineTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The chapter (episode) list of an online book opened from the player. The book comes in the
 * extra "com.qq.reader.OnlineTag"; picking a chapter returns the tag with that chapter as the
 * current one (RESULT_OK). Opened by its route with an audio book's mark ("com.qq.reader.mark",
 * from the audio detail page's episode row), it shows the book's episodes (AudioOnlineChapterFragment).
 */
@Route(path = "/audioBookModule/onlineChapter")
public class OnlineChapterActivity extends ReaderBaseActivity {

    public static final String EXTRA_ONLINE_TAG = "com.qq.reader.OnlineTag";
    public static final String EXTRA_MARK = "com.qq.reader.mark";

    private OnlineTag mTag;
    private ListView mListView;
    private ChapterListFetcher mFetcher;
    /**
     * Filled in step with the adapter's name list, so index i in both is the same chapter; a click
     * position maps back to a chapter this way.
     */
    private final List<OnlineChapter> mChapters = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTag = getIntent().getParcelableExtra(EXTRA_ONLINE_TAG);
        mListView = new ListView(this);
        setContentView(mListView);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is valid for mChapters only because showChapters adds to both lists in
                // the same order.
                onChapterPicked(mChapters.get(position));
            }
        });
        Mark mark = getIntent().getParcelableExtra(EXTRA_MARK);
        // When both extras are present the tag wins; the mark path applies only without a tag.
        if (mTag == null && mark != null) {
            // an audio book's detail page: its episode list, a tap on an episode plays it
            setTitle(mark.getBookName());
            // Only on a fresh create: after recreation the fragment manager restores the fragment
            // itself, and adding it again would stack a second copy.
            if (savedInstanceState == null) {
                HashMap<String, Object> args = new HashMap<>();
                args.put("bid", String.valueOf(mark.getBookId()));
                AudioOnlineChapterFragment fragment = new AudioOnlineChapterFragment();
                fragment.setHashArguments(args);
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
            }
            return;
        }
        if (mTag == null) {
            finish();
            return;
        }
        setTitle(mTag.getBookName());
        mFetcher = new ChapterListFetcher(getApplicationContext(), mTag.copy());
        // The handler must be set before fetch(), because the directory arrives only as a message
        // on it.
        mFetcher.setHandler(getHandler());
        mFetcher.fetch();
    }

    @Override
    protected boolean handleMessageImp(Message msg) {
        // Only a 21000 message whose obj is an OnlineChapterData is handled here; any other
        // message, including the 21001 failure, goes to the base class.
        if (msg.what == 21000 && msg.obj instanceof OnlineChapterData) {
            showChapters(((OnlineChapterData) msg.obj).getChapters());
            return true;
        }
        return super.handleMessageImp(msg);
    }

    private void showChapters(List<OnlineChapter> chapters) {
        mChapters.clear();
        mAdapter.clear();
        // A null directory leaves both lists empty.
        if (chapters == null) {
            return;
        }
        int selected = -1;
        for (OnlineChapter chapter : chapters) {
            mChapters.add(chapter);
            mAdapter.add(chapter.getChapterName());
            // Ids are compared by value. If several chapters match, the last one wins, and if none
            // match nothing is selected. For example, a current id of 5 matching the third chapter
            // gives selected = 2.
            if (chapter.getChapterId() == mTag.getCurChapterId()) {
                selected = mChapters.size() - 1;
            }
        }
        mAdapter.notifyDataSetChanged();
        if (selected >= 0) {
            mListView.setSelection(selected);
        }
    }

    private void onChapterPicked(OnlineChapter chapter) {
        // This changes mTag itself and returns it under the same key it came in, so the caller
        // reads the new current chapter from EXTRA_ONLINE_TAG.
        mTag.setCurChapterId(chapter.getChapterId());
        Intent data = new Intent();
        data.putExtra(EXTRA_ONLINE_TAG, mTag);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The fetcher is null on the mark path and on the early finish, where none was created.
        if (mFetcher != null) {
            mFetcher.release();
        }
        super.onDestroy();
    }
}
