/*
 * Renders a horizontal strip of up to four image entries under a fixed "recommend" subtitle.
 * parseData accepts any payload whose "content" array yields at least one entry. attachView shows
 * and binds the first four entries at most. Each slot carries its index as a tag, so a shared
 * listener can open that entry's href with a recommend-list title and report the click.
 */
package com.qq.reader.module.feed.card;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.jump.JumpUtils;
import app.feed.card.FeedCardListener;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedOperationColumnScrollCard extends FeedMultiClickBaseCard
        implements FeedCardListener {

    public static final String JSON_KEY_PROMOTION_NAME = "pushName";

    /**
     * 小标题
     */
    public static final String JSON_KEY_TITLE = "title";

    /**
     * 运营位条目：跳转链接与图片
     */
    public class ScrollColumnInfo {
        public String href;
        public String imageUrl;
        /**
         * Any non-null object is accepted, and missing keys leave href or imageUrl as empty
         * strings. False is returned only for null input or a caught exception.
         */
        public boolean parseFromJson(JSONObject json) {
            if (json != null) {
                try {
                    String title = json.optString(JSON_KEY_TITLE); // 标题

                    this.href = json.optString("href");
                    this.imageUrl = json.optString("imageUrl");
                    return true;
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
            return false;
        }
    }


    /**
     * Filled by parseData, with list positions matching slot indexes and view tags.
     */
    public ArrayList<ScrollColumnInfo> operationColumInfos;

    public boolean isUsedAsFeedCard = true;

    public boolean mAttached = false;

    public FeedOperationColumnScrollCard(NativeBasePage bindPage, String cardClazz) {
        super(bindPage, cardClazz);
    }

    public FeedOperationColumnScrollCard(NativeBasePage bindPage, String cardClazz, boolean miFeed) {
        super(bindPage, cardClazz);
        isUsedAsFeedCard = miFeed;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.card_feed_operation_scroll_column;
    }


    /**
     * These are parallel four-slot arrays. Entries past the fourth have no views and are skipped
     * by the bind loop's bound.
     */
    public int[] imageResIds = new int[]{R.id.img_content_1, R.id.img_content_2,
            R.id.img_content_3, R.id.img_content_4};

    public int[] contentResIds = new int[]{R.id.group_content_1, R.id.group_content_2,
            R.id.group_content_3, R.id.group_content_4};

    @Override
    public boolean parseData(JSONObject data) throws Exception {
        // Logs the full incoming payload, or "null", before parsing.
        Log.d("testSelect", "parseData " + (data == null ?
                "null" : data.toString()));
        if (data != null) {
            operationColumInfos = new ArrayList<ScrollColumnInfo>();

            JSONArray contentArray = data.optJSONArray("content");
            // A missing "content" array gives zero entries, and getJSONObject throws on a
            // non-object element.
            for (int i = 0; contentArray != null && i < contentArray.length(); i++) {
                JSONObject object = contentArray.getJSONObject(i);
                ScrollColumnInfo columnInfo = new ScrollColumnInfo();
                boolean isOk = columnInfo.parseFromJson(object);
                if (isOk) {
                    operationColumInfos.add(columnInfo);
                }
            }
            // One or more entries is enough. For example, 6 parsed entries are accepted, although
            // only the first 4 are displayed.
            if (operationColumInfos.size() >= 1) {
                return true;
            }
            Log.e("devSelect", "should be 2/4 operationColumInfos size "
                    + operationColumInfos.size());
            return false;

        } else {
            return false;
        }
    }


    @Override
    public boolean swipeEnable() {
        return false;
    }

    @Override
    public ArrayList<View> getViews() {
        return new ArrayList<View>();
    }

    @Override
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.card_view:
                break;
        }
    }

    private void statExposure(){
        statExposure(null, null);
    }


    /**
     * Sets the subtitle from a fixed string resource and does not read it from the payload.
     */
    private void setTitle() { // card 加个小标题
        TextView mTitle = ViewHolder.get(getRootView(), R.id.tv_subtitle_title);
        mTitle.setText(R.string.sub_recommend_book); // 好书推荐
    }

    @Override
    public void attachView() {
        mAttached = true;
        setColumnDis(System.currentTimeMillis());
        // The subtitle is set before the slots so the header is filled on every attach.
        setTitle();
        View.OnClickListener mTagOnClickListen = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();

                ScrollColumnInfo item = operationColumInfos.get(position);
                Log.d("devSelect", "OperationColumn onclick");

                // The activity is fetched once because it is also used to resolve the title string
                // passed to openUrl.
                Activity activity = getEvnetListener().getFromActivity();

                JumpUtils.openUrl(activity,
                        item.href, activity.getString(R.string.bookrecommend)
                        , null, null);

                statClick("entry", null, position);

            }
        };


        // The loop bound is the smaller of the entry count and the slot count. Six entries give 4
        // iterations, and two entries leave slots 3 and 4 untouched.
        for (int i = 0; i < Math.min(operationColumInfos.size(), imageResIds.length); i++) {
            ScrollColumnInfo info = operationColumInfos.get(i);
            ImageView imageView = ViewHolder.get(getRootView(), imageResIds[i]);
            ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
                    info.imageUrl, imageView, ImageUtils.getLocalstoreCommonOptions());
            View children = ViewHolder.get(getRootView(), contentResIds[i]);
            // Each bound slot is explicitly made visible, while unbound slots keep the visibility
            // the layout gives them.
            children.setVisibility(View.VISIBLE);

            // The index tag is stored before the listener is attached so that onClick can unbox
            // it.
            children.setTag(Integer.valueOf(i));
            statExposure("entry", null, i);
            children.setOnClickListener(mTagOnClickListen);
        }

        // The card-level exposure is reported after all per-entry exposures.
        statExposure();
    }


    @Override
    public void setDisplay(int dis) {
        mDispaly = dis;
    }


    @Override
    public void change() {
    }

}
