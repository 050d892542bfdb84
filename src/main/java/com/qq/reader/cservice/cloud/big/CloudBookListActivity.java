/*
 * Shows the user's cloud shelf as a list: load fetches the shelf as JSON, builds CloudBook entries
 * with their chapter positions and hands both lists to the main thread, where the adapter draws
 * them. Tapping a row calls addToShelf, which writes a bookmark for a book not yet on the local
 * shelf and records its id in added so the row redraws as added. books and places are parallel
 * lists, cleared and filled together, and must keep the same length and order because getView
 * reads both by position.
 */
package com.qq.reader.cservice.cloud.big;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.hnreader.R;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.cservice.cloud.CloudBook;
import com.qq.reader.module.bookshelf.view.CloudListItem;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The signed-in user's cloud shelf (the shelf's "cloud books"): the books synced from the user's devices, each with
 * the chapter reached; a tap puts a book that is not on this device's shelf there.
 */
@Route(path = "/bookStore/cloudBookList")
public class CloudBookListActivity extends ReaderBaseActivity {
    private static final String TAG = "CloudBookListActivity";

    public final List<CloudBook> books = new ArrayList<>();
    /** Chapter reached and chapter count of each listed book, in the order of books. */
    private final List<int[]> places = new ArrayList<>();
    /**
     * Ids added to the shelf while this screen is open; the books' shelfStatus is not updated
     * after loading, so this set is what blocks a second add and marks the row.
     */
    private final Set<Long> added = new HashSet<>();
    /**
     * Moves parsed results from the network callback onto the main thread before the shown lists
     * are touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    public ListView listView;
    public BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.cloud_book_list_title);
        listView = new ListView(this);
        setContentView(listView);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return books.size();
            }

            @Override
            public Object getItem(int position) {
                return books.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A reused row is already set up; only a freshly inflated row needs initViews.
                CloudListItem item = (CloudListItem) convertView;
                if (item == null) {
                    item = (CloudListItem) LayoutInflater.from(CloudBookListActivity.this)
                            .inflate(R.layout.cloud_book_list_item, parent, false);
                    item.initViews();
                }
                CloudBook book = books.get(position);
                int[] place = places.get(position);
                item.setBookname(book.getBookName());
                // place[0] is the chapter reached and place[1] the chapter count, passed as the
                // format's two arguments; chapterId 12 and maxChapter 300 fill in 12 and 300.
                item.setBookInfo(getString(R.string.cloud_book_list_place, place[0], place[1]));
                item.setAddBookshelf(book, added.contains(book.getBookId()));
                return item;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addToShelf(position);
            }
        });
        load();
    }

    /** Asks the cloud for the whole shelf (changes since time 0). */
    public void load() {
        ReaderProtocolJSONTask task = new ReaderProtocolJSONTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask t, String json, long start) {
                // Results go into local lists first, so the shown lists change in a single step on
                // the main thread.
                final List<CloudBook> list = new ArrayList<>();
                final List<int[]> at = new ArrayList<>();
                try {
                    JSONObject answer = new JSONObject(json);
                    JSONArray array = answer.optJSONArray("books");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        JSONObject b = array.getJSONObject(i);
                        CloudBook book = new CloudBook();
                        book.setBookId(b.optLong("bookId"));
                        book.setBookName(b.optString("title"));
                        // The local shelf is checked for each book while parsing, so the status
                        // reflects the shelf as it was at load time.
                        book.setShelfStatus(BookmarkHandle.getInstance().getAutoBookMark(String.valueOf(book.getBookId()), true) != null
                                ? CloudBook.ShelfStatus.ON_SHELF : CloudBook.ShelfStatus.NOT_ON_SHELF);
                        list.add(book);
                        // A missing chapterId or maxChapter reads as 0.
                        at.add(new int[]{b.optInt("chapterId"), b.optInt("maxChapter")});
                    }
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    return;
                }
                // Both lists are cleared and refilled in one main-thread runnable before
                // notifyDataSetChanged, so the adapter never sees them with different sizes.
                handler.post(() -> {
                    books.clear();
                    places.clear();
                    books.addAll(list);
                    places.addAll(at);
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onConnectionError(ReaderProtocolTask t, Exception e) {
                // A failed request is only logged; the list keeps its previous contents.
                Log.e(TAG, "cloud shelf not loaded " + e);
            }
        }) {
            @Override
            public boolean isNeedLogin() {
                return true;
            }
        };
        task.mUrl = ServerUrl.QQREADER_CLOUD_SHELF_UPDATE1 + "time=0";
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /** Puts the book on the shelf at the chapter the cloud holds, unless it is there already. */
    public void addToShelf(int position) {
        CloudBook book = books.get(position);
        // Books found on the shelf at load time, or already added here, are ignored, so repeated
        // taps write no duplicate bookmark.
        if (book.getShelfStatus().isOnShelf() || added.contains(book.getBookId())) {
            return;
        }
        // The bookmark starts at the chapter the cloud reported for this row, taken from places at
        // the same position.
        Mark mark = new Mark().setType(2).setBookId(book.getBookId()).setBookName(book.getBookName())
                .setCurChapterId(places.get(position)[0]).setOperateTime(System.currentTimeMillis());
        // Only a successful write marks the book as added; after a failure the row can be tapped
        // again.
        if (BookmarkHandle.getInstance().addMark(mark)) {
            added.add(book.getBookId());
            // The redraw makes getView pass true to setAddBookshelf for this book.
            adapter.notifyDataSetChanged();
        }
    }
}
