/*
 * Shows a card with a title, a subtitle and three book covers, filled from one of two column types
 * picked by uiStyle. Style 1 is a SloganColumnItem with a fixed editor's-choice title and hidden
 * name labels; style 2 is a FeedOperationModelStyle2 with its own title and visible labels.
 * updateData stores dataType, dataId and statType as it binds, and reportExposure passes exactly
 * those three values to the card's statExposure, so exposure should be reported after a bind. Any
 * other uiStyle binds nothing and keeps the values from the previous call.
 */
package com.qq.reader.module.feed.card.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.feed.card.ExposableCard;
import bookstore.column.entry.ColumnItem;
import bookstore.column.entry.SloganColumnItem;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.feed.model.FeedOperationModelStyle2;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

/**
 * 三张封面，一张是半张图片，居右垂直排列的卡片
 */
public class FeedColumnThreeBooksOneHalfCoverOneView extends LinearLayout implements ExposableCard{

    public TextView titleText;
    public TextView subtitleText;
    public TextView extraText1;
    public TextView extraText2;
    public TextView extraText3;
    public ImageView coverImage1;
    public ImageView coverImage2;
    public ImageView coverImage3;
    /**
     * Set by updateData: "column" with the position id for style 1, or "rankId" with the action id
     * for style 2.
     */
    public String dataType, dataId;
    public int styleType;
    /**
     * 1 or 2 to match the bound style; it stays 0 until a bind succeeds.
     */
    public int statType;
    /**
     * Book ids from the last bound item; the first three supply the cover images.
     */
    public ArrayList<String> coverIds;

    public FeedColumnThreeBooksOneHalfCoverOneView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.feed_colum_three_books_one_half_cover_one, this, true);
        initViews();
    }

    public FeedColumnThreeBooksOneHalfCoverOneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.feed_colum_three_books_one_half_cover_one, this, true);
        initViews();
    }

    public final void initViews() {
        // Orientation is set in code so that the inflated children stack vertically.
        setOrientation(VERTICAL);
        titleText = (TextView) findViewById(R.id.exclusive_title);
        subtitleText = (TextView) findViewById(R.id.exclusive_introduce);
        coverImage1 = (ImageView) findViewById(R.id.image1);
        coverImage2 = (ImageView) findViewById(R.id.image2);
        coverImage3 = (ImageView) findViewById(R.id.image3);
        extraText1 = (TextView) findViewById(R.id.name_1);
        extraText2 = (TextView) findViewById(R.id.name_2);
        extraText3 = (TextView) findViewById(R.id.name_3);
    }

    /**
     * The three name labels are toggled together: style 1 hides them and style 2 shows them.
     */
    public void hideExtras(){
        extraText1.setVisibility(GONE);
        extraText2.setVisibility(GONE);
        extraText3.setVisibility(GONE);
    }

    public void showExtras(){
        extraText1.setVisibility(VISIBLE);
        extraText2.setVisibility(VISIBLE);
        extraText3.setVisibility(VISIBLE);
    }

    @Override
    public void updateData(ColumnItem column) {
        Log.d("devSelect", "refreshUI");
        if (column == null) {
            return;
        }
        // styleType is stored before the type check, so it holds the last uiStyle even when
        // neither branch runs.
        styleType = column.uiStyle;
        if (styleType == 1) {
            // Style 1 ties the column to SloganColumnItem; any other subtype makes this cast throw
            // ClassCastException.
            SloganColumnItem sloganColumnItem = (SloganColumnItem) column;
            if (sloganColumnItem == null) {
                return;
            }
            dataType = "column";
            dataId = column.positionId;
            statType = 1;

            // Style 1 always shows the editor_choice string as its title, whatever the item holds.
            titleText.setText(R.string.editor_choice);
            hideExtras();

            String slogan = sloganColumnItem.getSlogan();
            // An empty slogan leaves the subtitle with its earlier text, which matters when this
            // view is reused for another item.
            if(!TextUtils.isEmpty(slogan)){
                subtitleText.setText(slogan);
            }
            coverIds = sloganColumnItem.getBookIds();

            // With fewer than three ids no cover is loaded and the images keep their earlier
            // content; each id must parse as a long.
            if (coverIds.size() >= 3) {
                ImageUtils.displayImage(getContext(), CommonUtility.getMatchIconUrlByBid(Long.parseLong(coverIds.get(0))), coverImage1, ImageUtils.getOPPOCommonOptions());
                ImageUtils.displayImage(getContext(), CommonUtility.getMatchIconUrlByBid(Long.parseLong(coverIds.get(1))), coverImage2, ImageUtils.getOPPOCommonOptions());
                ImageUtils.displayImage(getContext(), CommonUtility.getMatchIconUrlByBid(Long.parseLong(coverIds.get(2))), coverImage3, ImageUtils.getOPPOCommonOptions());
            }

        } else if (styleType == 2) {
            FeedOperationModelStyle2 operationItem2 = (FeedOperationModelStyle2) column;
            if (operationItem2 == null) {
                return;
            }
            dataType = "rankId";
            // The numeric action id is turned into a string to serve as the exposure data id.
            dataId = String.valueOf(operationItem2.getActionId2());
            statType = 2;

            titleText.setText(operationItem2.getTitle2());
            showExtras();
            String slogan2 = operationItem2.getSlogan2();
            if(!TextUtils.isEmpty(slogan2)){
                subtitleText.setText(slogan2);
            }
            coverIds = operationItem2.getBookIds2();

            if (coverIds.size() >= 3) {
                ImageUtils.displayImage(getContext(), CommonUtility.getMatchIconUrlByBid(Long.parseLong(coverIds.get(0))), coverImage1, ImageUtils.getOPPOCommonOptions());
                ImageUtils.displayImage(getContext(), CommonUtility.getMatchIconUrlByBid(Long.parseLong(coverIds.get(1))), coverImage2, ImageUtils.getOPPOCommonOptions());
                ImageUtils.displayImage(getContext(), CommonUtility.getMatchIconUrlByBid(Long.parseLong(coverIds.get(2))), coverImage3, ImageUtils.getOPPOCommonOptions());
            }
        }
    }

    @Override
    public void change() {

    }

    @Override
    public void reportExposure(BaseCard card) {
        // Called before any bind, this passes null dataType and dataId with statType 0.
        card.statExposure(dataType, dataId, statType);
    }
}
