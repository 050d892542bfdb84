/*
 * Binds a vertical list card whose row count comes from the constructor, capped at six and at the
 * number of elements. The first rowCount elements fill slots cover_book1 upward, and the remaining
 * slots up to cover_book6 are hidden. Each row gets its own detail qurl, text, tags and click
 * reporting. exposeDataItem reports exposure for the more button, for the column and for up to
 * min(mNum, 6, list size) books.
 */
package com.qq.reader.audiobook.home.dataitemforapp;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.dataitem.DataItemColumn;
import com.qq.reader.audiobook.home.utils.DataItemUtil;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class AudioBaseMCoverVn extends BaseDataItem<DataItemBean> {
    /**
     * The requested row count. attachView refuses values below 3 and caps values above 6.
     */
    private int mNum;

    public AudioBaseMCoverVn(int num) {
        mNum = num;
    }

    @Override
    public int getResLayoutId() {
        // The layout is expected to hold slots cover_book1 to cover_book6, since attachView shows
        // or hides each of them.
        return R.layout.audio_home_card_mvn;
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null) {
            return false;
        }

        final Activity activity = getActivity();
        if (activity == null) {
            return false;
        }

        BaseViewHolder viewHolder = mViewHolder.get();
        List<DataItemElement> elements = mItemData.getElements();
        // Binding needs at least three elements and a requested count of at least three.
        if (elements == null || elements.size() < 3 || mNum < 3) {
            return false;
        }

        DataItemUtil.setTitle("J_019", activity, viewHolder, mItemData, this);
        // 最多展示6个
        int rowCount = mNum;
        // rowCount is min(mNum, 6, elements.size()). For example, mNum 8 with 5 elements gives 5,
        // and mNum 4 with 10 elements gives 4.
        if (mNum > 6) {
            rowCount = 6;
        }
        if (rowCount > elements.size()) {
            rowCount = elements.size();
        }

        // i runs 1 to rowCount to match slot names cover_book1 upward. The element index and
        // reported click position is i - 1.
        for (int i = 1; i < (rowCount + 1); i++) {
            final int position = i - 1;
            final DataItemElement element = elements.get(position);
            element.setQurl(DataItemColumn.getAudioBookDetailQURL(element.getId() + ""));// 设置qurl
            int rid = CommonUtility.getResIdByString("cover_book" + i, R.id.class);
            // The slot is made visible again because the trailing loop may have hidden it in an
            // earlier bind with fewer rows.
            viewHolder.getView(rid).setVisibility(View.VISIBLE);
            ImageView iv_cover = viewHolder.getView(R.id.iv_cover, rid);
            String imgUrl = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(element.getId()), 4);
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageUtils.displayImage(activity, imgUrl, iv_cover);
            }

            TextView tv_cover_tag = viewHolder.getView(R.id.tv_cover_tag, rid);
            TextView tv_title = viewHolder.getView(R.id.tv_title, rid);
            TextView tv_content = viewHolder.getView(R.id.tv_content, rid);
            TextView tv_author = viewHolder.getView(R.id.tv_author, rid);
            TextView tv_tag1 = viewHolder.getView(R.id.tv_tag1, rid);
            TextView tv_tag2 = viewHolder.getView(R.id.tv_tag2, rid);
            tv_cover_tag.setText(element.getListenCount());
            tv_title.setText(element.getTitle());
            tv_content.setText(element.getContent());
            tv_author.setText(element.getAuthor());

            if (!TextUtils.isEmpty(element.getCategory())) {
                tv_tag2.setVisibility(View.VISIBLE);
                tv_tag2.setText(element.getCategory());
            } else {
                tv_tag2.setVisibility(View.GONE);
            }
            // The count tag shows the audio_home_tag1 format only for a non-empty count and is
            // hidden otherwise.
            if (!TextUtils.isEmpty(element.getCount())) {
                tv_tag1.setVisibility(View.VISIBLE);
                tv_tag1.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_tag1),
                        element.getCount()));//集 字段
            } else {
                tv_tag1.setVisibility(View.GONE);
            }


            // Opens the qurl only when URLCenter.isMatchQURL accepts it. Positions reported are 0
            // to rowCount - 1.
            viewHolder.getView(rid).setOnClickListener(v -> {
                if (URLCenter.isMatchQURL(element.getQurl())) { // 判断是否忽略点击
                    if (activity != null) {
                        URLCenter.excuteURL(activity, element.getQurl());// 跳转
                    }
                }
                // 点击统计上报
                AudioDataItemStatUtils.statClick("J_017", AudioBaseMCoverVn.this,
                        "adid", element.getId() + "", position);
            });

            //是否显示分割线
            if (i == 6) {
                // Only slot 6 hides its divider. With rowCount 4, the fourth row still shows one.
                DataItemUtil.showDivider(viewHolder, rid, false);
            } else {
                DataItemUtil.showDivider(viewHolder, rid, true);
            }
        }
        // Hides the unused slots from rowCount + 1 through 6. With rowCount 6 the loop does
        // nothing.
        for (int i = rowCount + 1; i <= 6; i++) {
            viewHolder.getView(CommonUtility.getResIdByString("cover_book" + i, R.id.class)).setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
        if (mItemData == null) {
            return;
        }
        List<DataItemElement> elements = mItemData.getElements();
        if (elements == null) {
            return;
        }

        //点击Card查看更多按钮 统计上报 推荐列表曝光
        AudioDataItemStatUtils.statMoreExposure("J_018", this);

        //点击Card上的标题栏 统计上报 推荐列表曝光
        AudioDataItemStatUtils.statColumnExposure("J_015", this);
        // No minimum of three is applied here. For example, mNum 2 still reports two books, even
        // though attachView refuses that count.
        int rowCount = mNum;
        if (mNum > 6) {
            rowCount = 6;
        }
        for (int i = 0; i < rowCount && i < elements.size(); i++) {
            //点击Card上的书籍 统计上报 推荐列表曝光
            AudioDataItemStatUtils.statExposure("J_016", this, "adid", elements.get(i).getId() + "", i);
        }
    }
}
