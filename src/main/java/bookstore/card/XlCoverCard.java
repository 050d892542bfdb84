/*
 * Binds a single-book large-cover card from the first data element. It shows a cover with an
 * optional corner tag, a hot value and unit, the title, content and author, and category,
 * word-count and label tags, plus the section title and an optional intro line. Two constructor
 * flags decide whether bindView shows the bottom dividers and whether they are highlighted. Clicks
 * on the content area jump to the element's link, then report the click through the default
 * position report or, once setPageId has been called, through a dedicated click event carrying
 * that page id. setData may shuffle the elements, which decides which one comes first.
 */
package bookstore.card;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.listing.BookCoverTagUtils;
import app.bookstore.listing.BookstoreHelper;
import app.bookstore.listing.BookstoreStatUtils;
import app.bookstore.listing.BookstoreViews;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * 大封面卡片
 */
public class XlCoverCard extends BaseDataItem<DataItemBean> {

    /**
     * Fixed at construction; when false, bindView leaves the divider views untouched.
     */
    public boolean showBottomInfo;
    /**
     * Passed to BookstoreViews.setDividersVisible, and read only when showBottomInfo is true.
     */
    public boolean highlightBottomInfo;

    public XlCoverCard(boolean showBottomInfo, boolean highlightBottomInfo) {
        this.showBottomInfo = showBottomInfo;
        this.highlightBottomInfo = highlightBottomInfo;
    }

    /**
     * Read by the click listener only while pageIdOverridden is true.
     */
    public String pageId = "";

    /**
     * 设置点击上报使用的 pageDataID，设置后改用 page_second_100 点击事件上报
     */
    public void setPageId(String pageId) {
        this.pageIdOverridden = true;
        this.pageId = pageId;
    }

    /**
     * Becomes true on the first setPageId call, and nothing here sets it back to false, so the
     * dedicated click event stays in use from then on.
     */
    public boolean pageIdOverridden = false;

    @Override
    public int getLayoutId() {
        return R.layout.bookstore_xlcover_v1;
    }

    @Override
    public long getStatTime() {
        // Returns the current time on every call rather than a stored value.
        return System.currentTimeMillis();
    }

    @Override
    public void setData(DataItemBean data0) {
        super.setData(data0);
        if (data0 == null) {
            return;
        }
        // Because the shuffle runs here, the element bound and the element exposed are the same
        // shuffled first element.
        if (BookstoreHelper.isTypeOne(data0.getBookSort())) {
            BookstoreHelper.shuffleElements(data0.getElements());
        }
    }

    @Override
    public void expose() {
        super.expose();
        if (data == null) {
            return;
        }
        List<DataItemElement> dataItemElements = data.getElements();
        if (dataItemElements == null) {
            return;
        }

        // Card-level reports are sent first, then the per-item exposure.
        BookstoreStatUtils.reportMoreClickDefault(this);
        BookstoreStatUtils.reportExposureDefault(this);

        // The loop covers only index 0, the one element the card shows, and the size check skips
        // it for an empty list.
        for (int i = 0; i < 1; i++) {
            if (i < dataItemElements.size()) {
                DataItemElement element = dataItemElements.get(i);
                BookstoreStatUtils.reportExposureByPosition(this, "bid", String.valueOf(element.getId()), i);
            }
        }
    }

    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null
                || data == null) {
            return false;
        }

        BaseViewHolder holder = holderRef.get();

        List<DataItemElement> list = data.getElements();
        // Only the first element is bound, so at least one is required.
        if (list == null
                || list.size() < 1) {
            return false;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }

        final DataItemElement element = list.get(0);

        TextView tvSubTitle = (TextView) holder.getView(R.id.tv_subtitle_title);
        if (!TextUtils.isEmpty(data.getTitle())) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(data.getTitle());
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }

        final Activity clickActivity = activity;

        ImageView iv_cover = (ImageView) holder.getView(R.id.iv_cover);

        final View book_cover_tag = holder.getView(R.id.book_cover_tag);
        final ImageView tag_image = (ImageView) holder.getView(R.id.img_book_cover_tag);
        final TextView tag_text = (TextView) holder.getView(R.id.tv_book_cover_tag);

        TextView tv_score = (TextView) holder.getView(R.id.tv_score);
        TextView tv_score_unit = (TextView) holder.getView(R.id.tv_score_unit);

        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);

        TextView tv_author = (TextView) holder.getView(R.id.tv_author);
        TextView tv_tag1 = (TextView) holder.getView(R.id.tv_tag1);
        TextView tv_tag2 = (TextView) holder.getView(R.id.tv_tag2);
        TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);

        TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
        // The intro line takes room, so content is limited to one line when the intro is shown and
        // to two lines otherwise.
        if (!TextUtils.isEmpty(getData().getIntro())) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(getData().getIntro());
            tv_content.setMaxLines(1);
        } else {
            tv_desc.setVisibility(View.GONE);
            tv_content.setMaxLines(2);
        }

        // Index 0 of the image array is read directly, so the element needs at least one image
        // URL.
        ImageUtils.loadLocalstoreIcon(iv_cover, element.getImg()[0]);
        // The corner tag needs both the data-level corner flag and a non-empty label, and it shows
        // text, with the tag image hidden.
        if (data.isIfShowCorner() && !TextUtils.isEmpty(element.getLable())) {
            book_cover_tag.setVisibility(View.VISIBLE);
            tag_image.setVisibility(View.GONE);
            BookCoverTagUtils.applyCoverTag(tag_text, element.getLable());
        } else {
            book_cover_tag.setVisibility(View.GONE);
        }

        // The unit is considered only when a hot value is shown; otherwise both views are hidden.
        if (BookCoverTagUtils.hasText(element.getHotValue())) {
            tv_score.setVisibility(View.VISIBLE);

            tv_score.setText(element.getHotValue());
            if (!TextUtils.isEmpty(element.getHotUnit())) {
                tv_score_unit.setVisibility(View.VISIBLE);
                tv_score_unit.setText(element.getHotUnit());
            } else {
                tv_score_unit.setVisibility(View.GONE);
            }
        } else {
            tv_score.setVisibility(View.GONE);
            tv_score_unit.setVisibility(View.GONE);
        }

        tv_title.setText(element.getTitle());
        tv_content.setText(element.getContent());
        tv_author.setText(element.getAuthor());

        if (!TextUtils.isEmpty(element.getCategory())) {
            tv_tag1.setVisibility(View.VISIBLE);
            tv_tag1.setText(element.getCategory());
        } else {
            tv_tag1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(element.getWordCount())) {
            tv_tag2.setVisibility(View.VISIBLE);
            tv_tag2.setText(element.getWordCount());
        } else {
            tv_tag2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(element.getLabelName())) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(element.getLabelName());
        } else {
            tv_tag.setVisibility(View.GONE);
        }

        View contentView = holder.getView(R.id.mcover_content);
        contentView.setOnClickListener(v -> {
            if (JumpUtils.canJump(element.getQurl())) {
                JumpUtils.jump(clickActivity, element.getQurl());
            }

            // Without an overridden page id, the default position report is used with position 0.
            // After setPageId, a page_second_100 click event is built with the book id and the
            // stored page id.
            if (!pageIdOverridden) {
                BookstoreStatUtils.reportClickByPosition(this, "bid", String.valueOf(element.getId()), 0, "");
            } else {
                new ClickEvent.Builder("page_second_100").setDataType("bid")
                        .setDataID(element.getId() + "").setPageDataID(pageId).build().commit();
            }

        });

        // Dividers are changed only when showBottomInfo is set; otherwise they are left as they
        // are.
        if (showBottomInfo) {
            BookstoreViews.setDividersVisible(holder, highlightBottomInfo);
        }

        return true;
    }
}
