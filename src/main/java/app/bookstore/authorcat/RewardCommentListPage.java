/*
 * Reward comment list page. It requests the comment list path with sort=1 and subtype=1 on the
 * reward comment host instead of the default host. It appends the bundle's CTYPE, which is 0 when
 * absent.
 */
package app.bookstore.authorcat;

import android.os.Bundle;

import com.qq.reader.common.utils.ServerUrl;

import app.url.UrlBuilder;

/**
 * 热门打赏列表
 */
public class RewardCommentListPage extends CommentBasePage
{
    public RewardCommentListPage(Bundle paramBundle)
    {
        super(paramBundle);
    }

    @Override
    public String buildUrl(Bundle bundle)
    {
        int ctype = bundle.getInt("CTYPE");
        UrlBuilder builder = new UrlBuilder(bundle);
        String path = "nativepage/comment/list?sort=1&subtype=1&ctype=" + ctype;
        return builder.buildPageUrlOnHost(ServerUrl.URL_REWARD_COMMENT, path);
    }
}
