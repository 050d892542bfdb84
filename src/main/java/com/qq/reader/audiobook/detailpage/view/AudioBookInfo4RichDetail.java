/*
 * A RelativeLayout header card for the rich audiobook detail layout. It binds its child views in
 * initViews and fills them from a response body in setAudioBookInfo. Unlike AudioBookInfo4Detail,
 * it shows the album banner image, recolors a struck-through base price, hides the listen count on
 * the Huawei flavor, and has no vip button. setAudioBookInfo stores priceDetail before calling
 * setBookFreeStatus, which reads it.
 */
package com.qq.reader.audiobook.detailpage.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.audiobook.util.AudioFormatUtil;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;

public class AudioBookInfo4RichDetail extends RelativeLayout {

    public TextView nameText;

    public TextView statusText;
    public TextView authorText;
    public TextView audioTypeText;
    public ViewGroup wordsLayout;
    public TextView priceText;
    public TextView limitPriceText;
    public TextView actionText;
    public ViewGroup topWrapper;
    public ImageView coverImage;
    public AudioDetailProviderResponseBean.PriceDetailDes priceDetail;
    public AudioDetailProviderResponseBean.BookDiscount bookDiscount;

    public AudioBookInfo4RichDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.localstore_card_rich_audioinfo_fordetail, this, true);
        initViews();
    }

    /**
     * Types 2 and 3 show the words layout and the discount description, or hide the action text
     * when the description is empty. Types 1 and 0 hide the words layout and set fixed labels. Any
     * other value changes nothing, so the action text keeps whatever the layout or an earlier call
     * left there.
     */
    private void setBookFreeStatus(int i) {
        switch (i) {
            case 3:
            case 2:
                wordsLayout.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(priceDetail.getDiscountDesc())) {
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
                break;
        }
    }

    /**
     * Runs right after inflation in the constructor. An id missing from the rich layout leaves the
     * matching field null.
     */
    public final void initViews() {
        topWrapper = findViewById(R.id.bookdetail_top_wrapper);
        coverImage = findViewById(R.id.bookinfo_cover);
        TextView ratingText = findViewById(R.id.bookinfo_status);
        nameText = findViewById(R.id.bookinfo_name);
        statusText = findViewById(R.id.bookinfo_status);
        audioTypeText = findViewById(R.id.tv_audio_type);
        authorText = findViewById(R.id.tv_author_name);
        wordsLayout = findViewById(R.id.bookinfo_words_layout);
        priceText = findViewById(R.id.bookinfo_price);
        limitPriceText = findViewById(R.id.limit_price);
        actionText = findViewById(R.id.bookinfo_action);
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

    /**
     * The banner URL is passed straight to ImageUtils, without the cover-url helper. Views hidden
     * here are not made visible again, so rebinding keeps them hidden.
     */
    public void setAudioBookInfo(AudioDetailProviderResponseBean.Body body) {
        AudioDetailProviderResponseBean.Audio rich = body.getAudio();
        priceDetail = body.getDetailDes();
        bookDiscount = body.getBookDiscount();
        ImageUtils.displayImage(getContext(), rich.getAlbumDetailBannerUrl(), coverImage);
        nameText.setText(rich.getAudioName());
        setBookFreeStatus(rich.getChargeType());
        audioTypeText.setText(rich.getSubcategoryName());
        authorText.setText(rich.getAnchorName());
        if (!TextUtils.isEmpty(priceDetail.getBasePrice())) {
            priceText.setText(priceDetail.getBasePrice());
        } else {
            priceText.setVisibility(GONE);
        }
        // A real price strikes through the base price and switches its color to color_C105. Both
        // changes persist across later binds.
        if (!TextUtils.isEmpty(priceDetail.getRealPrice())) {
            limitPriceText.setText(priceDetail.getRealPrice().trim());
            priceText.setPaintFlags(priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceText.setTextColor(getContext().getResources().getColor(R.color.color_C105));
        } else {
            limitPriceText.setVisibility(GONE);
        }
        // Begin and end must be epoch milliseconds to match currentTimeMillis. An active discount
        // applies the same strike and color even when there is no real price.
        if (bookDiscount != null && bookDiscount.getDiscount() != null
            && isInDiscountPeriod(bookDiscount.getDiscount().getBegin(), bookDiscount.getDiscount().getEnd())) {
            priceText.setPaintFlags(priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceText.setTextColor(getContext().getResources().getColor(R.color.color_C105));
        }
        // A null count skips the update, and a non-numeric count makes Long.parseLong throw.
        if (rich.getListenCount() != null)
            showListenCount(Long.parseLong(rich.getListenCount()), statusText);
        // Runs after the count is set, so on the Huawei flavor the text is filled in but never
        // shown.
        if (FlavorUtils.isHuaWei()) {
            statusText.setVisibility(GONE);
        }
    }

    public void setImageClickListener(View.OnClickListener clickListener) {
        coverImage.setOnClickListener(clickListener);
    }

    /**
     * Values below 100 show the fixed text 100; values of 100 and above go through
     * formatCountLong.
     */
    public final void showListenCount(long data, TextView status) {
        if (data >= 100) {
            status.setText("" + AudioFormatUtil.formatCountLong(data));
        } else {
            status.setText("100");
        }
    }

    /**
     * An open interval, so now equal to begin or end is outside. Example: begin 1000, end 2000 and
     * now 1000 give false.
     */
    public final boolean isInDiscountPeriod(long begin, long end) {
        long nowTime = System.currentTimeMillis();
        return nowTime > begin && nowTime < end;
    }
}
