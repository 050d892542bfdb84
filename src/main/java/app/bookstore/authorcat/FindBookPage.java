/*
 * Serves the find-book page. buildUrls makes a single request that carries the user's preference
 * from CommonConfig. fillData gives the whole response to the cards already registered as "clouds"
 * and "conditions".
 */
package app.bookstore.authorcat;

import android.os.Bundle;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import java.util.List;

import org.json.JSONObject;

import app.bookstore.base.BaseFindPage;
import app.url.UrlBuilder;

public class FindBookPage extends BaseFindPage{

	/**
	 * Sets bundle and downloadTaskList directly instead of passing args to a superclass
	 * constructor.
	 */
	public FindBookPage(Bundle args, String tasklist) {
		bundle = args;
		downloadTaskList = tasklist;
	}
	
	@Override
	public void fillData(JSONObject page) {
		String[] recomIds = new String[]{
			    "clouds",
			    "conditions"};
		
		for (int i = 0; i < recomIds.length; i++) {
	    	// Ids with no registered card are skipped, so these cards must be in cardMap before
	    	// fillData runs.
	    	BaseCard card = cardMap.get(recomIds[i]);
	        if (card != null)
	        	card.fillData(page);
	    }
	}

	@Override
	public String[] buildUrls(List<BaseCard> uiCards) {
		// The builder gets no bundle, and prepare is called before buildUrl.
		UrlBuilder builder = new UrlBuilder(null);
		builder.prepare();

		String url = builder.buildUrl(new StringBuffer()
				.append("nativepage/findbook/index?")
				.append("sex=" + CommonConfig.getWebUserLike())
				.toString());
		return new String[]{url};
	}
}
