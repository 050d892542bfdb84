/*
 * Binds one audio category to a list row: its name, its book count with thousands grouping, and a
 * cover derived from the category's book id. A tap reports a click event and then opens the
 * category page. fromType decides the event names: "vip", matched without regard to case, switches
 * to the monthly-listen name. It is also passed on to the category page in a Bundle under "from".
 */
package audiobook.home.card;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.bookstore.dataitem.BaseDataItem;
import app.jump.JumpHelper;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.bean.AudioCategory;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.qurl.JumpActivityParameter;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.ReaderTextView;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.text.DecimalFormat;

/**
 * 分类条目
 */
public class AudioClassifyCard extends BaseDataItem<AudioCategory> {

    /**
     * Created on the first bind and reused after that; the pattern "###,###" groups digits by
     * thousands, so 1234567 shows as 1,234,567 under a locale that uses commas.
     */
    public DecimalFormat decimalFormat;
    /**
     * Source tag, checked against "vip" with equalsIgnoreCase on the literal, so a null value
     * simply takes the non-vip path.
     */
    public String fromType;

    public AudioClassifyCard(String fromType) {
        this.fromType = fromType;
    }

    public AudioClassifyCard() {

    }

    @Override
    public void expose() {
        super.expose();
        // Only rows from the vip source send their own exposure event; other rows get only the
        // base class exposure.
        if ("vip".equalsIgnoreCase( fromType)) {
            new ExposureEvent.Builder("month_listen_class")
                    .setBeaconId("")
                    .setDataType("categoryId")
                    .setDataID(String.valueOf(data.getActionId()))
                    .build().commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_classify_style;
    }

    @Override
    public long getStatTime() {
        // Returns the wall-clock time at each call, not a value stored when the card was built.
        return System.currentTimeMillis();
    }

    public void reportClickEvent() {
        String eventName = "";

        // The click event name depends only on fromType; the category id is sent as data in both
        // cases.
        if ("vip".equalsIgnoreCase( fromType)) {
            eventName = "month_listen_class";
        } else {
            eventName = "class_listen";
        }

        new ClickEvent.Builder(eventName)
                .setBeaconId("")
                .setDataType("categoryId")
                .setDataID(String.valueOf(data.getActionId()))
                .build()
                .commit();
    }

    @Override
    public boolean bindView() throws Exception {
        BaseViewHolder holder = holderRef.get();

        CoverImageView coverImageView = (CoverImageView) holder.getView(R.id.iv_cover);
        ReaderTextView nameTV = (ReaderTextView) holder.getView(R.id.tv_title);
        ReaderTextView countTV = (ReaderTextView) holder.getView(R.id.tv_content);

        nameTV.setText(data.getCategoryName());
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("###,###");
        }
        // The book count goes through the shared formatter, e.g. 25000 shows as 25,000.
        countTV.setText("" + decimalFormat.format(data.getBookCount()) + "");

        // The cover URL is built from the category's bid rather than read from the data; 4 is
        // passed to the URL helper unchanged.
        loadCover(coverImageView, CommonUtility.getAudioCoverUrlByBid(data.getBid(), 4));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before the jump, so it is counted even if the jump fails.
                reportClickEvent();
                jumpToClassify(v.getContext());
            }
        });
        // expose() runs from bind only while visibleToUser is false.
        if (!visibleToUser) {
            expose();
        }
        return true;
    }

    public final void loadCover(ImageView imageView, String url) {

        ImageUtils.displayImage(imageView.getContext(),
                url,
                imageView,
                ImageUtils.getStackTabCommonOption()
        );
    }

    public final void jumpToClassify(Context context) {
        String place = context.getResources().getString(R.string.classify_back_title);

        JumpActivityParameter parameter = new JumpActivityParameter();
        Bundle bundle = new Bundle();
        bundle.putString("from", fromType);
        parameter.setExtra(bundle);

        // Opens the category page with the fixed type "audioCat" and a filter string of -1 values.
        // The action id becomes the category id, and the back title comes from a string resource.
        JumpHelper.jumpToCategory(getActivity(),
                "audioCat",
                ",-1,-1,-1,-1,-1",
                String.valueOf(data.getActionId()),
                place,
                parameter
        );
    }
}
