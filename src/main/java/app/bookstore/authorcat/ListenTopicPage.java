/*
 * Changes only how ads are filled: each id in the comma-separated URL_BUILD_PERE_ADVS picks an
 * object from the response's "ads" and becomes a listen-topic list card.
 */
package app.bookstore.authorcat;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCard4ListenTopicList;

import org.json.JSONObject;

public class ListenTopicPage extends BaseArticleListProvider {
	
	public ListenTopicPage(Bundle args) {
		super(args);
	}
	
	@Override
	public void fillAds(JSONObject page){
		JSONObject advsObject = page.optJSONObject("ads");
		
		if (advsObject != null) {
			// The order of ids sets the order of the cards. Empty pieces such as those from ",,"
			// are skipped, and so are ids with no matching object.
			String[] recomIds = bundle.getString("URL_BUILD_PERE_ADVS").split(",");
			for (String id : recomIds) {
				if (id != null && id.length() > 0) {
					JSONObject data = advsObject.optJSONObject(id);
					if(data != null){
						BaseCard card = new ListCard4ListenTopicList(id);
						card.setEventListener(getEventListener());
						card.fillData(data);
						cards.add(card);
			    		cardMap.put(card.getCardId(), card);
					}
				}
			}
	    }
		
	}
}
