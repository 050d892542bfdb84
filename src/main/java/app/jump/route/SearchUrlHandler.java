/*
 * Accepts every URL and opens a page through the app module router with the keyword parameter, or
 * null if it is absent, always returning true.
 */
package app.jump.route;

import android.app.Activity;

import app.jump.PushUrlHandler;
import app.provider.service.AppModuleRouter;

import java.util.List;
import java.util.Map;

public class SearchUrlHandler extends PushUrlHandler {
    public SearchUrlHandler(Activity act, String url, String pushMessage) {
        super(act, url, pushMessage);
    }

    @Override
    public boolean handle() throws Exception {
        String keyword = null;
        String category = null;
        Map<String, String> params = getParams();
        // Each lookup is guarded against a null params map, which leaves keyword null for
        // openPage.
        if (params != null) {
            keyword = params.get("keyword");
        }
        if (params != null) {
            category = params.get("freetype");
        }

        AppModuleRouter.openPage(getActivity(), keyword);

        return true;
    }

    @Override
    public void initSupportedUrls(List<String> supportList) {

    }

    @Override
    public boolean isSupportedUrl() {
        return true;
    }
}
