/*
 * Parses a list of hot booklists from JSON and shows the first three in fixed slots of one card
 * layout. Each slot forwards clicks to the card's event listener and records a click stat.
 * Exposure stats depend on mCurDisplay. attachView sends them only while the card is displayed.
 * setPageSelect sends them again when a scroll selects a card that is already attached. The two
 * flags mAttached and mCurDisplay are shared between those two methods, so their order of calls
 * decides whether exposure is reported.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;
import android.widget.TextView;

import app.book.list.HotBooklistItem;

import com.qq.reader.R;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.feed.card.view.FeedHotBooklistView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 *     三本热门书单推荐
 * </p>
 * */
public class FeedHotBookListCard_Corner extends BaseCard
{
    /**
     * Keys read by parseData; the title and desc values go into fields inherited from BaseCard.
     */
    public static final String JSON_KEY_TITLE = "title";//卡片标题
    public static final String JSON_KEY_PROMOTION_NAME = "desc";
    public static final String JSON_KEY_TOPICS = "topicList";//热门书单
    /**
     * Set by attachView and cleared by any setPageSelect call that is not a scroll selection. It
     * stops setPageSelect from reporting exposure for a card that has not been bound since it was
     * last deselected.
     */
    public boolean mAttached = false;
    /** card是否被显示出来*/
    public boolean mCurDisplay = false;

    public FeedHotBookListCard_Corner(String id)
    {
        super(id);
    }

    /**
     * The item list is cleared first, so parsing again replaces the entries instead of appending.
     * The method returns true only when topicList holds at least one entry. A missing or empty
     * array returns false with the list left empty. Every entry is added, even past the third, but
     * only three are ever shown. An element that is not an object makes getJSONObject throw, and
     * the exception propagates.
     */
    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception
    {
        getItemList().clear();
        mServerTitle = jsonObject.optString(JSON_KEY_TITLE);
        mPromotionName = jsonObject.optString(JSON_KEY_PROMOTION_NAME);
        JSONArray jsonArray = jsonObject.optJSONArray(JSON_KEY_TOPICS);
        if (jsonArray != null)
        {
            int len = jsonArray.length();
            if (len > 0)
            {
                for (int i = 0; i < len; i++)
                {
                    JSONObject jsonobj = jsonArray.getJSONObject(i);
                    HotBooklistItem booklistItem = new HotBooklistItem();
                    booklistItem.parseData(jsonobj);
                    addItem(booklistItem);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the three slots from the first three items and hides the unused ones. Dividers are set
     * so that only the lowest visible slot lacks one.
     */
    @Override
    public void attachView()
    {
        mAttached = true;
        setColumnDis(System.currentTimeMillis());
        // When the card is not displayed yet, exposure is left to setPageSelect.
        if (mCurDisplay)
        {
            statColoumExposure("J_096");
        }
        // With no items, the layout is left exactly as it was.
        int len = getItemList().size();
        if (len > 0)
        {
            //展开title
            ViewHolder.get(getRootView(), R.id.group_more).setVisibility(View.VISIBLE);
            //模块间的分隔线
            ViewHolder.get(getRootView(), R.id.div_modle_line).setVisibility(View.VISIBLE);
            TextView tvTitle = (TextView) ViewHolder.get(getRootView(),
                    R.id.tv_subtitle_title);
            tvTitle.setText(mShowTitle);
            final FeedHotBooklistView firstItem = (FeedHotBooklistView) ViewHolder.get(getRootView(), R.id.booklist1);
            final HotBooklistItem item1 = (HotBooklistItem) getItemList().get(0);
            firstItem.setBookCollectListItemData(item1);
            firstItem.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View arg0)
                {
                    // Clicks are ignored until an event listener is set, and the stat is recorded
                    // only for a handled click; the last argument is the slot index.
                    if (getEvnetListener() != null)
                    {
                        item1.doClick(getEvnetListener());
                        statClick("J_098", "topicId", item1.getId(), 0);
                    }
                }
            });
            if (mCurDisplay)
            {
                statExposure("J_097", "topicId", item1.getId(), 0);
            }
            final FeedHotBooklistView SecondItem = (FeedHotBooklistView) ViewHolder.get(getRootView(), R.id.booklist2);
            // With two items, slot 2 is shown and slot 1 keeps its divider. Slot 3 is then hidden,
            // and the else branch below removes slot 2's divider.
            if (len > 1)
            {
                SecondItem.setVisibility(View.VISIBLE);
                SecondItem.setDividerVisible(true);
                firstItem.setDividerVisible(true);
                final HotBooklistItem item2 = (HotBooklistItem) getItemList().get(1);
                SecondItem.setBookCollectListItemData(item2);
                SecondItem.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View arg0)
                    {
                        if (getEvnetListener() != null)
                        {
                            item2.doClick(getEvnetListener());
                            statClick("J_098", "topicId", item2.getId(), 1);
                        }
                    }
                });
                if (mCurDisplay)
                {
                    statExposure("J_097", "topicId", item2.getId(), 1);
                }
            }
            else
            {
                // With a single item, slot 1 is the last visible row, so its divider is turned
                // off.
                SecondItem.setVisibility(View.GONE);
                firstItem.setDividerVisible(false);
            }
            final FeedHotBooklistView ThirdItem = (FeedHotBooklistView) ViewHolder.get(getRootView(), R.id.booklist3);
            if (len > 2)
            {
                ThirdItem.setVisibility(View.VISIBLE);
                //最底下的那本书不显示分割线
                final HotBooklistItem item3 = (HotBooklistItem) getItemList().get(2);
                ThirdItem.setBookCollectListItemData(item3);
                ThirdItem.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View arg0)
                    {
                        if (getEvnetListener() != null)
                        {
                            item3.doClick(getEvnetListener());
                            statClick("J_098", "topicId", item3.getId(), 2);
                        }
                    }
                });
                if (mCurDisplay)
                {
                    statExposure("J_097", "topicId", item3.getId(), 2);
                }
            }
            else
            {
                ThirdItem.setVisibility(View.GONE);
                // Slot 2 is now the lowest visible row; when len is 1 it is already gone, so this
                // has no visible effect.
                SecondItem.setDividerVisible(false);
                ThirdItem.setVisibility(View.GONE);
            }
            // Slot 3 is always the bottom row when shown, so it never has a divider.
            ThirdItem.setDividerVisible(false);
            //展开action
            View moreState = ViewHolder.get(getRootView(), R.id.more_status);
            // The more button appears only when a more action exists. The click sets the action's
            // stat id before firing it.
            if (mMoreAction != null)
            {
                moreState.setVisibility(View.VISIBLE);
                moreState.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        mMoreAction.setStatId("J_101");
                        mMoreAction.doClick(getEvnetListener());
                        statClick("J_100", "more", null);
                    }
                });
                if (mCurDisplay)
                {
                    statExposure("J_099", "more", null);
                }
            }
            else
            {
                moreState.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The selection state is stored before anything else, so a later attachView knows whether to
     * report exposure. Stats are resent only when selected, mAttached and isScroll are all true.
     * Any other combination clears mAttached. For example, selected=true with isScroll=false still
     * clears it, and a following scroll reports nothing until attachView runs again.
     */
    @Override
    public void setPageSelect(boolean selected, boolean isScroll)
    {
        mCurDisplay = selected;
        super.setPageSelect(selected);
        if (selected && mAttached && isScroll)
        {
            if (getItemList() != null)
            {
                statColoumExposure("J_096");
                // The cap of three matches the three slots. Entries that are not HotBooklistItem
                // are skipped but still use up an index.
                for (int i = 0; i < getItemList().size() && i < 3; i++)
                {
                    if (getItemList().get(i) instanceof HotBooklistItem)
                    {
                        statExposure("J_097", "topicId", ((HotBooklistItem) getItemList().get(i)).getId(), i);
                    }
                }
            }
            if (mMoreAction != null)
            {
                statExposure("J_099", "more", null);
            }
        }
        else
        {
            mAttached = false;
        }
    }

    /**
     * A fixed column id for this card type.
     */
    @Override
    public String getColumnId()
    {
        return "25584";
    }

    /**
     * This layout must contain every view id that attachView looks up.
     */
    @Override
    public int getResLayoutId()
    {
        return R.layout.feed_hotbooklist_corners_card;
    }
}
