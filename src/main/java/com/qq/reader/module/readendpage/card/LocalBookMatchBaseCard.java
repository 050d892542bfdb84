/*
 * Abstract base for the cards that show store books matched to a local book. Subclasses supply the
 * layout, card type, visibility flag and exposure statistics. The defaults here return layout 0,
 * refuse parsing and bind nothing.
 */
package com.qq.reader.module.readendpage.card;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import java.text.DecimalFormat;

import org.json.JSONObject;

public abstract class LocalBookMatchBaseCard extends BaseCard {
    /**
     * 卡片类型： 默认
     */
    public static final int TYPE_CARD_DEFAULT = 1;
    /**
     * 卡片类型： 多个
     */
    public static final int TYPE_CARD_GROUP = 2;
    /**
     * 卡片类型： 推荐
     */
    public static final int TYPE_CARD_RECOMMEND = 3;
    /**
     * 卡片数量
     */
    public static final int COUNT_CARD_TYPE = 4;

    /**
     * Subclasses read this flag to decide whether statExposure commits an event.
     */
    public boolean mIsVisible = false;
    /**
     * Formats scores to one decimal place, e.g. 8.26 becomes "8.3".
     */
    public DecimalFormat mDecimalFormat = new DecimalFormat("0.0");




    /**
     * Server column of the matched books, attached to the statistics when known.
     */
    public String columnId;

    @Override
    public void setColumnId(String columnId) {
        super.setColumnId(columnId);
        // A copy is kept in this class too, so subclasses can read the column directly in their
        // statistics code.
        this.columnId = columnId;
    }

    public LocalBookMatchBaseCard(String cardRootId) {
        super(cardRootId);
    }

    @Override
    public int getResLayoutId() {
        return 0;
    }

    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception {
        return false;
    }

    @Override
    public void attachView() {

    }

    public abstract void setVisible(boolean visible);

    public abstract boolean getVisible();

    public abstract void statExposure();

    public abstract int getCardType();

    /**
     * Does nothing here. LocalBookMatchGroupCard overrides this setter and the orientation setter
     * below.
     */
    public void setActionId(String actionId) {

    }
    public void setIsOrientationPortrait(boolean isOrientationPortrait) {

    }


}
