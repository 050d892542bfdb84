/*
 * Supplies the request address for a chapter's comment list, and ignores card-added notifications.
 */
package app.bookstore.authorcat;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import app.url.UrlBuilder;

public class ChapterCommentPage extends BaseCommentPage {

	public ChapterCommentPage(Bundle args) {
		super(args);
	}

	@Override
	public String buildUrl(Bundle args) {
		UrlBuilder builder = new UrlBuilder(args);
		
		// floor_index defaults to 2 and floor_next to 20. A missing CTYPE or chapter UUID becomes
		// 0, which is the Bundle default.
		String url = builder.buildNativeUrl(
				"nativepage/comment/chapter?index=" + args.getInt("floor_index", 2) +
				"&next=" + args.getInt("floor_next", 20) + 
				"&ctype=" + args.getInt("CTYPE") +
				"&chapterUuid=" + args.getLong("URL_BUILD_PERE_CHAPTER_UUID"));
		return url;
	}
	
	@Override
	public void onCardAdded(BaseCard card){
		
	}
}
