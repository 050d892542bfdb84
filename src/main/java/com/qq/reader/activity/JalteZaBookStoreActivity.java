/*
 * Shows a two-column list of book categories for one of three audiences, chosen by the intent
 * extra month_book_store_sex, with pull-down refresh. onCreate uses that value to pick the stats
 * tag and the title, wires the views and calls loadBookList. The task listener in loadBookList
 * turns a response into message 4097 and an error into message 4098. handleMessage parses the
 * category array for the same audience, drops one category by its title, and hands the rest to
 * BookAdapter, which pairs them into rows. A monitor event is sent each time a cell is bound, and
 * an ExposureStatBuilder event is sent when a cell is clicked; both go through the shared
 * monitorParam.
 */
package com.qq.reader.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.imageloader.core.ImageLoader;
import com.qq.reader.common.monitor.MonitorLog;
import com.qq.reader.common.monitor.v1.click.ExposureStatBuilder;
import com.qq.reader.common.monitor.v1.exposure.MonitorEventBuilder;
import com.qq.reader.common.monitor.v1.param.StatParam;
import com.qq.reader.common.readertask.ReaderTaskManager;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.common.readertask.protocol.JalteZaBookJsonTask;
import com.qq.reader.common.utils.ImageOptions;
import com.qq.reader.common.utils.JumpUtils;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.utils.ViewUtil;
import com.qq.reader.view.pullupdownlist.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JalteZaBookStoreActivity extends ReaderBaseActivity implements XListView.XListViewListener{
    private XListView listView;

    /**
     * Audience code read from the intent. The values 1, 2 and 3 pick the boy, girl and publish
     * variants of the stats tag, the title and the JSON key. Any other value leaves the tag empty,
     * sets no title and parses no items.
     */
    private int sex = 1;

    private BookAdapter adapter;

    /**
     * Built once in onCreate from the audience tag. The page event, every bind event and every
     * click event all report through it.
     */
    private StatParam monitorParam;

    /**
     * Stays visible until the first 4097 or 4098 message is handled.
     */
    private View loadingView;

    /**
     * Shown on a load error, or when a successful load leaves the list empty. Tapping it calls
     * loadBookList again.
     */
    private View failedView;

    /**
     * One category cell parsed from the response. actionId is the category id passed to
     * jumpToCategory and reported as the event dataId.
     */
    private static final class BookItem {
        String title;

        int bookCount;

        String coverUrl;

        int actionId;
    }

    /**
     * Holds the two cells of one list row. As setBooks builds it, slot 0 is never null, while slot
     * 1 is null in the last row when the item count is odd.
     */
    private static final class BookRow {
        BookItem[] items;
    }

    private final class BookAdapter extends BaseAdapter {
        private Context context;
        /**
         * setBooks rebuilds this list but does not notify the list view, so the caller must call
         * notifyDataSetChanged afterwards, as handleMessage does.
         */
        private List<BookRow> rows = new ArrayList<BookRow>();

        public BookAdapter(Context context) {
            this.context = context;
        }

        public void setBooks(List<BookItem> items) {
            rows.clear();
            int count = 0;
            // Rounds up to whole rows: 8 items give 4 rows, and 7 items also give 4 rows.
            count = items.size() % 2 == 0 ? items.size() / 2 : items.size() / 2+1;
            for (int i = 0; i < count; i++) {
                BookItem item1 = null;
                BookItem item2 = null;

                int pos = 2 * i;

                // Because count is rounded up, pos is always in range and slot 0 is always filled.
                // Only the pos + 1 check can fail: with 7 items, row 3 holds items[6] and null.
                if (pos < items.size()) {
                    item1 = items.get(pos);
                }

                if (pos + 1 < items.size()) {
                    item2 = items.get(pos + 1);
                }

                BookRow row = new BookRow();
                row.items = new BookItem[2];
                row.items[0] = item1;
                row.items[1] = item2;
                rows.add(row);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Keeps recycled views separate for the first row (type 0), the last row (type 1) and
            // middle rows (type 2). Five rows give the types 0, 2, 2, 2, 1, and a single row gets
            // type 0.
            if (position == 0)
                return 0;
            if (position == rows.size() - 1)
                return 1;
            else
                return 2;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // All three view types inflate the same layout. A recycled view may come from another
            // row, so the divider, the margin and the visibility of each cell are set again on
            // every call.
            View v = convertView;
            if (v == null) {
                v = LayoutInflater.from(context).inflate(R.layout.localbookstore_month_vip_book_item,
                        null);
            }

            final BookRow row = rows.get(position);
            final BookItem item0 = row.items[0];
            final BookItem item1 = row.items[1];
            TextView item0Title = (TextView) ViewUtil.findView(v, R.id.column_name0);
            TextView item0Des = (TextView) ViewUtil.findView(v, R.id.column_des0);
            ImageView item0Image = (ImageView) ViewUtil.findView(v, R.id.column_cover0);

            // The bottom divider is hidden only on the last row.
            if(position == (rows.size() - 1))
                ViewUtil.findView(v, R.id.month_book_divider).setVisibility(View.GONE);
            else
                ViewUtil.findView(v, R.id.month_book_divider).setVisibility(View.VISIBLE);
            View middleDivider = ViewUtil.findView(v, R.id.month_vip_middle_divider);
            LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams)middleDivider.getLayoutParams();
            // Only the first row's middle divider gets a 12dp top margin. Every other row sets the
            // margin back to zero.
            if(position == 0) {
                dividerParams.setMargins(0, NetworkUtil.dip2px(12.0F), 0, 0);
            } else {
                dividerParams.setMargins(0, 0, 0, 0);
            }
            middleDivider.setLayoutParams(dividerParams);

            // An empty cell turns its views INVISIBLE rather than GONE, so the row keeps its
            // two-column spacing.
            if (item0 != null) {
                item0Image.setVisibility(View.VISIBLE);
                item0Title.setVisibility(View.VISIBLE);
                item0Des.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(item0.coverUrl, item0Image, ImageOptions.getCoverOptions(), 0);
                item0Title.setText(item0.title);
                // bookCount serves both as the plural selector and as the format argument; for
                // example, 12 picks the plural form for 12 and prints 12.
                item0Des.setText(ReaderApplication.getInstance().getResources().getQuantityString(R.plurals.bookstore_book_count, item0.bookCount, item0.bookCount));

                // 添加跳转动作
                View columnView0 = ViewUtil.findView(v,R.id.end_book_container0);
                View.OnClickListener listener0 = new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // The category id is passed as a string. The click event carries the same
                        // id with position -1.
                        JumpUtils.jumpToCategory(JalteZaBookStoreActivity.this,String.valueOf(item0.actionId));
                        new ExposureStatBuilder(monitorParam).setTimestamp(System.currentTimeMillis())
                            .setDataType("categoryId").setDataId(String.valueOf(item0.actionId)).setPosition(-1).build().commit();
                    }
                };

                columnView0.setOnClickListener(listener0);

                // This event is sent on every bind, so a row that scrolls back into view reports
                // it again.
                new MonitorEventBuilder(monitorParam).setTimestamp(System.currentTimeMillis())
                    .setDataType("categoryId").setDataId(String.valueOf(item0.actionId)).setPosition(-1).build().commit();

            } else {
                item0Image.setVisibility(View.INVISIBLE);
                item0Title.setVisibility(View.INVISIBLE);
                item0Des.setVisibility(View.INVISIBLE);
            }

            TextView item1Title = (TextView) ViewUtil.findView(v, R.id.column_name1);
            TextView item1Des = (TextView) ViewUtil.findView(v, R.id.column_des1);
            ImageView item1Image = (ImageView) ViewUtil.findView(v, R.id.column_cover1);

            if (item1 != null) {
                item1Image.setVisibility(View.VISIBLE);
                item1Title.setVisibility(View.VISIBLE);
                item1Des.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(item1.coverUrl, item1Image, ImageOptions.getCoverOptions(), 0);
                item1Title.setText(item1.title);
                item1Des.setText(ReaderApplication.getInstance().getResources().getQuantityString(R.plurals.bookstore_book_count, item1.bookCount, item1.bookCount));

                // 增加跳转动作
                View columnView1 = ViewUtil.findView(v,R.id.end_book_container1);
                View.OnClickListener listener1 = new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        JumpUtils.jumpToCategory(JalteZaBookStoreActivity.this,String.valueOf(item1.actionId));
                        new ExposureStatBuilder(monitorParam).setTimestamp(System.currentTimeMillis())
                            .setDataType("categoryId").setDataId(String.valueOf(item1.actionId)).setPosition(-1).build().commit();
                    }
                };

                columnView1.setOnClickListener(listener1);

                new MonitorEventBuilder(monitorParam).setTimestamp(System.currentTimeMillis())
                    .setDataType("categoryId").setDataId(String.valueOf(item1.actionId)).setPosition(-1).build().commit();

            } else {
                // Removes any click listener that a recycled view kept from an earlier row whose
                // second cell was filled.
                ViewUtil.findView(v, R.id.end_book_container1).setOnClickListener(null);
                item1Image.setVisibility(View.INVISIBLE);
                item1Title.setVisibility(View.INVISIBLE);
                item1Des.setVisibility(View.INVISIBLE);
            }

            return v;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localbookstore_month_vip);
        // Defaults to 1, the boy variant, when the extra is absent.
        sex = getIntent().getIntExtra("month_book_store_sex", 1);

        String categoryID = "";
        switch (sex)
        {
            case 1:
                categoryID = "month_boy_class";
                break;
            case 2:
                categoryID = "month_girl_class";
                break;
            case 3:
                categoryID = "month_publish_class";
                break;
            default:
                break;
        }

        monitorParam = new StatParam(categoryID);

        // actionBar is an inherited field. The title is set only when the activity has an action
        // bar.
        actionBar = getActionBar();

        if (actionBar != null)
        {
            switch (sex)
            {
                case 1:
                    setActionBarTitle(ReaderApplication.getInstance().getString(R.string.month_vip_bookstore_boy));
                    break;
                case 2:
                    setActionBarTitle(ReaderApplication.getInstance().getString(R.string.month_vip_bookstore_girl));
                    break;
                case 3:
                    setActionBarTitle(ReaderApplication.getInstance().getString(R.string.month_vip_bookstore_publish));
                    break;
                default:
                    break;
            }
        }

        listView = (XListView)findViewById(R.id.end_book_list_view);
        loadingView = findViewById(R.id.end_book_loading);
        failedView = findViewById(R.id.end_book_failed);
        adapter = new BookAdapter(this);
        listView.setAdapter(adapter);
        // A transparent selector means a row shows no highlight when pressed, because clicks are
        // handled on each cell.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        failedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                loadBookList();
            }
        });
        // Pulling down calls onRefresh, which reloads through loadBookList.
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        loadBookList();
        // Page-level event with no dataId, sent once each time the activity is created.
        new MonitorEventBuilder(monitorParam).setTimestamp(System.currentTimeMillis())
            .setDataType("categoryId").build().commit();
    }

    void loadBookList()
    {
        // Each call queues a new task on ReaderTaskManager. The listener posts the raw response
        // body as message 4097, or an empty message 4098 on error; handleMessage switches on these
        // same codes.
        JalteZaBookJsonTask task = new JalteZaBookJsonTask(new ProtocolTaskListener()
        {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readdertask, String content, long size)
            {
                Message msg = Message.obtain();
                msg.obj = content;
                msg.what = 4097;
                handler.sendMessage(msg);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask readdertask, Exception e)
            {
                handler.sendEmptyMessage(4098);
                MonitorLog.d("JalteZaBookStoreActivi", "JalteZaBookStoreActivity-onConnectionError  e = >"+e.getMessage());
            }
        });
        ReaderTaskManager.getInstance().addTask(task);
    }

    @Override
    protected boolean handleMessage(Message msg)
    {
        // Messages that arrive after the activity is finishing are dropped before any view is
        // touched.
        if (isFinishing())
            return false;
        switch (msg.what)
        {
            case 4097:
            {
                String content = (String)msg.obj;
                // Both status views are hidden before parsing starts, so if parsing throws,
                // neither view is shown and the current rows stay.
                failedView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                List<BookItem> items = new ArrayList<BookItem>();
                try
                {
                    JSONObject jsonObject = new JSONObject(content);
                    // Starts as an empty array, so an unknown sex parses zero items. For sex 1 to
                    // 3, a missing key makes optJSONArray return null; the loop then throws into
                    // the catch below, which means stopRefresh is not reached.
                    JSONArray array = new JSONArray();
                    switch (sex)
                    {
                        case 1: //男生
                            array = jsonObject.optJSONArray("boyCategoryList");
                            break;
                        case 2:
                            array = jsonObject.optJSONArray("girlCategoryList");
                            break;
                        case 3:
                            array = jsonObject.optJSONArray("publishCategoryList");
                            break;
                        default:
                            break;
                    }

                    for (int i = 0; i < array.length(); i++)
                    {
                        JSONObject item = array.optJSONObject(i);
                        BookItem book = new BookItem();
                        book.title = item.optString("categoryName");
                        book.bookCount = item.optInt("bookCount");
                        // bids is a comma-separated list of book ids, and only the first one is
                        // used for the cover: "101,202" gives the cover of book 101. If the first
                        // id is not numeric, Long.valueOf throws and the whole parse is abandoned.
                        String bids = item.optString("bids");
                        if(!TextUtils.isEmpty(bids)){
                            String[] id = bids.split(",");
                            if(id.length>0){
                                long id0 = Long.valueOf(id[0]);
                                book.coverUrl = NetworkUtil.getCoverUrlByBid(id0);
                            }
                        }
                        // Becomes 0 when the key is absent, because optInt falls back to 0.
                        book.actionId = item.optInt("actionId");
                        // 屏蔽掉公版免费书的栏目
                        if(!"公版免费书".equalsIgnoreCase(book.title)) {
                            items.add(book);
                        }
                    }
                    // Rows are replaced only when at least four categories survive the filter.
                    // Otherwise the current rows stay, or the failure view shows if there are none.
                    listView.stopRefresh();
                    if(items.size()>=4) {
                        adapter.setBooks(items);
                        adapter.notifyDataSetChanged();
                    } else if (adapter.getCount() == 0) {
                        failedView.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            break;
            // On a connection error the failure view is shown even when rows from an earlier load
            // are on screen. The success path shows it only when the adapter is empty.
            case 4098:
                listView.stopRefresh();
                failedView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Handled messages are still passed on to the base class, and its result is returned.
        return super.handleMessage(msg);
    }

    /**
     * Pull-down reloads the whole list. The same four-item rule decides whether the rows are
     * replaced.
     */
    @Override
    public void onRefresh() {
        loadBookList();
    }

    @Override
    public void onLoadMore() {
    }

}
