/*
 * Builds an editor's recommendation page. The constructor derives the statistics page info from
 * "_id" and decides whether this is the first page. fillData then adds the editor info card on the
 * first page, then one book card per "list" entry, then reports an exposure. buildUrl asks for the
 * recommendations of that same id.
 */
package app.bookstore.authorcat;

import android.os.Bundle;

import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.VirtualRecommendEditorInfoCard;
import com.qq.reader.module.bookstore.qnative.card.impl.VirtualRecommendFourBookCard;
import com.qq.reader.module.bookstore.qnative.card.impl.VirtualRecommendOneBookCard;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentForEditorRecommend;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import app.url.UrlBuilder;

public class EditorHomePage extends BaseArticleListProvider {

    /**
     * Attached to every book card, so statistics tie them to "editorhome" and the editor id.
     */
    public StatEvent.PageInfo pageInfo;

    /**
     * Becomes true only when the editor card's fillData returns true. While it stays false, a
     * later fill builds the card again, and each one built is added to cards.
     */
    public boolean editorCardFilled = false;
    public boolean firstPage = false;

    public EditorHomePage(Bundle args) {
        super(args);
        long id = args.getLong("_id", 0l);
        pageInfo = new StatEvent.PageInfo("editorhome", String.valueOf(id));

        long nextPageFlag = args.getLong("KEY_PAGEINDEX", 0x1);
        // Only an index of exactly 1 counts as the first page, and 1 is also the default when the
        // key is missing.
        firstPage = nextPageFlag == 0x1l;
        Log.d("devEditor", "mPagestamp = " + nextPageFlag + " isFirstPage "+firstPage);
    }

    @Override
    public void fillData(JSONObject page) {
        Log.d("devEditor", "fillData ");
        super.fillData(page);
        pageStamp = page.optInt("pagestamp");

        if(page == null){
            return;
        }

        Log.d("devEditor", "isFirstPage "+firstPage);
        // The editor card therefore comes before every list card in cards.
        if(firstPage) {
            fillEditorCard(page);
        }

        try {
            JSONArray listsArry = page.optJSONArray("list");
            for (int index = 0; index < listsArry.length(); index++) {
                JSONObject cardData = listsArry.optJSONObject(index);

                // This is a break, not a continue: the first entry that is not an object, or that
                // has no bookList, stops all the entries after it.
                if (cardData == null) {
                    break;
                }

                JSONArray bookListArry = cardData.optJSONArray("bookList");
                if (bookListArry == null) {
                    break;
                }

                int count = bookListArry.length();

                BaseCard card = null;
                // One book gives a one-book card and two or more give a four-book card. An empty
                // bookList gives no card, and the entry is skipped.
                if (count == 1) {
                    card = new VirtualRecommendOneBookCard(this, count, 1);
                } else if (count >= 2) {
                    card = new VirtualRecommendFourBookCard(this, count, 1);
                }

                if (card != null) {
                    card.fillData(cardData);
                    card.setEventListener(getEventListener());
                    card.setPageInfo(pageInfo);
                    // The first and last entries are flagged, so a list with one entry gets both
                    // flags.
                    if (index == 0) {
                        card.setTopItem(true);
                    }
                    if (index == listsArry.length() - 1) {
                        card.setBottomItem(true);
                    }
                    cards.add(card);
                }
            }//for
            // Runs only if the loop finishes. If "list" is absent, the length call throws, the
            // catch logs it, and no exposure is sent.
            reportExposure();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }

    }

    @Override
    public boolean isPreloadable(){
        return false;
    }

    @Override
    public String buildUrl(Bundle args) {
        UrlBuilder builder = new UrlBuilder(args);
        long id = args.getLong("_id", 0l);

        // The editor id defaults to 0, the same default the constructor uses.
        String url = builder.build(ServerUrl.COMMON_PROTOCOL_URL,
                "common/oneeditorrec?id=" + id);
        return url;
    }

    public final void fillEditorCard(JSONObject page){
        if(editorCardFilled)return;

        try {
            // getJSONObject throws when "editor" is missing, so that case ends in the catch below.
            JSONObject editor = page.getJSONObject("editor");
            if (editor == null) {
                return;
            }
            BaseCard card = new VirtualRecommendEditorInfoCard(this, 1);
            boolean show = card.fillData(editor);
            cards.add(card);
            editorCardFilled = show;
        } catch (Exception e) {
            Log.printErrStackTrace(e,null,null);
        }

    }

    @Override
    public Class getFragmentClass() {
        return NativePageFragmentForEditorRecommend.class;
    }

    /**
     * Commits one "editorhome" exposure event with no extra parameters on each successful fill.
     */
    public final void reportExposure(){
        ExposureEvent exposureEvent = new ExposureEvent.Builder("editorhome")
                .build();
        exposureEvent.commit();
    }

}
