package audiobook.home.card;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.dataitem.DataItemColumn;
import com.qq.reader.audiobook.home.bean.DataItemBean;
import com.qq.reader.audiobook.home.bean.DataItemBookBean;
import audiobook.store.common.StoreStatHelper;
import audiobook.store.common.StoreViewHelper;
import com.qq.reader.audiobook.utility.ConvertUtil;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import app.bookstore.dataitem.BaseDataItem;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * UI样式10，即1个横排书籍加3个封面
 */
public class AudioHomeChartCard extends BaseDataItem<DataItemBean> {
    public AudioHomeChartCard() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_home_card_style10;
    }


    /**
     * Needs at least four books. Index 0 fills book_horizontal, and indexes 1 to 3 fill
     * cover_book1 to cover_book3. With fewer, it returns false before any view is touched.
     */
    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) {
            return false;
        }
        final Activity activity = getActivity();
        BaseViewHolder viewHolder = holderRef.get();
        List<DataItemBookBean> lbookList = data.getLbookList();
        if (lbookList == null || lbookList.size() < 4) {
            return false;
        }
        TextView titleView = viewHolder.getView(R.id.tv_subtitle_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(data.getTitle());

        // 设置查看全部
        StoreViewHelper.bindMoreLink(viewHolder);
        // The header opens the card's qurl only when it matches the QURL scheme and an activity
        // exists. The "more" click is counted in both cases.
        viewHolder.getView(R.id.base_list_header).setOnClickListener(v -> {
            // 查看全部
            if (URLCenter.isMatchQURL(data.getQurl())) {
                if (activity != null) {
                    URLCenter.excuteURL(activity, data.getQurl());
                }
            }

            StoreStatHelper.reportMoreClick("J_019", AudioHomeChartCard.this);
        });

        // The first book feeds the horizontal row. Its qurl is overwritten with the detail link
        // built from the media book id.
        DataItemBookBean bean = lbookList.get(0);
        // 设置书籍跳转
        bean.setQurl(DataItemColumn.getAudioBookDetailQURL(bean.getMediaBookId(), bean.getIsRich()));

        int viewId = R.id.book_horizontal;

        ImageView coverView = viewHolder.getView(R.id.iv_cover, viewId);
        // Long.valueOf throws NumberFormatException for a non-numeric media book id.
        String url = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(bean.getMediaBookId()), 4);

        if (!TextUtils.isEmpty(url)) {
            com.qq.reader.common.utils.ImageUtils.displayImage(activity, url, coverView);
        }
        TextView textView = viewHolder.getView(R.id.tv_cover_tag, viewId);
        TextView titleTextView = viewHolder.getView(R.id.tv_title, viewId);
        TextView contentTextView = viewHolder.getView(R.id.tv_content, viewId);
        TextView authorTextView = viewHolder.getView(R.id.tv_author, viewId);
        TextView tagTextView1 = viewHolder.getView(R.id.tv_tag1, viewId);
        TextView tagTextView2 = viewHolder.getView(R.id.tv_tag2, viewId);

        textView.setText(ConvertUtil.getListenerCount(bean.getListenCount()));
        titleTextView.setText(bean.getTitle());
        contentTextView.setText(bean.getIntro());
        authorTextView.setText(bean.getAnchor());
        if (!TextUtils.isEmpty(bean.getCategoryName())) {
            tagTextView2.setVisibility(View.VISIBLE);
            tagTextView2.setText(bean.getCategoryName());
        } else {
            tagTextView2.setVisibility(View.GONE);
        }
        // The chapter tag shows only when the count is above zero, inserted as a plain decimal
        // string.
        if (bean.getChapterCount() > 0) {
            tagTextView1.setVisibility(View.VISIBLE);
            tagTextView1.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_tag1), "" + bean.getChapterCount()));
        } else {
            tagTextView1.setVisibility(View.GONE);
        }
        viewHolder.getView(viewId).setOnClickListener(v -> {
            // 设置书籍跳转
            if (URLCenter.isMatchQURL(bean.getQurl())) {
                if (activity != null) {
                    URLCenter.excuteURL(activity, bean.getQurl());
                }
            }

            // The horizontal book reports position 0 and the covers report 1 to 3, so positions
            // are unique within the card.
            StoreStatHelper.reportClickDefault("J_017", AudioHomeChartCard.this, "adid", bean.getMediaBookId(), 0);
        });

        // 分割线处理
        StoreViewHelper.setTopDividerVisible(viewHolder, viewId, false);
        // 间隔区域处理
        StoreViewHelper.setBottomDividerVisible(viewHolder, viewId, false);


        // i is both the list index and the view-name suffix with no offset: lbookList.get(1) fills
        // cover_book1.
        for (int i = 1; i < 4; i++) {
            DataItemBookBean bean1 = lbookList.get(i);

            // 设置书籍跳转
            bean1.setQurl(DataItemColumn.getAudioBookDetailQURL(bean1.getMediaBookId(), bean1.getIsRich()));
            int viewId1 = CommonUtility.getResIdByString("cover_book" + i, R.id.class);
            ImageView coverView1 = viewHolder.getView(R.id.iv_cover, viewId1);
            url = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(lbookList.get(i).getMediaBookId()), 4);
            if (!TextUtils.isEmpty(url)) {
                com.qq.reader.common.utils.ImageUtils.displayImage(activity, url, coverView1);
            }

            TextView textView1 = viewHolder.getView(R.id.tv_cover_tag, viewId1);
            TextView titleTextView1 = viewHolder.getView(R.id.tv_title, viewId1);
            TextView contentTextView1 = viewHolder.getView(R.id.tv_text1, viewId1);
            textView1.setText(ConvertUtil.getListenerCount(bean1.getListenCount()));
            titleTextView1.setText(bean1.getTitle());
            contentTextView1.setText(bean1.getCategoryName());
            // Final copy of i so each listener reports its own position.
            final int index = i;
            viewHolder.getView(viewId1).setOnClickListener(v -> {
                // 设置书籍跳转
                if (URLCenter.isMatchQURL(bean1.getQurl())) {
                    if (activity != null) {
                        URLCenter.excuteURL(activity, bean1.getQurl());
                    }
                }

                StoreStatHelper.reportClickDefault("J_017", AudioHomeChartCard.this, "adid", bean1.getMediaBookId(), index);
            });
        }
        return true;
    }


    @Override
    public void expose() {
        super.expose();
        if (data == null) {
            return;
        }
        final List<DataItemBookBean> beanList = data.getLbookList();
        if (beanList == null) {
            return;
        }
        StoreStatHelper.reportMoreExposure("J_018", this);
        StoreStatHelper.reportExposureSimple("J_015", this, null, null);

        // Up to four books get one exposure each, at positions 0 to 3, matching the click
        // positions.
        for (int i = 0; i < 4 && i < beanList.size(); i++) {
            StoreStatHelper.reportExposureDefault("J_016", this, "adid", beanList.get(i).getMediaBookId(), i);
        }
    }
}
