/*
 * Binds the album info card by passing the whole response body to an AudioBookInfo4Detail view and
 * wiring two click handlers on it. A cover click opens the book detail page for the album's adid
 * and logs a bookcover click event. A click on the audio type opens the audio category page for
 * the subcategory. bindView stores the activity in a field that jumpToCategory reads later, so
 * jumpToCategory depends on bindView having run first.
 */
package audio.detail.card;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.bookstore.dataitem.BaseDataItem;
import app.jump.JumpHelper;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;
import com.qq.reader.audiobook.detailpage.view.AudioBookInfo4Detail;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.qurl.JumpActivityParameter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

/**
 * 听书详情页
 * 听书专辑信息
 **/
public class AudioInfoCard extends BaseDataItem<AudioDetailProviderResponseBean.Body> {
    public Activity activity;

    @Override
    public int getLayoutId() {
        return R.layout.localstore_card_audio_col_3;
    }

    @Override
    public boolean bindView() throws Exception {
        // Fetched again on every bind; a null activity makes the card report failure.
        activity = getActivity();
        if (null != holderRef && null != data && activity != null) {
            BaseViewHolder viewHolder = holderRef.get();
            AudioBookInfo4Detail audioBookInfo = (AudioBookInfo4Detail) viewHolder
                    .getView(R.id.colcard3_audioinfo);
            AudioDetailProviderResponseBean.Audio audio = data.getAudio();
            data.getDetailDes();
            audioBookInfo.setAudioBookInfo(data);
            audioBookInfo.setActivity(activity);
            audioBookInfo.setImageClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String adid = audio.getAdid();
                    // Only a non-empty adid other than "0" leads to a jump, so "0" means there is
                    // no linked book.
                    if (!TextUtils.isEmpty(adid) && !adid.equals("0")) {
                        JumpHelper.jumpToBookDetail(
                                activity,
                                Long.parseLong(adid),
                                null);
                    }
                    // The click event is committed even when no jump happened, and then it carries
                    // the empty or "0" adid.
                    new ClickEvent.Builder("DetailPage_listen ")
                            .setPageDataID(adid)
                            .setDataType("bookcover")
                            .build()
                            .commit();
                }
            });
            audioBookInfo.getmAudioType().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String adid = audio.getAdid();
                    // Uses the same adid rule as the cover click, so the category jump is offered
                    // only for albums with a linked book id.
                    if (TextUtils.isEmpty(adid) || adid.equals("0")) {
                        return;
                    }
                    jumpToCategory();
                }
            });
            return true;
        }
        return false;
    }

    public final void jumpToCategory() {
        String titileName = activity.getResources().getString(R.string.classify_back_title);
        // Passes the subcategory id as a string, together with a fixed parameter string and the
        // localized back-title text.
        JumpHelper.jumpToPage(activity, "audioCat", ",-1,-1,-1,-1,-1",
                String.valueOf(data.getAudio().getSubcategoryId()), titileName, (JumpActivityParameter) null);
    }
}
