package audio.detail.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

/**
 * 听书详情页
 * 听书版权
 **/
public class AudioCopyrightCard extends BaseDataItem<AudioDetailProviderResponseBean.Body> {

    @Override
    public int getLayoutId() {
        return R.layout.localstore_card_audio_detail_copyright;
    }

    /**
     * 设置详情页版权/出版社等
     */

    @Override
    public boolean bindView() {
        // Returns false before touching any view when no holder or audio data is bound.
        // setCopyrightText also reads holderRef, so it relies on this check having passed.
        if (holderRef == null || data == null || data.getAudio() == null) {
            return false;
        }
        final AudioDetailProviderResponseBean.Audio detail = data.getAudio();
        LinearLayout publishSection = (LinearLayout) holderRef.get().getView(R.id.ll_publish_sec);
        publishSection.setVisibility(View.VISIBLE);
        setCopyrightText(R.id.tv_copyright_publish, "",
                BaseApplication.getInstance().getString(R.string.audio_publish_copyright_info,
                        detail.siteName,
                        detail.siteName));
        return true;
    }

    /**
     * 填充版权，出版社
     */
    public final void setCopyrightText(int id, final String title, String text) {
        BaseViewHolder textView = holderRef.get();
        // The title is put in front of the text; with the empty title passed from bindView, the
        // label shows the formatted string unchanged.
        String str = title + text;
        TextView viewLabel = textView.getView(id);
        // Only text is checked for emptiness, so a non-empty title with empty text still hides the
        // label.
        if (!TextUtils.isEmpty(text)) {
            viewLabel.setText(str);
        } else {
            viewLabel.setVisibility(View.GONE);
        }
    }
}
