/*
 * Shows a header and a flowing list of tag chips built from the elements, and reports their
 * statistics. setData keeps the article id from the stat parameters. expose reports the default
 * exposure and more-click events, then a positioned exposure that carries that id. bindView binds
 * the header through BookCoverTagUtils and rebuilds the chip list from scratch. Each element with
 * a title becomes a chip through buildTag, and clicking the chip jumps to the element's url and
 * reports its id and position.
 */
package bookstore.card;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.listing.BookCoverTagUtils;
import app.bookstore.listing.BookstoreStatUtils;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.search.SearchWaterFallsView;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class HotTagsCard extends BaseDataItem<DataItemBean> {
    /**
     * With the value 1, expose makes at most one positioned report and bindView needs only one
     * element.
     */
    public int visibleLimit = 1;

    /**
     * Stays empty when setData sees no stat parameters.
     */
    public String articleId = "";

    @Override
    public void expose() {
        super.expose();
        if (data == null) {
            return;
        }
        List<DataItemElement> elements = data.getElements();
        if (elements == null) {
            return;
        }
        BookstoreStatUtils.reportExposureDefault(this);
        BookstoreStatUtils.reportMoreClickDefault(this);

        for (int i = 0; i < visibleLimit && i < elements.size(); i++) {
            BookstoreStatUtils.reportExposureByPosition(this, "articleid", articleId, index);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.book_store_hot_tags;
    }

    @Override
    public long getStatTime() {
        return System.currentTimeMillis();
    }

    @Override
    public void setData(DataItemBean rawData) {
        super.setData(rawData);
        if (data.getStatParams() != null) {
            articleId = data.getStatParams().getArticleId();
        }
    }

    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) {
            return false;
        }

        BaseViewHolder holder = holderRef.get();
        List<DataItemElement> tags = data.getElements();
        if (tags == null || tags.size() < visibleLimit) {
            return false;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }

        BookCoverTagUtils.bindCover(this, activity, holder.getView(R.id.base_list_header),
                (TextView) holder.getView(R.id.tv_subtitle_title),
                (ImageView) holder.getView(R.id.tv_subtitle_img),
                holder.getView(R.id.group_more), true);

        SearchWaterFallsView searchWaterFallsView = holder.getView(R.id.hot_tags);
        // Cleared before adding, so rebinding a reused holder does not stack chips from earlier
        // binds.
        searchWaterFallsView.removeAllViews();

        for (int i = 0; i < tags.size(); i++) {
            DataItemElement item = tags.get(i);
            // Elements with empty titles get no chip but still count toward position and
            // buildTag's index. With titles "", "a" and "b", chip "a" gets position 1.
            if (!TextUtils.isEmpty(item.getTitle())) {
                final int position = i;
                searchWaterFallsView.addView(searchWaterFallsView.createItemView(3, buildTag(item, i), activity, v -> {
                    JumpUtils.jump(activity, item.getQurl());
                    // The click report carries the element id under "bid" together with the
                    // element's list position.
                    BookstoreStatUtils.reportClickByPosition(this, "bid", String.valueOf(item.getId()), position, "");
                }));
            }
        }
        return true;
    }

    /**
     * Takes the element's id as the link and its title as the text. The highlight that is returned
     * depends only on index: 0 for indices 0 to 2, and -1 from index 3 on.
     */
    public final SearchWaterFallsView.HotWordItem buildTag(DataItemElement item, int index) {
        SearchWaterFallsView.HotWordItem hotword = new SearchWaterFallsView.HotWordItem();
        hotword.link = item.getId() + "";
        hotword.text = item.getTitle();
        hotword.highlight = item.getType();

        if (index < 3) {
            hotword.highlight = 0;
        } else {
            hotword.highlight = -1;
        }
        return hotword;
    }
}
