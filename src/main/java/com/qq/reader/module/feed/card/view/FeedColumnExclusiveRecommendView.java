/*
 * Renders a feed column card in one of two modes, chosen by the column's uiStyle: 3 binds a
 * NewUserItem into the new-user group, and 4 binds an OldUserItem into the cover group with a
 * month and day stamp. Each constructor inflates the layout into this view and then calls
 * initViews, so every field is looked up before updateData can use it. updateData records
 * cardType, dataId and userType, which reportExposure later reads when it builds the exposure
 * event. The isHuaWei flavor check changes the cover count, the new-user binding and the fields
 * the event carries.
 */
package com.qq.reader.module.feed.card.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.feed.card.ExposableCard;
import bookstore.column.entry.ColumnItem;
import bookstore.column.entry.NewUserItem;
import bookstore.column.entry.OldUserItem;

import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FeedColumnExclusiveRecommendView extends RelativeLayout implements ExposableCard {

    public TextView titleText;
    public TextView descText;
    public ImageView badgeImage;
    public View imageGroup; // 封面的父容器
    public ImageView coverImage1; // 图片1
    public ImageView coverImage2; // 图片2
    public ImageView coverImage3; // 图片3
    public ImageView coverImage4; // 图片4

    public TextView monthText;
    public TextView dayText;
    /**
     * Indexed by month number minus one, so month "03" maps to monthNames[2], "Mar".
     */
    public final String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Stays null until a style 3 or 4 item is bound; reportExposure adds it as extra1 only when it
     * is non-empty.
     */
    public String userType = null;// 新老用户

    // 新用户信息
    public View newUserGroup;
    public TextView newUserTitle;
    public TextView newUserSubtitle;
    public ImageView newUserIcon;

    public View extraView;
    public View oldUserGroup;
    public int cardType;
    public String dataId;
    /**
     * The least number of book ids an old-user item must carry before any cover is loaded;
     * initViews lowers it to 3 on the isHuaWei flavor.
     */
    public int coverCount = 4;

    public FeedColumnExclusiveRecommendView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_feed_column_exclusive_recommend, this, true);
        initViews();
    }

    public FeedColumnExclusiveRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_feed_column_exclusive_recommend, this, true);
        initViews();
    }

    public final void initViews() {
        if (FlavorUtils.isHuaWei()) {
            coverCount = 3;
        }
        // The container with id rl_new_user_book is the old-user group; bindNewUser and
        // bindOldUser show it and newUserGroup alternately.
        oldUserGroup = findViewById(R.id.rl_new_user_book);
        titleText = (TextView) findViewById(R.id.exclusive_title);
        descText = (TextView) findViewById(R.id.exclusive_introduce);
        badgeImage = (ImageView) findViewById(R.id.exclusive_mark);
        imageGroup = findViewById(R.id.book_cover_image_group);
        coverImage1 = (ImageView) findViewById(R.id.image_1);
        coverImage2 = (ImageView) findViewById(R.id.image_2);
        coverImage3 = (ImageView) findViewById(R.id.image_3);
        coverImage4 = (ImageView) findViewById(R.id.image_4);
        monthText = (TextView) findViewById(R.id.tv_update_time);
        dayText = (TextView) findViewById(R.id.tv_update_day);

        // 新用户
        newUserGroup = findViewById(R.id.rl_new_user);
        // These three are looked up inside newUserGroup rather than the whole card, so their ids
        // resolve within that group.
        newUserTitle = newUserGroup.findViewById(R.id.tv_title);
        newUserSubtitle = newUserGroup.findViewById(R.id.tv_subtitle);
        newUserIcon = newUserGroup.findViewById(R.id.iv_icon);

        extraView = findViewById(R.id.divider_top);
    }

    @Override
    public void updateData(ColumnItem column) {
        if (column == null) {
            return;
        }
        // cardType and dataId are recorded for every non-null column, even when uiStyle is neither
        // 3 nor 4 and nothing gets bound.
        cardType = column.uiStyle;
        dataId = column.positionId;
        if(cardType == 3){
            // Style 3 ties the column to NewUserItem; any other subtype makes this cast throw
            // ClassCastException.
            final NewUserItem newUserItem = (NewUserItem) column;
            bindNewUser(newUserItem);
            userType = "newuser";
        }

        if(cardType == 4){
            final OldUserItem oldUserItem = (OldUserItem) column;
            bindOldUser(oldUserItem);
            userType = "olduser";
        }
    }

    public final void bindNewUser(NewUserItem newUserItem) {
        newUserGroup.setVisibility(VISIBLE);
        oldUserGroup.setVisibility(GONE);

        if (FlavorUtils.isHuaWei()) {
            // On this flavor the cover is found from the window's root view through ViewHolder and
            // reset to the default banner drawable, and the new-user title, subtitle and icon are
            // left unfilled.
            View root = this.getRootView();
            ImageView imgCover = (ImageView) ViewHolder.get(root, R.id.img_cover);
            imgCover.setImageResource(R.drawable.listen_banner_img_default);
        }else{
            extraView.setVisibility(VISIBLE);
            imageGroup.setVisibility(GONE);
            // 设置新用户信息
            newUserTitle.setText(newUserItem.getTitle()); // 标题
            newUserSubtitle.setText(newUserItem.getDesc()); // 描述
            newUserIcon.setBackgroundResource(R.drawable.ic_new_user_book_recommand); // 图标
        }
    }

    public final void bindOldUser(OldUserItem oldUserItem) {
        newUserGroup.setVisibility(GONE);
        oldUserGroup.setVisibility(VISIBLE);
        if(extraView != null) {
            extraView.setVisibility(GONE);
        }

        imageGroup.setVisibility(VISIBLE);
        titleText.setText(oldUserItem.getTitle());
        descText.setText(oldUserItem.getDesc());
        badgeImage.setImageResource(R.drawable.feed_news_item_mark_exclusive_day);

        ArrayList<String> bids = oldUserItem.getBids();
        // Covers are loaded only when the item has at least coverCount ids; with fewer, the images
        // keep what they showed before. Each id goes through Long.parseLong, so a non-numeric id
        // throws NumberFormatException.
        if (bids.size() >= coverCount) {
            ImageUtils.displayImage(getContext(), CommonUtility.getMatchIconUrlByBid(Long.parseLong(bids.get(0))), coverImage1, ImageUtils.getOPPOCommonOptions());
            ImageUtils.displayImage(getContext(), CommonUtility.getMatchIconUrlByBid(Long.parseLong(bids.get(1))), coverImage2, ImageUtils.getOPPOCommonOptions());
            ImageUtils.displayImage(getContext(), CommonUtility.getMatchIconUrlByBid(Long.parseLong(bids.get(2))), coverImage3, ImageUtils.getOPPOCommonOptions());
            if(coverImage4 != null){
                ImageUtils.displayImage(getContext(), CommonUtility.getMatchIconUrlByBid(Long.parseLong(bids.get(3))), coverImage4, ImageUtils.getOPPOCommonOptions());
            }
        }
        // Worked example: a time that formats to "03-07" splits into "03" and "07", strips to "3"
        // and "7", and shows "Mar" and "7".
        String dateText = formatDate(oldUserItem.getTime());
        if(!TextUtils.isEmpty(dateText)){
            String[] dateArr = dateText.split("-");
            // Any result other than exactly two parts leaves the earlier month and day text in
            // place.
            if(dateArr.length == 2){
                String month = stripLeadingZero(dateArr[0]);
                String day = stripLeadingZero(dateArr[1]);
                int monthVal = Integer.parseInt(month);
                monthText.setText(monthNames[monthVal-1]);
                dayText.setText(day);
            }
        }
    }

    /**
     * Formats a millisecond timestamp as two-digit month and day using the default locale and time
     * zone; a new SimpleDateFormat is built on each call.
     */
    public final String formatDate(long t){
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        Date date = new Date(t);
        return format.format(date);
    }

    /**
     * 去掉开头的0
     */
    public final String stripLeadingZero(String str){
        // Meant for the two-character parts from formatDate: "07" gives "7", while "12" comes back
        // unchanged.
        if(str.startsWith("0")){
            return str.substring(1,2);
        }
        return str;
    }

    @Override
    public void change() {

    }

    @Override
    public void reportExposure(BaseCard card) {
        // The event always carries the card's page info, column id and column distance; the
        // "column" data type, dataId and position 0 are added only when the isHuaWei flavor check
        // is false.
        StatEvent.Builder builder = new ExposureEvent.Builder(card.getPageInfo()).setColId(card.getColumnId()).setColDis(card.getColumnDis());
        if(!FlavorUtils.isHuaWei()){
            builder.setDataType("column").setDataID(dataId).setDataPosition(0);
        }
        if(!TextUtils.isEmpty(userType)) {
            builder.setExtra1(userType);
        }
        builder.build().commit();
    }
}
