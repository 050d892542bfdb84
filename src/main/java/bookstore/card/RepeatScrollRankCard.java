/*
 * Binds a card that shows two ranking columns side by side and reports exposure and click
 * statistics for it. Each column has a title header, a "more" arrow that appears only when a more
 * link exists, and three books. bindView needs at least two rank infos, each with at least three
 * elements, and then calls bindRankColumn for the first two, passing column id 1 or 2 to pick that
 * column's backgrounds and tag image. expose walks the same two columns and reports, for each one,
 * the more exposure, a basic exposure and up to three per-book exposures with their positions. The
 * click listeners set in bindRankColumn jump to the element or more URLs and report their own
 * clicks.
 */
package bookstore.card;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.listing.BookstoreStatUtils;
import app.bookstore.listing.BookstoreViews;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.BookStoreEnum;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemRankInfosBean;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * 书城两个排行榜
 */
public class RepeatScrollRankCard extends BaseDataItem<DataItemBean> {

    /**
     * The stat time is the moment of each call, not a stored timestamp.
     */
    @Override
    public long getStatTime() {
        return System.currentTimeMillis();
    }

    /**
     * Nothing is reported for a null card or for a card whose data is null.
     */
    public static void reportMoreClick(String code, BaseDataItem<DataItemBean> card) {
        if (card == null)
            return;
        DataItemBean data = card.getData();
        if (data == null)
            return;
        BookstoreStatUtils.reportClickWithAlgStr(code, card,"more",null,"");
    }

    /**
     * The exposure is sent only when moreVisible is true, so a column without a jumpable more link
     * reports nothing here.
     */
    public final void reportMoreExposure(String code, BaseDataItem<DataItemBean> card, boolean moreVisible) {
        if (card == null)
            return;
        DataItemBean data = card.getData();
        if (data == null)
            return;
        if (moreVisible)
            BookstoreStatUtils.reportExposureNoPos(code, card, "more", null);
    }

    @Override
    public void expose() {
        super.expose();
        // Without data there is nothing to report beyond the base exposure done above.
        if (data == null) return;
        List<DataItemRankInfosBean> rankInfos = data.getRankInfos();
        // Fewer than two rank infos means the card cannot be bound either, so no column stats are
        // sent.
        if (rankInfos == null || rankInfos.size() < 2) return;

        // Exactly two columns are reported, so the more and basic exposures are each sent twice
        // per expose call.
        for (int k = 0; k < 2; k++) {
            List<DataItemElement> elements = rankInfos.get(k).getElements();
            // A null element list returns from the whole method. If the first column's list is
            // null, the second column is not reported at all.
            if (elements == null) return;
            // The more arrow counts as visible only when the more link exists and its URL passes
            // canJump, which matches the condition the header click uses.
            boolean moreVisible = rankInfos.get(k).getMore() != null && JumpUtils.canJump(rankInfos.get(k).getMore().getUrl());
            reportMoreExposure("J_057",this,moreVisible);
            BookstoreStatUtils.reportExposureBasic("J_054",this);
            // At most three books are reported per column; a shorter list stops early at its size.
            for (int i = 0; i < 3; i++) {
                if (i >= elements.size()) break;
                DataItemElement e = elements.get(i);
                BookstoreStatUtils.reportExposureAt("J_055",this,
                        "bid", String.valueOf(e.getId()), i);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_card_repeat_scroll_style;
    }

    @Override
    public void setData(DataItemBean newData) {
        super.setData(newData);
    }

    @Override
    public boolean bindView() throws Exception {
        // False tells the caller that nothing was bound, here because there is no holder reference
        // or no data yet.
        if (holderRef == null || data == null)
            return false;
        BaseViewHolder holder = holderRef.get();
        List<DataItemRankInfosBean> rankInfos = data.getRankInfos();
        if (rankInfos == null || rankInfos.size() < 2) return false;

        final Activity activity = getActivity();
        if (activity == null) return false;

        // content
        List<DataItemElement> elements1 = rankInfos.get(0).getElements();
        // Both columns must have at least three elements, because bindRankColumn reads indexes 0
        // to 2 and the first image of each without bounds checks.
        if (elements1 == null || elements1.size() < 3) return false;
        List<DataItemElement> elements2 = rankInfos.get(1).getElements();
        if (elements2 == null || elements2.size() < 3) return false;

        // columns
        View repeat1 = holder.getView(R.id.repeat_content1);
        // Column ids 1 and 2 select the first and second sets of backgrounds and the tag image in
        // bindRankColumn.
        bindRankColumn(repeat1, activity, rankInfos.get(0),1);
        View repeat2 = holder.getView(R.id.repeat_content2);
        bindRankColumn(repeat2, activity, rankInfos.get(1),2);

        return true;
    }

    /**
     * Fills one column from col. It requires at least three elements in col, which bindView
     * checks. Any colId other than 1 gets the second column's styling.
     */
    public final void bindRankColumn(View columnView, final Activity activity, final DataItemRankInfosBean col, final int colId) {
        final List<DataItemElement> elements = col.getElements();
        // top content
        View rankTopContent = columnView.findViewById(R.id.rank_top_content);
        TextView rankTitle = (TextView) columnView.findViewById(R.id.tv_rank_title);
        ImageView rankMore = (ImageView) columnView.findViewById(R.id.iv_rank_more);
        rankTitle.setText(col.getTitle());
        // The arrow shows whenever a more bean exists, even if its URL cannot jump; the click
        // below then does nothing.
        if (col.getMore() != null) {
            rankMore.setVisibility(View.VISIBLE);
        } else {
            rankMore.setVisibility(View.GONE);
        }
        // top jump
        rankTopContent.setOnClickListener(v -> {
            // The click stat is sent only after a successful jump.
            if (col.getMore() != null && JumpUtils.canJump(col.getMore().getUrl())) {
                JumpUtils.jump(activity, col.getMore().getUrl());
                reportMoreClick("J_058", this);
            }
        });
        // book content
        View bookContent = columnView.findViewById(R.id.book_content);
        // Backgrounds are set on both branches so that a recycled column view never keeps the
        // other column's style.
        if (colId == 1) {
            rankTopContent.setBackgroundResource(R.drawable.rank_top_bg1);
            bookContent.setBackgroundResource(R.drawable.bg_repeat_scroll_book1);
            BookstoreViews.setRankTagImage(columnView, 1);
        } else {
            rankTopContent.setBackgroundResource(R.drawable.rank_top_bg2);
            bookContent.setBackgroundResource(R.drawable.bg_repeat_scroll_book2);
            BookstoreViews.setRankTagImage(columnView, 2);
        }
        for ( int i = 0; i < 3; i++) {
            final DataItemElement elem = elements.get(i);
            // Book slots are resolved by name, cover_book1 to cover_book3, matching loop index 0
            // to 2.
            int indexId = CommonUtility.getResIdByString("cover_book"+(i+1),R.id.class);
            View coverIndex = columnView.findViewById(indexId);
            ImageView coverIcon = (ImageView) coverIndex.findViewById(R.id.iv_cover);
            TextView txtTitle = (TextView) coverIndex.findViewById(R.id.tv_title);
            TextView txtSub = (TextView) coverIndex.findViewById(R.id.tv_content);
            ImageView iconTag = (ImageView) coverIndex.findViewById(R.id.iv_icon_tag);
            TextView contentTag1 = (TextView) coverIndex.findViewById(R.id.tv_tag1);
            TextView contentTag2 = (TextView) coverIndex.findViewById(R.id.tv_tag2);
            TextView contentTag3 = (TextView) coverIndex.findViewById(R.id.tv_tag3);
            // book cover
            ImageUtils.loadBookStoreIcon(coverIcon, elem.getImg()[0], BookStoreEnum.REPEAT_SCROLL);
            // title
            txtTitle.setText(elem.getTitle());
            // content
            txtSub.setText(elem.getContent());

            // Visibility is set on both branches so that a rebind replaces whatever the previous
            // element left on these tags.
            if (!TextUtils.isEmpty(elem.getAuthor())) {
                contentTag2.setVisibility(View.VISIBLE);
                contentTag2.setText(elem.getAuthor());
            } else {
                contentTag2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(elem.getLable())) {
                contentTag3.setVisibility(View.VISIBLE);
                contentTag3.setText(elem.getLable());
            } else {
                contentTag3.setVisibility(View.GONE);
            }
            // read number
            String readCount = elem.getReadingNum();
            BookstoreViews.setReadCount(coverIndex, contentTag1, readCount);
            // awards
            int awardId = CommonUtility.getResIdByString("rank_award"+(i+1),R.drawable.class);
            // The award drawable is also resolved by name, rank_award1 to rank_award3, so slot i
            // gets award i+1.
            iconTag.setBackgroundResource(awardId);
            // Copied to a final local so that the click lambda reports this slot's position.
            final int position = i;
            // jump
            coverIndex.setOnClickListener(v -> {
                // Unlike the header click, the book click stat is sent even when the URL cannot
                // jump.
                final String url = elem.getQurl();
                if (JumpUtils.canJump(url))
                    JumpUtils.jump(activity, url);
                BookstoreStatUtils.reportClickWithAlg("J_056",this,"bid",String.valueOf(elem.getId()),position,"");
            });
        }
    }

}
