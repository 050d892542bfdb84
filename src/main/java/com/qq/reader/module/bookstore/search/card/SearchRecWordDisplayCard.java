/*
 * Shows a search card that, depending on a numeric type parsed from its root name, is either a
 * single clickable "more" row or a capped two-row flow of recommended keywords. parseData fills
 * recommendBeanList from the JSON "data" array, and attachView later turns each entry into a
 * clickable item, so parsing must happen before attaching. Each keyword's highlight value decides
 * whether a click runs a new search in the host activity or jumps to the item's link. For the type
 * 1 row, a card click opens a dialog in the base search activity.
 */
package com.qq.reader.module.bookstore.search.card;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.jump.JumpHelper;

import com.qq.reader.R;
import com.qq.reader.activity.NativeBookStoreAndAudioSearchActivity;
import com.qq.reader.activity.NativeBookStoreBaseSearchActivity;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.search.SearchWaterFallsView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索推荐词汇展示卡片
 */
public class SearchRecWordDisplayCard extends SearchBaseCard {

    /**
     * Replaced in the constructor by the parsed root name; the value 1 selects the "more" row
     * layout and skips data parsing.
     */
    public int type = -1;
    /**
     * Passed to the word flow view as its row limit, so at most two rows of keywords are laid out.
     */
    public static final int MAX_ROW = 2;
    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~展示数据源~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

    public List<SearchWaterFallsView.HotWordItem> recommendBeanList = new ArrayList<>();


    public SearchRecWordDisplayCard(String cardRootName, boolean isNeedBusinessType) {
        super(cardRootName, isNeedBusinessType);
        // The root name must be integer text: "1" gives type 1, while non-numeric text makes
        // parseInt throw NumberFormatException.
        type = Integer.parseInt(cardRootName);
    }

    @Override
    public void attachView() {
        View viewMore = ViewHolder.get(getRootView(), R.id.rly_more);
        // type 1 only shows the "more" entry instead of the word list
        if (type == 1) {
            viewMore.setVisibility(View.VISIBLE);
            ViewHolder.get(getRootView(), R.id.divider1).setVisibility(View.GONE);
            ViewHolder.get(getRootView(), R.id.search_rec_words_id).setVisibility(View.GONE);
            ViewHolder.get(getRootView(), com.huawei.hms.pay.R.id.divider).setVisibility(View.GONE);
            ViewHolder.get(getRootView(), com.qq.reader.common.login.R.id.divider_top).setVisibility(View.VISIBLE);
            ViewHolder.get(getRootView(), R.id.discount_container).setVisibility(View.VISIBLE);
            TextView title = (TextView) ViewHolder.get(viewMore, com.qq.reader.common.login.R.id.tv_text1);
            title.setText(2131692086);
            ViewHolder.get(viewMore, com.qq.reader.common.login.R.id.img_right_arrow).setVisibility(View.VISIBLE);
            return;
        }
        viewMore.setVisibility(View.GONE);
        SearchWaterFallsView wordsView = (SearchWaterFallsView) ViewHolder.get(getRootView(), R.id.search_rec_words_id);
        TextView sdov = (TextView) ViewHolder.get(getRootView(), com.qq.reader.common.login.R.id.tv_subtitle_desc);
        sdov.setText(2131692092);
        // Clears earlier children so that attaching again does not show the same keywords twice.
        if (wordsView.getChildCount() > 0) {
            wordsView.removeAllViews();
        }
        wordsView.setMaxRaw(MAX_ROW);
        // The exposure event is sent once per attach, and only when there is at least one keyword.
        if (recommendBeanList.size() > 0) {
            RDM.stat("event_XS013", null);
        }
        for (final SearchWaterFallsView.HotWordItem bean : recommendBeanList) {
            final Activity context = getEvnetListener().getFromActivity();
            wordsView.addView(wordsView.createItemView(1, bean, context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int highlight = bean.highlight;
                    // A highlight of 2 or 3 jumps using bean.link, which parseData reads from
                    // "id". Any other value, including the default 0 when "type" is absent,
                    // searches for the clicked item's text, so the item view must be a TextView.
                    switch (highlight) {
                        default:
                            // The two activity types expose different search calls; if the host is
                            // neither, nothing is searched but the click event below is still
                            // sent.
                            if (context instanceof NativeBookStoreBaseSearchActivity) {
                                NativeBookStoreBaseSearchActivity activity = (NativeBookStoreBaseSearchActivity) context;
                                activity.startSearch(((TextView) v).getText().toString(),
                                        activity.getSearchActionTag(),
                                        false);
                            } else if (context instanceof NativeBookStoreAndAudioSearchActivity) {
                                NativeBookStoreAndAudioSearchActivity activity = (NativeBookStoreAndAudioSearchActivity) context;
                                activity.doSearch(((TextView) v).getText().toString(),
                                        NativeBookStoreAndAudioSearchActivity.getActionTagJson(),
                                        false);
                            }
                            break;
                        case 2:
                            JumpHelper.jump(context, "-1,-1,6", bean.link, "", null);
                            break;
                        case 3:
                            JumpHelper.jump(context, bean.link, "", null, bean.text);
                            break;
                    }
                    // Runs after every branch, so each keyword click is counted whatever action it
                    // took.
                    RDM.stat("event_XS014", null);
                }
            }));
        }
    }

    @Override
    public void doClickedCard() {
        Activity context = getEvnetListener().getFromActivity();
        if (context instanceof NativeBookStoreBaseSearchActivity) {
            NativeBookStoreBaseSearchActivity activity = (NativeBookStoreBaseSearchActivity) context;

            // Only type 1 cards react to a click; the dialog receives the activity's current book
            // name under "bookname".
            if (type == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("bookname", activity.bookName);
                activity.dialog = activity.createDialog(bundle);
                try {
                    // Skips showing the dialog once the activity is finishing; any exception
                    // thrown while showing it is logged instead of propagating.
                    if (!activity.isFinishing()) {
                        activity.dialog.show();
                    }
                } catch (Exception e) {
                    Log.e("NativeBookStoreSearchActivity", e.getMessage());
                }
            }
        }
    }

    @Override
    public boolean parseData(JSONObject object) throws Exception {
        // Type 1 cards carry no keyword data, so parsing succeeds without reading the object.
        if (type == 1) {
            return true;
        }
        // The object is expected to hold a "data" array of keyword objects.
        JSONArray array = object.optJSONArray("data");
        for (int i = 0; i < array.length(); i++) {
            JSONObject recJson = array.optJSONObject(i);
            SearchWaterFallsView.HotWordItem recommendBean = new SearchWaterFallsView.HotWordItem();
            recommendBean.text = recJson.optString("keyword");
            recommendBean.link = recJson.optString("id");
            // "type" becomes the highlight that chooses the click action, falling back to 0, the
            // search action, when it is missing.
            recommendBean.highlight = recJson.optInt("type", 0);
            recommendBeanList.add(recommendBean);
        }
        return true;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.search_rec_word_display_layout;
    }

}
