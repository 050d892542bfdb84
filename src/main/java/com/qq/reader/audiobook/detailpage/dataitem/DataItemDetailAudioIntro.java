/*
 * Binds the intro section of the detail page. The album intro uses the rich HTML intro when there
 * is one, rendered with HtmlImageGetter so that embedded images load into the text; otherwise it
 * uses the plain intro. Then, if extra fields exist, the speaker, audience and expected-gain texts
 * are each parsed as HTML with their own image getter. Each of these sections, with its title, is
 * shown only when it holds visible text. An exposure event is committed at the end.
 */
package com.qq.reader.audiobook.detailpage.dataitem;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.detailpage.HtmlImageGetter;
import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

/**
 * 详情页子列表对象，书籍简介模块
 */
public class DataItemDetailAudioIntro extends BaseDataItem<AudioDetailProviderResponseBean.Body> {

    private Activity mActivity;

    private TextView bookIntro;

    /**
     * Horizontal padding taken from the intro container. It is set only on the rich intro path, so
     * on the plain path the images in the extra sections use the full screen width.
     */
    int mPadding = 0;
    private AudioDetailProviderResponseBean.AudioXmlyExtra xmlyExtra;
    private AudioDetailProviderResponseBean.Audio audio;
    private HtmlImageGetter htmlImageGetternew;
    /**
     * Set during binding when the rich intro is non-empty; it chooses the HTML path.
     */
    private boolean mHasRichIntro = false;

    @Override
    public int getResLayoutId() {
        return R.layout.localstore_card_audio_intro_content;
    }

    @Override
    public boolean attachView() throws Exception {
        mActivity = getActivity();
        // Returns false without binding when the holder, the data or the activity is missing, and
        // also when the body has no audio.
        if (null == mViewHolder || null == mItemData || null == mActivity) {
            return false;
        }

        BaseViewHolder baseViewHolder = mViewHolder.get();
        audio = mItemData.getAudio();

        if (null == audio) {
            return false;
        }

        String strRichIntro = audio.getAlbumRichIntro();
        if (!TextUtils.isEmpty(strRichIntro)) {
            mHasRichIntro = true;
        }

        bookIntro = (TextView) baseViewHolder.getView(R.id.colcard3_bookinfo_intro);
        ImageView ivDowm = (ImageView) baseViewHolder.getView(R.id.colcard3_bookinfo_intro_arrow_down);
        RelativeLayout rlBookIntro = (RelativeLayout) baseViewHolder.getView(R.id.rl_book_intro);

        TextView tvBookIntroSpeaker = (TextView) baseViewHolder.getView(R.id.tv_book_intro_speaker);
        TextView tvBookIntroForWhom = (TextView) baseViewHolder.getView(R.id.tv_book_intro_for_whom);
        TextView tvBookIntroYouGet = (TextView) baseViewHolder.getView(R.id.tv_book_intro_you_get);

        //专辑简介，如果有富文本则使用富文本，否则就使用普通文本
        ivDowm.setVisibility(View.GONE);

        // The expand arrow is hidden in both intro cases.
        if (mHasRichIntro) {
            // The sum of the left and right padding, so that images fit the screen width less this
            // padding.
            mPadding = rlBookIntro.getPaddingLeft() + rlBookIntro.getPaddingRight();
            // 获取HtmlTextView,并设置图片的内容
            htmlImageGetternew = new HtmlImageGetter(mActivity, bookIntro, mPadding);
            CharSequence charSequenceRich = Html.fromHtml(strRichIntro, htmlImageGetternew, null);
            bookIntro.setText(charSequenceRich);
            bookIntro.setVisibility(View.VISIBLE);
        } else {
            String strNormalIntro = audio.getIntro();

            // An empty plain intro hides the whole intro container, but the text is still set.
            if (TextUtils.isEmpty(strNormalIntro)) {
                rlBookIntro.setVisibility(View.GONE);
            }

            bookIntro.setText(strNormalIntro);
            bookIntro.setVisibility(View.VISIBLE);
        }


        xmlyExtra = audio.getXmlyExtra();
        if (xmlyExtra != null) {

            //这里也得判断一下，分别进行判断。如果有值才显示，无值隐藏
            //主播简介部分进行富文本解析
            // 获取HtmlTextView,并设置图片的内容
            htmlImageGetternew = new HtmlImageGetter(mActivity, tvBookIntroSpeaker, mPadding);

            // Each section gets a new getter bound to its own TextView, because a getter sets the
            // text again on the view it was built with once an image arrives.
            String speakeriIntro =xmlyExtra.getSpeakerIntro();
            CharSequence spannedSpeaker = Html.fromHtml(speakeriIntro, htmlImageGetternew, null);
            // Trimming the parsed text means that markup rendering only whitespace counts as
            // empty, and the section and its title are then left as the layout had them.
            if (!TextUtils.isEmpty(spannedSpeaker.toString().trim())) {
                baseViewHolder.getView(R.id.tv_book_intro_speaker_title).setVisibility(View.VISIBLE);
                tvBookIntroSpeaker.setText(spannedSpeaker);
                tvBookIntroSpeaker.setVisibility(View.VISIBLE);
            }

            //听众部分进行富文本解析
            // 获取HtmlTextView,并设置图片的内容
            htmlImageGetternew = new HtmlImageGetter(mActivity, tvBookIntroForWhom, mPadding);

            String forWhom = xmlyExtra.getTargetCloud();
            CharSequence spannedForWhom = Html.fromHtml(forWhom, htmlImageGetternew, null);
            if (!TextUtils.isEmpty(spannedForWhom.toString().trim())) {
                baseViewHolder.getView(R.id.tv_book_intro_for_whom_title).setVisibility(View.VISIBLE);
                tvBookIntroForWhom.setText(spannedForWhom);
                tvBookIntroForWhom.setVisibility(View.VISIBLE);
            }

            //您会得进行富文本解析
            // 获取HtmlTextView,并设置图片的内容
            htmlImageGetternew = new HtmlImageGetter(mActivity, tvBookIntroYouGet, mPadding);

            String youGet = xmlyExtra.getExpectedRevenue();
            CharSequence spannedYouget = Html.fromHtml(youGet, htmlImageGetternew, null);
            if (!TextUtils.isEmpty(spannedYouget.toString().trim())) {
                baseViewHolder.getView(R.id.tv_book_intro_you_get_title).setVisibility(View.VISIBLE);
                tvBookIntroYouGet.setText(spannedYouget);
                tvBookIntroYouGet.setVisibility(View.VISIBLE);
            }
        }

        //曝光埋点
        new ExposureEvent.Builder("DetailPage_listen ").setPageDataID(audio.getAdid()).setDataType("brief").build().commit();
        return true;
    }
}
