/*
 * Binds a ten-book ranking grid that sits under a column header. It needs at least ten elements,
 * and the first ten fill the slots cover_book1 to cover_book10. Each slot gets a cover from the
 * first image, a rank badge chosen by index, a one-based rank number, a title and a reading count
 * formatted with a unit. Stat keys are chosen by testing for artificial, then algorithm, then rank
 * columns, and the first match wins; clicks and exposures report the element id with its index.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.BookStoreEnum;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.dataitem.builder.ChannelDataItemBuilder;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemUtils;
import com.qq.reader.module.bookstore.utils.BookStoreConvertUtil;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class BaseRepeatCoverStyleH2V5 extends BaseDataItem<DataItemBean> {

    public BaseRepeatCoverStyleH2V5() {
        super();
    }

    @Override
    public int getResLayoutId() {
        return R.layout.bookstore_h2v5_card;
    }

    @Override
    public void setData(DataItemBean data) {
        super.setData(data);
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null) {
            return false;
        }

        BaseViewHolder holder = mViewHolder.get();
        List<DataItemElement> elements = mItemData.getElements();
        // At least ten elements are required; with 12, only the first ten are shown.
        if (elements == null || elements.size() < 10) {
            return false;
        }

        final Activity context = getActivity();
        if (context == null) {
            return false;
        }

        View base_list_header = holder.getView(R.id.base_list_header);
        TextView tv_subtitle_title = holder.getView(R.id.tv_subtitle_title);
        ImageView tv_subtitle_img = holder.getView(R.id.tv_subtitle_img);
        View group_more = holder.getView(R.id.group_more);

        // The first matching test wins, so a column that is both artificial and rank uses the
        // artificial key. When none match, the key stays empty.
        String keyMore = "";
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            keyMore = "J_042";
        } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
            keyMore = "J_065";
        } else if (ChannelDataItemBuilder.isRankColumn(mItemData)) {
            keyMore = "J_058";
        }
        DataItemUtils.handleDataItemTitle(keyMore, this, context, base_list_header,
                tv_subtitle_title, tv_subtitle_img, group_more, true);
        for (int i = 0; i < 10; i++) {
            final DataItemElement element = elements.get(i);
            // Resolves the slot view id from its name, so i = 0 gives "cover_book1" and i = 9
            // gives "cover_book10".
            int showNumber_i = CommonUtility.getResIdByString("cover_book" + (i + 1), R.id.class);
            ImageView iv_cover = holder.getView(R.id.iv_cover, showNumber_i);
            TextView tv_ranking = holder.getView(R.id.tv_ranking, showNumber_i);
            ImageView iv_ranking = holder.getView(R.id.iv_ranking, showNumber_i);
            TextView tv_title = holder.getView(R.id.tv_title, showNumber_i);
            TextView tv_content = holder.getView(R.id.tv_content, showNumber_i);

            // The cover always uses the element's first image url.
            ImageUtils.loadBookStoreIcon(iv_cover, element.getImg()[0], BookStoreEnum.H2V5);

            // The badge background is chosen from the zero-based index, while the number text
            // below is one-based.
            iv_ranking.setBackgroundResource(DataItemUtils.getH2V5TagResId(i));

            tv_ranking.setText("" + (i + 1));
            tv_title.setText(element.getTitle());

            // Long.parseLong throws NumberFormatException for a null or non-numeric reading count,
            // and attachView's throws clause lets that propagate.
            long readingNum = Long.parseLong(element.getReadingNum());
            // Formats the count with a magnitude unit and appends the suffix "阅读".
            tv_content.setText(BookStoreConvertUtil.getReaderValueUnit(readingNum, "阅读"));

            final int finalI = i;
            final BaseRepeatCoverStyleH2V5 self = this;
            // The activity was checked as non-null above, so the handler tests only the qurl. The
            // click stat is sent only after navigation runs.
            holder.getView(showNumber_i).setOnClickListener(v -> {
                if (URLCenter.isMatchQURL(element.getQurl())) {
                    URLCenter.excuteURL(context, element.getQurl());
                    String keyCard = "";
                    if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
                        keyCard = "J_040";
                    } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
                        keyCard = "J_064";
                    } else if (ChannelDataItemBuilder.isRankColumn(mItemData)) {
                        keyCard = "J_056";
                    }
                    DataItemStatUtils.statClick(keyCard, self, "bid",
                            String.valueOf(element.getId()), finalI);
                }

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

        // The more-exposure key is set for artificial and rank columns only; other columns pass an
        // empty key.
        String keyMore = "";
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            keyMore = "J_041";
        } else if (ChannelDataItemBuilder.isRankColumn(mItemData)) {
            keyMore = "J_057";
        }
        DataItemStatUtils.statMoreExposure(keyMore, this);

        String keyColumn = "";
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            keyColumn = "J_038";
        } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
            keyColumn = "J_062";
        } else if (ChannelDataItemBuilder.isRankColumn(mItemData)) {
            keyColumn = "J_054";
        }
        // Column exposure is reported once for each call, before the per-book exposures.
        DataItemStatUtils.statColumnExposure(keyColumn, this);
        // Exposure covers only the first ten elements, which are the ones shown.
        for (int i = 0; i < Math.min(elements.size(), 10); i++) {
            DataItemElement element = elements.get(i);
            String keyCard = "";
            if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
                keyCard = "J_039";
            } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
                keyCard = "J_063";
            } else if (ChannelDataItemBuilder.isRankColumn(mItemData)) {
                keyCard = "J_055";
            }
            // Each book's exposure reports its element id together with its zero-based slot index
            // as the position.
            DataItemStatUtils.statExposure(keyCard, this, "bid",
                    String.valueOf(element.getId()), i);
        }
    }

}
