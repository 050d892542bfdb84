/*
 * Holds one entry in a list of ranking columns. It reads five string fields from JSON, and its row
 * shows only the title. A tap routes to a second-level page, passing the column's ids, title and
 * intro in a bundle, and logs a click event for the column. parseData must run first, or every
 * value passed on is null.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.R;
import com.qq.reader.common.monitor.v1.ClickEvent;
import app.facade.click.ItemClickContext;

import org.json.JSONObject;

public class RankMoreInventoryItem extends RankBookListItem {

    public static final String TAG = "RankMoreInventoryItem";
    private String rank_id;
    private String rank_title;
    private String columnId;
    private String intro;
    private String title;

    @Override
    public void parseData(JSONObject jsonObject) {
        rank_id = jsonObject.optString("rank_id");
        rank_title = jsonObject.optString("rank_title");
        columnId = jsonObject.optString("columnId");
        intro = jsonObject.optString("intro");
        // Missing keys yield empty strings, not null.
        title = jsonObject.optString("title");
    }

    @Override
    public void attachView(View view, int index, String status) {

        // The row displays nothing but the title. The other fields are used only when navigating.
        TextView titleTv = (TextView) view.findViewById(R.id.rank_more_inventory_title);
        titleTv.setText(getTitle());

    }

    @Override
    public void gotoDetails(ItemClickContext evnetListener) {

        Bundle bundle = new Bundle();
        // The title is sent twice, under LOCAL_STORE_IN_TITLE and columnTitle. rank_id travels as
        // the group id, alongside the column id.
        bundle.putString("KEY_JUMP_PAGENAME", "rank_more_inventory_detail");
        bundle.putString("LOCAL_STORE_IN_TITLE", getTitle());
        bundle.putString("NEW_RANK_ACTION_GROUP_ID", getRank_id());
        bundle.putString("NEW_RANK_ACTION_COLUMN_ID", getColumnId());
        bundle.putString("columnTitle", getTitle());
        bundle.putString("columnIntro", getIntro());
        // A routing failure is printed, and the click is still logged afterwards.
        try {
            ARouter.getInstance().build("/bookStore/twoLevel")
                    .with(bundle)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(evnetListener.getFromActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String pageName = "all_inventories";
        if (!TextUtils.isEmpty(pageName)) {
            // The click is recorded with the column id as its data id.
            new ClickEvent.Builder(pageName)
                    .setBeaconId("J_114")
                    .setDataType("column")
                    .setDataID(getColumnId()).build().commit();
        }
    }

    public String getColumnId() {
        return columnId;
    }

    public String getIntro() {
        return intro;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getRank_id() {
        return rank_id;
    }

    @Override
    public String getRank_title() {
        return rank_title;
    }
}
