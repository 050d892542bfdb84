/*
 * Shows one audio category as a cover-and-name card and opens that category's detail listing when
 * tapped. The builder hands it an AudioCategory through setData. attachView then fills the views
 * from the holder the base class stored, loads the cover and wires the click.
 */
package com.qq.reader.module.bookstore.dataitem;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.module.bookstore.bean.AudioCategory;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.ReaderTextView;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

/**
 * @description: 书城有声分类 列表样式  "scover_style_3"
 */
public class AudioCategoryDataItemScoverStyle3 extends BaseDataItem<AudioCategory> {

    private Activity mActivity;

    public AudioCategoryDataItemScoverStyle3() {

    }

    public int getResLayoutId() {
        return R.layout.audio_base_card_scover_style3;
    }

    @Override
    public boolean attachView() throws Exception {
        BaseViewHolder viewHolder = mViewHolder.get();
        CoverImageView book_cover = (CoverImageView) viewHolder.getView(R.id.iv_cover);
        ReaderTextView tv_score = (ReaderTextView) viewHolder.getView(R.id.tv_score);
        // The category name goes into the view with id tv_score, and the cover address is built
        // from the category's bid.
        tv_score.setText(mItemData.getCategoryName());
        String url = CommonUtility.getAudioCoverUrlByBid(mItemData.getBid(), 4);
        showImage(book_cover, url);
        // The listener reads mActivity at tap time, not when it is created, so the assignment
        // below still takes effect for the click.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                statCategoryClick();
                gotoDetailClassify();
            }
        });
        // This can be null if the holder has already been released or no activity can be resolved
        // from its context.
        mActivity = getActivity();
        return true;
    }


    private void showImage(ImageView imageView, String url) {
        ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
                url,
                imageView, ImageUtils.getStackTabCommonOption());
    }


    /**
     * Opens the classify detail screen for the category's action id, with the back title taken
     * from the string resources.
     */
    private void gotoDetailClassify() {
        String classifyTitle = ReaderApplication.getInstance().getResources().getString(R.string.classify_back_title);
        JumpActivityUtil.goClassify_Detail(mActivity,
                "audioCat", ",-1,-1,-1,-1,-1",
                String.valueOf(mItemData.getActionId()), classifyTitle, null);
    }

    public void statCategoryClick() {
    }


    @Override
    public long getStatDis() {
        return System.currentTimeMillis();
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
    }

}
