/*
 * Turns a JSON feed item into a favourite card and binds it to a layout. parseData fills the
 * title, description, picture URLs and an out-of-date flag, and attachView later reads those
 * fields to fill the title, content and cover views. Only the first picture URL is ever drawn, and
 * only when both the URL list and the picture limit allow at least one picture.
 */
package com.qq.reader.module.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MineFavouriteCard extends FeedBaseCard {
    public static final String JSON_KEY_DESC = "desc";

    public static final String JSON_KEY_PICS = "pics";

    public static final String JSON_KEY_TITLE = "title";

    public static final String JSON_KEY_URL = "url";

    public String mDesc;

    public ArrayList<String> mImgUrlList;

    public boolean mIsOutOfDate;

    /**
     * Upper limit on pictures to show, fixed by the constructor; zero hides the cover and its
     * container even when URLs exist.
     */
    public int mPicsNeed2ShowNum;

    /**
     * The URL list starts empty and the flag false, so a card that never parses data shows no
     * picture and is not out of date.
     */
    public MineFavouriteCard(String pCardId, int pPicsNeedToShowNum) {
        super(pCardId);
        this.mImgUrlList = new ArrayList<>();
        this.mIsOutOfDate = false;
        this.mPicsNeed2ShowNum = pPicsNeedToShowNum;
    }

    @Override
    public void attachView() {
        View localRelativeLayout = (View) ViewHolder.get(getRootView(), com.huawei.hnreader.R.id.container);
        // The background and margin change apply only to cards without a corner type; the cast
        // requires the container's layout params to be LinearLayout.LayoutParams, and only the
        // left and right margins are zeroed, keeping top and bottom.
        if ((localRelativeLayout != null) && (getCornersType() == BaseCard.TYPE_CORNERS_NULL)) {
            localRelativeLayout.setBackgroundResource(2131231658);

            LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) localRelativeLayout.getLayoutParams();
            localLayoutParams.setMargins(0, localLayoutParams.topMargin, 0, localLayoutParams.bottomMargin);
            localRelativeLayout.setLayoutParams(localLayoutParams);
        }

        TextView localTextView = (TextView) ViewHolder.get(getRootView(), com.qq.reader.common.login.R.id.tv_title);
        localTextView.setVisibility(View.VISIBLE);
        localTextView.setText(getTitle());
        // The title's selected state mirrors whether the card has been clicked, so a reused view
        // does not keep a stale state.
        if (isClickedStatus())
            localTextView.setSelected(true);
        else {
            localTextView.setSelected(false);
        }
        View localView = ViewHolder.get(getRootView(), com.qq.reader.common.login.R.id.imgcontainer);
        localTextView = (TextView) ViewHolder.get(getRootView(), com.qq.reader.common.login.R.id.tv_content);
        localTextView.setVisibility(View.VISIBLE);
        localTextView.setText(getDesc());
        ImageView localImageView = (ImageView) ViewHolder.get(getRootView(), com.qq.reader.common.login.R.id.img_cover);
        // The count is the smaller of the limit and the list size: with a limit of 3 and no URLs
        // it is 0 and the cover is hidden; with a limit of 0 and 2 URLs it is also 0.
        int num = Math.min(mPicsNeed2ShowNum, mImgUrlList.size());
        if (num > 0) {
            localImageView.setVisibility(View.VISIBLE);
            this.setImage(localImageView, this.mImgUrlList.get(0), null);
        } else {
            localImageView.setVisibility(View.GONE);
        }

        if ((mImgUrlList.size() < 1) || (this.mPicsNeed2ShowNum == 0))
            localView.setVisibility(View.GONE);
        else
            localView.setVisibility(View.VISIBLE);

        checkClickEnable();
    }

    @Override
    public void doClickedCard() {
        super.doClickedCard();
        // After the base click handling, the subtitle view is marked selected as well.
        ViewHolder.get(getRootView(), com.qq.reader.common.login.R.id.tv_subtitle_title).setSelected(true);
    }

    public String getDesc() {
        return this.mDesc;
    }

    @Override
    public int getResLayoutId() {
        return 2131493585;
    }

    @Override
    public boolean isLongClickEnable() {
        return false;
    }

    @Override
    public boolean isOutOfDate() {
        return this.mIsOutOfDate;
    }

    @Override
    public boolean parseData(JSONObject jsonObject) {
        mDesc = jsonObject.optString(JSON_KEY_DESC);
        mTitle = jsonObject.optString(JSON_KEY_TITLE);
        JSONArray pics = jsonObject.optJSONArray(JSON_KEY_PICS);

        // A missing pics array skips the loop; URLs are appended without clearing the list, so a
        // second parse adds to the first.
        for (int i = 0; pics != null && i < pics.length(); i++) {
            mImgUrlList.add(pics.optJSONObject(i).optString(JSON_KEY_URL));
        }

        JSONObject localJSONObject = jsonObject.optJSONObject("srcitem");
        if (localJSONObject != null) {
            localJSONObject = localJSONObject.optJSONObject("ext_info");
            // validTime is compared in whole seconds, so with validTime 1000 and a current time of
            // 1001 seconds the card is out of date; a missing or empty value leaves the flag
            // false.
            if (localJSONObject != null && !"".equalsIgnoreCase(localJSONObject.optString("validTime"))) {
                // validTime is given in seconds
                mIsOutOfDate = (System.currentTimeMillis() / 1000L > (Long.valueOf(localJSONObject.optString("validTime")).longValue()));
            }
        }

        // Parsing reports success whatever fields were present.
        return true;
    }
}
