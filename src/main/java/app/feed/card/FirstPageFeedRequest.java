/*
 * Builds the first-page feed request URL from bundle parameters and the user's preference value,
 * then parses the JSON response into feed cards held in the cards list. getCards returns a new
 * list holding the same cards, so changes to the returned list don't affect the stored one.
 */
package app.feed.card;

import android.os.Bundle;

import app.bookstore.authorcat.BaseArticleListProvider;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FirstPageFeedRequest extends BaseArticleListProvider {

  public List<FeedBaseCard> cards = new ArrayList<>();

  public FirstPageFeedRequest(Bundle bundle) {
    super(bundle);
  }

  @Override
  public String buildRequestUrl(Bundle bundle) {
    // Stays empty when bundle is null, so no URL is produced in that case.
    String firstPageUrl = "";
    int fem= CommonConfig.getWebUserLike();
    if(bundle!=null) {
      int type = bundle.getInt("PARA_TYPE_IS_ONLY_TODAY_READ",0);
      long premiume = bundle.getLong("PARA_TYPE_GET_PREMIUM_CONTENT_TIME",0);
      // A positive PARA_TYPE_IS_ONLY_TODAY_READ selects the only-read endpoint, which omits the
      // manual flag; e.g. preference 1 and time 0 give "?sex=1&lastpullarticleTime=0" after the
      // base URL.
      if(type > 0) {
        firstPageUrl = ServerUrl.FEED_FIRST_PAGE_URL_ONLY_READ + "?sex=" + fem + "&lastpullarticleTime=" + premiume;
        Log.d("testSelect", "firstPageUrl " + firstPageUrl);
      } else {
        firstPageUrl = ServerUrl.FEED_FIRST_PAGE_URL + "?sex=" + fem + "&lastpullarticleTime=" + premiume;
        int isManual = bundle.getInt("PARA_TYPE_IS_MANUAL", 0);
        firstPageUrl += "&manual=" + isManual;
        Log.d("testSelect", "firstPageUrl " + firstPageUrl);
      }
    }
    return firstPageUrl;
  }

  @Override
  public void parseResponse(JSONObject jsonObject) {
    ArrayList<FeedBaseCard> feedCards = FeedCardParser.parseFirstPageCards(null,jsonObject,getEventListener());
    // Existing cards are replaced only when the new parse yields at least one card; a null or
    // empty result keeps the previous list.
    if(feedCards!=null&&feedCards.size()>0) {
      if(cards.size()>0) {
        cards.clear();
      }
    }
    if(feedCards!=null&&feedCards.size()>0) {
      this.cards.addAll(feedCards);
    }
  }

  public List<FeedBaseCard> getCards() {
    ArrayList<FeedBaseCard> list = new ArrayList<>();
    list.addAll(this.cards);
    return list;
  }

  @Override
  public boolean isFeedRequest() {
    return true;
  }


}
