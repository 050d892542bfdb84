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
import com.qq.reader.view.TextViewDel;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * Card with a subtitle header, a "more" link and three book covers. isRank switches the covers to
 * ranking display.
 */
public class AudioHomeTileCard extends BaseDataItem<DataItemBean> {
    boolean isRank = false;

    
    public AudioHomeTileCard() {
    }

    /**
     * With isRank true, every cover shows the rank badge and the chapter count, whatever the
     * origin.
     */
    public AudioHomeTileCard(boolean isRank) {
        this.isRank = isRank;
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_home_card_mh3;
    }

    /**
     * Needs at least three books and binds only the first three, into cover_book1 to cover_book3.
     * With fewer, it returns false before touching any view.
     */
    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) {
            return false;
        }

        final Activity activity = getActivity();
        BaseViewHolder viewHolder = holderRef.get();
        List<DataItemBookBean> lbookList = data.getLbookList();
        if (lbookList == null || lbookList.size() < 3) {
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

            StoreStatHelper.reportMoreClick("J_019", AudioHomeTileCard.this);
        });

        // i runs from 1 to 3 to match the one-based view names. The book is lbookList.get(i - 1),
        // and pos is that zero-based index reported on click.
        for (int i = 1; i < 4; i++) {
            // The qurl is overwritten with the detail link built from the media book id, so the
            // click uses it instead of any server value.
            DataItemBookBean bean = lbookList.get(i - 1);
            // 设置书籍跳转
            bean.setQurl(DataItemColumn.getAudioBookDetailQURL(bean.getMediaBookId(), bean.getIsRich()));
            int viewId = CommonUtility.getResIdByString("cover_book" + i, R.id.class);
            final int pos = i - 1;

            ImageView coverView = viewHolder.getView(R.id.iv_cover, viewId);
            View rankView = viewHolder.getView(R.id.iv_rank, viewId);
            // The badge is hidden first so every branch starts hidden; only the isRank branch
            // shows it again.
            rankView.setVisibility(View.GONE);

            TextView textView = viewHolder.getView(R.id.tv_cover_tag, viewId);
            TextView titleTextView = viewHolder.getView(R.id.tv_title, viewId);
            TextViewDel Text1 = viewHolder.getView(R.id.tv_text1, viewId);
            TextView Text2 = viewHolder.getView(R.id.tv_text2, viewId);

            // Long.valueOf throws NumberFormatException for a non-numeric media book id, and the
            // exception leaves attachView.
            String url = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(bean.getMediaBookId()), 4);
            if (!TextUtils.isEmpty(url)) {
                ImageUtils.displayImage(BaseApplication.getInstance(), url, coverView);
            }

            textView.setText(ConvertUtil.getListenerCount(bean.getListenCount()));
            titleTextView.setText(bean.getTitle());
            if (isRank) {
                // 排行榜显示排序信息
                rankView.setVisibility(View.VISIBLE);
                Text1.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_tag1), ConvertUtil.getListenerCount(bean.getChapterCount())));
                Text2.setVisibility(View.GONE);
            } else {
                // Origin 20924 shows the category name and origin 20923 shows the chapter count.
                // Any other origin shows the original price in text1 and a second price line in
                // text2.
                if (data.getOrigin() == 20924) {
                    rankView.setVisibility(View.GONE);
                    Text2.setVisibility(View.GONE);
                    Text1.setText(bean.getCategoryName());
                } else if (data.getOrigin() == 20923) {
                    rankView.setVisibility(View.GONE);
                    Text2.setVisibility(View.GONE);
                    Text1.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_tag1), ConvertUtil.getListenerCount(bean.getChapterCount())));
                } else {
                    // 普通
                    rankView.setVisibility(View.GONE);
                    Text2.setVisibility(View.VISIBLE);
                    Text1.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_part), bean.getOriginalPrice()));
                    Text1.setDelete(true);
                    // When isLimited == 1, the free label replaces the discount price.
                    if (bean.getIsLimited() == 1) { //是限免
                        Text2.setText(BaseApplication.getInstance().getString(R.string.audio_home_book_free));
                    } else {
                        // Only origin 21054 wraps the discount price in the audio_home_part
                        // template; other origins show the raw string.
                        if (String.valueOf(data.getOrigin()).equals("21054")) {
                            Text2.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_part), bean.getDiscountPrice()));
                        } else {
                            Text2.setText(bean.getDiscountPrice());
                        }
                    }
                }
            }

            viewHolder.getView(viewId).setOnClickListener(v -> {
                // 设置书籍跳转
                if (URLCenter.isMatchQURL(bean.getQurl())) {
                    if (activity != null) {
                        URLCenter.excuteURL(activity, bean.getQurl());
                    }
                }

                StoreStatHelper.reportClickDefault("J_017", AudioHomeTileCard.this, "adid", bean.getMediaBookId(), pos);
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
        // The "more" link and the column are counted once. Then up to three books get one exposure
        // each, matching the three covers bound.
        StoreStatHelper.reportMoreExposure("J_018", this);
        StoreStatHelper.reportExposureSimple("J_015", this, null, null);
        for (int i = 0; i < 3 && i < beanList.size(); i++) {
            StoreStatHelper.reportExposureDefault("J_016", this, "adid", beanList.get(i).getMediaBookId(), i);
        }
    }
}
