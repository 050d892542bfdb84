/*
 * Binds an audio book row in a list: cover, title, author with an icon, intro text and two
 * optional tags, all read from getters inherited from BaseAudioItem. bindView looks up each child
 * through ViewHolder and hands the tag logic to bindTags. getCoverUrl derives the cover from the
 * book id, and a tap opens the player for that same id. parseData adds nothing to the parent's
 * parsing.
 */
package app.book.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.qurl.JumpActivityUtil;

import app.facade.click.ItemClickContext;

import org.json.JSONObject;

public class AudioBookItem extends BaseAudioItem {

    @Override
    public void bindView(View view, int index, String eventDataId) {
        ImageView cover = (ImageView) ViewHolder.get(view, R.id.iv_cover);
        TextView title = (TextView) ViewHolder.get(view, R.id.tv_title);
        TextView author = (TextView) ViewHolder.get(view, R.id.tv_author);
        TextView info = (TextView) ViewHolder.get(view, R.id.tv_content);
        TextView tv_tag1 = (TextView) ViewHolder.get(view, R.id.tv_tag1);
        TextView tv_tag2 = (TextView) ViewHolder.get(view, R.id.tv_tag2);
        TextView coverTag = (TextView) ViewHolder.get(view, R.id.tv_cover_tag);
        ImageView iv_author = (ImageView) ViewHolder.get(view, R.id.iv_author);
        // The author-avatar view is looked up with a null check, so layouts without it still bind;
        // when it is present it is always hidden.
        if (iv_author != null) {
            iv_author.setVisibility(View.GONE);
        }

        bindTags(tv_tag1, tv_tag2);

        // 绑定封面
        ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
                getCoverUrl(), cover, ImageUtils.getLocalstoreCommonOptions());

        // 绑定书名
        String tCache = getBookName();
        if (null == tCache) {
            tCache = "";
        }
        title.setText(tCache);

        // 绑定作者
        author.setText(getAuthor());

        // The leading drawable is set only when the flavor check returns false; the 4 dp padding
        // below is applied in every case.
        if (!FlavorUtils.isOPPO()) {
            author.setCompoundDrawablesRelativeWithIntrinsicBounds(view.getResources().getDrawable(2131232715), null, null, null);
        }

        author.setCompoundDrawablePadding(CommonUtility.dip2px(4f));

        // 绑定简介
        String iCache = getIntro();
        // Ideographic spaces (U+3000) become ASCII spaces so that trim(), which only strips
        // characters up to U+0020, can remove them at the ends; a null intro is passed through
        // unchanged.
        if (null != iCache) {
            iCache = iCache.replace('\u3000', ' ').trim();
        }
        info.setText(iCache);
    }

    /**
     * Both tags are made visible first so a tag hidden in an earlier bind can show again; each is
     * then hidden if it has nothing to show. The stat value only decides whether tag2 is visible,
     * while its text comes from getStatText() unless the unit is "time".
     */
    public final void bindTags(TextView tag1, TextView tag2) {
        tag1.setVisibility(View.VISIBLE);
        tag2.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(getTagText())) {
            tag1.setText(getTagText());
        } else {
            tag1.setVisibility(View.GONE);
        }
        // Example: a value of "0" or "12a", or an empty unit, hides tag2 and returns. isDigitsOnly
        // is checked before parseLong so non-numeric text never reaches the parse.
        if (TextUtils.isEmpty(getStatUnit()) || TextUtils.isEmpty(getStatValue()) || !TextUtils.isDigitsOnly(getStatValue())
        || Long.parseLong(getStatValue()) <= 0L) {
            tag2.setVisibility(View.GONE);
            return;
        }
        tag2.setVisibility(View.VISIBLE);
        // For the unit "time" the value is taken as seconds: "90" becomes 90000 ms before
        // DateTimeUtils.shortTime formats it.
        if ("time".equals(getStatUnit())) {
            tag2.setText(DateTimeUtils.shortTime(Long.parseLong(getStatValue()) * 1000L));
        } else {
            tag2.setText(getStatText() + getStatUnit());
        }
    }

    @Override
    public String getCoverUrl() {
        // The cover comes from the book id rather than from a parsed URL field, so it follows the
        // id alone.
        return CommonUtility.getAudioCoverUrlByBid(getBookId(), 4);
    }

    @Override
    public void parseData(JSONObject json) {
        super.parseData(json);
    }

    /** A tap plays the audio book (its id is the row's book id, as the cover's). */
    @Override
    public void onItemClick(ItemClickContext context) {
        // Nothing happens without a context, a source activity or a positive book id; the third
        // player argument is passed as null.
        if (context != null && context.getFromActivity() != null && getBookId() > 0) {
            JumpActivityUtil.goPlayerActivity(context.getFromActivity(), getBookId(), null);
        }
    }
}
