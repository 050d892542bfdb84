/*
 * Binds a two-element event card. The first element supplies the background image and its jump
 * link. The second supplies the title, score, author and label tags, the cover image and the
 * reader button's link. bindView fills the views and attaches click listeners that jump and then
 * report a click carrying the second element's id. expose reports the card and one per-item
 * exposure. Statistics page ids are filled in only when the data counts as category 2; otherwise
 * an empty page id is sent.
 */
package bookstore.card;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.listing.BookstoreStatUtils;
import app.channel.item.ChannelDataItemBuilder;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * 活动卡片：第一个元素提供背景图，第二个元素提供书籍信息
 */
public class EventArticleCard2 extends BaseDataItem<DataItemBean> {

    @Override
    public int getLayoutId() {
        return R.layout.base_card_event_style4;
    }

    @Override
    public boolean bindView() throws Exception {
        // Without a held view holder or data there is nothing to bind, and returning false signals
        // that the bind did not happen.
        if (holderRef == null || data == null) {
            return false;
        }
        List<DataItemElement> dataItemElements = data.getElements();
        // Both roles need an element, so fewer than two elements leaves the card unbound; elements
        // past the second are ignored.
        if (dataItemElements == null || dataItemElements.size() < 2) {
            return false;
        }

        Activity activity = getActivity();
        // The activity is kept for the click listeners, which use it as the context for jumps.
        if (activity == null) {
            return false;
        }

        final DataItemElement elementImg = dataItemElements.get(0);
        final DataItemElement elementText = dataItemElements.get(1);

        BaseViewHolder holder = holderRef.get();

        ImageView ivBg = (ImageView) holder.getView(R.id.iv_bg);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvScore = (TextView) holder.getView(R.id.tv_score);
        TextView tvTag1 = (TextView) holder.getView(R.id.tv_tag1);
        TextView tvTag2 = (TextView) holder.getView(R.id.tv_tag2);
        ImageView ivCover = (ImageView) holder.getView(R.id.iv_cover);

        tvTitle.setText(elementText.getTitle());
        tvScore.setText(elementText.getScore());
        // An empty author or label hides its tag with GONE, so no space or old text is left for
        // it.
        if (!TextUtils.isEmpty(elementText.getAuthor())) {
            tvTag1.setText(elementText.getAuthor());
            tvTag1.setVisibility(View.VISIBLE);
        } else {
            tvTag1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(elementText.getLable())) {
            tvTag2.setText(elementText.getLable());
            tvTag2.setVisibility(View.VISIBLE);
        } else {
            tvTag2.setVisibility(View.GONE);
        }

        String bgImgUrl = null;
        if (elementImg != null) {
            String[] urls = elementImg.getImg();
            // Only the first URL of each element is used; with an empty array the URL stays null
            // and is passed to the image loader as is.
            if (urls.length > 0) {
                bgImgUrl = urls[0];
            }
        }
        String coverImgUrl = null;
        if (elementText != null) {
            String[] urls = elementText.getImg();
            if (urls.length > 0) {
                coverImgUrl = urls[0];
            }
        }
        ImageUtils.loadLocalstoreIcon(ivBg, bgImgUrl);
        ImageUtils.loadLocalstoreIcon(ivCover, coverImgUrl);

        // Background taps follow the first element's link, but the click report still carries the
        // second element's id at position 0.
        ivBg.setOnClickListener(v -> {
            if (JumpUtils.canJump(elementImg.getQurl())) {
                JumpUtils.jump(activity, elementImg.getQurl());
            }

            String pageId = ChannelDataItemBuilder.isCategory2(data) ? "J_048" : "";
            BookstoreStatUtils.reportClickWithAlg(pageId, this, "articleid",
                    String.valueOf(elementText.getId()), 0, "");
        });
        // The reader button follows the second element's link; the jump runs only if canJump
        // accepts the link, while the click is reported either way.
        holder.getView(R.id.btn_reader).setOnClickListener(v -> {
            if (JumpUtils.canJump(elementText.getQurl())) {
                JumpUtils.jump(activity, elementText.getQurl());
            }

            String pageId = ChannelDataItemBuilder.isCategory2(data) ? "J_048" : "";
            BookstoreStatUtils.reportClickWithAlg(pageId, this, "articleid",
                            String.valueOf(elementText.getId()), 0, "");
        });

        return true;
    }

    @Override
    public void expose() {
        super.expose();
        if (data == null) {
            return;
        }
        List<DataItemElement> dataItemElements = data.getElements();
        if (dataItemElements == null || dataItemElements.isEmpty()) {
            return;
        }

        // The card-level exposure and the per-item exposure use different page ids, and each is
        // empty outside category 2.
        String pageId = ChannelDataItemBuilder.isCategory2(data) ? "J_046" : "";
        BookstoreStatUtils.reportExposureBasic(pageId, this);

        pageId = ChannelDataItemBuilder.isCategory2(data) ? "J_047" : "";
        // Unlike bindView, the per-item exposure takes the id from the first element and needs
        // only one element to be present.
        DataItemElement elementText = dataItemElements.get(0);
        if (elementText != null) {
            BookstoreStatUtils.reportExposureAt(pageId, this,
                    "articleid", String.valueOf(elementText.getId()), 0);
        }
    }

}
