/*
 * Turns an article-list response into display cards and builds the request URL for it.
 * parseResponse empties the shared cardList and cardMap, reads the page stamp, type, title-bar
 * image and total count from "body", and then adds cards. On a fresh load a top card comes first,
 * followed by one article card per array element. addCard is the single entry point for both kinds
 * of card, so filtering and listener wiring stay in one place.
 */
package app.discovery.articlelist;

import android.os.Bundle;

import app.bookstore.authorcat.BaseArticleListProvider;
import app.url.UrlBuilder;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.discovery.card.ListArticleCard;
import com.qq.reader.module.discovery.card.ListArticleTopCard;
import com.qq.reader.module.discovery.fragment.NativePageFragmentForPreContent;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleListProvider extends BaseArticleListProvider {
	
	public ArticleListProvider(Bundle arg) {
		super(arg);
	}
	
	@Override
	public void parseResponse(JSONObject json) {
		super.parseResponse(json);
		try {
			// The lists are cleared before parsing, so each response replaces the earlier cards.
			// If "body" is absent, jsonBody is null, the resulting exception is logged, and the
			// lists stay empty.
			cardList.clear();
			cardMap.clear();
			JSONObject jsonBody = json.optJSONObject("body");
			JSONArray jArticleList = jsonBody.optJSONArray("articleList");
			pagestamp = jsonBody.optLong("pagestamp");
            String type = jsonBody.optString("type");
            String titlebarUrl = jsonBody.optString("titlebarUrl");
            int total_article_count = jsonBody.optInt("total");
			// With an empty or missing article array, not even the top card is added.
			if(jArticleList == null || jArticleList.length() == 0) {
				return;
			}
			if (!isLoadMore()) {
				ListArticleTopCard item0 = new ListArticleTopCard(type);
				item0.setCount(total_article_count);
				item0.setmImgUrl(titlebarUrl);
				// The top card is filled from the whole response object, while the article cards
				// below get their own array elements.
				addCard(item0, json);
			}

			for (int i = 0; jArticleList != null && i < jArticleList.length(); i++) {
				JSONObject card = jArticleList.optJSONObject(i);
				ListArticleCard item = new ListArticleCard("articlecard");
				item.setCount(total_article_count);
				addCard(item, card);
			}
		} catch (Exception e) {
			Log.printErrStackTrace(e, null, null);
		}
	}

	@Override
	public String buildUrl(Bundle arg) {
		arg.getString("platform");
		String firtypename = arg.getString("fragment_type");
		UrlBuilder urlBuild = new UrlBuilder(enterBundle);
		// The type comes straight from fragment_type: "x" gives "readflow/articles?type=x", and a
		// missing key gives "type=null".
		String path = String.format("readflow/articles?type=%s", firtypename);
		return urlBuild.build(ServerUrl.DOMAINNAME_ANDROID_READER, path);
	}

	@Override
	public boolean isPreloadEnabled() {
		return false;
	}

	@Override
	public Class getFragmentClass() {
		return NativePageFragmentForPreContent.class;
	}

	public void addCard(BaseCard card, JSONObject json) {
		// A card whose fillData returns false is dropped silently and never receives the listener.
		if(card != null && card.fillData(json)) {
			card.setEventListener(getEventListener());
			cardList.add(card);
			// Every article card has the type "articlecard", so this map ends up holding only the
			// last one added.
			cardMap.put(card.getType(), card);
		}
	}
}
