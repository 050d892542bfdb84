/*
 * Requests the second feed page with the user's preference value formatted into a fixed URL
 * template, and parses the response into a card list. It can also create a column-set card bound
 * to this provider and its event listener. getCards returns a new list with the stored cards.
 */
package app.feed.card;

import android.os.Bundle;

import app.bookstore.authorcat.BaseArticleListProvider;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.feed.card.FeedColumnSetGeneCard;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SecondPageFeedRequest extends BaseArticleListProvider{

  public List<FeedBaseCard> cards = new ArrayList<>();

  public SecondPageFeedRequest(Bundle bundle) {
    super(bundle);
  }

  @Override
  public String buildRequestUrl(Bundle bundle) {
    int fem= CommonConfig.getWebUserLike();
    return String.format(ServerUrl.FEED_SECOND_PAGE_URL,fem);
  }

  @Override
  public void parseResponse(JSONObject jsonObject) {
    ArrayList<FeedBaseCard> feedCards = FeedCardParser.parseSecondPageCards(null,jsonObject,getEventListener());
    // Unlike the first-page request, previous cards are cleared even when the new parse returns
    // nothing.
    if(cards.size()>0) {
      cards.clear();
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

  public FeedBaseCard createColumnSetCard() {
    FeedColumnSetGeneCard feedColumnSetGeneCard = new FeedColumnSetGeneCard(this,"setgen");
    // The card gets the same event listener the parser receives for the parsed cards.
    feedColumnSetGeneCard.setEventListener(getEventListener());
    return feedColumnSetGeneCard;
  }

  @Override
  public boolean isFeedRequest() {
    return true;
  }
}
