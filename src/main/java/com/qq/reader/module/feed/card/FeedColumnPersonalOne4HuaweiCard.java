/*
 * A feed card that shows one column entry. parseData turns the card's JSON into a ColumnItem,
 * remapping two style codes to UI styles first. It stores the item in mFeedOperationCommonModel,
 * which attachView later reads. attachView binds that item to the single entry view and routes
 * clicks back to the item with this card and position 0, so data should be parsed before the view
 * is attached.
 */
package com.qq.reader.module.feed.card;

import android.view.View;

import app.feed.card.ExposableCard;
import app.feed.card.FeedCardListener;
import bookstore.column.entry.ColumnItem;

import com.qq.reader.R;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.feed.card.view.FeedColumnExclusiveRecommendView;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

import org.json.JSONObject;

import app.reader.feed.operation.column.parser.FeedOperationParser;

public class FeedColumnPersonalOne4HuaweiCard extends FeedBaseCard implements FeedCardListener {
    public static final String JSON_KEY_PROMOTION_NAME = "pushName";
    public static final String JSON_KEY_TITLE = "title";
    public final String TAG = "FeedColumnPersonal";
    public ArrayList<View> views = new ArrayList<>();
    public boolean isUsedAsFeedCard = false;
    /**
     * Set only when parsing yields a non-null item, so a failed later parse keeps the earlier
     * item.
     */
    public ColumnItem mFeedOperationCommonModel = null;

    public FeedColumnPersonalOne4HuaweiCard(NativeBasePage nativeBasePage, String cardId) {
        super(cardId);
        if (!this.isUsedAsFeedCard) {
            setShowDivider(true);
        }
    }

    @Override
    public int getResLayoutId() {
        return 2131493400;
    }

    @Override
    public boolean swipeEnable() {
        return false;
    }

    @Override
    public void attachView() {
        setColumnDis(System.currentTimeMillis());
        // Clearing first keeps repeated attach calls from stacking duplicate view references.
        if (this.views.size() > 0) {
            this.views.clear();
        }
        this.views.add((FeedColumnExclusiveRecommendView) ViewHolder.get(getRootView(), R.id.item));
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the ColumnItem stored in the loop below, so a click forwards to the
                // same item the view displays.
                ColumnItem columnItem = (ColumnItem) view.getTag();
                if (view.getId() == R.id.item) {
                    columnItem.click(FeedColumnPersonalOne4HuaweiCard.this, 0);
                }
            }
        };
        for (int i = 0; i < this.views.size(); i++) {
            View view = this.views.get(i);
            ColumnItem columnItem = this.mFeedOperationCommonModel;
            // Only ExposableCard views get the tag, data and listener; every view gets the click
            // handler.
            if (view instanceof ExposableCard) {
                view.setTag(columnItem);
                ((ExposableCard) view).updateData(columnItem);
                ((ExposableCard) view).setFeedCardListener(this);
            }
            view.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean parseData(JSONObject json) throws Exception {
        if (json == null) {
            return false;
        }
        Log.d("FeedColumnPersonal", "parseData " + json.toString());
        try {
            // Styles 33 and 34 are rendered with ui styles 3 and 4
            int style = json.optInt("style");
            // The value is written back into the JSON before the parser reads it: style 33 becomes
            // uistyle 3 and style 34 becomes uistyle 4. Other styles keep whatever uistyle the
            // JSON already has.
            if (style == 33) {
                json.put("uistyle", 3);
            } else if (style == 34) {
                json.put("uistyle", 4);
            }
            ColumnItem parsedItem = FeedOperationParser.parse(json);
            if (parsedItem != null) {
                this.mFeedOperationCommonModel = parsedItem;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("入口组 mFeedOperationCommonModel null ? ");
            sb.append(this.mFeedOperationCommonModel == null);
            Log.d("FeedColumnPersonal", sb.toString());
            // True whenever a model exists, even if it came from an earlier parse.
            if (this.mFeedOperationCommonModel != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.printErrStackTrace("FeedColumnPersonalOne", e, null, null);
            return false;
        }
    }

    @Override
    public void change() {
    }
}
