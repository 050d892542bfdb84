/*
 * Binds a home card with one large horizontal book entry and three small cover slots, filled from
 * the first four elements of the item data. attachView needs a view holder, item data and at least
 * four elements. It binds the shared title first, then puts element 0 into book_horizontal and
 * elements 1 to 3 into the slots cover_book1 to cover_book3. Each element's qurl is replaced with
 * a book-detail qurl built from its id, and the click listener attached afterwards reads that qurl
 * when it runs. exposeDataItem reports exposure for the more button, for the column and for up to
 * four books.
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

public class AudioBaseMCover1p3 extends BaseDataItem<DataItemBean> {

    @Override
    public int getResLayoutId() {
        // attachView looks up book_horizontal, cover_book1 to cover_book3 and their child views
        // inside the view built from this layout.
        return R.layout.audio_home_card_style10;
    }

    @Override
    public boolean attachView() throws Exception {
        // Returns false before touching any view when either the holder or the data is missing.
        if (mViewHolder == null || mItemData == null) {
            return false;
        }

        // Unlike the other cards, a null activity does not stop binding here. It is passed to
        // displayImage as it is, and the click listener checks it again before navigating.
        final Activity activity = getActivity();

        BaseViewHolder viewHolder = mViewHolder.get();
        List<DataItemElement> elements = mItemData.getElements();
        // Index 0 feeds the large entry and indices 1 to 3 feed the small slots. With three or
        // fewer elements nothing is bound, and elements past the fourth are ignored.
        if (elements == null || elements.size() < 4) {
            return false;
        }

        DataItemUtil.setTitle("J_019", activity, viewHolder, mItemData, this);

        //1
        {
            DataItemElement element = elements.get(0);
            // The click listener reads getQurl when it runs, so the qurl set here is the one a
            // click opens.
            element.setQurl(DataItemColumn.getAudioBookDetailQURL(element.getId() + ""));// 设置qurl
            ImageView iv_cover = viewHolder.getView(R.id.iv_cover, R.id.book_horizontal);
            // When the built url is empty the cover view is not updated, so it keeps whatever
            // image it already held.
            String imgUrl = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(element.getId()), 4);
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageUtils.displayImage(activity, imgUrl, iv_cover);
            }

            TextView tv_cover_tag = viewHolder.getView(R.id.tv_cover_tag, R.id.book_horizontal);
            TextView tv_title = viewHolder.getView(R.id.tv_title, R.id.book_horizontal);
            TextView tv_content = viewHolder.getView(R.id.tv_content, R.id.book_horizontal);
            TextView tv_author = viewHolder.getView(R.id.tv_author, R.id.book_horizontal);
            TextView tv_tag1 = viewHolder.getView(R.id.tv_tag1, R.id.book_horizontal);
            TextView tv_tag2 = viewHolder.getView(R.id.tv_tag2, R.id.book_horizontal);
            tv_cover_tag.setText(element.getListenCount());
            tv_title.setText(element.getTitle());
            tv_content.setText(element.getContent());
            tv_author.setText(element.getAuthor());
            // Both visibility states are set on every bind, so each tag reflects only the current
            // element.
            if (!TextUtils.isEmpty(element.getCategory())) {
                tv_tag2.setVisibility(View.VISIBLE);
                tv_tag2.setText(element.getCategory());
            } else {
                tv_tag2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(element.getCount())) {
                tv_tag1.setVisibility(View.VISIBLE);
                // The episode count is inserted into the audio_home_tag1 format string.
                tv_tag1.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_tag1),
                        element.getCount()));//集 字段
            } else {
                tv_tag1.setVisibility(View.GONE);
            }
            // Navigation happens only when URLCenter.isMatchQURL accepts the qurl and the activity
            // is non-null. The click is reported in every case, with position 0 for the large
            // entry.
            viewHolder.getView(R.id.book_horizontal).setOnClickListener(v -> {
                if (URLCenter.isMatchQURL(element.getQurl())) { // 判断是否忽略点击
                    if (activity != null) {
                        URLCenter.excuteURL(activity, element.getQurl());// 跳转
                    }
                }
                // 点击统计上报
                AudioDataItemStatUtils.statClick("J_017", AudioBaseMCover1p3.this, "adid", element.getId() + "", 0);
            });

            //是否显示分割线
            DataItemUtil.showDivider(viewHolder, R.id.book_horizontal, false);
            //是否显示card间隔区域
            DataItemUtil.showCardSpace(viewHolder, R.id.book_horizontal, false);
        }

        // Here i is both the element index and the slot suffix: element 1 goes to cover_book1, and
        // so on to element 3 in cover_book3.
        for (int i = 1; i < 4; i++) {
            final DataItemElement element = elements.get(i);
            element.setQurl(DataItemColumn.getAudioBookDetailQURL(element.getId() + ""));// 设置qurl
            int rid = CommonUtility.getResIdByString("cover_book" + i, R.id.class);
            ImageView iv_cover = viewHolder.getView(R.id.iv_cover, rid);
            String imgUrl = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(elements.get(i).getId()), 4);
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageUtils.displayImage(activity, imgUrl, iv_cover);
            }

            TextView tv_cover_tag = viewHolder.getView(R.id.tv_cover_tag, rid);
            TextView tv_title = viewHolder.getView(R.id.tv_title, rid);
            TextView tv_text1 = viewHolder.getView(R.id.tv_text1, rid);
            tv_cover_tag.setText(element.getListenCount());
            tv_title.setText(element.getTitle());
            // The category is set without an emptiness check, and this slot has no visibility
            // toggle for it.
            tv_text1.setText(element.getCategory());
            // Reported click positions for the small slots are 1 to 3, following the 0 used for
            // the large entry.
            final int position = i;
            viewHolder.getView(rid).setOnClickListener(v -> {
                if (URLCenter.isMatchQURL(element.getQurl())) { // 判断是否忽略点击
                    if (activity != null) {
                        URLCenter.excuteURL(activity, element.getQurl());// 跳转
                    }
                }
                // 点击统计上报
                AudioDataItemStatUtils.statClick("J_017", AudioBaseMCover1p3.this,
                        "adid", element.getId() + "", position);
            });
        }
        return true;
    }

    @Override
    public void exposeDataItem() {
        // Card-level exposure is reported whenever the element list is non-null, even if it is
        // empty.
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

        // The index is bounded by both 4 and the list size. For example, a two-element list
        // reports positions 0 and 1 only.
        for (int i = 0; i < 4 && i < elements.size(); i++) {
            //点击Card上的书籍 统计上报 推荐列表曝光
            AudioDataItemStatUtils.statExposure("J_016", this,
                    "adid", elements.get(i).getId() + "", i);
        }
    }
}
