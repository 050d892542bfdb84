/*
 * Parses a JSON object into a title, a promotion description and a list of book bag items, then
 * binds the first three of them into fixed slots of a feed card layout. parseData fills the item
 * list and the two text fields, and attachView reads them to show or hide slots, set dividers,
 * wire click actions and report exposure while mCurDisplay is true. setPageSelect stores page
 * visibility in mCurDisplay and, when the card is attached and selected, reports column, item and
 * more-link exposure; otherwise it clears mAttached. Item clicks act only when an event listener
 * is present.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;
import android.widget.TextView;

import app.book.list.BagVipItem;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.feed.card.view.FeedBookPackView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 最多展示3个书包的卡片
 */
public class FeedBookPackCard_Corner extends BaseCard {
    /**
     * Keys read by parseData: the bag array, the promotion text shown as the subtitle description,
     * and the server title.
     */
    public static final String JSON_KEY_BOOKPACK = "bags";
    public static final String JSON_KEY_PROMOTION_NAME = "desc";
    public static final String JSON_KEY_TITLE = "title";


    /**
     * Written by setPageSelect; attachView sends exposure statistics only while this is true, so
     * binding an off-screen card records no exposure.
     */
    public boolean mCurDisplay = false;
    /**
     * setPageSelect reports exposure only while this is true, and resets it to false on every call
     * that does not report.
     */
    public boolean mAttached = false;

    public FeedBookPackCard_Corner(String cardRootName) {
        super(cardRootName);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.feeds_bookpack_corner_layout;
    }

    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception {
        // Cleared first so that parsing again replaces the items rather than appending to the
        // previous ones.
        getItemList().clear();
        mServerTitle = jsonObject.optString(JSON_KEY_TITLE);
        mPromotionName = jsonObject.optString(JSON_KEY_PROMOTION_NAME);
        // optJSONArray yields null when the key is missing or not an array, which makes the method
        // return false.
        JSONArray array = jsonObject.optJSONArray(JSON_KEY_BOOKPACK);
        if(array != null) {
            int size = array.length();
            // Every element is added, even beyond three, though only the first three are ever
            // shown; for example, a five-element array adds five items and returns true, while an
            // empty array returns false. A non-object element makes getJSONObject throw, and the
            // exception propagates to the caller.
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    JSONObject json = array.getJSONObject(i);
                    BagVipItem item = new BagVipItem();
                    item.parseData(json);
                    addItem(item);
                }
                return true;
            }
            else
            {
                return false;
            }
        }
        return false;
    }

    @Override
    public void attachView() {
        setColumnDis(System.currentTimeMillis());
        int size = getItemList().size();
        // With an empty item list nothing is bound, and the views keep whatever state they had.
        if (size > 0)
        {
            TextView tvTitle = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_title);
            tvTitle.setText(mShowTitle);

            TextView tv = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_desc);
            tv.setText(mPromotionName);
            View groupTitle = ViewHolder.get(getRootView(), R.id.group_more);
            groupTitle.setVisibility(View.VISIBLE);

            FeedBookPackView item1 = (FeedBookPackView) ViewHolder.get(getRootView(), R.id.book_pack_1);
            final BagVipItem bag1 = (BagVipItem) getItemList().get(0);
            item1.setBookBagItemData(bag1);
            if(size == 1)
            {
                item1.setPadding(item1.getPaddingLeft(), item1.getPaddingTop(), item1.getPaddingRight(), item1.getPaddingBottom());
            }

            // bag1 is final so the listener acts on the bag bound during this call.
            item1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(getEvnetListener() != null) {
                        bag1.doAction(getEvnetListener());
                        statClick("J_090", "package", bag1.getStatId(), 0);
                    }
                }
            });
            // Column exposure J_088 is reported once here, together with the first bag, rather
            // than once per bag.
            if(mCurDisplay) {
                statColoumExposure("J_088");
                statExposure("J_089", "package", bag1.getStatId(), 0);
            }
            // Slot layout by count: with one bag, slots 2 and 3 are gone and slot 1 has no
            // divider; with two, slot 1 shows a divider while slot 2 has none and slot 3 is gone;
            // with three, slots 1 and 2 show dividers.
            if(size > 1)
            {
                FeedBookPackView item2 = (FeedBookPackView) ViewHolder.get(getRootView(), R.id.book_pack_2);
                item2.setVisibility(View.VISIBLE);
                item1.setDividerVisible(true);
                final BagVipItem bag2 = (BagVipItem) getItemList().get(1);
                item2.setBookBagItemData(bag2);
                item2.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if(getEvnetListener() != null) {
                            bag2.doAction(getEvnetListener());
                            statClick("J_090", "package", bag2.getStatId(), 1);
                        }
                    }
                });
                if(mCurDisplay) {
                    statExposure("J_089", "package", bag2.getStatId(), 1);
                }
            }
            else
            {
                FeedBookPackView item2 = (FeedBookPackView) ViewHolder.get(getRootView(), R.id.book_pack_2);
                item2.setVisibility(View.GONE);
                item1.setDividerVisible(false);
            }
            if(size > 2)
            {
                FeedBookPackView item3 = (FeedBookPackView) ViewHolder.get(getRootView(), R.id.book_pack_3);
                item3.setVisibility(View.VISIBLE);
                FeedBookPackView item2 = (FeedBookPackView) ViewHolder.get(getRootView(), R.id.book_pack_2);
                item2.setDividerVisible(true);
                final BagVipItem bag3 = (BagVipItem) getItemList().get(2);
                item3.setBookBagItemData(bag3);
                item3.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if(getEvnetListener() != null) {
                            bag3.doAction(getEvnetListener());
                            statClick("J_090", "package", bag3.getStatId(), 2);
                        }
                    }
                });
                if(mCurDisplay) {
                    statExposure("J_089", "package", bag3.getStatId(), 2);
                }
            }
            else
            {
                FeedBookPackView item3 = (FeedBookPackView) ViewHolder.get(getRootView(), R.id.book_pack_3);
                item3.setVisibility(View.GONE);
                FeedBookPackView item2 = (FeedBookPackView) ViewHolder.get(getRootView(), R.id.book_pack_2);
                item2.setDividerVisible(false);
            }
            // The third slot never shows a divider, whichever branch ran above, because it is
            // always the last one.
            FeedBookPackView item3 = (FeedBookPackView) ViewHolder.get(getRootView(), R.id.book_pack_3);
            item3.setDividerVisible(false);

            View moreView = ViewHolder.get(getRootView(), R.id.fl_more);
            // The more link appears only when a more action exists; otherwise it is hidden so a
            // reused view does not keep an old listener visible.
            if(mMoreAction != null) {
                moreView.setVisibility(View.VISIBLE);
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the bag clicks, this handler does not check for a null event
                        // listener before acting.
                        mMoreAction.doAction(getEvnetListener());
                        statClick("J_092", "more", null);
                    }
                });

                if (mCurDisplay) {
                    statExposure("J_091", "more", null);
                }
            }
            else
            {
                moreView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setPageSelect(boolean isPageChangeVisible, boolean isSelected) {
        // The flag is stored before the check so a later attachView uses the current visibility.
        mCurDisplay = isPageChangeVisible;
        super.setPageSelect(isPageChangeVisible);
        if (isPageChangeVisible && mAttached && isSelected)
        {
            if(getItemList() != null)
            {
                if(getItemList().size() > 0)
                {
                    statColoumExposure("J_088");
                }
                // At most three items are reported, matching the three slots; items that are not
                // BagVipItem are skipped but keep their position index.
                for (int i = 0; i < getItemList().size() && i < 3; i++)
                {
                    if(getItemList().get(i) instanceof BagVipItem)
                    {
                        statExposure("J_089", "package", ((BagVipItem)getItemList().get(i)).getStatId(), i);
                    }
                }
            }
            if(mMoreAction != null)
            {
                statExposure("J_091", "more", null);
            }

        } else {
            // Any call failing one of the three conditions lands here.
            mAttached = false;
        }

    }

    @Override
    public String getColumnId() {
        // Fixed column id returned for every instance of this card.
        return "25583";
    }
}
