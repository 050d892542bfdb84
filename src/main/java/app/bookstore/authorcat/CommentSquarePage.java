package app.bookstore.authorcat;

import android.os.Bundle;

import app.reader.base.module.bookstore.nativeui.page.impl.TopicCommentPage;
import app.url.UrlBuilder;

/**
 * The square of selected book reviews, or one comment area's ("KEY_ACTIONID", its column): a book comment card per
 * review.
 */
public class CommentSquarePage extends TopicCommentPage {

    public CommentSquarePage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public String buildUrl(Bundle bundle) {
        return new UrlBuilder(bundle).buildPageUrl("nativepage/comment/square?columnId=" + bundle.getString("KEY_ACTIONID", "0"));
    }
}
