/*
 * Shows up to three topic book lists from the "topicList" array in fixed slots, with a title and
 * an optional "more" link. parseData fills the item list with BookListItem entries, and attachView
 * binds the first three to their slots, sets dividers and visibility, and wires the clicks. Each
 * item click runs the item's performClick, notifies a MonthAndFreeFragment listener and records a
 * "topicId" click stat. Exposures are sent from attachView while mCurDisplay is true, and again
 * from setPageSelect for a selected first card once attachView has set mAttached for a non-empty
 * list.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.utils.ViewUtil;
import com.qq.reader.module.bookstore.qnative.activity.MonthAndFreeFragment;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.item.BookListItem;
import com.qq.reader.module.feed.card.view.FeedHotBooklistView;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedHotBookListCard_HW extends BaseCard
{

    public FeedHotBookListCard_HW(String cardId)
    {
        super(cardId);
    }

    @Override
    public int getResLayoutId()
    {
        return R.layout.concept_hotbooklist_cardlayout_hw;
    }

    /**
     * JSON keys for the title, the promotion description and the array of topic lists.
     */
    protected static final String JSON_KEY_TITLE = "title";
    protected static final String JSON_KEY_PROMOTION_NAME = "desc";
    protected static final String JSON_KEY_TOPICS = "topicList";
    /**
     * Set by attachView only when there is at least one item, and cleared by setPageSelect on any
     * call that is not a selected first card.
     */
    private boolean mAttached = false;
    /**
     * Holds the last isSelect from setPageSelect; it gates the exposure and column stats that
     * attachView sends.
     */
    private boolean mCurDisplay = false;

    /**
     * All three slot views are looked up before the size check, and the title is set even when the
     * card is about to be hidden for having no items.
     */
    @Override
    public void attachView()
    {
        setColumnDis(System.currentTimeMillis());
        int size = 0;
        View rootview = ViewUtil.findView(getRootView(), R.id.rootview);
        TextView titleView = (TextView) ViewUtil.findView(getRootView(),
                R.id.title);
        TextView moreTextView = (TextView) ViewUtil.findView(getRootView(),
                R.id.more);
        titleView.setText(mShowTitle);
        RelativeLayout moreLayoutRelativeLayout = (RelativeLayout) ViewUtil.findView(getRootView(),
                R.id.more_relativeLayout);
        FeedHotBooklistView item0 = (FeedHotBooklistView) ViewUtil.findView(
                getRootView(), R.id.bookcollectlist_item0);// 第1个
        FeedHotBooklistView item1 = (FeedHotBooklistView) ViewUtil.findView(
                getRootView(), R.id.bookcollectlist_item1);
        FeedHotBooklistView item2 = (FeedHotBooklistView) ViewUtil.findView(
                getRootView(), R.id.bookcollectlist_item2);

        size = getItemList().size();

        // mAttached is set only inside this branch, so an empty card never lets setPageSelect send
        // exposures.
        if (size > 0)
        {
            rootview.setVisibility(View.VISIBLE);
            mAttached = true;
            // The cast holds because parseData only adds BookListItem instances.
            final BookListItem topicItem = (BookListItem) getItemList().get(0);
            item0.setBookCollectListItemData(topicItem);
            // The click does nothing while there is no event listener; the captured final item
            // keeps this slot bound to the item of this attachView call.
            item0.setOnClickListener(new View.OnClickListener()
            {
                
                @Override
                public void onClick(View v)
                {
                    if(getEvnetListener() != null)
                    {
                        topicItem.performClick(getEvnetListener());
                        reportClick();
                        statClick("topicId", topicItem.getTopicId(), 0);
                    }
                }
            });
            if (mCurDisplay)
            {
                statExposure("topicId", topicItem.getTopicId(), 0);
            }
            // The divider under slot 0 is shown only when a second item follows it.
            if (size == 1)
            {
                item0.setDividerVisible(false);
            } else {
                item0.setDividerVisible(true);
            }

            // With 2 items, slot 1 is shown with its divider on and slot 2 is GONE; with 3 items,
            // all three are shown and only slot 2 has no divider.
            if (size > 1)
            {
                item1.setVisibility(View.VISIBLE);
                // Slot 1 turns its divider on whenever it is shown, whether or not a third item
                // follows.
                item1.setDividerVisible(true);
                final BookListItem secondTopicItem = (BookListItem) getItemList()
                        .get(1);
                item1.setBookCollectListItemData(secondTopicItem);
                item1.setOnClickListener(new View.OnClickListener()
                {
                    
                    @Override
                    public void onClick(View v)
                    {
                        if(getEvnetListener() != null)
                        {
                            secondTopicItem.performClick(getEvnetListener());
                            reportClick();
                            statClick("topicId", secondTopicItem.getTopicId(), 1);
                        }
                    }
                });
                if (mCurDisplay)
                {
                    statExposure("topicId", secondTopicItem.getTopicId(), 1);
                }
            } else {
                item1.setVisibility(View.GONE);
                item1.setDividerVisible(false);
            }

            // Items beyond the third are parsed but never shown in this card.
            if (size > 2)
            {
                item2.setVisibility(View.VISIBLE);
                final BookListItem thirdTopicItem = (BookListItem) getItemList()
                        .get(2);
                item2.setBookCollectListItemData(thirdTopicItem);
                item2.setOnClickListener(new View.OnClickListener()
                {
                    
                    @Override
                    public void onClick(View v)
                    {
                        if(getEvnetListener() != null)
                        {
                            thirdTopicItem.performClick(getEvnetListener());
                            reportClick();
                            statClick("topicId", thirdTopicItem.getTopicId(), 2);
                        }
                    }
                });
                if (mCurDisplay)
                {
                    statExposure("topicId", thirdTopicItem.getTopicId(), 2);
                }
            } else {
                item2.setVisibility(View.GONE);
            }
            // The last slot never shows a divider.
            item2.setDividerVisible(false);

            // The label is always set from a string resource; whether it is visible depends on
            // mMoreAction below.
            moreTextView.setText(ReaderApplication.getInstance().getApplicationContext()
                    .getString(R.string.more));
            if (mMoreAction != null)
            {
                moreLayoutRelativeLayout.setVisibility(View.VISIBLE);
                moreLayoutRelativeLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // doAction receives the listener even when it is null, unlike the item
                        // clicks.
                        mMoreAction.doAction(getEvnetListener());
                        EventMonitor
                                .onEvent("event_C95",
                                        null,
                                        ReaderApplication.getInstance());
                        statClick("more", null);
                    }
                });
                if (mCurDisplay)
                {
                    statExposure("more", null);
                }
            } else {
                moreLayoutRelativeLayout.setVisibility(View.GONE);
            }

            // The column exposure is sent once per attachView call while the card is displayed.
            if (mCurDisplay)
            {
                statColoumExposure();
            }

        } else {
            // An empty list hides the whole card root.
            rootview.setVisibility(View.GONE);
        }
    }
    
    /**
     * Reports a click only to a MonthAndFreeFragment listener, through doFunction with a Bundle
     * holding this class's simple name and the card id.
     */
    private void reportClick()
    {
        if (getEvnetListener() instanceof MonthAndFreeFragment)
        {
            Bundle bundle = new Bundle();
            bundle.putString("from", FeedHotBookListCard_HW.class.getSimpleName());
            bundle.putString("cid", getCardId());
            getEvnetListener().doFunction(bundle);
        }
    }

    private void setOrigin(BookListItem item)
    {
        String dataOrigin = "";
        if ("1".equals(mValue))
        {
            dataOrigin = "102431";
        } else if ("2".equals(mValue))
        {
            dataOrigin = "102433";
        } else if ("3".equals(mValue))
        {
            dataOrigin = "102435";
        }
        if (!TextUtils.isEmpty(dataOrigin))
        {
            item.setDataOrigin(dataOrigin);
        }
    }

    /**
     * Replaces the item list on every call, clearing it even when the new data has no topics. It
     * returns true only if "topicList" exists and has at least one element; a missing title or
     * desc becomes "". A non-object element makes getJSONObject throw, and the items parsed before
     * it are kept.
     */
    @Override
    protected boolean parseData(JSONObject data) throws Exception
    {
        boolean result = false;
        getItemList().clear();
        mServerTitle = data.optString(JSON_KEY_TITLE);
        mPromotionName = data.optString(JSON_KEY_PROMOTION_NAME);
        JSONArray jsTopics = data.optJSONArray(JSON_KEY_TOPICS);
        if (jsTopics != null)
        {
            int num = jsTopics.length();
            
            if (num > 0)
            {
                result = true;
                for (int i = 0; i < num; i++)
                {
                    JSONObject json = jsTopics.getJSONObject(i);
                    BookListItem item = new BookListItem();
                    item.parseData(json);
                    addItem(item);
                }
            }
        }
        return result;
    }

    @Override
    public String getColumnId()
    {
        return "103714";
    }
    
    /**
     * The exposure loop stops at the first three items, matching the three slots. For example,
     * with 4 items it reports indices 0 to 2, plus "more" when there is a more action.
     */
    @Override
    public void setPageSelect(boolean isSelect, boolean isFirstCard)
    {
        mCurDisplay = isSelect;
        super.setPageSelect(isSelect);
        if (isSelect && mAttached && isFirstCard)
        {
            if (null != getItemList())
            {
                for (int i = 0; i < getItemList().size() && i < 3; i++)
                {
                    if (getItemList().get(i) instanceof BookListItem)
                    {
                        statExposure("topicId", ((BookListItem) getItemList().get(i)).getTopicId(),
                                i);
                    }
                }
            }
            if (mMoreAction != null)
            {
                statExposure("more", null);
            }
        } else {
            mAttached = false;
        }
    }
}
