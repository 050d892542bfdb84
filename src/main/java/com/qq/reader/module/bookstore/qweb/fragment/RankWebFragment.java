/*
 * Reads the page URL from the arguments, names a cache entry by that URL plus the current time,
 * then binds the web view clients and fetches that offline entry.
 */
package com.qq.reader.module.bookstore.qweb.fragment;

import com.qq.reader.common.offline.OfflineCache;
import com.qq.reader.common.offline.OfflineRegistry;

import java.util.HashMap;

public class RankWebFragment extends WebBrowserFragment {
	
	public void onPreLoad() {
		HashMap argumentsHashMap = getHashArguments();
		
		if( argumentsHashMap != null )
		{
			mUrl = (String) argumentsHashMap.get("book_url");
			NAME = mUrl + System.currentTimeMillis();
		}
		
		bindJavaScript(mWebPage);
		bindWebViewClient();
		bindWebChromeClient();
		OfflineRegistry.get(mContext).register(this);
		OfflineCache.get(mContext).fetch(mHandler, NAME) ;	
	}
}
