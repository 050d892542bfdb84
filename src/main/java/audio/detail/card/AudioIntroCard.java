/*
 * Fills the introduction card. The main intro is shown as HTML when a rich intro exists; otherwise
 * plain text is inserted into a localized template. Optional speaker, target-audience and
 * expected-gain sections follow, taken from the audio's extra data. Each HTML section gets its own
 * HtmlImageGetter tied to the TextView that displays it, so embedded images go to the right view.
 * Section titles and bodies are made visible only when their rendered text is non-blank. Nothing
 * here hides them, so their default visibility comes from the layout. An exposure event for the
 * brief is committed on every successful bind.
 */
package audio.detail.card;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.text.html.HtmlImageGetter;
import app.bookstore.dataitem.BaseDataItem;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

/**
 * 听书详情页
 * 听书简介
 **/
public class AudioIntroCard extends BaseDataItem<AudioDetailProviderResponseBean.Body> {

    public TextView introView;//简介
    /**
     * Horizontal padding handed to each HtmlImageGetter. It is set only on the rich-intro path, so
     * the extra sections below get 0 whenever the plain intro was used.
     */
    public int padding = 0;
    public HtmlImageGetter introImageGetter;
    public Activity activity;
    public AudioDetailProviderResponseBean.AudioXmlyExtra xmlyExtra;
    public AudioDetailProviderResponseBean.Audio audioInfo;
    public boolean hasRichIntro = false;

    @Override
    public boolean bindView() throws Exception {
        activity = getActivity();
        if (holderRef != null && data != null && activity != null) {
            BaseViewHolder baseViewHolder = holderRef.get();
            audioInfo = data.getAudio();
            if (audioInfo == null) {
                return false;
            }
            if (!TextUtils.isEmpty(audioInfo.getAlbumRichIntro())) {
                hasRichIntro = true;
            }
            // 书籍简介
            introView = baseViewHolder.getView(R.id.colcard3_bookinfo_intro);
            ImageView introArrowDown = baseViewHolder.getView(R.id.colcard3_bookinfo_intro_arrow_down);
            RelativeLayout introLayout = baseViewHolder.getView(R.id.rl_book_intro);
            TextView speakerIntro = baseViewHolder.getView(R.id.tv_book_intro_speaker);
            TextView forWhom = baseViewHolder.getView(R.id.tv_book_intro_for_whom);
            TextView tvBookIntroYouGet = baseViewHolder.getView(R.id.tv_book_intro_you_get);
            introArrowDown.setVisibility(View.GONE);
            if (hasRichIntro) {
                // The left and right padding of the intro container are added, e.g. 16 + 16 gives
                // 32. The sum goes to the image getter along with the target view.
                padding = introLayout.getPaddingLeft() + introLayout.getPaddingRight();
                introImageGetter = new HtmlImageGetter(activity, introView, padding);
                introView.setText(Html.fromHtml(audioInfo.getAlbumRichIntro(), introImageGetter, null));
                introView.setVisibility(View.VISIBLE);
            } else {
                String intro = audioInfo.getIntro();
                // An empty plain intro hides the whole intro block, but the template is still
                // filled below with an empty string.
                if(TextUtils.isEmpty(intro)){
                    introLayout.setVisibility(View.GONE);
                }
                // The trimmed intro is placed into the template; a null or empty intro becomes "".
                introView.setText(String.format(getActivity().getResources().getString(R.string.detail_page_audio_intro_title),TextUtils.isEmpty(intro) ? "" : intro.trim()));
                introView.setVisibility(View.VISIBLE);
            }

            xmlyExtra = audioInfo.getXmlyExtra();
            if (xmlyExtra != null) {
                Spanned speakerFrom;
                introImageGetter = new HtmlImageGetter(activity, speakerIntro, padding);
                speakerFrom = Html.fromHtml(xmlyExtra.getSpeakerIntro(), introImageGetter, null);
                // Checking the trimmed rendered text skips sections whose HTML is only tags or
                // whitespace, such as "<p> </p>".
                if (!TextUtils.isEmpty(speakerFrom.toString().trim())) {
                    TextView speaker = baseViewHolder.getView(R.id.tv_book_intro_speaker_title);
                    speaker.setVisibility(View.VISIBLE);
                    speakerIntro.setText(speakerFrom);
                    speakerIntro.setVisibility(View.VISIBLE);
                }
                Spanned targetUser;
                introImageGetter = new HtmlImageGetter(activity, forWhom, padding);
                targetUser = Html.fromHtml(xmlyExtra.getTargetCloud(), introImageGetter, null);
                if (!TextUtils.isEmpty(targetUser.toString().trim())) {
                    TextView forWhomTitle = baseViewHolder.getView(R.id.tv_book_intro_for_whom_title);
                    forWhomTitle.setVisibility(View.VISIBLE);
                    forWhom.setText(targetUser);
                    forWhom.setVisibility(View.VISIBLE);
                }
                Spanned youget;
                introImageGetter = new HtmlImageGetter(activity, tvBookIntroYouGet, padding);
                youget = Html.fromHtml(xmlyExtra.getExpectedRevenue(), introImageGetter, null);
                if (!TextUtils.isEmpty(youget.toString().trim())) {
                    TextView youGetTitle = baseViewHolder.getView(R.id.tv_book_intro_you_get_title);
                    youGetTitle.setVisibility(View.VISIBLE);
                    tvBookIntroYouGet.setText(youget);
                    tvBookIntroYouGet.setVisibility(View.VISIBLE);
                }
            }
            // 打曝光点
            new ExposureEvent.Builder("DetailPage_listen ")
                    .setPageDataID(audioInfo.adid)
                    .setDataType("brief")
                    .build()
                    .commit();
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.localstore_card_audio_intro_content;
    }
}
