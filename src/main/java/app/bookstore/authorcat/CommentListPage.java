/*
 * Comment list page that requests the list path with sort=2 and subtype=0, then appends the
 * bundle's CTYPE; getInt yields 0 when CTYPE is absent.
 */
package app.bookstore.authorcat;

import android.os.Bundle;

import app.url.UrlBuilder;

/**
 * 评论列表页
 */
public class CommentListPage extends CommentBasePage
{
	public CommentListPage(Bundle bundle)
	{
		super(bundle);
	}
	
	@Override
	public String buildUrl(Bundle bundle)
	{
		int ctype = bundle.getInt("CTYPE");
        UrlBuilder urlBuilder = new UrlBuilder(bundle);
        return urlBuilder.buildPageUrl("nativepage/comment/list?sort=2&subtype=0&ctype=" + ctype);
	}
}
