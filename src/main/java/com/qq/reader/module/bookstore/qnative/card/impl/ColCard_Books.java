/*
 * Shows a column card of up to three books parsed from a server JSON block. parseData fills the
 * base item list, rejects blocks with fewer than three books and picks display positions through
 * initRandomItem. attachView then copies the chosen items into mBookItemList, binds them to three
 * fixed book slots, and wires the title, the optional "more" action and the click statistics.
 * setPageSelect and attachView share mCurDisplay and mAttached, so exposures are sent either
 * during attachView while the card is current or on a later page selection after an attach.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;
import android.widget.TextView;

import app.book.list.BaseBookItem;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.feed.card.view.CardMoreView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColCard_Books extends BaseCard
{

    /**
     * 每次展示的分栏数目
     */
    public static final int COL_MAX_DISPLAYCOUNT = 3;

    /**
     * Items for the current view, rebuilt on every attachView from mRefreshIndex or the full item
     * list; setPageSelect reads it to resend book exposures.
     */
    public List<BaseBookItem> mBookItemList;

    /**
     * Positions into getItemList() chosen by initRandomItem; it stays null when parseData found no
     * books, and attachView then takes every item in order.
     */
    public int[] mRefreshIndex;

    public static final String JSON_KEY_PROMOTION_NAME = "pushName";
    public static final String JSON_KEY_TITLE = "title";
    public static final String JSON_KEY_BOOKLIST = "bookList";
    public String mPromotionName;

    /**
     * Read from the card's "introtype" in build, where optInt gives 0 when the key is absent; 0
     * puts the promotion name in the third setCardTitle argument, anything else in the fourth.
     */
    public int mIntroType;

    /**
     * 是否已取得焦点，焦点会在每次view重建后被取消,首次设置为false，只是为了给取得焦点的判定增加一个条件
     */
    public boolean mAttached = false;

    /**
     * 标识是否是当前展示的卡片
     */
    public boolean mCurDisplay = false;

    public ColCard_Books(String cardId)
    {
        super(cardId);
    }

    /**
     * Caps mDispaly at the number of items (two items give mDispaly 2), then asks
     * getRandomListIndex for that many positions out of size. The last argument is true only when
     * toutiao is set and isExpired() holds. An empty list leaves mRefreshIndex as it was.
     */
    private void initRandomItem(boolean toutiao)
    {
        int size = getItemList().size();
        if (size == 0)
        {
            return;
        }
        if (size < mDispaly)
        {
            mDispaly = size;
        }
        mRefreshIndex = getRandomListIndex(mDispaly, size, toutiao
                && isExpired());
    }

    @Override
    public void attachView()
    {
        // Set before the empty-list return, so setPageSelect treats the card as attached even when
        // no books were bound.
        this.mAttached = true;
        // With no items the views keep their previous state and mBookItemList is not rebuilt.
        if (getItemList().size() <= 0)
        {
            return;
        }
        setColumnDis(System.currentTimeMillis());
        // This flavor uses the subtitle bar instead of CardTitle: the more-button tag is hidden,
        // and the subtitle "more" text and arrow appear only when mMoreAction is set.
        if (FlavorUtils.isHuaWei())
        {
            ViewHolder.get(getRootView(), R.id.more_button_tag).setVisibility(View.GONE);
            ViewHolder.get(getRootView(),R.id.subtitle_container).setVisibility(View.VISIBLE);

            ((TextView)ViewHolder.get(getRootView(),R.id.tv_subtitle_title)).setText(mShowTitle);

            TextView more = (TextView)ViewHolder.get(getRootView(),R.id.tv_subtitle_more);
            if(mMoreAction != null){
                ViewHolder.get(getRootView(),R.id.tv_subtitle_arrow).setVisibility(View.VISIBLE);
                more.setVisibility(View.VISIBLE);
                more.setText(ReaderApplication.getInstance().getString(R.string.more));
                more.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        mMoreAction.doExecute(getEvnetListener());
                        statClick("more",null);
                    }
                });
                // Exposure is reported here only while this card is the displayed one; otherwise
                // setPageSelect reports it on selection.
                if (mCurDisplay)
                {
                    statExposure("more", null);
                }
            }else{
                more.setVisibility(View.GONE);
                ViewHolder.get(getRootView(), R.id.tv_subtitle_arrow).setVisibility(View.GONE);
            }



        }
        else
        {
            CardTitle cardTitle = (CardTitle)ViewHolder.get(getRootView(),
                    R.id.cardtitle);
            cardTitle.setVisibility(View.VISIBLE);

            // 区分是否是书托平台
            if (mIntroType == 0)
            {
                cardTitle.setCardTitle(37, mShowTitle,
                        mPromotionName, null);
            } else
            {
                cardTitle.setCardTitle(37, mShowTitle, null,
                        mPromotionName);
            }

            if (mMoreAction != null)
            {
                CardMoreView cardMoreView = (CardMoreView)ViewHolder.get(getRootView(),R.id.more_button_tag);
                cardMoreView.setVisibility(View.VISIBLE);
                cardMoreView.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        mMoreAction.doExecute(getEvnetListener());
                        statClick("more", null);
                    }
                });
                if (mCurDisplay)
                {
                    statExposure("more", null);
                }
                cardMoreView.setText(mMoreAction.displayText);
            }else{
                CardMoreView cardMoreView = (CardMoreView)ViewHolder.get(getRootView(),R.id.more_button_tag);
                cardMoreView.setVisibility(View.GONE);
            }

            if (!FlavorUtils.isOPPO()) {
                View linetop = ViewHolder.get(getRootView(), 2131298698);
                linetop.setVisibility(View.VISIBLE);
            }
        }

        // A fresh list on each attach, so setPageSelect always reports the books that are bound
        // right now.
        mBookItemList = new ArrayList<>();
        // 有随机索引时按索引取，否则按顺序全部取出
        if (mRefreshIndex != null)
        {
            for (int i = 0 ; i<mRefreshIndex.length ; i++)
            {
                BaseBookItem item = (BaseBookItem) getItemList().get(
                        mRefreshIndex[i]);
                mBookItemList.add(item);
            }
        }
        else
        {
            for (int i = 0; i < getItemList().size(); i++)
            {
                BaseBookItem item = (BaseBookItem) getItemList().get(i);
                mBookItemList.add(item);
            }
        }

        // 第一个书
        final BaseBookItem book = mBookItemList.get(0);
        // The first slot is always filled, because the early return above guarantees a non-empty
        // item list. Divider visibility follows getItemList().size(), not mBookItemList.size():
        // with two items, the first slot shows a divider and the second does not.
        SingleBookInfo b1 = (SingleBookInfo)ViewHolder.get(getRootView(),
                R.id.book_1);
        b1.setBookInfo(book);
        if (getItemList().size() > 1)
        {
            b1.setDividerVisible(true);
        }
        else
        {
            b1.setDividerVisible(false);
        }
        b1.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                // Clicks do nothing while no event listener is set; the statistics index 0, 1 or 2
                // matches the slot position.
                if (getEvnetListener() != null)
                {
                    book.handleClick(getEvnetListener());
                    statClick("bid", book.getBookId(), 0);
                }
            }
        });
        if (mCurDisplay)
        {
            statExposure("bid", book.getBookId(), 0);
        }

        // 第二个书
        b1 = (SingleBookInfo)ViewHolder.get(getRootView(), R.id.book_2);
        b1.setDividerVisible(true);
        // The second slot is shown only with at least two items; otherwise it is hidden and keeps
        // no listener update.
        if (getItemList().size() > 1)
        {
            final BaseBookItem bookb = mBookItemList.get(1);
            b1.setVisibility(View.VISIBLE);
            b1.setBookInfo(bookb);
            if (getItemList().size() > 2)
            {
                b1.setDividerVisible(true);
            }
            else
            {
                b1.setDividerVisible(false);
            }

            b1.setOnClickListener(new View.OnClickListener()
            {

                public void onClick(View v)
                {
                    if (getEvnetListener() != null)
                    {
                        bookb.handleClick(getEvnetListener());
                        statClick("bid", bookb.getBookId(), 1);
                    }
                }
            });
            if (mCurDisplay)
            {
                statExposure("bid", bookb.getBookId(), 1);
            }
        }
        else
        {
            b1.setVisibility(View.GONE);
        }

        b1 = (SingleBookInfo)ViewHolder.get(getRootView(), R.id.book_3);
        b1.setDividerVisible(true);
        // The third slot is the last one, so when shown its divider is always turned off.
        if (getItemList().size() > 2)
        {
            final BaseBookItem bookc = mBookItemList.get(2);
            b1.setVisibility(View.VISIBLE);
            b1.setBookInfo(bookc);
            b1.setDividerVisible(false);
            b1.setOnClickListener(new View.OnClickListener()
            {

                public void onClick(View v)
                {
                    if (getEvnetListener() != null)
                    {
                        bookc.handleClick(getEvnetListener());
                        statClick("bid", bookc.getBookId(), 2);
                    }
                }
            });
            if (mCurDisplay)
            {
                statExposure("bid", bookc.getBookId(), 2);
            }
        }
        else
        {
            b1.setVisibility(View.GONE);
        }
        // The column-level exposure follows the same rule as the item exposures: it is sent only
        // while the card is current.
        if (mCurDisplay)
        {
            statColoumExposure();
        }
    }

    @Override
    public void build(JSONObject jCard)
    {
        super.build(jCard);
        mIntroType = jCard.optInt("introtype");
    }

    @Override
    public int getResLayoutId()
    {
        return R.layout.layout_card_bookcolum;
    }

    @Override
    public boolean parseData(JSONObject data) throws Exception
    {
        Log.d("ColCard", "parseData " + data.toString());
        // Resets the display count to three on every parse, undoing any lower cap that
        // initRandomItem applied to an earlier list.
        mDispaly = COL_MAX_DISPLAYCOUNT;
        getItemList().clear();
        mServerTitle = data.optString(JSON_KEY_TITLE);
        mPromotionName = data.optString(JSON_KEY_PROMOTION_NAME);

        JSONArray books = data.optJSONArray(JSON_KEY_BOOKLIST);

        if (books == null)
        {
            return false;
        }
        int len = books.length();
        // Fewer than three books rejects the whole block without calling initRandomItem; the item
        // list was already cleared, so a rejected block leaves the card with no books.
        if (len < 3)
        {
            // 如果数目不够
            return false;
        }
        for (int i = 0; i < len; i++)
        {
            // getJSONObject throws a JSONException for a non-object entry, which propagates out of
            // parseData.
            JSONObject book = books.getJSONObject(i);
            BaseBookItem item = new BaseBookItem();
            item.parseData(book);
            addItem(item);
        }

        // Passing true lets the isExpired() result reach getRandomListIndex.
        initRandomItem(true);
        return true;
    }

    @Override
    public void setPageSelect(boolean check, boolean isInView)
    {
        // Stored first so that later attachView calls know whether to send exposures.
        this.mCurDisplay = check;
        super.setPageSelect(check);
        // Exposures are resent only for a selected, visible card that has been attached. Any other
        // call clears mAttached, so after selecting with isInView false, exposures resume only
        // after the next attachView.
        if (check && mAttached && isInView)
        {
            if (null != this.mMoreAction)
            {
                statExposure("more", null);
            }
            if (mBookItemList != null)
            {
                for (int i = 0; i < mBookItemList.size(); i++)
                {
                    // Capped at three, matching the three book slots.
                    if(i<3){
                        statExposure("bid",mBookItemList.get(i).getBookId(), i);
                    }
                }
            }
        }
        else
        {
            this.mAttached = false;
        }
    }
}
