/*
 * Renders one recommended audio book on the detail page: cover, listen count, title, anchor, intro
 * and two optional tags, all inside the cover_book1 container. Tapping that container opens the
 * item's adid target when one is present. bindView returns false without touching any view when
 * the holder reference or the data is missing.
 */
package audiobook.home.card;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.audiobook.util.AudioFormatUtil;
import app.bookstore.dataitem.BaseDataItem;
import app.jump.JumpHelper;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.bean.AudioDetailRecommendListResponseBean;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

/**
 * 详情页中的推荐Card
 */
public class AudioDetailRecommendCard extends BaseDataItem<AudioDetailRecommendListResponseBean.AudioRecBean> {

    public AudioDetailRecommendCard(String row, long l) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_detail_column_list;
    }

    @Override
    public void expose() {
        super.expose();
        if (null == data) return;
    }

    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) return false;
        Activity activity = getActivity();
        BaseViewHolder holder = holderRef.get();
        // 数据实体
        AudioDetailRecommendListResponseBean.AudioRecBean item = data;
        if (null == item) return false;

        //封面数据

        int coverBookId = R.id.cover_book1;
        // All child views below are looked up inside the cover_book1 container, so the layout must
        // nest them there.
        ViewGroup coverLayout = (ViewGroup) holder.getView(coverBookId);
        if (null != coverLayout) {
            getActivity();
        }
        coverLayout.setVisibility(View.VISIBLE);

        // 封面图
        ImageView cover = (ImageView) holder.getView(R.id.iv_cover, coverBookId);
        String coverUrl = item.getCoverUrl();
        // With an empty cover URL no load starts, so the image view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageUtils.displayImage(activity, coverUrl, cover);
        }

        // 听书量
        TextView coverCount = (TextView) holder.getView(R.id.tv_cover_tag, coverBookId);
        // 标题
        TextView coverTitle = (TextView) holder.getView(R.id.tv_title, coverBookId);

        TextView coverAnchor = (TextView) holder.getView(R.id.tv_author, coverBookId);
        // 简介
        TextView coverIntro = (TextView) holder.getView(R.id.tv_content, coverBookId);
        TextView coverTag1 = (TextView) holder.getView(R.id.tv_tag1, coverBookId);
        TextView coverTag2 = (TextView) holder.getView(R.id.tv_tag2, coverBookId);

        // The listen count arrives as a string and is parsed here; a value that is not a number
        // throws NumberFormatException out of bindView.
        setListenCount(Long.parseLong(item.getListenCount()), coverCount);
        coverTitle.setText(item.getTitle());
        coverIntro.setText(item.getIntro());
        coverAnchor.setText(item.getAnchorName());

        // Tag 2 shows the subcategory name and is hidden when the name is empty.
        if (!TextUtils.isEmpty(item.getSubcategoryName())) {
            coverTag2.setVisibility(View.VISIBLE);
            coverTag2.setText(item.getSubcategoryName());
        } else {
            coverTag2.setVisibility(View.GONE);
        }

        // Tag 1 shows the formatted chapter count through a string template and is hidden when the
        // count is 0.
        if (item.getAllAudioChapters() != 0) {
            coverTag1.setVisibility(View.VISIBLE);
            coverTag1.setText(String.format(BaseApplication.getInstance().
                    getString(R.string.audio_home_tag1), AudioFormatUtil.formatCountInt(item.getAllAudioChapters())));
        } else {
            coverTag1.setVisibility(View.GONE);
        }

        holder.getView(coverBookId).setOnClickListener(view -> {
            String adid = item.getAdid();
            // Without an adid the tap does nothing.
            if (!TextUtils.isEmpty(adid)) {
                JumpHelper.jumpByAdid(getActivity(), adid);
            }
        });

        return true;
    }

    // 设置听书量
    public void setListenCount(long count, TextView tag) {
        // Counts of 100 or more are formatted by AudioFormatUtil; any lower count, e.g. 37, shows
        // as the fixed text "100".
        if (count >= 100) {
            tag.setText(AudioFormatUtil.formatCountLong(count) + "");
        } else {
            tag.setText("100");
        }
    }
}
