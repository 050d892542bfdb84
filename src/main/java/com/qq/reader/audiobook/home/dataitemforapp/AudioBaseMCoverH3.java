/*
 * Binds a card of three cover slots from the first three elements, in either a rank style or a
 * normal style. The isRank flag, fixed at construction, chooses the rank branch. Otherwise
 * mItemData.isIfShowPrice chooses between showing the category and showing an original and
 * discounted price pair. Each slot's rank badge, first text visibility and strike-through are
 * reset on every bind before the branch runs, so a recycled view does not carry over state from
 * another element. exposeDataItem reports exposure for the more button, for the column and for up
 * to three books.
 */
package com.qq.reader.audiobook.home.dataitemforapp;

import android.app.Activity;
import android.graphics.Paint;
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

public class AudioBaseMCoverH3 extends BaseDataItem<DataItemBean> {
    /**
     * Stays false when the no-argument constructor is used. It is read only in attachView to
     * choose the rank branch.
     */
    boolean isRank = false;//true 为排行榜样式

    public AudioBaseMCoverH3() {

    }

    public AudioBaseMCoverH3(boolean isRank) {
        this.isRank = isRank;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.audio_home_card_mh3;
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null) {
            return false;
        }

        final Activity activity = getActivity();
        // Without an activity nothing is bound and false is returned.
        if (activity == null) {
            return false;
        }

        BaseViewHolder viewHolder = mViewHolder.get();
        List<DataItemElement> elements = mItemData.getElements();
        // Exactly the first three elements are used, and any extras are ignored.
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
            View iv_rank = viewHolder.getView(R.id.iv_rank, rid);
            // The rank badge is hidden by default and shown again only in the rank branch.
            iv_rank.setVisibility(View.GONE);
            TextView tv_cover_tag = viewHolder.getView(R.id.tv_cover_tag, rid);
            TextView tv_title = viewHolder.getView(R.id.tv_title, rid);
            TextView tv_text1 = viewHolder.getView(R.id.tv_text1, rid);
            tv_text1.setVisibility(View.VISIBLE);
            // tv_text1 is made visible and its strike-through cleared on every bind, because the
            // price branch may hide or strike it for a different element.
            tv_text1.setPaintFlags(tv_text1.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            TextView tv_text2 = viewHolder.getView(R.id.tv_text2, rid);
            String imgUrl = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(element.getId()), 4);
            if (!TextUtils.isEmpty(imgUrl)) {
                // The cover image is loaded with the application context, not the activity.
                ImageUtils.displayImage(BaseApplication.getInstance(), imgUrl, iv_cover);
            }

            tv_cover_tag.setText(element.getListenCount());
            tv_title.setText(element.getTitle());

            if (isRank) {
                //排行榜显示
                iv_rank.setVisibility(View.VISIBLE);
                // In rank style the episode count is formatted with audio_home_tag1 into tv_text1,
                // and tv_text2 is hidden.
                tv_text1.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_tag1),
                        element.getCount()));//集 字段
                tv_text2.setVisibility(View.GONE);
            } else {
                // When prices are not shown, tv_text1 carries the category and the badge and
                // tv_text2 stay hidden.
                if (!mItemData.isIfShowPrice()) {
                    iv_rank.setVisibility(View.GONE);
                    tv_text2.setVisibility(View.GONE);
                    tv_text1.setText(element.getCategory());
                } else {
                    iv_rank.setVisibility(View.GONE);
                    //显示正价
                    if (!TextUtils.isEmpty(element.getOriginalPrice())) {
                        tv_text1.setVisibility(View.VISIBLE);
                        // The original price is formatted with audio_home_part. When it is empty,
                        // tv_text1 is hidden.
                        tv_text1.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_part),
                                element.getOriginalPrice()));
                    } else {
                        tv_text1.setVisibility(View.GONE);
                    }
                    //显示折扣价格
                    if (!TextUtils.isEmpty(element.getDiscountPrice())) {
                        tv_text2.setVisibility(View.VISIBLE);
                        // When percent is "0" the discount price is shown as given; otherwise it
                        // goes through audio_home_part.
                        if ("0".equals(element.getPercent())) {
                            tv_text2.setText(element.getDiscountPrice());
                        } else {
                            tv_text2.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_part),
                                    element.getDiscountPrice()));
                        }

                    } else {
                        tv_text2.setText("");
                        tv_text2.setVisibility(View.GONE);
                    }

                    // 有折扣时正价加删除线
                    if (!"100".equals(element.getPercent())) {
                        // Any percent other than "100", including null, strikes through tv_text1.
                        // The paint flags are replaced by exactly strike-through plus anti-alias.
                        // For example, with percent "80", original "30" and discount "24",
                        // tv_text1 shows the formatted 30 struck through and tv_text2 shows the
                        // formatted 24.
                        tv_text1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tv_text2.setVisibility(TextUtils.isEmpty(element.getDiscountPrice()) ? View.GONE : View.VISIBLE);
                    } else {
                        // With percent "100" the strike-through is cleared and tv_text2 is hidden,
                        // even if a discount price is present.
                        tv_text1.getPaint().setFlags(tv_text1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        tv_text2.setVisibility(View.GONE);
                    }
                }
            }

            // Reported click positions are 0 to 2, matching the element index.
            viewHolder.getView(rid).setOnClickListener(v -> {
                if (URLCenter.isMatchQURL(element.getQurl())) { // 判断是否忽略点击
                    if (activity != null) {
                        URLCenter.excuteURL(activity, element.getQurl());// 跳转
                    }
                }
                // 点击统计上报
                AudioDataItemStatUtils.statClick("J_017", AudioBaseMCoverH3.this,
                        "adid", element.getId() + "", position);
            });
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
            AudioDataItemStatUtils.statExposure("J_016", this,
                    "adid", elements.get(i).getId() + "", i);
        }
    }
}
