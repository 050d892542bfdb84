/*
 * Builds the entrance card at the top of the feed in one of two ways. From server JSON it takes a
 * title, description, picture and target qurl; for guests, initDefaultLogin turns it into a login
 * prompt. attachView fills the layout from these fields and then wires the click. doClickedCard
 * either starts the login on a ReaderBaseActivity or opens the qurl, depending on which setup was
 * used.
 */
package com.qq.reader.module.feed.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.facade.click.ItemClickContext;
import app.jump.JumpUtils;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;

import org.json.JSONObject;

/**
 * Entrance card for new users on top of the feed: a title, a picture and the page it opens
 * ("qurl"). The default card for guests only asks the user to log in.
 */
public class FeedRookieEntranceCard extends FeedBaseCard {

    public String mDesc;
    public String mImageUrl;
    public String mQurl;
    /**
     * Set only by initDefaultLogin; it turns the click from opening mQurl into starting the login.
     */
    private boolean mIsLoginCard = false;

    public FeedRookieEntranceCard(String cardId) {
        super(cardId);
    }

    @Override
    public boolean parseData(JSONObject json) throws Exception {
        mTitle = json.optString("title");
        mDesc = json.optString("desc");
        mImageUrl = json.optString("img");
        mQurl = json.optString("qurl");
        mDataState = DATA_STATE_READY;
        // The card counts as usable when it has a title or a picture, so {"img":"x"} with no title
        // still returns true. When both are empty it returns false, though the data state has
        // already been set to ready.
        return !TextUtils.isEmpty(mTitle) || !TextUtils.isEmpty(mImageUrl);
    }

    /**
     * Makes this the default guest card: a tap starts the login.
     */
    public void initDefaultLogin(ItemClickContext listener) {
        setEventListener(listener);
        mIsLoginCard = true;
        // With no listener or no activity there is no context to read the string from, so the
        // title stays empty.
        mTitle = listener == null || listener.getFromActivity() == null ? ""
                : listener.getFromActivity().getString(R.string.login);
        mDataState = DATA_STATE_READY;
    }

    @Override
    public boolean swipeEnable() {
        return false;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.feed_rookie_entrance_card;
    }

    @Override
    public void attachView() {
        TextView title = ViewHolder.get(getRootView(), R.id.title);
        if (title != null) {
            title.setText(mTitle);
        }
        TextView desc = ViewHolder.get(getRootView(), R.id.tv_content);
        if (desc != null) {
            desc.setText(mDesc);
            // An empty description hides its view instead of leaving a blank text.
            desc.setVisibility(TextUtils.isEmpty(mDesc) ? View.GONE : View.VISIBLE);
        }
        ImageView image = ViewHolder.get(getRootView(), R.id.iv_icon);
        // With no image URL the image view keeps what the layout gives it.
        if (image != null && !TextUtils.isEmpty(mImageUrl)) {
            ImageUtils.displayImage(image.getContext(), mImageUrl, image, ImageUtils.getLocalstoreCommonOptions());
        }
        // Called after the fields are filled, so the base class binds its click handling to the
        // current root view.
        checkClickEnable();
    }

    @Override
    public void doClickedCard() {
        // The base call marks the card clicked and records the click statistic before the checks
        // below, even when no activity is available.
        super.doClickedCard();
        if (getEvnetListener() == null || getEvnetListener().getFromActivity() == null) {
            return;
        }
        if (mIsLoginCard) {
            // The login can only be started from a ReaderBaseActivity; from any other activity the
            // tap does nothing past the base handling.
            if (getEvnetListener().getFromActivity() instanceof ReaderBaseActivity) {
                ((ReaderBaseActivity) getEvnetListener().getFromActivity()).startLogin();
            }
        } else if (!TextUtils.isEmpty(mQurl)) {
            JumpUtils.openUrl(getEvnetListener().getFromActivity(), mQurl);
        }
    }
}
