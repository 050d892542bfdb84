/*
 * Shows up to three book packs from the "bags" array, each in its own fixed slot, with a title and
 * an optional "more" link. parseData fills the item list, and attachView then binds the first
 * three items to their slots, hides the slots it does not need and wires the clicks. Each item
 * click runs the item's performClick, notifies a MonthAndFreeFragment listener and records a click
 * stat. Exposure stats come from two places: attachView sends them only while mCurDisplay is true,
 * and setPageSelect sends them again for a selected first card once attachView has set mAttached.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.utils.ViewUtil;
import com.qq.reader.module.bookstore.qnative.activity.MonthAndFreeFragment;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.item.BookPackItem;
import com.qq.reader.module.feed.card.view.FeedBookPackView;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedBookPackCard_HW extends BaseCard
{

    public FeedBookPackCard_HW(String cardId)
    {
        super(cardId);
    }

    @Override
    public int getResLayoutId()
    {
        return R.layout.concept_bookpack_cardlayout_hw;
    }

    /**
     * Keys read from the card's JSON; "desc" is stored as the promotion name.
     */
    protected static final String JSON_KEY_TITLE = "title";
    protected static final String JSON_KEY_PROMOTION_NAME = "desc";
    protected static final String JSON_KEY_BOOKPACK = "bags";
    /**
     * Set by attachView and cleared by any setPageSelect call that is not a selected first card;
     * it lets setPageSelect send exposures only after the view has been bound.
     */
    private boolean mAttached = false;
    /**
     * Holds the last isSelect passed to setPageSelect; attachView sends exposure and column stats
     * only while it is true.
     */
    private boolean mCurDisplay = false;

    /**
     * Binds the parsed items to three fixed slots. The slots and dividers follow the item count:
     * with 2 items, slots 0 and 1 are shown, slot 2 is GONE, slot 0 shows its divider and slot 1
     * hides it.
     */
    @Override
    public void attachView()
    {
        // This is set before the size check, so it is true even when the card ends up hidden for
        // having no items.
        mAttached = true;
        setColumnDis(System.currentTimeMillis());
        int size = 0;
        TextView titleView = (TextView) ViewUtil.findView(getRootView(), R.id.title);
        TextView moreTextView = (TextView) ViewUtil.findView(getRootView(), R.id.more);
        RelativeLayout moreLayoutRelativeLayout = (RelativeLayout) ViewUtil.findView(getRootView(), R.id.more_relativeLayout);
        size = getItemList().size();
        if (size > 0)
        {
            ViewUtil.findView(getRootView(), R.id.rootview).setVisibility(View.VISIBLE);
            titleView.setText(mShowTitle);

            FeedBookPackView item0 = (FeedBookPackView) ViewUtil.findView(
                    getRootView(), R.id.bookcollectlist_item0);
            // The cast holds because parseData only ever adds BookPackItem instances.
            final BookPackItem firstItem = (BookPackItem) getItemList().get(0);
            if (mCurDisplay)
            {
                statExposure("package", firstItem.getPackId(), 0);
            }
            item0.setBookBagItemData((BookPackItem) firstItem);
            // The listener captures the final item, so a later parseData does not change what this
            // slot opens until attachView runs again; the click does nothing while no event
            // listener is set.
            item0.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (getEvnetListener() != null)
                    {
                        firstItem.performClick(getEvnetListener());
                        reportClick();
                        statClick("package", firstItem.getPackId(), 0);
                    }
                }
            });
            
            FeedBookPackView item1 = (FeedBookPackView) ViewUtil.findView(
                    getRootView(), R.id.bookcollectlist_item1);
            if (size > 1)
            {
                item1.setVisibility(View.VISIBLE);
                // A slot shows its divider only when another visible slot follows it, so the
                // divider under slot 0 depends on whether slot 1 is used.
                item0.setDividerVisible(true);
                final BookPackItem secondItem = (BookPackItem) getItemList().get(1);
                if (mCurDisplay)
                {
                    statExposure("package", secondItem.getPackId(), 1);
                }
                item1.setBookBagItemData(secondItem);
                item1.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (getEvnetListener() != null)
                        {
                            secondItem.performClick(getEvnetListener());
                            reportClick();
                            statClick("package", secondItem.getPackId(), 1);
                        }
                    }
                });
            } else {
                item1.setVisibility(View.GONE);
                item0.setDividerVisible(false);
            }
            
            FeedBookPackView item2 = (FeedBookPackView) ViewUtil.findView(
                    getRootView(), R.id.bookcollectlist_item2);
            // A list longer than three items still fills only these three slots; the extra items
            // are never shown.
            if (size > 2)
            {
                item2.setVisibility(View.VISIBLE);
                item1.setDividerVisible(true);
                final BookPackItem thirdItem = (BookPackItem) getItemList().get(2);
                if (mCurDisplay)
                {
                    statExposure("package", thirdItem.getPackId(), 2);
                }
                item2.setBookBagItemData(thirdItem);
                item2.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (getEvnetListener() != null)
                        {
                            thirdItem.performClick(getEvnetListener());
                            reportClick();
                            statClick("package", thirdItem.getPackId(), 2);
                        }
                    }
                });
            } else {
                item2.setVisibility(View.GONE);
                item1.setDividerVisible(false);
            }
            // The last slot never has a divider below it.
            item2.setDividerVisible(false);
            // The label is set from a string resource whether or not there is a more action; it is
            // only visible when the layout below is shown.
            moreTextView.setText(ReaderApplication.getInstance().getApplicationContext()
                    .getString(R.string.feed_book_more_gift));
            if (mMoreAction != null)
            {
                moreLayoutRelativeLayout.setVisibility(View.VISIBLE);
                moreLayoutRelativeLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The listener is passed to doAction as it is, without the null check the
                        // item clicks use.
                        mMoreAction.doAction(getEvnetListener());
                        EventMonitor
                                .onEvent("event_C97", null, ReaderApplication.getInstance());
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

            // The column exposure is sent once per attachView call, and only while the card is
            // displayed.
            if (mCurDisplay)
            {
                statColoumExposure();
            }

        } else {
            // An empty item list hides the whole card root, including the title and the "more"
            // link.
            ViewUtil.findView(getRootView(), R.id.rootview).setVisibility(View.GONE);
        }
        
        
    }

    /**
     * Reports a click only when the event listener is a MonthAndFreeFragment, handing it a Bundle
     * with this class's simple name and the card id through doFunction; other listeners get
     * nothing.
     */
    private void reportClick()
    {
        if (getEvnetListener() instanceof MonthAndFreeFragment)
        {
            Bundle bundle = new Bundle();
            bundle.putString("from", FeedBookPackCard_HW.class.getSimpleName());
            bundle.putString("cid", getCardId());
            getEvnetListener().doFunction(bundle);
        }
    }

    /**
     * Clears the item list first, so each parse replaces the old items. It returns true only when
     * "bags" is present and not empty; a missing title or desc becomes "" through optString. If an
     * array element is not an object, getJSONObject throws, and the items added before it stay in
     * the list.
     */
    @Override
    protected boolean parseData(JSONObject data) throws Exception
    {
        boolean result = false;
        getItemList().clear();
        mServerTitle = data.optString(JSON_KEY_TITLE);
        mPromotionName = data.optString(JSON_KEY_PROMOTION_NAME);
        JSONArray jsBooks = data.optJSONArray(JSON_KEY_BOOKPACK);
        if (jsBooks != null)
        {
            int num = jsBooks.length();
            
            if (num > 0)
            {
                result = true;
                for (int i = 0; i < num; i++)
                {
                    JSONObject json = jsBooks.getJSONObject(i);
                    BookPackItem item = new BookPackItem();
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
        return "103704";
    }
    
    /**
     * mCurDisplay is updated before anything else, so a later attachView uses the new selection
     * state for its exposure stats.
     */
    @Override
    public void setPageSelect(boolean isSelect, boolean isFirstCard)
    {
        mCurDisplay = isSelect;
        super.setPageSelect(isSelect);
        // Exposures for each shown item and the "more" link are sent only for a selected first card
        // that has been attached. Any other call clears mAttached, so they are not repeated until
        // attachView runs again.
        if (isSelect && mAttached && isFirstCard)
        {
            if (null != getItemList())
            {
                // The cap of 3 matches the three slots: with 5 items, only indices 0, 1 and 2 are
                // reported.
                for (int i = 0; i < Math.min(getItemList().size(), 3); i++)
                {
                    if (getItemList().get(i) instanceof BookPackItem)
                    {
                        statExposure("package", ((BookPackItem) getItemList().get(i)).getPackId(),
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
