/*
 * Turns one JSON book entry of a ranking column into fields, then binds them into a list row. The
 * row shows a rank badge, selling point, title, intro, author, finished tag and cover, and logs an
 * exposure event. A tap opens the book detail page and logs a click event. parseData must run
 * before attachView or gotoDetails, because only parseData fills the fields they read. The row
 * flagged as first also shows the column intro in place of its divider.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import app.facade.click.ItemClickContext;

import org.json.JSONObject;

public class RankMoreInventoryDetailItem extends RankBookListItem {
    public static final String TAG = "RankMoreInventoryDetailItem";
    private String author;
    private String id;
    private String shortIntro;
    private String slogon;
    private int finished;
    private String title;
    private int rankDiff;
    private String sellingPoint;
    private String columnId;
    private String columnTitle;
    private String columnIntro;
    /**
     * Read from the "isFirst" key, which defaults to false. When true, attachView shows the column
     * intro and hides the divider.
     */
    private boolean isFirstItem = false;

    private String rank_title;
    private String frequency;
    private int year;
    private String unit;
    private int num;


    @Override
    public void parseData(JSONObject jsonObject) {
        // optString gives an empty string for a missing key, and optInt gives 0, so a sparse entry
        // never throws.
        columnTitle = jsonObject.optString("columnTitle");
        columnIntro = jsonObject.optString("columnIntro");
        columnId = jsonObject.optString("columnId");
        rank_title = jsonObject.optString("rank_title");
        slogon = jsonObject.optString("slogon");
        frequency = jsonObject.optString("frequency");
        // optString returns the text "null" for a JSON null value, so that case is also reset to
        // the default unit.
        unit = jsonObject.optString("unit", "阅读");
        if (unit.equals("null")) {
            unit = "阅读";
        }
        author = jsonObject.optString("author");
        num = jsonObject.optInt("num");
        sellingPoint = jsonObject.optString("sellingPoint");
        finished = jsonObject.optInt("finished");
        id = jsonObject.optString("id");
        title = jsonObject.optString("title");
        shortIntro = jsonObject.optString("shortIntro");
        rankDiff = jsonObject.optInt("rankDiff");
        year = jsonObject.optInt("year");
        isFirstItem = jsonObject.optBoolean("isFirst", false);
    }

    @Override
    public void attachView(View view, int index, String status) {

        TextView sloganTv = (TextView) view.findViewById(R.id.more_inventory_detail_slogon);
        View divider = view.findViewById(R.id.divider);
        // Only the first row shows the column intro, and it drops its divider so the intro sits
        // directly above the list.
        if (isFirstItem()) {
            sloganTv.setVisibility(View.VISIBLE);
            sloganTv.setText(getColumnIntro());
            divider.setVisibility(View.GONE);
        } else {
            sloganTv.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        }

        TextView ranking = (TextView) view.findViewById(R.id.rank_inventory_ranking);
        TextView sellingPointTv = (TextView) view.findViewById(R.id.rank_inventory_sellingpoint);

        // Positions 0 to 2 each get their own badge, and every later position shares one. For
        // example, index 4 gets the shared badge and shows "5".
        if (index == 0) {
            ranking.setBackgroundResource(R.drawable.rank_tag_1);
        } else if (index == 1) {
            ranking.setBackgroundResource(R.drawable.rank_tag_2);
        } else if (index == 2) {
            ranking.setBackgroundResource(R.drawable.rank_tag_3);
        } else {
            ranking.setBackgroundResource(R.drawable.rank_tag_other);
        }

        // The badge text is one-based, while index is zero-based.
        ranking.setText(String.valueOf(index + 1));

        sellingPointTv.setText(getSellingPoint());

        ImageView coverIv = (ImageView) view.findViewById(R.id.more_inventory_detail_cover);
        TextView titleTv = (TextView) view.findViewById(R.id.more_inventory_detail_title);
        TextView introTv = (TextView) view.findViewById(R.id.more_inventory_detail_intro);
        TextView authorTv = (TextView) view.findViewById(R.id.more_inventory_detail_author);
        TextView finishTv = (TextView) view.findViewById(R.id.more_inventory_detail_finish);
        titleTv.setText(getTitle());

        // An empty intro leaves the field blank instead of showing the prefix on its own.
        if (!TextUtils.isEmpty(getShortIntro())) {
            introTv.setText("小编点评：" + getShortIntro());
        } else {
            introTv.setText("");
        }


        authorTv.setText(getAuthor());

        // Only the value 1 shows the finished tag. Zero, which is also the value for a missing
        // key, and any other value hide it.
        if (getFinished() == 1) {
            finishTv.setVisibility(View.VISIBLE);
        } else {
            finishTv.setVisibility(View.GONE);
        }

        // An empty or non-numeric id leaves coverBid at 0, and that 0 is still passed on to build
        // the cover URL.
        long coverBid = 0;
        try {
            coverBid = Long.parseLong(id);
        } catch (Exception e) {
        }
        String coverUrl = CommonUtility.getMatchIconUrlByBid(coverBid);
        ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), coverUrl, coverIv, ImageUtils.getLocalstoreCommonOptions());

        // An exposure event tagged with the column id is committed every time the row is bound.
        String pageName = "inventory";
        if (!TextUtils.isEmpty(pageName)) {
            new ExposureEvent.Builder(pageName).setColId(getColumnId()).build().commit();
        }

    }

    @Override
    public void gotoDetails(ItemClickContext evnetListener) {

        // A non-numeric id leaves bid at 0, and the check below then stops navigation.
        long bid = 0;
        try {
            bid = Long.parseLong(getId());
        } catch (Exception e) {
        }

        // For a bid of zero or below, the method returns before navigating and before logging the
        // click.
        if (bid <= 0) {
            return;
        }

        Bundle bundle = new Bundle();
        // The detail page receives the numeric book id. NEW_TASK is set so the route can start
        // even when the caller's context is not an activity.
        bundle.putString("KEY_JUMP_PAGENAME", "DetailPage");
        bundle.putLong("URL_BUILD_PERE_BOOK_ID", bid);
        // A routing failure is only printed, and the click event below is still committed.
        try {
            ARouter.getInstance().build("/bookStore/bookDetail")
                    .with(bundle)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(evnetListener.getFromActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String pageName = "inventory";
        if (!TextUtils.isEmpty(pageName)) {
            // The click is reported against the column, with the raw id string as the data id.
            new ClickEvent.Builder(pageName)
                    .setColId(getColumnId())
                    .setBeaconId("J_116")
                    .setDataType("bid")
                    .setDataID(getId()).build().commit();
        }
    }

    @Override
    public String getRank_title() {
        return rank_title;
    }

    @Override
    public String getSlogon() {
        return slogon;
    }

    @Override
    public String getFrequency() {
        return frequency;
    }

    @Override
    public int getYear() {
        return year;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public String getShortIntro() {
        return shortIntro;
    }

    @Override
    public int getFinished() {
        return finished;
    }

    @Override
    public int getNum() {
        return num;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public int getRankDiff() {
        return rankDiff;
    }

    @Override
    public String getSellingPoint() {
        return sellingPoint;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    /**
     * The column id tags both the exposure event in attachView and the click event in gotoDetails.
     */
    public String getColumnId() {
        return columnId;
    }

    public String getColumnTitle() {
        return columnTitle;
    }

    public String getColumnIntro() {
        return columnIntro;
    }

}
