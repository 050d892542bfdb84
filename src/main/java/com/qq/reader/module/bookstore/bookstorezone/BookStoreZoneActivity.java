/*
 * Shows a two-column list of book categories for one zone. The zoneType and the
 * IBookStoreZoneParamCollection from the launching intent choose the request URL, the title and
 * the stat page key. onCreate builds the views, then sendBookStoreRequest queues a JSON task whose
 * callbacks send message 4097 with the raw body, or 4098 on error, to handleMessageImp.
 * displayCategories picks the list named by count.categoryFlag and parses each entry with
 * parseCategory. When there are at least four entries it hands them to ZoneCategoryAdapter, which
 * pairs them into rows. Clicks open the category through JumpHelper, and click and exposure events
 * share pageInfo.
 */
package com.qq.reader.module.bookstore.bookstorezone;

import android.content.Context;
import android.content.Intent;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.statistics.ActionBarController;
import app.jump.JumpHelper;
import app.reader.base.widget.refresh.RefreshListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.widget.RefreshView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The intent must carry a BOOK_STORE_ZONE_PARAMS parcelable, or onCreate finishes the activity
 * before any view is built.
 */
@Route(path = "/bookStore/bookstorezone")
public class BookStoreZoneActivity extends ReaderBaseActivity {
    public RefreshView refreshView;
    public ListView listView;
    public ZoneCategoryAdapter adapter;
    public View emptyView;
    public View retryView;
    /**
     * Gives the URL, title, jump params and source string. Its concrete class also decides the
     * page keys and beacon ids.
     */
    public IBookStoreZoneParamCollection paramCollection;
    /**
     * Zone selector passed to every paramCollection call and to getPageKey. Those recognise 1, 2
     * and 3, and the value is 1 when the extra is absent.
     */
    public int zoneType = 1;
    /**
     * Built once in onCreate from getPageKey, then shared by the click and per-item exposure
     * events.
     */
    public StatEvent.PageInfo pageInfo;


    /**
     * Called by the retry view and by pull-to-refresh. It only resends the request, so the current
     * rows stay on screen until new data is applied.
     */
    private void reload() {
        sendBookStoreRequest();
    }

    @Override
    public boolean handleMessageImp(Message msg) {
        // Messages that arrive after finish are dropped, so the views of a closing activity are
        // not touched.
        if(isFinishing()){
            return false;
        }
        Log.e("BookStoreZoneActivity" , "msg = " +msg.what );
        switch (msg.what) {
            // category data received
            case 4097:
                displayCategories((String) msg.obj);
                break;
            // category request failed
            case 4098:
                refreshView.setRefreshing(false);
                // On failure the retry view is shown, and clicking it calls reload.
                retryView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        return super.handleMessageImp(msg);
    }

    public final void sendBookStoreRequest() {
        // Even when offline the request is still queued. The empty view shows and the list hides
        // until displayCategories makes the refresh view visible again.
        if (!NetUtils.isNetworkAvaiable()) {
            retryView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        }

        // The listener only forwards results to mHandler as messages. All view changes happen in
        // handleMessageImp.
        ReaderProtocolJSONTask task = new ReaderProtocolJSONTask(new ReaderJSONNetTaskListener() {

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                mHandler.sendEmptyMessage(4098);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String rawData, long time) {
                Message msg = Message.obtain();
                msg.obj = rawData;
                msg.what = 4097;
                mHandler.sendMessage(msg);
            }
        });

        // Each collection builds the URL by appending zoneType to its base URL.
        String bookStoreUrl = paramCollection.getUrl(zoneType);
        task.setUrl(bookStoreUrl);
        Log.d("BookStoreZoneActivity", "sendRequestOfBookStoreZone: url:" + bookStoreUrl);
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public final void initActionBar() {
        ActionBarController readerActionBar = getReaderActionBar();
        if(readerActionBar != null){
            // onResume calls this again, so the title is reapplied each time the activity comes
            // back.
            readerActionBar.setTitle(paramCollection.getTitle(zoneType));
            Log.d("BookStoreZoneActivity", "initActionBar: title:" + paramCollection.getTitle(zoneType));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookstore_zone);
        Intent intent = getIntent();
        Bundle extras = null;
        // A throw here is logged and treated as having no extras, so the null check below finishes
        // the activity.
        try {
            extras = intent.getExtras();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        if (null != extras) {
            paramCollection = extras.getParcelable("BOOK_STORE_ZONE_PARAMS");
            zoneType = extras.getInt("BOOK_STORE_ZONE_TYPE", 1);
        }

        if (paramCollection == null) {
            finish();
            return;
        }
        // Order matters here. pageInfo and the action bar need paramCollection, and initView must
        // create the views before sendBookStoreRequest and showEmptyView touch them.
        pageInfo =  new StatEvent.PageInfo(getPageKey(zoneType));
        initActionBar();
        initView();
        sendBookStoreRequest();
        reportExposure();
        // This runs right after the request is queued. While online, the empty view shows until
        // displayCategories or the failure message replaces it.
        showEmptyView();
    }

    public final void showEmptyView() {
        if (NetUtils.isNetworkAvaiable()) {
            retryView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initActionBar();
    }

    public final void displayCategories(String rawData) {
        // Both placeholders are hidden before parsing, so even a response that fails to parse
        // clears the empty view.
        retryView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        List<CategoryItem> categories = new ArrayList<CategoryItem>();
        try {
            JSONObject jsonOb = new JSONObject(rawData);
            // A missing count object, or a missing list for the chosen flag, throws inside the
            // try. The error is logged and the adapter keeps its old rows.
            JSONObject countOb = jsonOb.optJSONObject("count");
            int cate = countOb.optInt("categoryFlag");
            // Starts empty, so a flag other than 1, 2 or 3 adds no categories.
            JSONArray jsonArray = new JSONArray();
            // 1: boy, 2: girl, 3: publish
            if (cate == 1) {
                jsonArray = jsonOb.optJSONArray("boyCategoryList");
            } else if (cate == 2) {
                jsonArray = jsonOb.optJSONArray("girlCategoryList");
            } else if (cate == 3) {
                jsonArray = jsonOb.optJSONArray("publishCategoryList");
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject categoryOb = jsonArray.optJSONObject(i);
                categories.add(parseCategory(categoryOb));
            }
            // With fewer than four categories the adapter is left as it was. For example, three
            // parsed items show nothing new.
            if (categories.size() >= 4) {
                refreshView.setRefreshing(false);
                adapter.setCategories(categories);
                adapter.notifyDataSetChanged();
            }
            Log.d("BookStoreZoneActivity", "displayBookStore: mAdapter.getCount():" + adapter.getCount());
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Reads name, bookCount and actionId with opt getters, so missing keys give an empty string or
     * 0. The icon comes from the first id in the comma-separated bids: "123,456" uses 123. A
     * non-numeric first id throws NumberFormatException, which aborts displayCategories for the
     * whole response.
     */
    public final CategoryItem parseCategory(JSONObject categoryOb) {
        CategoryItem item = new CategoryItem();
        item.name = categoryOb.optString("categoryName");
        item.bookCount = categoryOb.optInt("bookCount");
        String bids = categoryOb.optString("bids");
        if (!TextUtils.isEmpty(bids)) {
            String[] tmpAy = bids.split(",");
            if (tmpAy.length > 0) {
                item.iconUrl = CommonUtility.getMatchIconUrlByBid(Long.valueOf(tmpAy[0]));
            }
        }
        item.actionId = categoryOb.optInt("actionId");
        return item;
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    /**
     * One parsed category. iconUrl stays null when bids is empty.
     */
    public static class CategoryItem {
        public String name;
        public int bookCount;
        public int actionId;
        public String iconUrl;
    }

    /**
     * One list row. items always has length 2, and the second slot is null when the last row has
     * an odd category out.
     */
    public static class CategoryRow {
        public CategoryItem[] items;
    }

    /**
     * Each list position is a CategoryRow of two categories, so getCount is half the category
     * count, rounded up.
     */
    public class ZoneCategoryAdapter extends BaseAdapter {
        public List<CategoryRow> rows = new ArrayList<CategoryRow>();
        public Context context;

        public ZoneCategoryAdapter(Context context) {
            super();
            this.context = context;
        }

        /**
         * Replaces all rows. For example, 5 categories give 5 % 2 = 1, so rowCount is 5 / 2 + 1 =
         * 3, with rows (0,1), (2,3) and (4, null).
         */
        public void setCategories(List<CategoryItem> categories) {
            rows.clear();
            int categoryCount = categories.size();
            // two categories per row
            int rowCount = categoryCount % 2 == 0 ? categoryCount
                    / 2 : categoryCount
                    / 2 + 1;
            for (int i = 0; i < rowCount; i++) {
                CategoryItem item1 = null;
                CategoryItem item2 = null;
                int index = i * 2;
                if (index < categories.size()) {
                    item1 = categories.get(index);
                }
                index++;
                if (index < categories.size()) {
                    item2 = categories.get(index);
                }

                CategoryRow row = new CategoryRow();
                row.items = new CategoryItem[2];
                row.items[0] = item1;
                row.items[1] = item2;
                rows.add(row);
            }
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public CategoryRow getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // getItemViewType must return 0~(getViewTypeCount() - 1)
        @Override
        public int getItemViewType(int position) {
            // With corner cards off, the default single type is used. Otherwise the first row is
            // type 0, the last row type 1 and the rest type 2, all within the 3 types from
            // getViewTypeCount. A single row is type 0 because position 0 is checked first.
            if (!FlavorConfig.mDomain.isCornersCard && !FlavorConfig.mDomain.isCornersCardTemp305) {
                return super.getItemViewType(position);
            } else {
                if (position == 0) {
                    return 0;
                } else if (position == rows.size()-1) {
                    return 1;
                } else {
                    return 2;
                }
            }
        }

        @Override
        public int getViewTypeCount() {
            if (!FlavorConfig.mDomain.isCornersCard && !FlavorConfig.mDomain.isCornersCardTemp305) {
                return super.getViewTypeCount();
            } else {
                return 3;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            // A recycled view is fully rebound below, including visibility, so nothing from its
            // previous row remains visible.
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.bookstore_zone_category_item, null);
            } else {
                view = convertView;
            }
            ViewHolder.get(view, R.id.cl_content1);
            ViewHolder.get(view, R.id.cl_content2);
            if (!FlavorUtils.isHuaWei()) {
                if (FlavorConfig.mDomain.isCornersCard || FlavorConfig.mDomain.isCornersCardTemp305) {
                    getItemViewType(position);
                }
            }

            // Slot i of the row goes to column view i. The id array and the items array both have
            // two entries.
            int length = BOOK_STORE_ZONE_COLUMN_ITEM_IDS.length;
            for (int i = 0; i < length; i++) {
                View root = ViewHolder.get(view, BOOK_STORE_ZONE_COLUMN_ITEM_IDS[i]);
                CategoryItem item = rows.get(position).items[i];

                TextView title = (TextView) ViewHolder.get(root, R.id.tv_title);
                TextView content = (TextView) ViewHolder.get(root, R.id.tv_content);
                ImageView cover = (ImageView) ViewHolder.get(root, R.id.iv_cover);

                // An empty slot is hidden but keeps its space, and it no longer accepts clicks.
                if (item == null) {
                    cover.setVisibility(View.INVISIBLE);
                    title.setVisibility(View.INVISIBLE);
                    content.setVisibility(View.INVISIBLE);
                    root.setClickable(false);
                    continue;
                }

                cover.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
                content.setVisibility(View.VISIBLE);
                ImageUtils.displayImage(BookStoreZoneActivity.this, item.iconUrl, cover,
                        ImageUtils.getLocalstoreCommonOptions());
                title.setText(item.name);
                // getQuantityString picks the plural form from bookCount and also formats that
                // number into the text.
                content.setText(ReaderApplication.getInstance().getResources().getQuantityString(
                        R.plurals.collection_store_zone_bookcount_format, item.bookCount,
                        item.bookCount));

                // A new listener on each bind ties the click to the item now shown in this
                // possibly recycled view.
                root.setOnClickListener(new CategoryClickListener(item));
                // Exposure is reported on every bind, so scrolling a row back into view reports it
                // again.
                reportExpusureFor(item.actionId);

            }
            return view;
        }
    }

    /**
     * Column view ids in slot order. This array must stay the same length as CategoryRow.items.
     */
    public int[] BOOK_STORE_ZONE_COLUMN_ITEM_IDS = { R.id.cl_content1, R.id.cl_content2 };
    /**
     * Opens the clicked category through JumpHelper, using the collection's params and source and
     * the actionId as a string, then reports the click.
     */
    public class CategoryClickListener implements View.OnClickListener {

        public CategoryItem item;

        public CategoryClickListener(CategoryItem item) {
            super();
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            JumpHelper.openCategory(BookStoreZoneActivity.this,
                    paramCollection.getParams(), String.valueOf(item.actionId), paramCollection.getSource(), null);

            reportClickFor(item.actionId);

        }

    }

    public final void reportClickFor(int actionId) {

        String pageId="";
        // Beacon J_106 is set only for month page keys such as month_girl_class. End-zone keys
        // such as stff get an empty beacon id.
        if(pageInfo != null && pageInfo.getName() != null && pageInfo.getName().startsWith("month") && pageInfo.getName().endsWith("class")){
            pageId = "J_106";
        }
        new ClickEvent.Builder(pageInfo).setColDis(System.currentTimeMillis()).setBeaconId(pageId)
                .setDataType("categoryId").setDataID(String.valueOf(actionId))
                .setDataPosition(-1).build().commit();
    }

    /**
     * Page-level exposure, sent once from onCreate. Beacon J_104 is set only for month
     * collections.
     */
    private void reportExposure() {
        String pageId = "";
        if(paramCollection != null && paramCollection instanceof MonthBookStoreParamCollection) {
            pageId = "J_104";
        }
        new ExposureEvent.Builder(getPageKey(zoneType)).setBeaconId(pageId).build().commit();
    }

    /**
     * Per-category exposure sent from getView, with beacon J_105 only for month collections. It
     * relies on pageInfo, which onCreate sets before any data can be bound.
     */
    public final void reportExpusureFor(int actionId) {
        String pageId="";
        if(paramCollection != null && paramCollection instanceof MonthBookStoreParamCollection){
            pageId = "J_105";
        }
        new ExposureEvent.Builder(pageInfo).setColDis(System.currentTimeMillis()).setBeaconId(pageId)
                .setDataType("categoryId").setDataID(String.valueOf(actionId))
                .setDataPosition(-1).build().commit();
    }

    /**
     * Maps the collection class and zone to a stat page key. For example, a month collection with
     * zone 2 gives month_girl_class, and any other class or zone gives an empty key.
     */
    public final String getPageKey(int zoneType) {
        String pageKey = "";
        if(paramCollection instanceof EndBookStoreParamCollection){
            switch (zoneType) {
                case 1:
                    pageKey =  "stfm";
                    break;
                case 2:
                    pageKey = "stff";
                    break;
                case 3:
                    pageKey = "stfp";
                default:
                    break;
            }
        }else if(paramCollection instanceof MonthBookStoreParamCollection){
            switch (zoneType) {
                case 1:
                    pageKey =  "month_boy_class";
                    break;
                case 2:
                    pageKey = "month_girl_class";
                    break;
                case 3:
                    pageKey = "month_publish_class";
                default:
                    break;
            }
        }
        return pageKey;
    }
    /**
     * Must run before the first request, because the message handling and showEmptyView use these
     * views.
     */
    public final void initView() {
        refreshView = (RefreshView) findViewById(R.id.refresh_view);
        emptyView = findViewById(R.id.relativeLayout_bookshelf_blankframe);
        retryView = findViewById(R.id.loading_retry);
        listView = refreshView.getListView();
        refreshView.onPullUp();
        adapter = new ZoneCategoryAdapter(this);
        listView.setAdapter(adapter);

        // Corner-card flavors pad the list horizontally by the common_dp_6 dimension.
        if (FlavorConfig.mDomain.isCornersCard || FlavorConfig.mDomain.isCornersCardTemp305) {
            int marginLeft = getResources().getDimensionPixelOffset(R.dimen.common_dp_6);
            listView.setPadding(marginLeft, 0 , marginLeft, 0);
            View v = new View(this);
            v.setBackgroundColor(getResources().getColor(R.color.translucent));
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.common_dp_12));
            v.setLayoutParams(p);
        }

        // The transparent selector means a tap shows no row highlight, since each column handles
        // its own clicks.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });

        refreshView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onPullDown() {
            }

            @Override
            public void onLastVisibleItemChanged(int curLastVisibleItem) {
            }

            // A pull-to-refresh sends the request again. The refresh indicator is cleared when the
            // request fails or when a response yields at least four categories.
            @Override
            public void onRefresh() {
                refreshView.onLoadMore();
                reload();
            }
        });

    }
}
