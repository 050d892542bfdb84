/*
 * Builds an official account's topic page. buildUrl sends the official id, the topic id and the
 * login user's key. fillData adds the official info card on the first page, then one vote card per
 * "topicInfo" entry. On OPPO and Vivo flavors the info card is built but not put in cards, and a
 * different fragment hosts the page.
 */
package app.bookstore.authorcat;

import android.os.Bundle;

import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforOther;
import com.qq.reader.module.bookstore.qnative.fragment.OfficialForOppoFragment;
import com.qq.reader.module.discovery.card.TopicOfficalInfoCard;
import com.qq.reader.module.discovery.card.TopicVotePkCard;
import com.qq.reader.module.discovery.card.TopicVotePkSelectCard;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.url.UrlBuilder;

public class OfficialTopicPage  extends BaseArticleListProvider {

    public boolean officialCardFilled = false;
    /**
     * This is static, so all instances share it. Each constructor resets it to null, so it holds
     * the card built by the most recent page.
     */
    public static  TopicOfficalInfoCard officialInfoCard = null;
    public boolean firstPage = false;

    public OfficialTopicPage(Bundle args) {
        super(args);
        officialInfoCard = null;
        args.getLong("_id", 0l);

        long nextPageFlag = args.getLong("KEY_PAGEINDEX", 0x1);
        // Only an index of exactly 1, which is also the default, marks the first page.
        firstPage = nextPageFlag == 0x1l;
        Log.d("devEditor", "mPagestamp = " + nextPageFlag + " isFirstPage "+firstPage);
    }

    /**
     * offset is the number of topic entries, and it is passed to the info card. A missing
     * "officeInfo" makes getJSONObject throw, and the catch logs it.
     */
    public final void addOfficialCard(JSONObject page , int offset){
        if(officialCardFilled)return;

        try {
            JSONObject offical = page.getJSONObject("officeInfo");
            if (offical == null) {
                return;
            }
            officialInfoCard = new TopicOfficalInfoCard(offset);
            officialInfoCard.fillData(offical);
            officialInfoCard.setEventListener(getEventListener());

            // Keeps the info card out of the card list on OPPO and Vivo flavors. There it remains
            // only in the static field.
            if(!FlavorUtils.isOPPO() && !FlavorUtils.isVivo()) {
                cards.add(officialInfoCard);
            }

        } catch (Exception e) {
            Log.printErrStackTrace(e,null,null);
        }
    }

    @Override
    public String buildUrl(Bundle args) {
        UrlBuilder builder = new UrlBuilder(args);

        // The official and topic ids default to 0 when they are absent from the bundle.
        String url = builder.build(ServerUrl.DOMAINNAME_ANDROID_READER ,
                "discover/official?" +
                        "officalid="+args.getLong("URL_BUILD_PAGE_OFFICAL_ID") +
                        "&topicid="+args.getLong("URL_BUILD_PAGE_TOPIC_ID")+
                        "&YWKey="+ BaseLoginManager.Companion.getLoginUser().getYwKey());

        return url;
    }

    @Override
    public Class getFragmentClass() {
        if(FlavorUtils.isOPPO() || FlavorUtils.isVivo()){
            return OfficialForOppoFragment.class;
        }
        return NativePageFragmentforOther.class;
    }

    @Override
    public boolean isPreloadable(){
        return false;
    }

    /**
     * Rebuilds url from the current bundle, for example after its ids have changed.
     */
    public void loadUrl(){
        url = buildUrl(bundle);
    }

    @Override
    public void fillData(JSONObject page){
        super.fillData(page);
        pageStamp = page.optInt("pagestamp");

        if(page == null){
            return;
        }

        Log.d("devEditor", "isFirstPage "+firstPage);

        try {
            JSONArray topicInfoArray = page.optJSONArray("topicInfo");
            // A missing "topicInfo" gives size 0. The first page still gets the official card,
            // with offset 0.
            int size = topicInfoArray == null ? 0 : topicInfoArray.length();
            if(firstPage){
                addOfficialCard(page,size);
            }
            // An entry that is not an object throws and stops the remaining entries, but cards
            // already added stay.
            for(int i = 0; i < size ; i++){
                JSONObject topic = topicInfoArray.getJSONObject(i);
                addVotePkCard(topic,i);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e,null,null);
        }
    }

    public final void addVotePkCard(JSONObject jsonObject , int index) throws JSONException {
        BaseCard card;
        // More than two options gives the select card, so 3 options means TopicVotePkSelectCard.
        // Two or fewer options, or none, gives the PK card.
        if (jsonObject.has("optionList") && jsonObject.getJSONArray("optionList").length() > 2){
            card = new TopicVotePkSelectCard("2",index);
        } else {
            card = new TopicVotePkCard("2", index);
        }
            card.fillData(jsonObject);
        // Every vote card gets a fresh page info named for the official topic vote page.
        card.setPageInfo(new StatEvent.PageInfo("page_name_topicvote_official"));
            card.setEventListener(getEventListener());
            cards.add(card);
    }
}
