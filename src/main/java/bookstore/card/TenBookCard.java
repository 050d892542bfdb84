/*
 * Binds a ranked card of ten books with a section header. Each book shows a cover, a one-based
 * rank number with a rank image, a title and a formatted read count. bindView needs at least ten
 * elements and binds exactly the first ten into the views cover_book1 to cover_book10. expose
 * reports the more link, a basic exposure and an exposure for every element in the list. Stat
 * codes are chosen by checking category 1, then category 3, then category 2 type 3, and the first
 * match wins.
 */
package bookstore.card;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.channel.item.ChannelDataItemBuilder;
import app.bookstore.listing.BookstoreStatUtils;
import app.bookstore.listing.BookstoreViews;
import bookstore.settings.CountFormatter;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.BookStoreEnum;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class TenBookCard extends BaseDataItem<DataItemBean> {

    @Override
    public void expose() {
        super.expose();
        if (data == null) return;
        List<DataItemElement> elements = data.getElements();
        if (elements == null) return;

        // The more report is sent whether or not a more link exists. Category 3 has no code here,
        // so it reports an empty code.
        String statCode = "";
        if (ChannelDataItemBuilder.isCategory1(data)) {
            statCode = "J_041";
        } else if (ChannelDataItemBuilder.isCategory2Type3(data)) {
            statCode = "J_057";
        }
        BookstoreStatUtils.reportMoreClick(statCode,this);
        statCode = "";
        if (ChannelDataItemBuilder.isCategory1(data)) {
            statCode = "J_038";
        } else if (ChannelDataItemBuilder.isCategory3(data)) {
            statCode = "J_062";
        } else if (ChannelDataItemBuilder.isCategory2Type3(data)) {
            statCode = "J_054";
        }

        BookstoreStatUtils.reportExposureBasic(statCode, this);
        // Every element is reported, not just the ten shown. With 12 elements, positions 0 to 11
        // are sent although only 0 to 9 are bound.
        for (int i = 0; i < elements.size(); i++) {
            DataItemElement e = elements.get(i);
            statCode = "";
            if (ChannelDataItemBuilder.isCategory1(data)) {
                statCode = "J_039";
            } else if (ChannelDataItemBuilder.isCategory3(data)) {
                statCode = "J_063";
            } else if (ChannelDataItemBuilder.isCategory2Type3(data)) {
                statCode = "J_055";
            }
            BookstoreStatUtils.reportExposureAt(statCode, this,
                    "bid", String.valueOf(e.getId()), i);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookstore_h2v5_card;
    }

    @Override
    public void setData(DataItemBean newData) {
        super.setData(newData);
    }

    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null)
            return false;
        BaseViewHolder holder = holderRef.get();
        List<DataItemElement> elements = data.getElements();
        // Fewer than ten elements rejects the bind, because the loop below reads indexes 0 to 9
        // unchecked.
        if (elements == null || elements.size() < 10) return false;

        final Activity activity = getActivity();
        if (activity == null) return false;

        // header
        View header = holder.getView(R.id.base_list_header);
        TextView tvHeaderTitle = (TextView) holder.getView(R.id.tv_subtitle_title);
        ImageView moreIcon = (ImageView) holder.getView(R.id.tv_subtitle_img);
        View llMore = holder.getView(R.id.group_more);

        String statCode = "";
        if (ChannelDataItemBuilder.isCategory1(data)) {
            statCode = "J_042";
        } else if (ChannelDataItemBuilder.isCategory3(data)) {
            statCode = "J_065";
        } else if (ChannelDataItemBuilder.isCategory2Type3(data)) {
            statCode = "J_058";
        }
        BookstoreViews.bindSectionHeader(statCode, this, activity, header, tvHeaderTitle, moreIcon,llMore,true);

        for (int i = 0; i < 10; i++) {
            final DataItemElement elem = elements.get(i);
            // Each rank slot is resolved by name, so index i maps to cover_book(i+1).
            int indexId = CommonUtility.getResIdByString("cover_book"+(i+1),R.id.class);
            ImageView iconA = (ImageView) holder.getView(R.id.iv_cover,indexId);
            final TextView rankNum = (TextView) holder.getView(R.id.tv_ranking,indexId);
            final ImageView rankTag = (ImageView) holder.getView(R.id.iv_ranking,indexId);
            final TextView title = (TextView) holder.getView(R.id.tv_title,indexId);
            final TextView readNum = (TextView) holder.getView(R.id.tv_content,indexId);

            // book cover icon
            ImageUtils.loadBookStoreIcon(iconA, elem.getImg()[0], BookStoreEnum.H2V5);
            // rank image
            int rankTagId = BookstoreViews.getRankTagResId(i);
            // The rank image comes from BookstoreViews by the zero-based index.
            rankTag.setBackgroundResource(rankTagId);
            // The displayed rank is one-based: index 0 shows "1".
            rankNum.setText((i+1)+"");
            // book title
            title.setText(elem.getTitle());
            // read count
            String readCount = elem.getReadingNum();
            // The reading count must be a numeric string. A null or non-numeric value makes
            // Long.parseLong throw, and the exception leaves bindView with the earlier slots
            // already bound.
            readNum.setText(CountFormatter.formatCount(Long.parseLong(readCount), "阅读"));
            View coverView = holder.getView(indexId);
            // Copied to a final local so that the click lambda reports this slot's position.
            final int position = i;
            // jump action
            coverView.setOnClickListener(v -> {
                final String url = elem.getQurl();
                // A URL that cannot jump sends no click stat.
                if (!JumpUtils.canJump(url))
                    return;
                JumpUtils.jump(activity, url);
                // The click code is chosen from data at click time, in the same order as in
                // expose.
                String clickStatCode = "";
                if (ChannelDataItemBuilder.isCategory1(data)) {
                    clickStatCode = "J_040";
                } else if (ChannelDataItemBuilder.isCategory3(data)) {
                    clickStatCode = "J_064";
                } else if (ChannelDataItemBuilder.isCategory2Type3(data)) {
                    clickStatCode = "J_056";
                }
                BookstoreStatUtils.reportClickWithAlg(clickStatCode,TenBookCard.this,"bid",String.valueOf(elem.getId()),position,"");
            });
        }


        return true;
    }

}
