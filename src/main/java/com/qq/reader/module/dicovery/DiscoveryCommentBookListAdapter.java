/*
 * Lists the user's bookshelf books, except type 4 entries, with a read count and a count of newer
 * items for each. The constructor builds the items synchronously from BookmarkHandle. A
 * ReaderShortTask then loads stored progress into stateByBookId, copies the counts onto matching
 * items through itemsByBookId, and sends message 9000003 to the supplied handler so the owner can
 * refresh. Later, setBookProgress compares a fresh count with the stored baseline and saves the
 * result on a ReaderDBTask. stateByBookId stays null until that background load has run.
 */
package com.qq.reader.module.dicovery;

import androidx.collection.LongSparseArray;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.reader.base.data.comment.store.BookInfoUpdater;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.login.R;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoveryCommentBookListAdapter extends BaseAdapter {
    /**
     * Holds stored progress keyed by book id. initDbData fills it, and setBookProgress reads it
     * and updates the baseline.
     */
    public HashMap<Long, BookInfoUpdater.BookInfo> stateByBookId = null;
    public Context context = null;
    public List<CommentBookItem> items = null;
    /**
     * Lets initDbData find an item by book id without scanning the list; it holds only the books
     * that initListData added.
     */
    public LongSparseArray<CommentBookItem> itemsByBookId = null;
    public Handler handler = null;

    public DiscoveryCommentBookListAdapter(Context context, Handler handler) {
        this.context = context;
        this.items = new ArrayList();
        this.itemsByBookId = new LongSparseArray<>();
        this.handler = handler;
        // Items already exist with zero counts before the background load, so the list can be
        // shown at once and filled in when the handler message arrives.
        initListData();
        ReaderShortTask doJob = new ReaderShortTask() {
            @Override
            public void run() {
                DiscoveryCommentBookListAdapter.this.initDbData();
                DiscoveryCommentBookListAdapter.this.handler.sendEmptyMessage(9000003);
            }
        };
        ReaderTaskHandler.getInstance().addTask(doJob);
    }

    /**
     * Ids follow the order of items, and null entries are skipped.
     */
    public ArrayList<Long> getBookIds() {
        ArrayList<Long> list = new ArrayList<>();
        for (CommentBookItem commentBookItem : this.items) {
            if (commentBookItem != null) {
                list.add(Long.valueOf(commentBookItem.mark.getBookId()));
            }
        }
        return list;
    }

    public final void initDbData() {
        this.stateByBookId = BookInfoUpdater.getInstance().loadAll();
        List<Mark> books = BookmarkHandle.getInstance().getAllMarks();
        Log.d("DiscoveryCommentBookListAdapter", "initDBData after books size=" + books.size());
        for (Mark next : books) {
            long bookId = next.getBookId();
            // A book with no stored record gets a zero record both in storage and in the map.
            // Every bookmarked book then has an entry when setBookProgress looks it up.
            BookInfoUpdater.BookInfo bookInfo = this.stateByBookId.get(Long.valueOf(bookId));
            if (bookInfo == null) {
                BookInfoUpdater.getInstance().saveProgress(String.valueOf(bookId), 0, 0);
                bookInfo = new BookInfoUpdater.BookInfo();
                bookInfo.readCount = 0;
                bookInfo.newCount = 0;
                this.stateByBookId.put(Long.valueOf(bookId), bookInfo);
            }
            // Type 4 books have no item, so only their stored record is touched. A matching item
            // also takes the freshly loaded Mark.
            CommentBookItem item = this.itemsByBookId.get(bookId);
            if (item != null) {
                item.mark = next;
                item.readCount = bookInfo.readCount;
                item.newCount = bookInfo.newCount;
            }
        }
    }

    public final void initListData() {
        List<Mark> books = BookmarkHandle.getInstance().getAllMarks();
        Log.d("DiscoveryCommentBookListAdapter", "initListData after books size=" + books.size());
        // Walking backwards puts items in the reverse of the order getAllMarks returns. If a book
        // id repeats, items keeps both entries, but itemsByBookId keeps the one put last, which is
        // the earlier entry in the returned list.
        for (int size = books.size() - 1; size >= 0; size--) {
            Mark mark = books.get(size);
            if (mark.getType() != 4) {
                CommentBookItem commentBookItem = new CommentBookItem();
                commentBookItem.mark = mark;
                commentBookItem.readCount = 0;
                commentBookItem.newCount = 0;
                this.items.add(commentBookItem);
                this.itemsByBookId.put(mark.getBookId(), commentBookItem);
            }
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids change whenever items shift.
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.discovery_comment_item, null);
        }
        CommentBookItem commentBookItem = (CommentBookItem) getItem(i);
        if (commentBookItem != null) {
            TextView textView = (TextView) ViewHolder.get(view, R.id.tv_comment_square_content);
            // With no newer items, only the read count is formatted. Otherwise the delta string
            // takes the read count and then the new count.
            if (commentBookItem.newCount <= 0) {
                textView.setText(String.format(CommonUtility.getStringById(R.string.bookmark_square_item_read_size), new Object[]{Integer.valueOf(commentBookItem.readCount)}));
            } else {
                textView.setText(String.format(CommonUtility.getStringById(R.string.bookmark_square_item_read_size_delta), new Object[]{Integer.valueOf(commentBookItem.readCount), Integer.valueOf(commentBookItem.newCount)}));
            }
        }
        Mark mark = commentBookItem.mark;
        if (mark != null) {
            ImageUtils.displayImage(this.context, mark.getImageURI(), (ImageView) ViewHolder.get(view, R.id.iv_comment_square_sscover), ImageUtils.getLocalstoreCommonOptions());
            ((TextView) ViewHolder.get(view, R.id.tv_comment_square_title)).setText(mark.getBookShortName());
        }
        // A stat event carrying the book id is logged on every bind, including each time a
        // recycled view is rebound while scrolling.
        HashMap hashMap = new HashMap();
        hashMap.put("bid", "" + commentBookItem.mark.getBookId());
        RDM.stat("event_XF201", (Map<String, String>) hashMap);
        return view;
    }

    /**
     * Compares count with the stored baseline for bookId. With a stored readCount of 20 and count
     * 25, newCount becomes 5 and the baseline stays 20. With a stored readCount of 0, the baseline
     * and the item's readCount both become count and newCount is 0, so the first report only sets
     * the baseline. The result is saved on a queued ReaderDBTask for each matching item. Any
     * exception, such as stateByBookId not being loaded yet, is logged and ends the update.
     */
    public void setBookProgress(final long bookId, final int count) {
        try {
            final BookInfoUpdater.BookInfo bookInfo = this.stateByBookId.get(Long.valueOf(bookId));
            for (final CommentBookItem commentBookItem : this.items) {
                if (commentBookItem != null && commentBookItem.mark.getBookId() == bookId) {
                    if (bookInfo.readCount > 0) {
                        commentBookItem.newCount = bookInfo == null ? 0 : count - bookInfo.readCount;
                    } else {
                        commentBookItem.newCount = 0;
                    }
                    if (bookInfo.readCount <= 0) {
                        commentBookItem.readCount = count;
                        bookInfo.readCount = count;
                    }
                    ReaderDBTask readerDBTask = new ReaderDBTask() {
                        @Override
                        public void run() {
                            super.run();
                            BookInfoUpdater.getInstance().saveProgress(String.valueOf(bookId), bookInfo.readCount, commentBookItem.newCount);
                        }
                    };
                    ReaderTaskHandler.getInstance().addTask(readerDBTask);
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace("DiscoveryCommentBookListAdapter", e, null, null);
        }
    }

    /**
     * Saves on the calling thread, whereas setBookProgress queues its save as a task.
     */
    public void saveBookState(long bookId, int readCount, int newCount) {
        BookInfoUpdater.getInstance().saveProgress(String.valueOf(bookId), readCount, newCount);
    }

    /**
     * A non-static inner class, so each instance refers to its adapter. initListData creates
     * items, and initDbData and setBookProgress update their fields.
     */
    public class CommentBookItem {
        public Mark mark;
        public int newCount;
        public int readCount;
    }
}
