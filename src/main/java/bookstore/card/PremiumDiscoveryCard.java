/*
 * Shows a single discovery article: a title prefixed with a type icon, its content text, an image
 * and an optional publish time. Tapping it opens the element's qurl. setData stores the article id
 * from the stat params and may shuffle the elements. bindView always uses the first element, and
 * both expose and the click handler report under the stored article id.
 */
package bookstore.card;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;

import app.bookstore.dataitem.BaseDataItem;
import app.channel.item.ChannelDataItemBuilder;
import app.bookstore.listing.BookstoreHelper;
import app.bookstore.listing.BookstoreStatUtils;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.emotion.EmoUtils;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class PremiumDiscoveryCard extends BaseDataItem<DataItemBean> {
    /**
     * Minimum number of elements bindView needs, and the upper bound on the reports expose sends.
     * At 1, one report goes out per exposure.
     */
    public int showCount = 1;
    public Activity activity;
    /**
     * Filled from the stat params in setData. It stays "" when there are none.
     */
    public String articleId = "";

    @Override
    public void expose() {
        super.expose();
        if (data == null) return;
        List<DataItemElement> elements = data.getElements();
        if (elements == null) return;
        String pid = "";
        pid = ChannelDataItemBuilder.isCategory2(data) ? "J_046" : pid;
        BookstoreStatUtils.reportMoreClick(pid, this);
        pid = ChannelDataItemBuilder.isCategory2(data) ? "J_047" : "";
        for (int i = 0; i < showCount && i < elements.size(); i++) {
            // Every report in this loop carries the same articleId and the card's index, not the
            // loop variable.
            BookstoreStatUtils.reportExposureAt(pid, this, "articleid", articleId, index);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.discovery_preminum_card_layout_nomore;
    }

    @Override
    public long getStatTime() {
        return System.currentTimeMillis();
    }

    @Override
    public void setData(DataItemBean o) {
        super.setData(o);
        if (data.getStatParams() != null) {
            this.articleId = data.getStatParams().getArticleId();
        }
        if (o != null && BookstoreHelper.isTypeOne(o.getBookSort())) {
            BookstoreHelper.shuffleElements(o.getElements());
        }
    }

    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) {
            return false;
        }
        BaseViewHolder viewHolder = holderRef.get();
        List<DataItemElement> mList = this.data.getElements();
        if (mList == null || mList.size() < showCount) {
            return false;
        }
        DataItemElement item = mList.get(0);
        int type = item.getType();
        String title = item.getTitle();
        // The resource text receives the title through String.format. The icon span then covers
        // the first two characters, so the formatted text must be at least two characters long or
        // setSpan throws.
        String text = String.format(CommonUtility.getStringById(R.string.premium_discovery_title), title);
        SpannableString titleSpan = new SpannableString(text);
        Drawable drawable;
        // Type 20001 selects the icon_p_content drawable, and every other type falls back to
        // icon_q_content.
        if (type == 20001) {
            drawable = BaseApplication.Companion.getINSTANCE().getResources().getDrawable(R.drawable.icon_p_content);
        } else {
            drawable = BaseApplication.Companion.getINSTANCE().getResources().getDrawable(R.drawable.icon_q_content);
        }
        // ImageSpan draws within the drawable's bounds, which start out empty, so without this the
        // icon would not appear.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        titleSpan.setSpan(new EmoUtils.VerticalCenterImageSpan(drawable), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.setText(R.id.concept_title, titleSpan);
        viewHolder.setText(R.id.concept_content, item.getContent());
        ImageView img = viewHolder.getView(R.id.iv_pc);
        String pImg[] = item.getImg();
        // A null or empty image array leaves the image view unchanged.
        if (pImg != null && pImg.length > 0) {
            ImageUtils.loadLocalstoreIcon(img, pImg[0]);
        }
        viewHolder.itemView.setOnClickListener(it -> {
            if (JumpUtils.isQurlValid(item.getQurl())) {
                // Navigation and the click report both need a valid qurl and a non-null activity
                // field. Otherwise the tap does nothing.
                if (activity != null) {
                    JumpUtils.openUrl(activity, item.getQurl());
                    String pid = "";
                    pid = ChannelDataItemBuilder.isCategory2(data) ? "J_048" : pid;
                    BookstoreStatUtils.reportClickWithAlg(pid, this, "articleid", articleId, index, "");
                }
            }
        });
        if (!TextUtils.isEmpty(item.getPublishTime())) {
            // publishTime is parsed as a long, so a non-numeric string throws
            // NumberFormatException out of bindView.
            String time = String.format(CommonUtility.getStringById(R.string.premium_content_time), DateTimeUtils.shortTimeForComment(Long.parseLong(item.getPublishTime())));
            viewHolder.setText(R.id.concept_time, time);
        }
        return true;
    }
}
