/*
 * A RelativeLayout header card for an audiobook detail page. It inflates its own layout, binds the
 * child views once in initViews, and then fills them from a server response body in
 * setAudioBookInfo. setAudioBookInfo stores the price detail and discount first, because
 * setBookFreeStatus reads priceDetail while choosing the action label. Price strike-through,
 * listen count, member-free text and the vip button state are each derived from the body and the
 * current clock. The vip button's click handler needs setActivity to have been called for its
 * login path, and it commits a click event on every tap.
 */
package com.qq.reader.audiobook.detailpage.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.audiobook.util.AudioFormatUtil;
import app.jalteza.JalteZaUtil;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;

public class AudioBookInfo4Detail extends RelativeLayout {
    /**
     * Set from JalteZaUtil.isJalteZa on each setAudioBookInfo call and read later by the vip click
     * handler, so a tap uses the value from the most recent bind.
     */
    public boolean jalteZaStatus = false;
    public TextView nameText;

    public TextView statusText;
    public TextView infoText;
    public TextView authorText;

    public TextView vipText;
    public TextView audioTypeText;

    public ViewGroup wordsLayout;
    public TextView priceText;
    public TextView limitPriceText;
    public TextView actionText;
    public ViewGroup topWrapper;
    public ImageView coverImage;
    /**
     * The context passed to the constructor. The vip click handler casts it to Activity, so the
     * card must be created with an Activity context for that path.
     */
    public Context hostContext;
    /**
     * Set only through setActivity and used for the login call when the user is logged out. It
     * stays null until setActivity runs.
     */
    public Activity hostActivity;
    public AudioDetailProviderResponseBean.PriceDetailDes priceDetail;
    public ImageView actionArrow;
    public AudioDetailProviderResponseBean.BookDiscount bookDiscount;

    public AudioBookInfo4Detail(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        LayoutInflater.from(context).inflate(R.layout.localstore_card_audioinfo_fordetail, this, true);
        initViews();
    }

    /**
     * Maps the charge type to the words layout and action label. Types 2 and 3 show the words
     * layout plus the discount description, or hide the action text when there is none. Type 1
     * sets the free label, type 0 sets the whole-book-purchased label, and any other value hides
     * the action text. It reads priceDetail, so it must run after setAudioBookInfo has stored it.
     */
    private void setBookFreeStatus(int i) {
        switch (i) {
            case 3:
            case 2:
                wordsLayout.setVisibility(VISIBLE);
                if (priceDetail != null && !TextUtils.isEmpty(priceDetail.getDiscountDesc())) {
                    actionText.setText(priceDetail.getDiscountDesc());
                } else {
                    actionText.setVisibility(GONE);
                }
                break;
            case 1:
                wordsLayout.setVisibility(GONE);
                actionText.setText("免费");
                break;
            case 0:
                wordsLayout.setVisibility(GONE);
                actionText.setText("已购买整本，可全本畅听");
                break;
            default:
                actionText.setVisibility(GONE);
                break;
        }
    }

    /**
     * Looks up each child by id in the inflated layout. It must run after inflation, as the
     * constructor does, or every lookup returns null.
     */
    public final void initViews() {
        topWrapper = findViewById(R.id.bookdetail_top_wrapper);
        coverImage = findViewById(R.id.bookinfo_cover);
        TextView rankText = findViewById(R.id.bookinfo_status);
        nameText = findViewById(R.id.bookinfo_name);
        statusText = findViewById(R.id.bookinfo_status);
        infoText = findViewById(R.id.bookinfo);
        vipText = findViewById(R.id.tv_vip);
        audioTypeText = findViewById(R.id.tv_audio_type);
        authorText = findViewById(R.id.tv_author_name);
        wordsLayout = findViewById(R.id.bookinfo_words_layout);
        priceText = findViewById(R.id.bookinfo_price);
        limitPriceText = findViewById(R.id.limit_price);
        actionText = findViewById(R.id.bookinfo_action);
        LinearLayout groupRank = findViewById(R.id.ll_group_rank);
        TextView groupRankName = findViewById(R.id.group_rank_name);
        TextView groupRankPosition = findViewById(R.id.group_rank_position);
        actionArrow = findViewById(R.id.bookinfo_action_right_arrow);
    }

    public TextView getAction() {
        return actionText;
    }

    public TextView getAuthor() {
        return authorText;
    }

    public TextView getmAudioType() {
        return audioTypeText;
    }

    public ViewGroup getmTopView() {
        return topWrapper;
    }

    public void setActivity(Activity activity) {
        hostActivity = activity;
    }

    /**
     * Binds one response body into the card. Several views are set to GONE here, and no branch
     * sets them back to VISIBLE, so a later call with different data leaves them hidden.
     */
    public void setAudioBookInfo(final AudioDetailProviderResponseBean.Body body) {
        final AudioDetailProviderResponseBean.Audio audio = body.getAudio();
        priceDetail = body.getDetailDes();
        bookDiscount = body.getBookDiscount();
        // The audio id string is parsed into a Long, so a non-numeric id throws
        // NumberFormatException before any text is set.
        ImageUtils.displayImage(getContext(), CommonUtility.getAudioCoverUrlByBid(Long.valueOf(audio.getAdid()), 4), coverImage, ImageUtils.getLocalstoreCommonOptions());
        nameText.setText(audio.getAudioName());
        setBookFreeStatus(audio.getChargeType());
        audioTypeText.setText(audio.getSubcategoryName());
        authorText.setText(audio.getAnchorName());
        if (!TextUtils.isEmpty(priceDetail.getBasePrice())) {
            priceText.setText(priceDetail.getBasePrice());
        } else {
            priceText.setVisibility(GONE);
        }
        // A real price strikes through the base price. The flag is OR'ed into the paint, so once
        // added it stays set.
        if (!TextUtils.isEmpty(priceDetail.getRealPrice())) {
            limitPriceText.setText(priceDetail.getRealPrice().trim());
            priceText.getPaint().setFlags(priceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            limitPriceText.setVisibility(GONE);
        }
        // Begin and end are compared with System.currentTimeMillis, so they must be epoch
        // milliseconds. An active discount strikes through the base price even when no real price
        // is shown.
        if (bookDiscount != null && bookDiscount.getDiscount() != null
            && isInDiscountPeriod(bookDiscount.getDiscount().getBegin(), bookDiscount.getDiscount().getEnd())) {
            priceText.getPaint().setFlags(priceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The count arrives as a string. A null count leaves the status text unchanged, but a
        // non-numeric one makes Long.parseLong throw.
        if (audio.getListenCount() != null) {
            showListenCount(Long.parseLong(audio.getListenCount()), statusText);
        }
        if (infoText != null) {
            if (isMonthlyFreeNow(audio)) {
                infoText.setText("会员免费");
                infoText.setVisibility(VISIBLE);
            } else {
                infoText.setVisibility(GONE);
            }
        }
        jalteZaStatus = JalteZaUtil.INSTANCE.isJalteZa(body.getJalteZaStatus());
        if (vipText != null) {
            vipText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-in user without the status is sent to the JalteZa page with a fixed
                    // string argument. A logged-in user who already has it gets no navigation. A
                    // logged-out user is sent to login through hostActivity.
                    if (BaseLoginManager.Companion.isLogin()) {
                        if (!jalteZaStatus) {
                            JalteZaUtil.INSTANCE.jumpJalteZa((Activity) hostContext,
                                    "10");
                        }
                    } else {
                        LoginManager.login(hostActivity, 0);
                    }
                    // Committed on every tap, whichever branch ran above.
                    new ClickEvent.Builder("DetailPage_listen ")
                            .setPageDataID(String.valueOf(body.getAudio().getAdid())).setDataType("aid").setDataID("204553").setColId("104393")
                            .build().commit();
                }
            });
        }
        // In the member-free state the vip button replaces the action text. The arrow and the
        // exposure event appear only for a user without the status whose vip description is
        // non-empty.
        if (isMonthlyFreeNow(audio)) {
            if (vipText != null) {
                vipText.setVisibility(VISIBLE);
                vipText.setSelected(true);
                vipText.setText(body.getVipdesc());
                actionText.setVisibility(GONE);
                if (!jalteZaStatus && !TextUtils.isEmpty(body.getVipdesc())) {
                    if (actionArrow != null) {
                        actionArrow.setVisibility(VISIBLE);
                    }
                    new ExposureEvent.Builder("DetailPage_listen ")
                            .setPageDataID(String.valueOf(body.getAudio().getAdid())).setDataType("aid").setDataID("204553").setColId("104393")
                            .build().commit();
                }
            }
        }
    }

    public void setImageClickListener(View.OnClickListener clickListener) {
        coverImage.setOnClickListener(clickListener);
    }

    /**
     * Counts under 100 show the fixed text 100, so 42 displays as 100. Counts of 100 or more go
     * through AudioFormatUtil.formatCountLong.
     */
    public final void showListenCount(long data, TextView status) {
        if (data >= 100) {
            status.setText("" + AudioFormatUtil.formatCountLong(data));
        } else {
            status.setText("100");
        }
    }

    /**
     * Times here are epoch seconds. Monthly pay must be allowed (value 1), now must be strictly
     * after monthlyTime, and a cancel time of 0 means there is no end. Example: monthlyTime 1000,
     * cancel 0 and now 2000 give true; with cancel 1500, the same now gives false.
     */
    public final boolean isMonthlyFreeNow(AudioDetailProviderResponseBean.Audio audio) {
        long now = System.currentTimeMillis() / 1000;
        return audio.getAllowMonthlyPay() == 1 && now > audio.getMonthlyTime() && (audio.getCancelMonthlyTime() == 0 || now < audio.getCancelMonthlyTime());
    }

    /**
     * An open interval in milliseconds, so now equal to begin or end counts as outside. Example:
     * begin 1000 and end 2000 give true for now 1500 and false for now 2000.
     */
    public final boolean isInDiscountPeriod(long begin, long end) {
        long nowTime = System.currentTimeMillis();
        return nowTime > begin && nowTime < end;
    }
}
