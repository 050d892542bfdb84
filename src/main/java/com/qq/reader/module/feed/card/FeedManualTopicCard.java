/*
 * Builds a manually curated topic card from feed JSON. parseData maps the JSON through Gson into a
 * FeedManualTopicBean and copies its intro, title, qurl and icon into fields. attachView then sets
 * the title, description, up to mPicsNeed2ShowNum images and the listen mark, hides the "more"
 * controls, and makes the whole card clickable to follow the qurl and record stats. attachView
 * reads mBean for the topic id, so it relies on parseData having returned true first. The clicked
 * state is shown by selecting the title, both when binding and in doClickedCard.
 */
package com.qq.reader.module.feed.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.jump.JumpUtils;

import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.feed.bean.FeedManualTopicBean;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeedManualTopicCard extends FeedBaseCard {
    public static final String JSON_KEY_DESC = "desc";
    public static final String JSON_KEY_PICS = "pics";
    public static final String JSON_KEY_TITLE = "title";
    public static final String JSON_KEY_URL = "url";
    /**
     * Upper limit on images shown, fixed at construction; 0 hides the image container, and the
     * listen mark appears only when this is exactly 1.
     */
    public int mPicsNeed2ShowNum;
    public String mDesc;
    public ArrayList<String> mImgUrlList = new ArrayList<>();
    public String mJumpQurl;
    public boolean mIsListen;
    public boolean mIsOutOfDate = false;
    public FeedManualTopicBean mBean;

    public FeedManualTopicCard(String scope, int picNum) {
        super(scope);
        mIsListen = false;
        this.mPicsNeed2ShowNum = picNum;
    }

    private void setMoreView() {
        View right = ViewHolder.get(getRootView(), R.id.tv_subtitle_more);
        View arrow = ViewHolder.get(getRootView(), R.id.tv_subtitle_arrow);
        if (right != null) {
            right.setVisibility(View.GONE);
        }
        if (arrow != null) {
            arrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void attachView() {
        // Only cards with no corner type get this background and have their left and right margins
        // set to zero; top and bottom margins are kept. The cast requires the container's parent
        // to be a LinearLayout.
        View container = ViewHolder.get(getRootView(), com.huawei.hnreader.R.id.container);
        if (container != null && getCornersType() == BaseCard.TYPE_CORNERS_NULL) {
            container.setBackgroundResource(2131231658);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
            params.setMargins(0, params.topMargin, 0, params.bottomMargin);
            container.setLayoutParams(params);
        }
        TextView titleTv = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_title);
        titleTv.setSingleLine();
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setText(getTitle());
        // Both branches set the selection state so that a view bound earlier for another card does
        // not keep its old state.
        if (isClickedStatus()) {
            titleTv.setSelected(true);
        } else {
            titleTv.setSelected(false);
        }
        View imgcontainer = ViewHolder.get(getRootView(), R.id.imgcontainer);
        ImageView ivListenMark = (ImageView) ViewHolder.get(getRootView(), R.id.iv_listen_icon);
        if (ivListenMark != null) {
            ivListenMark.setVisibility(getListen() && mPicsNeed2ShowNum == 1 ? View.VISIBLE : View.GONE);
        }
        TextView desc = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_desc);
        desc.setSingleLine();
        desc.setEllipsize(TextUtils.TruncateAt.END);
        desc.setText(getDesc());
        ImageView img0 = (ImageView) ViewHolder.get(getRootView(), R.id.img_cover);
        ImageView img1 = (ImageView) ViewHolder.get(getRootView(), R.id.concept_img_1);
        ImageView img2 = (ImageView) ViewHolder.get(getRootView(), R.id.concept_img_2);
        // Shown images are capped by both the configured count and the URLs available; for example
        // a configured 3 with one URL gives imgCount 1, so only img0 is shown.
        int imgCount = Math.min(mPicsNeed2ShowNum, mImgUrlList.size());
        if (imgCount > 0) {
            img0.setVisibility(View.VISIBLE);
            setImage(img0, mImgUrlList.get(0), null);
        } else {
            img0.setVisibility(View.GONE);
        }
        // img1 and img2 are null-checked because a layout may not contain them; img0 is used
        // without a check.
        if (img1 != null) {
            if (imgCount > 1) {
                img1.setVisibility(View.VISIBLE);
                setImage(img1, mImgUrlList.get(1), null);
            } else {
                img1.setVisibility(View.GONE);
            }
        }
        if (img2 != null) {
            if (imgCount > 2) {
                img2.setVisibility(View.VISIBLE);
                setImage(img2, mImgUrlList.get(2), null);
            } else {
                img2.setVisibility(View.GONE);
            }
        }
        // The container is hidden when there are no images to show, and shown otherwise.
        if (mImgUrlList.size() < 1 || mPicsNeed2ShowNum == 0) {
            imgcontainer.setVisibility(View.GONE);
        } else {
            imgcontainer.setVisibility(View.VISIBLE);
        }
        setMoreView();
        // The jump happens only for a valid qurl, but the click event and statClick are recorded
        // on every click.
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JumpUtils.isValidQurl(mJumpQurl)) {
                    JumpUtils.jumpByQurl( getEvnetListener()
                            .getFromActivity(), mJumpQurl);
                }
                Map<String, String> input = new HashMap<>();
                input.put("event_feed_click", getStatString());
                StatisticsManager.getInstance().statEvent("event_feed_click", input);
                statClick("topicId", FeedManualTopicCard.this.mBean.getTopicId());
            }
        });
        statExposure("topicId", this.mBean.getTopicId());
        statColoumExposure();
    }

    @Override
    public int getResLayoutId() {
        return 2131493317;
    }

    public String getDesc() {
        return this.mDesc;
    }

    /**
     * Returns the field's list itself, so callers that change it change what attachView shows.
     */
    public ArrayList<String> getImg0Url() {
        return this.mImgUrlList;
    }

    public boolean getListen() {
        return this.mIsListen;
    }

    @Override
    public boolean isOutOfDate() {
        return this.mIsOutOfDate;
    }

    @Override
    public boolean isLongClickEnable() {
        return false;
    }

    @Override
    public boolean parseData(JSONObject obj) {
        Log.d("FeedTopicCard", "" + obj.toString());
        this.mBean = (FeedManualTopicBean) GsonUtil.parseJsonWithGson(obj.toString(), FeedManualTopicBean.class);
        if (this.mBean == null) {
            return false;
        }
        this.mDesc = this.mBean.getIntro();
        this.mTitle = this.mBean.getTitle();
        this.mJumpQurl = this.mBean.getQurl();
        this.mImgUrlList.add(this.mBean.getIcon());
        return true;
    }

    public void setListen(boolean listen) {
        this.mIsListen = listen;
    }

    @Override
    public void doClickedCard() {
        Log.d("FeedTopicCard", "doClickedCard");
        super.doClickedCard();
        TextView titleTv = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_title);
        titleTv.setSelected(true);
    }
}
