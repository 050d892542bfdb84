/*
 * Holds the full ranking page. It builds the request URL for either the audio or the regular
 * ranking endpoint, and it parses the response's "groups" array into a flat list of rank columns
 * plus a list of highlighted columns. Parsing runs when fresh JSON arrives through fillData and
 * when another page is copied in through copyFrom, which re-reads the copied JSON text.
 */
package app.bookstore.base;

import android.os.Bundle;
import android.text.TextUtils;

import app.audio.rank.AudioRankAction;
import app.bookstore.authorcat.BaseArticleListProvider;
import app.bookstore.rank.NewRankAction;
import app.book.list.RankColumnItem;

import com.qq.reader.common.freeuser.FreeUserHandler;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排行总页
 */
public class RankGroupPage extends BaseArticleListProvider {

    public List<RankColumnItem> rankItems;
    public List<RankColumnItem> highlightItems;

    public RankGroupPage(Bundle bundle) {
        super(bundle);
        rankItems = new ArrayList<>();
        highlightItems = new ArrayList<>();
    }

    /**
     * True only when there are two or more highlighted columns.
     */
    public boolean hasMultipleHighlights(){
        return highlightItems == null ? false : highlightItems.size() > 1;
    }

    public void addRankItem(RankColumnItem item){
        rankItems.add(item);
    }

    @Override
    public String buildUrl(Bundle bundle) {
        // The flag goes into this page's own pageBundle, while the page name is read from the
        // bundle argument; the rank action is then built from pageBundle.
        pageBundle.putString("NEW_RANK_URL_FLAG", "rank_list");
        String pageName = bundle.getString("KEY_JUMP_PAGENAME");
        NewRankAction rankAction;
        StringBuffer stringBuffer;
        // Example: the page name "BookLibTopRank_listen" gives an AudioRankAction with the path
        // "rank?". Any other name uses the prefer-rank path, which switches to the free variant
        // only when the flavor check passes and the user is free.
        if (null != pageName && pageName.equals("BookLibTopRank_listen")) {
            rankAction = new AudioRankAction(pageBundle);
            stringBuffer = new StringBuffer("rank?");
        } else {
            rankAction = new NewRankAction(pageBundle);
            if (FlavorUtils.isOPPO()) {
                stringBuffer = FreeUserHandler.getInstance().isIsfree() ? new StringBuffer
                        ("rank/free/preferRank?") : new StringBuffer("rank/preferRank?");
            } else {
                stringBuffer = new StringBuffer("rank/preferRank?");
            }
        }
        return rankAction.buildUrl(stringBuffer.toString());
    }

    public List<RankColumnItem> getRankItems() {
        return rankItems;
    }

    @Override
    public void copyFrom(NativeBasePage nativeBasePage) {
        super.copyFrom(nativeBasePage);
        try {
            // This relies on super.copyFrom having copied jsonText. Malformed text is logged and
            // leaves the lists as they were.
            if (!TextUtils.isEmpty(jsonText)) {
                JSONObject jsonObject = new JSONObject(jsonText);
                JSONArray groups = jsonObject.optJSONArray("groups");
                parseGroups(groups);
            }
        }catch (JSONException e){
            Log.printErrStackTrace(e, null, null);
        }
    }

    @Override
    public void fillData(JSONObject jsonObject) {
        super.fillData(jsonObject);
        JSONArray groups = jsonObject.optJSONArray("groups");
        parseGroups(groups);
    }

    /**
     * A null array leaves both lists untouched; otherwise both are cleared first, so an empty
     * array yields empty lists.
     */
    public final void parseGroups(JSONArray groups){
        if (groups != null) {
            try {
                int length = groups.length();
                getRankItems().clear();
                highlightItems.clear();
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        if(groups.get(i) != null){
                            JSONObject group = groups.getJSONObject(i);
                            int groupId = group.optInt("id");
                            String groupTitle = group.optString("title");
                            // getJSONArray throws when a group lacks "ranks"; the catch below then
                            // ends the whole parse and keeps whatever items were already added.
                            JSONArray ranks = group.getJSONArray("ranks");
                            if (ranks != null) {
                                for (int j = 0; j < ranks.length(); j++) {
                                    JSONObject rank = ranks.optJSONObject(j);
                                    // Each rank object is changed in place: its "id" is
                                    // overwritten with the group id and the group title is added
                                    // as "rank_title" before the item parses it.
                                    rank.putOpt("id", groupId);
                                    rank.putOpt("rank_title", groupTitle);
                                    RankColumnItem rankItem = new RankColumnItem();
                                    // Only the first rank of each group is marked expanded before
                                    // parsing.
                                    if (j == 0){
                                        rankItem.setExpanded(true);
                                    }
                                    rankItem.parseData(rank);
                                    // A column with id "3" is highlighted. Example: with ranks a,
                                    // b and c where only a ends up expanded, a goes to both lists,
                                    // b goes only to highlightItems, and the break skips c.
                                    if (rankItem.getId().equals("3")) {
                                        highlightItems.add(rankItem);
                                        if(!rankItem.isExpanded()){
                                            break;
                                        }
                                    }
                                    addRankItem(rankItem);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
    }
}
