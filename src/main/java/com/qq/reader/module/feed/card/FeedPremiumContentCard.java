/*
 * Renders one premium-content feed card from the "ex" object of its JSON. parseData turns that
 * object into an article bean, and attachView needs that bean to be set before it fills the title,
 * intro, publish time and image views. The title is prefixed with an icon chosen by the article
 * type, and a card whose bean has no title fails to parse.
 */
package com.qq.reader.module.feed.card;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.common.emotion.EmoUtils;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.module.feed.bean.MyFavouriteArticleBean;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;

import org.json.JSONObject;

public class FeedPremiumContentCard extends FeedBaseCard{
    public MyFavouriteArticleBean mBean;

    public FeedPremiumContentCard(String cardId) {
        super(cardId);
    }

    @Override
    public void attachView() {
        TextView tv_title = (TextView) ViewHolder.get(getRootView(),R.id.concept_title);
        TextView tv_content = (TextView) ViewHolder.get(getRootView(),R.id.concept_content);
        TextView tv_time = (TextView) ViewHolder.get(getRootView(),R.id.concept_time);
        ImageView iv_pc = (ImageView) ViewHolder.get(getRootView(),R.id.iv_pc);

        String type = mBean.getType();
        String title = mBean.getTitle();
        String intro = mBean.getIntro();
        // The publish time arrives as a string and is parsed as a long here, so a non-numeric or
        // null value throws out of attachView before any view is filled.
        Long time = Long.parseLong(mBean.getPublishTime());
        String img = mBean.getImg();

        String titleText = String.format(CommonUtility.getStringById(R.string.premium_discovery_title), title);
        SpannableString spannableString = new SpannableString(titleText);
        Drawable drawable ;
        // Type "20001" selects the p-content icon; every other type, null included, gets the
        // q-content icon.
        if (TextUtils.equals(type,"20001")){
            drawable = BaseApplication.Companion.getINSTANCE().getResources().getDrawable(R.drawable.icon_p_content);
        } else {
            drawable = BaseApplication.Companion.getINSTANCE().getResources().getDrawable(R.drawable.icon_q_content);
        }
        // An image span draws nothing useful without bounds, so the drawable is sized to its own
        // intrinsic width and height.
        drawable.setBounds(0,0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        EmoUtils.VerticalCenterImageSpan span = new EmoUtils.VerticalCenterImageSpan(drawable);
        // The icon covers characters 0 and 1 of the formatted title, so that text must be at least
        // two characters long or setSpan throws.
        spannableString.setSpan(span, 0,2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_title.setText(spannableString);

        tv_content.setText(intro);

        tv_time.setText(String.format(CommonUtility.getStringById(R.string.premium_content_time), DateTimeUtils.shortTimeForComment(time)));

        ImageUtils.loadLocalstoreIcon(iv_pc,img);

        checkClickEnable();
    }

    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception {
        if (jsonObject == null){
            return false;
        }
        // Only the nested "ex" object is read; the rest of the card JSON is ignored.
        JSONObject exObject = jsonObject.optJSONObject("ex");
        if (exObject == null){
            return false;
        }
        mBean = GsonUtil.parseJsonWithGson(exObject.toString(), MyFavouriteArticleBean.class);
        // A missing "ex" object, a null result from Gson or an empty title all return false; only
        // a bean with a title counts as parsed.
        return mBean != null && !TextUtils.isEmpty(mBean.getTitle());
    }

    @Override
    public int getResLayoutId() {
        return 2131493397;
    }
}
