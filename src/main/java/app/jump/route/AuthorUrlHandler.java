/*
 * Handles the authors server of page links. It reads authorId and name from the handler's parsed
 * parameters, percent-decodes each value that is present, and opens the author page with the jump
 * parameter. A missing value is passed on as null without decoding.
 */
package app.jump.route;

import android.app.Activity;
import android.net.Uri;

import app.jump.JumpHelper;
import app.jump.PushUrlHandler;

import java.util.List;

/**
 * The author links: authors/mainpage?authorId=&name=&iconUrl= (Constant.QURL_AUTHOR_MAIN_PAGE_PREFIX) opens the
 * author's page with that author's books.
 */
public class AuthorUrlHandler extends PushUrlHandler {
    public AuthorUrlHandler(Activity act, String url, String pushMessage) {
        super(act, url, pushMessage);
    }

    @Override
    public void initSupportedUrls(List<String> supportList) {
        // mainpage is the only action listed here.
        supportList.add("mainpage");
    }

    @Override
    public boolean handle() throws Exception {
        String authorId = getParams().get("authorId");
        String name = getParams().get("name");
        JumpHelper.openAuthorPage(getActivity(), authorId == null ? null : Uri.decode(authorId),
                name == null ? null : Uri.decode(name), getParameter());
        return true;
    }
}
