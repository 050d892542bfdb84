/*
 * Binds one book row of an inventory-style ranking card. It declares its own copies of the parsed
 * fields and overrides parseData, attachView, gotoDetails and the matching getters, so the
 * parent's versions of these never run for it. Getters it does not override, such as getCid,
 * getNum_str, getTenyear_ranking and isFirstTime, read parent fields that this parseData never
 * fills. parseData must run before attachView or gotoDetails, since both read the stored id and
 * page name.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import app.facade.click.ItemClickContext;

import org.json.JSONObject;

public class RankInventoryItem extends RankBookListItem
{

    public static final String TAG = "RankInventoryItem";

    private String rank_title;

    private String slogon;

    private String frequency;

    private String id;// 书id

    private String title;// 书名

    private String author;// 书作者

    private int num;// 热度参数

    private String unit;

    private String sellingPoint;

    private int finished;// 0=未完结 1=已完结

    private int rankDiff;// 排名上升传正整数，下降传负整数，不变为 0, 新上榜传 null

    private int year;// 年份

    private boolean isFirstItem = false;

    /**
     * Column id from the columnId key; sent as the column in both analytics events.
     */
    private String columnId;

    /**
     * Header title and intro shown on the first item, read from the columnTitle and columnIntro
     * keys.
     */
    private String columnTitle;

    private String columnIntro;

    /**
     * Filled through the overridden setPageName, so this field, not the parent's, holds the page
     * name.
     */
    private String pageName;

    private String shortIntro;

    @Override
    public void parseData(JSONObject jsonObject)
    {
        columnTitle = jsonObject.optString("columnTitle");
        columnIntro = jsonObject.optString("columnIntro");
        columnId = jsonObject.optString(RankBookListItem._COLUMN_ID);
        rank_title = jsonObject.optString(RankBookListItem._RANK_TITLE);
        slogon = jsonObject.optString(RankBookListItem._SLOGON);
        frequency = jsonObject.optString(RankBookListItem._FREQUENCY);
        // The default applies only when the key is absent; a JSON null arrives as the text "null"
        // and is replaced below, while an empty string is kept as is.
        unit = jsonObject.optString(_UNIT, "阅读");
        if (unit.equals("null")) {
            unit = "阅读";
        }
        author = jsonObject.optString(_AUTHOR);
        num = jsonObject.optInt(_NUM);
        sellingPoint = jsonObject.optString(_SELLINGPOINT);
        finished = jsonObject.optInt(_FINISHED);
        id = jsonObject.optString(_ID);
        title = jsonObject.optString(_TITLE);
        shortIntro = jsonObject.optString(_SHORTINTRO);
        // No new-entry flag is derived here; a JSON null simply becomes 0.
        rankDiff = jsonObject.optInt(_RANKDIFF);
        year = jsonObject.optInt(_YEAR);
        isFirstItem = jsonObject.optBoolean(RankBookListItem._FIRST, false);
        setPageName(jsonObject.optString(RankBookListItem._PAGE_NAME));
    }

    @Override
    public void attachView(View view, int position, String pageName)
    {
        View slogan = view.findViewById(R.id.rank_list_slogon_layout);
        TextView ranktitle = (TextView) view.findViewById(R.id.rank_list_ranktitle);
        TextView rankslogon = (TextView) view.findViewById(R.id.rank_list_rankslogon);
        View divider = view.findViewById(R.id.card_rank_inventory_divider);
        // Unlike the parent, the header depends on the isFirst flag alone, not on the position.
        if (isFirstItem()) {
            divider.setVisibility(View.GONE);
            slogan.setVisibility(View.VISIBLE);
            ranktitle.setText(getColumnTitle());
            rankslogon.setText(getColumnIntro());
            slogan.setOnClickListener(null);
        } else {
            divider.setVisibility(View.VISIBLE);
            slogan.setVisibility(View.GONE);
        }
        TextView ranking = (TextView) view.findViewById(R.id.rank_inventory_ranking);
        TextView sellingpoint = (TextView) view.findViewById(R.id.rank_inventory_sellingpoint);
        ImageView content_img = (ImageView) view.findViewById(R.id.rank_inventory_content_img);
        TextView content_title = (TextView) view.findViewById(R.id.rank_inventory_content_title);
        TextView content_author = (TextView) view.findViewById(R.id.rank_inventory_content_author);
        TextView content_finish = (TextView) view.findViewById(R.id.rank_inventory_content_finish);
        TextView content_intro = (TextView) view.findViewById(R.id.rank_inventory_content_intro);
        // The badge number is position + 1, with dedicated tags for positions 0 to 2.
        if (position == 0) {
            ranking.setBackgroundResource(R.drawable.rank_tag_1);
        } else if (position == 1) {
            ranking.setBackgroundResource(R.drawable.rank_tag_2);
        } else if (position == 2) {
            ranking.setBackgroundResource(R.drawable.rank_tag_3);
        } else {
            ranking.setBackgroundResource(R.drawable.rank_tag_other);
        }
        ranking.setText(String.valueOf((position + 1)));
        sellingpoint.setText(this.getSellingPoint());
        content_title.setText(this.getTitle());
        content_author.setText(this.getAuthor());
        // A finished value of 1 shows the finished marker; any other value hides it.
        if (this.getFinished() == 1) {
            content_finish.setVisibility(View.VISIBLE);
        } else {
            content_finish.setVisibility(View.GONE);
        }
        // A non-empty intro gets a fixed prefix; otherwise the text is cleared, so the view keeps
        // nothing from an earlier bind.
        if (!TextUtils.isEmpty(this.getShortIntro())) {
            content_intro.setText("小编点评：" + this.getShortIntro());
        } else {
            content_intro.setText("");
        }
        // The cover loads only for a non-empty id of decimal digits; any other id skips it.
        if (!TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id)) {
            String mUrl = CommonUtility.getMatchIconUrlByBid(Long.valueOf(id));

            ImageUtils.displayImage(
                    ReaderApplication.getInstance().getApplicationContext(), mUrl,
                    content_img,
                    ImageUtils.getLocalstoreCommonOptions());
        }

        String pageNameId = getPageName();
        // Exposure is recorded on every bind with a non-empty page name, with no check against a
        // shown page.
        if (!TextUtils.isEmpty(pageNameId)) {
            new ExposureEvent.Builder(pageNameId)
                    .setColId(getColumnId())
                    .setDataType("bid")
                    .setDataID(getId())
                    .build()
                    .commit();
        }
    }

    @Override
    public void gotoDetails(ItemClickContext iEventListener)
    {
        // Same navigation flow as the parent: an unparsable or non-positive id does nothing at
        // all.
        long bid = 0;
        try {
            bid = Long.parseLong(this.getId());

        } catch (Exception e) {

        }

        if (bid > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_JUMP_PAGENAME", "DetailPage");
            bundle.putLong("URL_BUILD_PERE_BOOK_ID", bid);

            try {
                Postcard post = ARouter.getInstance().build("/bookStore/bookDetail")
                        .with(bundle);
                post.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                post.navigation(iEventListener.getFromActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The click event carries the columnId and is recorded even if routing threw.
            String pageNameId = getPageName();
            if (!TextUtils.isEmpty(pageNameId)) {
                new ClickEvent.Builder(pageNameId)
                        .setColId(getColumnId())
                        .setDataType("bid")
                        .setDataID(getId())
                        .build()
                        .commit();
            }
        }
    }

    @Override
    public String getRank_title()
    {
        return rank_title;
    }

    @Override
    public String getSlogon()
    {
        return slogon;
    }

    @Override
    public String getFrequency()
    {
        return frequency;
    }

    @Override
    public int getYear()
    {
        return year;
    }

    @Override
    public String getId()
    {
        return id;
    }

    @Override
    public String getTitle()
    {
        return title;
    }

    @Override
    public String getAuthor()
    {
        return author;
    }

    @Override
    public String getShortIntro()
    {
        return shortIntro;
    }

    @Override
    public int getFinished()
    {
        return finished;
    }

    @Override
    public int getNum()
    {
        return num;
    }

    @Override
    public String getUnit()
    {
        return unit;
    }

    @Override
    public int getRankDiff()
    {
        return rankDiff;
    }

    @Override
    public String getSellingPoint()
    {
        return sellingPoint;
    }

    /**
     * Read by attachView to decide whether the column header is shown.
     */
    public boolean isFirstItem()
    {
        return isFirstItem;
    }

    public String getColumnId()
    {
        return columnId;
    }

    public String getColumnTitle()
    {
        return columnTitle;
    }

    public String getColumnIntro()
    {
        return columnIntro;
    }

    @Override
    public void setPageName(String pageName)
    {
        this.pageName = pageName;
    }

    @Override
    public String getPageName()
    {
        return pageName;
    }

}
