/*
 * Binds a card of three vertical rows, each showing cover, listen count, title, content, author
 * and two optional tags, from the first three elements. attachView needs a view holder, item data,
 * an activity and at least three elements, and it binds the shared title before the rows. Each
 * row's qurl is replaced with a book-detail qurl from its id, which the row's click listener opens
 * and reports. Dividers are shown under the first two rows and hidden under the third.
 * exposeDataItem reports exposure for the more button, for the column and for up to three books.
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

public class AudioBaseMCoverV3 extends BaseDataItem<DataItemBean> {

    @Override
    public int getResLayoutId() {
        // attachView expects cover_book1 to cover_book3 and their child views in this layout.
        return R.layout.audio_home_card_mv3;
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
        // Fewer than three elements leaves the card unbound, and elements past the third are
        // ignored.
        if (elements == null || elements.size() < 3) {
            return false;
        }

        DataItemUtil.setTitle("J_019", activity, viewHolder, mItemData, this);
        //3点击有效，3个

        for (int i = 1; i < 4; i++) {
            // i runs 1 to 3 to match the slot names cover_book1 to cover_book3. position is the element
            // index and the click position reported.
            final int position = i - 1;
            final DataItemElement element = elements.get(position);
            element.setQurl(DataItemColumn.getAudioBookDetailQURL(element.getId() + ""));// 设置qurl
            int rid = CommonUtility.getResIdByString("cover_book" + i, R.id.class);
            ImageView iv_cover = viewHolder.getView(R.id.iv_cover, rid);
            String imgUrl = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(element.getId()), 4);
            if (!TextUtils.isEmpty(imgUrl)) {
                // An empty url leaves the cover view unchanged.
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

            // The category tag is hidden when empty and shown otherwise. The count tag follows the
            // same rule below.
            if (!TextUtils.isEmpty(element.getCategory())) {
                tv_tag2.setVisibility(View.VISIBLE);
                tv_tag2.setText(element.getCategory());
            } else {
                tv_tag2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(element.getCount())) {
                tv_tag1.setVisibility(View.VISIBLE);
                // The count is inserted into the audio_home_tag1 format string.
                tv_tag1.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_tag1),
                        element.getCount()));//集 字段
            } else {
                tv_tag1.setVisibility(View.GONE);
            }

            // Opens the qurl only when URLCenter.isMatchQURL accepts it. The click is always
            // reported, with positions 0 to 2.
            viewHolder.getView(rid).setOnClickListener(v -> {
                if (URLCenter.isMatchQURL(element.getQurl())) { // 判断是否忽略点击
                    if (activity != null) {
                        URLCenter.excuteURL(activity, element.getQurl());// 跳转
                    }
                }
                // 点击统计上报
                AudioDataItemStatUtils.statClick("J_017", AudioBaseMCoverV3.this,
                        "adid", element.getId() + "", position);
            });

            //是否显示分割线
            if (i == 3) {
                // Only the last row, cover_book3, hides its divider.
                DataItemUtil.showDivider(viewHolder, rid, false);
            } else {
                DataItemUtil.showDivider(viewHolder, rid, true);
            }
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

        // Reports at most three books, bounded also by the list size.
        for (int i = 0; i < 3 && i < elements.size(); i++) {
            //点击Card上的书籍 统计上报 推荐列表曝光
            AudioDataItemStatUtils.statExposure("J_016", this, "adid", elements.get(i).getId() + "", i);
        }
    }
}
