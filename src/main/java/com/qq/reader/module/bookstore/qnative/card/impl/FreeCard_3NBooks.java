/*
 * Shows a limited-free card of mDispaly books chosen from a parsed FreeBookItem list. parseData
 * fills the list and then picks a random set of indices into mRefreshIndex. attachView lists the
 * books through those indices, or in plain order when they don't fit. It then fills the slots
 * named cl_book1, cl_book2 and so on, styles the price text by mType, and wires click and exposure
 * stats. The whole card is hidden when fewer than mDispaly books are available.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.book.list.BaseBookItem;
import app.book.list.FreeBookItem;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 限免 限制性免费，三本书
 * */
public class FreeCard_3NBooks extends BaseCard
{
    public static final String JSON_KEY_TITLE = "title";
    public static final String JSON_KEY_BOOKLIST = "bookList";
    public static final String JSON_KEY_PUSHNAME = "pushName";
    /**
     * Indices into the item list from getRandomListIndex; attachView uses them only when their
     * count equals mDispaly.
     */
    public int[] mRefreshIndex;
    /**
     * The pushName value read in parseData.
     */
    public String mPushName;

    public FreeCard_3NBooks(String id)
    {
        super(id);
    }

    /**
     * Returns false when bookList is missing or empty. It also returns false when fewer than
     * mDispaly entries were parsed, though in that case the parsed items stay in the list. For
     * example, with mDispaly 3 and two books the result is false.
     */
    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception
    {
        boolean resultFlag = false;
        mServerTitle = jsonObject.optString(JSON_KEY_TITLE);
        JSONArray itemJson = jsonObject.optJSONArray(JSON_KEY_BOOKLIST);
        mPushName = jsonObject.optString(JSON_KEY_PUSHNAME);

        if (itemJson != null)
        {
            int outArrayLen = itemJson.length();
            if (outArrayLen > 0)
            {
                if (getItemList() != null)
                {
                    getItemList().clear();
                }
                for (int i = 0; i < outArrayLen; i++)
                {
                    JSONObject jsonobj = itemJson.getJSONObject(i);
                    FreeBookItem gifBookItem = new FreeBookItem();
                    gifBookItem.parseData(jsonobj);
                    addItem(gifBookItem);
                }
                if (getItemList().size() < mDispaly)
                {
                    return false;
                }
                resultFlag = true;
                // Passes andReset as true, so the selection takes the isExpired result into
                // account.
                initRandomItem(true);
            }
        }
        return resultFlag;
    }

    /**
     * Does nothing on an empty list. Otherwise it picks mDispaly indices out of totalCount,
     * passing isExpired() as the third argument only when andReset is true and false otherwise.
     */
    private void initRandomItem(boolean andReset)
     {
        int totalCount = getItemList().size();
        if (totalCount == 0)
        {
            return;
        }
        if (!andReset)
        {
            mRefreshIndex = getRandomListIndex(mDispaly, totalCount, false);
        }
        else
        {
            mRefreshIndex = getRandomListIndex(mDispaly, totalCount, isExpired());
        }
    }

    @Override
    public void attachView()
    {
        setColumnDis(System.currentTimeMillis());
        // The Huawei flavor shows the subtitle view. Other flavors set the same text view and hide
        // group_more.
        if (FlavorUtils.isHuaWei())
        {
            TextView tvsubTitle = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_title);
        	tvsubTitle.setVisibility(View.VISIBLE);
        	tvsubTitle.setText(mShowTitle);
        }
        else
        {
            TextView tv = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_title);
        	tv.setText(mShowTitle);
        	ViewHolder.get(getRootView(), R.id.group_more).setVisibility(View.GONE);
        }
        
        List<BaseBookItem> tempList = new ArrayList<BaseBookItem>();
        // For example, with mDispaly 3 and indices {4,0,2}, books 4, 0 and 2 fill slots 1 to 3.
        // Without a matching selection the full list is taken in order.
        if (mRefreshIndex != null && mDispaly == mRefreshIndex.length)
        {
            for (int i = 0; i < mRefreshIndex.length; i++)
            {
                tempList.add((BaseBookItem) getItemList().get(mRefreshIndex[i]));
            }
        }
        else
        {
            for (int i = 0; i < getItemList().size(); i++)
            {
                tempList.add((BaseBookItem) getItemList().get(i));
            }
        }

        // Fewer books than slots hides the whole card.
        if (tempList.size() >= mDispaly)
        {
            for (int i = 0; i < mDispaly; i++)
            {
                final FreeBookItem freeBookItem = (FreeBookItem) tempList.get(i);
                final int bookIndex = i;
                ViewGroup view;
             	if (FlavorUtils.isHuaWei()) {
             		// The slot view is found by its resource name built from the slot number, so
             		// the layout needs ids cl_book1 through cl_book(mDispaly).
             		view = (ViewGroup) ViewHolder.get(getRootView(), CommonUtility.getResIdByString("cl_book" + (i + 1), R.id.class));
             	} else {
             		view = (ViewGroup) ViewHolder.get(getRootView(), CommonUtility.getResIdByString("cl_book" + (i + 1), R.id.class));
             	}
                ImageView bookImage = (ImageView) ViewHolder.get(view,
                        R.id.iv_cover);
                TextView bookName = (TextView) ViewHolder.get(view,
                        R.id.tv_title);
                TextView topText = (TextView) ViewHolder.get(view,
                        R.id.tv_text1);
                TextView ptime = (TextView) ViewHolder.get(view,
                        R.id.tv_text2);
                topText.setVisibility(View.VISIBLE);
                bookImage.setVisibility(View.VISIBLE);
                bookName.setVisibility(View.VISIBLE);
                // For "Free" the original price is struck through beside the limited-free label.
                // The other branch clears the strike-through flag, so none is left on the reused
                // view.
                if ("Free".equalsIgnoreCase(mType))
                {
                    ptime.setVisibility(View.VISIBLE);
                    topText.setText(freeBookItem.getOriginalPrice());
                    topText.getPaint().setColor(
                            getRootView().getResources().getColor(R.color.color_C106));
                    topText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    
                    ptime.setText(ReaderApplication.getInstance().getString(R.string.limited_time_free));
                } else
                {
                	topText.getPaint().setFlags(topText.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    topText.setText(freeBookItem.getPriceInfo());
                    ptime.setVisibility(View.GONE);
                }
                bookName.setText(freeBookItem.getBookName());
                ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
                        CommonUtility.getIconUrlByBookId(freeBookItem.getBookId()),
                        bookImage, ImageUtils.getLocalstoreCommonOptions());
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Clicks are ignored until an event listener is set; the stat carries the
                        // slot index.
                        if (getEvnetListener() != null)
                        {

                            freeBookItem.doClick(getEvnetListener());
                            statClick("bid", String.valueOf(freeBookItem.getBookId()), bookIndex);
                        }
                    }
                });
            }

            // Reports every book in tempList. When the plain list was used, that includes books
            // past the shown slots.
            for (int j = 0; j < tempList.size(); j++)
            {
                BaseBookItem freeBookItem = (BaseBookItem) tempList.get(j);
                statExposure("bid", String.valueOf(freeBookItem.getBookId()), j);
            }
        }
        else
        {
            getRootView().setVisibility(View.GONE);
        }
        // The column exposure is recorded even when the card was hidden above.
        statColoumExposure();
    }

    /**
     * Marks the card as exchangeable; initRandomItem can pick a new index set.
     */
    @Override
    public boolean supportExchange()
    {
        return true;
    }

    @Override
    public int getResLayoutId()
    {
        return R.layout.big_ebook_small_limit_3n_card;
    }
}
