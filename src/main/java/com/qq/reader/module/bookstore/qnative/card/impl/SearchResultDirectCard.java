/*
 * A search-result card for a direct hit whose kind is chosen by mType: author, category, tag,
 * publisher, author topic, monthly pages or free pages. parseData copies the title, count, intro,
 * first id, type, cover and stat params from JSON. getResLayoutId picks the layout from mType, so
 * parseData must run before the card is inflated. attachView binds the title, tag style, intro,
 * count and icon for that type. It also sets a root click listener that builds a Bundle of jump
 * parameters for the type and passes it to the event listener's doFunction.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.imageloader.core.ImageLoader;
import com.qq.reader.common.utils.ImageOptions;
import com.qq.reader.common.utils.JumpUtils;
import com.qq.reader.common.utils.ViewUtil;
import com.qq.reader.module.bookstore.qnative.listener.EventListener;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultDirectCard extends FeedBaseCard {
    private static final String JSON_KEY_TITLE = "title";
    private static final String JSON_KEY_BOOK_COUNT = "count";
    private static final String JSON_KEY_DIRECT_INTRO = "intro";// 简介
    private static final String JSON_KEY_DIRECT_ID = "ids";
    private static final String JSON_KEY_TYPE = "type";
    private static final String JSON_KEY_COVER = "cover";

    /**
     * Fields filled by parseData and read both when binding and when the click Bundle is built.
     */
    public long mBookCount;
    public String mDirectID;
    public String mDirectDesc;
    public int mType;
    public String mImageUrl;
    public JSONObject mStatParams;


    public SearchResultDirectCard(String src) {
        super(src);
    }

    @Override
    public int getResLayoutId() {
        // Any type not listed, including 0, 8 and 9, uses the same layout as types 1, 4 and 6;
        // only types 2 and 3 use the layout with intro and book count.
        switch (mType) {
            default:
            case 1: // 作者直达
            case 4: // 出版机构直达
            case 6: // 作者专题直达
                return R.layout.concept_search_direct_card_layout_1;

            case 3: // 标签直达
            case 2: // 分类直达
                return R.layout.concept_search_direct_card_layout;
        }
    }

    @Override
    public int getViewType() {
        // Every instance reports the same view type, whatever its mType.
        return 5;
    }

    @Override
    public void attachView() {
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The listener is looked up at click time; if none is set, the click does nothing.
                EventListener listener = getEvnetListener();
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    // Every Bundle carries mType, and it carries the parsed stat params only when
                    // parseData found a "stat_params" object.
                    bundle.putInt("mType", mType);
                    if (mStatParams != null) {
                        bundle.putString("stat_params", mStatParams.toString());
                    }
                    switch (mType) {
                        case 3: // 标签
                            // A tag hit passes its id and title and jumps to the tag page.
                            bundle.putString("KEY_ACTIONID", mDirectID);
                            bundle.putString("LOCAL_STORE_IN_TITLE", mTitle);
                            bundle.putString("KEY_JUMP_PAGENAME","search_label");
                            break;
                        case 2:
                            // A category hit passes its id together with a fixed action tag and
                            // jumps to the category page.
                            bundle.putString("KEY_ACTIONID", mDirectID);
                            bundle.putString("KEY_ACTIONTAG", "-1,-1,6");
                            bundle.putString("KEY_JUMP_PAGENAME", "classify");
                            break;
                        case 6:
                            bundle.putString("LOCAL_STORE_IN_TITLE", mTitle);
                            // The topic id is appended to a web path, e.g. mDirectID "42" gives
                            // "/topicV2.html?tid=42".
                            bundle.putString("com.qq.reader.WebContent", "/topicV2.html?tid=" + mDirectID);
                            break;
                        case 4: // 出版机构
                            // Publisher and author hits (case 1 below) both reopen search results
                            // with the title as the key and needDirect 0; they differ only in
                            // searchType, 14 here and 12 for authors.
                            bundle.putString("KEY_JUMP_PAGENAME", "search_result");
                            bundle.putString("searchkey", mTitle);
                            bundle.putInt("needDirect", 0);
                            bundle.putInt("searchType", 14);
                            bundle.putString("LOCAL_STORE_IN_TITLE", mTitle);
                            break;
                        case 1: // 作者
                            bundle.putString("KEY_JUMP_PAGENAME", "search_result");
                            bundle.putString("searchkey", mTitle);
                            bundle.putInt("needDirect", 0);
                            bundle.putInt("searchType", 12);
                            bundle.putString("LOCAL_STORE_IN_TITLE", mTitle);
                            break;
                        case 8: // 包月
                            {
                                // JumpUtils picks one of the page names for type 2. The title is
                                // then read from pargs under that name, so it is set only when the
                                // name is one of the three keys added below; otherwise getString
                                // returns null.
                                String pageName = JumpUtils.getPageNameByType(getRootView().getContext(), 2);
                                bundle.putString("KEY_JUMP_PAGENAME", pageName);
                                bundle.putString("KEY_ACTION", null);
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    // This replaces any stat_params already put from mStatParams,
                                    // so monthly and free-page jumps always report this fixed
                                    // origin.
                                    jsonObject.put("origin", "102717");
                                    bundle.putString("stat_params", jsonObject.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                ArrayList<String> array = new ArrayList<>();
                                array.add("PayMonth_Boy");
                                array.add("PayMonth_Girl");
                                array.add("PayMonth_Publish");
                                // The page list and the title Bundle use the same three keys, so
                                // the target can map each page name to its title.
                                bundle.putStringArrayList("pagelist", array);
                                Bundle pargs = new Bundle();
                                pargs.putString("PayMonth_Boy", ReaderApplication.getInstance().getString(R.string.paymonth_boy));
                                pargs.putString("PayMonth_Girl", ReaderApplication.getInstance().getString(R.string.paymonth_girl));
                                pargs.putString("PayMonth_Publish", ReaderApplication.getInstance().getString(R.string.paymonth_publish));
                                bundle.putParcelable("titleInfo", pargs);
                                bundle.putString("LOCAL_STORE_IN_TITLE", pargs.getString(pageName));
                            }
                            break;
                        case 9: // 免费页
                            {
                                // Same steps as the monthly case, but the page name comes from
                                // type 3 and the keys are the free-page ones.
                                String pageName = JumpUtils.getPageNameByType(getRootView().getContext(), 3);
                                bundle.putString("KEY_JUMP_PAGENAME", pageName);
                                bundle.putString("KEY_ACTION", null);
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("origin", "102717");
                                    bundle.putString("stat_params", jsonObject.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                ArrayList<String> array = new ArrayList<>();
                                array.add("FreePage_Boy");
                                array.add("FreePage_Girl");
                                array.add("FreePage_Publish");
                                bundle.putStringArrayList("pagelist", array);
                                Bundle pargs = new Bundle();
                                pargs.putString("FreePage_Boy", ReaderApplication.getInstance().getString(R.string.freepage_boy));
                                pargs.putString("FreePage_Girl", ReaderApplication.getInstance().getString(R.string.freepage_girl));
                                pargs.putString("FreePage_Publish", ReaderApplication.getInstance().getString(R.string.freepage_publish));
                                bundle.putParcelable("titleInfo", pargs);
                                bundle.putString("LOCAL_STORE_IN_TITLE", pargs.getString(pageName));
                            }
                            break;
                    }
                    // Types without a case, such as 0, 5 or 7, still reach doFunction with only
                    // mType and the optional stat params.
                    listener.doFunction(bundle);
                }
            }
        });
        TextView tvTitle = (TextView) ViewUtil.findView(getRootView(), R.id.title);
        TextView tvIntroInfo = (TextView) ViewUtil.findView(getRootView(), R.id.intro);
        TextView tvTag = (TextView) ViewUtil.findView(getRootView(), R.id.tag);
        TextView tvBookCount = (TextView) ViewUtil.findView(getRootView(), R.id.bookcount);
        ImageView icon = (ImageView) ViewUtil.findView(getRootView(), R.id.author_icon);

        tvTitle.setText(mTitle);

        // Category and tag hits hide an empty intro and show a count line.
        if (mType == 3 || mType == 2) {
            if (TextUtils.isEmpty(mDirectDesc)) {
                tvIntroInfo.setVisibility(View.GONE);
            } else {
                tvIntroInfo.setText(mDirectDesc);
            }
            // The format string gets the count and the title. The first occurrence of the count's
            // digits is then coloured, e.g. count 25 colours the first "25" in the text, which is
            // the count only if those digits do not appear earlier.
            String tmp = String.format(ReaderApplication.getInstance().getApplicationContext().getString(R.string.searchresult_book_total), mBookCount, mTitle);
            String bookCount = Long.toString(mBookCount);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(tmp);
            builder.setSpan(new ForegroundColorSpan(this.getRootView().getContext().getResources().getColor(R.color.common_highlight)), tmp.indexOf(bookCount), tmp.indexOf(bookCount) + bookCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBookCount.setText(builder);
            if (mType == 2) {
                tvTag.setText(R.string.tag_classify);
                tvTag.setBackgroundResource(R.drawable.concept_bookitem_tag_level4_huawei);
                tvTag.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.concept_bookitem_tag_color_level4_hw));
            } else if (mType == 3) {
                tvTag.setText(R.string.tag_label);
                tvTag.setBackgroundResource(R.drawable.concept_bookitem_tag_level2_huawei);
                tvTag.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.concept_bookitem_tag_color_level2_hw));
            }
        } else if (mType == 6) {
            tvIntroInfo.setText(mDirectDesc);
            tvTag.setText(R.string.tag_author);
            tvTag.setBackgroundResource(R.drawable.concept_bookitem_tag_level1_huawei);
            tvTag.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.concept_bookitem_tag_color_level1_hw));
            ImageLoader.getInstance().displayImage(mImageUrl, icon, ImageOptions.getCardOptions(), 0);
        } else if (mType == 4) {
            tvTag.setText(R.string.tag_publisher);
            tvTag.setBackgroundResource(R.drawable.concept_bookitem_tag_level3_huawei);
            tvTag.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.concept_bookitem_tag_color_level3_hw));
            tvIntroInfo.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
        } else if (mType == 1) {
            tvTag.setText(R.string.tag_author);
            tvTag.setBackgroundResource(R.drawable.concept_bookitem_tag_level1_huawei);
            tvTag.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.concept_bookitem_tag_color_level1_hw));
            tvIntroInfo.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
        } else if (mType == 9) {
            tvTag.setText(R.string.tag_label);
            tvTag.setBackgroundResource(R.drawable.concept_bookitem_tag_level2_huawei);
            tvTag.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.concept_bookitem_tag_color_level2_hw));
            tvIntroInfo.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
        } else if (mType == 8) {
            tvTag.setText(R.string.tag_label);
            tvTag.setBackgroundResource(R.drawable.concept_bookitem_tag_level2_huawei);
            tvTag.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.concept_bookitem_tag_color_level2_hw));
            tvIntroInfo.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
        }
    }

    @Override
    public void doClickedCard() {
        // Adds nothing to the base behaviour.
        super.doClickedCard();

    }

    @Override
    public boolean parseData(JSONObject jsonObject) {
        mTitle = jsonObject.optString(JSON_KEY_TITLE);
        // optInt gives 0 when "count" is missing or not a number, and the int is widened to long.
        mBookCount = jsonObject.optInt(JSON_KEY_BOOK_COUNT, 0);
        mDirectDesc = jsonObject.optString(JSON_KEY_DIRECT_INTRO);

        // 数组第一个有效
        JSONArray jsonIDs = jsonObject.optJSONArray(JSON_KEY_DIRECT_ID);
        // Only the first id in the array is used; a missing array gives "".
        mDirectID = jsonIDs != null ? jsonIDs.optString(0) : "";

        // A missing type gives 0, which selects the default layout and matches no binding or click
        // case.
        mType = jsonObject.optInt(JSON_KEY_TYPE, 0);
        // 作者头像
        mImageUrl = jsonObject.optString(JSON_KEY_COVER);
        // 获取stat参数
        mStatParams = jsonObject.optJSONObject("stat_params");
        return true;
    }
}
