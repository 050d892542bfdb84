/*
 * Renders an operation card of two or four image entries that each open a link. parseData reads
 * the "content" array into ColumnInfo entries and accepts the card only when exactly 2 or 4
 * entries parse. attachView then binds entry i to slot i of four parallel view-id arrays. It tags
 * each slot with its index so that one shared listener can open that entry's href and report the
 * click. The linear_center group is shown only for four entries. parseData must succeed before
 * attachView, because attachView reads operationColumInfos without a null check.
 */
package com.qq.reader.module.feed.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class FeedOperationColumnCard extends FeedMultiClickBaseCard
        implements FeedCardListener {

    public static final String JSON_KEY_PROMOTION_NAME = "pushName";

    /**
     * 小标题
     */
    public static final String JSON_KEY_TITLE = "title";

    /**
     * 运营位条目：跳转链接与图片
     */
    public class ColumnInfo {
        public String href;
        public String imageUrl;

        /**
         * Returns true for any non-null json. optString yields an empty string for a missing key,
         * so an entry with no "href" is still accepted with href "". False comes only from null
         * input or a caught exception.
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
     * Rebuilt by every successful parseData call. The list index equals the slot index in the id
     * arrays and the Integer tag put on each slot view.
     */
    public ArrayList<ColumnInfo> operationColumInfos;

    /**
     * Defaults to true, and only the three-argument constructor overrides it.
     */
    public boolean isUsedAsFeedCard = true;

    /**
     * Becomes true on the first attachView call and is never reset here.
     */
    public boolean mAttached = false;

    public FeedOperationColumnCard(NativeBasePage bindPage, String cardClazz) {
        super(bindPage, cardClazz);
    }

    public FeedOperationColumnCard(NativeBasePage bindPage, String cardClazz, boolean miFeed) {
        super(bindPage, cardClazz);
        this.isUsedAsFeedCard = miFeed;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.card_feed_operation_column;
    }


    /**
     * These three arrays are parallel, with index i naming the views of slot i. They have four
     * slots, so parseData's limit of 2 or 4 entries keeps every loop index in range.
     */
    public int[] imageResIds = new int[]{R.id.img_content_1, R.id.img_content_2,
            R.id.img_content_3, R.id.img_content_4};
    public int[] titleResIds = new int[]{R.id.tv_title_1, R.id.tv_title_2,
            R.id.tv_title_3, R.id.tv_title_4};

    public int[] contentResIds = new int[]{R.id.group_content_1, R.id.group_content_2,
            R.id.group_content_3, R.id.group_content_4};

    @Override
    public boolean parseData(JSONObject data) throws Exception {
        if (data != null) {
            operationColumInfos = new ArrayList<ColumnInfo>();

            JSONArray contentArray = data.optJSONArray("content");
            // The null check in the loop condition turns a missing "content" array into zero
            // entries, which the size check below then rejects. getJSONObject throws on a
            // non-object element, and that propagates out of parseData.
            for (int i = 0; contentArray != null && i < contentArray.length(); i++) {
                JSONObject object = contentArray.getJSONObject(i);
                ColumnInfo columnInfo = new ColumnInfo();
                boolean isOk = columnInfo.parseFromJson(object);
                if (isOk) {
                    operationColumInfos.add(columnInfo);
                }
            }
            // Only exactly 2 or 4 parsed entries are accepted. For example, 3 valid objects give
            // size 3, which logs and returns false.
            if (operationColumInfos.size() == 2 || operationColumInfos.size() == 4) {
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

    @Override
    public void attachView() {
        mAttached = true;
        // Passes the attach time in milliseconds to setColumnDis before any slot is bound.
        setColumnDis(System.currentTimeMillis());
        View.OnClickListener mTagOnClickListen = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the Integer index set on the slot in the loop below, so the listener needs
                // no per-slot state.
                int position = (Integer) v.getTag();

                ColumnInfo item = operationColumInfos.get(position);
                Log.d("devSelect", "OperationColumn onclick");
                // Opens the entry's href from the activity supplied by the event listener, passing
                // null for the three remaining arguments.
                JumpUtils.openUrl(getEvnetListener().getFromActivity(),
                        item.href, null, null, null);

                // Uses the same "entry" key and position as the per-slot exposure, so clicks and
                // exposures line up by slot.
                statClick("entry", null, position);

            }
        };


        // Binds only as many slots as there are entries. With 2 entries, slots 3 and 4 are left as
        // the layout defines them.
        for (int i = 0; i < operationColumInfos.size(); i++) {
            ColumnInfo info = operationColumInfos.get(i);
            TextView title = ViewHolder.get(getRootView(), titleResIds[i]);
            // Title views are hidden for every bound slot, so only images show.
            title.setVisibility(View.GONE);
            ImageView imageView = ViewHolder.get(getRootView(), imageResIds[i]);
            ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
                    info.imageUrl, imageView, ImageUtils.getOPPOCommonOptions());
            View children = ViewHolder.get(getRootView(), contentResIds[i]);
            // The tag must be set before any click can arrive, because onClick unboxes it
            // directly.
            children.setTag(Integer.valueOf(i));
            statExposure("entry", null, i);
            children.setOnClickListener(mTagOnClickListen);
        }

        LinearLayout mGroup = ViewHolder.get(getRootView(), R.id.linear_center);
        if (mGroup != null && operationColumInfos != null) {
            // Four entries make linear_center visible and two make it GONE. A size of 2 therefore
            // hides it.
            if (operationColumInfos.size() == 4) {
                mGroup.setVisibility(View.VISIBLE);
            } else {
                mGroup.setVisibility(View.GONE);
            }
        }



        // The card-level exposure with null keys is sent after all per-entry exposures.
        statExposure();
    }


    @Override
    public void setDisplay(int dis) {
        // Stores the value in the inherited mDispaly field.
        mDispaly = dis;
    }


    @Override
    public void change() {
    }

    //*********************************************
    // 打点
    //*********************************************

    private void showStatics() {
    }

    private void clickStatics() {
    }


}
