/*
 * List item for a large-cover audio book card with a play-count tag and a discount tag. parseData
 * reads the JSON, derives the cover URL from the media book id and fills the card bean. attachView
 * binds that bean, and gotoDetails opens the player when a positive media book id exists or
 * otherwise runs the bound action. The discount tag text comes from getDiscountNum, wrapped by
 * getDiscountTag.
 */
package com.qq.reader.module.dicovery.item;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ConvertUtil;
import com.qq.reader.common.utils.DataBindingBeanFactory;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.databinding.SingleBookItemLayoutBinding;
import app.facade.click.ItemClickContext;
import com.qq.reader.module.bookstore.qnative.item.ListItem;
import com.qq.reader.qurl.JumpActivityUtil;

import java.util.Locale;

import org.json.JSONObject;

public class ListSingleBookCardItem extends ListItem {
    public static final String JSON_KEY_TITLE = "audioName";
    public static final String JSON_KEY_ANCHOR = "anchor";
    public static final String JSON_KEY_INTRO = "intro";
    public static final String JSON_KEY_BID = "bid";
    public static final String JSON_KEY_NUM = "num";
    public static final String JSON_KEY_PRICE = "showPrice";
    public static final String JSON_KEY_DISCOUNT = "discount";
    public static final String JSON_KEY_MEDIABOOKID = "mediaBookId";

    public String mAnchor;
    public String mIntro;
    public String mTitle;
    public String mCover;
    public long mNum;
    public int mDiscount;

    private long mMediaBookId = -1L;

    private DataBindingBeanFactory.CardLCover mBaseCard = new DataBindingBeanFactory.CardLCover();

    @Override
    public void parseData(JSONObject jo) {
        this.mAnchor = jo.optString(JSON_KEY_ANCHOR);
        this.mTitle = jo.optString(JSON_KEY_TITLE, "");
        this.mIntro = jo.optString(JSON_KEY_INTRO);
        this.mMediaBookId = jo.optLong(JSON_KEY_MEDIABOOKID);
        // The cover is derived only from mediaBookId, which optLong turns into 0 when the key is
        // absent.
        mCover = CommonUtility.getAudioCoverUrlByBid(mMediaBookId);

        // A missing or empty num gives 0 and no play tag. Non-numeric text makes Long.valueOf
        // throw.
        if (!TextUtils.isEmpty(jo.optString(JSON_KEY_NUM))) {
            this.mNum = Long.valueOf(jo.optString(JSON_KEY_NUM));
        } else {
            this.mNum = 0L;
        }

        // An absent discount reads as 0, which is under 100 and so still shows the discount tag
        // below.
        this.mDiscount = jo.optInt(JSON_KEY_DISCOUNT);

        mBaseCard.setTitle(mTitle);
        mBaseCard.setAuthor(mAnchor);
        mBaseCard.setContent(mIntro);
        mBaseCard.setCover(mCover);
        mBaseCard.setShowImgTag1(true);

        if (mNum > 0) {
            mBaseCard.setShowTag1(true);
            mBaseCard.setTag1(getListenTag());
        }

        // Any value below 100 counts as a discount and turns on the second tag.
        if (mDiscount < 100) {
            mBaseCard.setShowTag2(true);
            mBaseCard.setTag2(getDiscountTag());
        }
    }

    @Override
    public void attachView(View rootView, int position, String tag) {
        SingleBookItemLayoutBinding binding = DataBindingUtil.bind(rootView);
        binding.setBaseCard(mBaseCard);
        binding.executePendingBindings();
    }

    /**
     * Turns a discount number string into display text, each result ending in the discount suffix
     * string. A value under 10 gets "0." in front, so "5" becomes "0.5". A value of 10 or more
     * that ends in zero drops that zero, so "80" becomes "8", while "85" stays as is. Null, blank
     * or "0" returns the free label instead, and non-numeric text makes parseInt throw.
     */
    public String getDiscountNum(String discount) {
        StringBuffer priceDiscount = new StringBuffer();
        if (discount != null && !discount.trim().equalsIgnoreCase("") && !discount.equalsIgnoreCase("0")) {
            if (Integer.parseInt(discount) < 10) {
                priceDiscount.append("0.");
                priceDiscount.append(discount);
                priceDiscount.append(ReaderApplication.getInstance().getApplicationContext().getString(R.string.charge_price_discount));
            } else {
                if (discount.endsWith("0")) {
                    priceDiscount.append(discount.substring(0, discount.length() - 1));
                    priceDiscount.append(ReaderApplication.getInstance().getApplicationContext().getString(R.string.charge_price_discount));
                } else {
                    priceDiscount.append(discount);
                    priceDiscount.append(ReaderApplication.getInstance().getApplicationContext().getString(R.string.charge_price_discount));
                }
            }
        } else {
            // The free label is read with the Chinese locale whatever the device language is.
            priceDiscount.append(CommonUtility.getResourcesStringByLocale(ReaderApplication.getInstance().getApplicationContext().getResources(), Locale.CHINA, R.string.plugin_price_free));
        }
        return priceDiscount.toString();
    }

    @Override
    public void gotoDetails(ItemClickContext iEventListener) {
        // Same routing as the audio list item, but without the statistic: a positive media book id
        // opens the player, otherwise the bound action runs if set.
        if (getMediaBookId() > 0) {
            JumpActivityUtil.goPlayerActivity(iEventListener.getFromActivity(), getMediaBookId(), null);
        } else {
            if (mBindAction != null) {
                mBindAction.doExecute(iEventListener);
            }
        }
    }


    /**
     * Play-count tag text: the count is shortened by ConvertUtil.getTotalCount and formatted into
     * the play string.
     */
    public String getListenTag() {
        return Utility.formatStringById(R.string.play, ConvertUtil.getTotalCount(mNum));
    }

    /**
     * Places the getDiscountNum text in the limited-time string, so a stored 80 shows with "8"
     * followed by the discount suffix.
     */
    public String getDiscountTag() {
        return Utility.formatStringById(R.string.limit_time_s, getDiscountNum(String.valueOf(mDiscount)));
    }

    public long getMediaBookId() {
        return mMediaBookId;
    }
}
