/*
 * Comment category page. Its request URL is built once in the constructor, from the bundle's
 * CTYPE, as a full URL to the comment index path.
 */
package app.bookstore.authorcat;

import android.os.Bundle;

import app.url.UrlBuilder;

/**
 * 评论分类
 */

public class CommentIndexPage extends CommentBasePage
{
	public CommentIndexPage(Bundle bundle)
	{
		super(bundle);
		url = buildUrl(this.bundle);
	}
	
	@Override
	public String buildUrl(Bundle data)
	{
		int ctype = data.getInt("CTYPE");
		UrlBuilder builder = new UrlBuilder(data);
		return builder.buildFullUrl("nativepage/comment/index?ctype=" + ctype);
	}
}
