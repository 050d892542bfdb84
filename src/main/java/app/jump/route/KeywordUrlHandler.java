/*
 * Accepts every URL and opens a page through the app module router, using the key parameter as
 * keyword, or null when there are no params or no key. It always returns true.
 */
package app.jump.route;

import android.app.Activity;

import app.jump.PushUrlHandler;
import app.provider.service.AppModuleRouter;

import java.util.List;
import java.util.Map;

public class KeywordUrlHandler extends PushUrlHandler {
    public KeywordUrlHandler(Activity act, String url, String pushMessage) {
        super(act, url, pushMessage);
    }

    @Override
    public boolean handle() throws Exception {
        String keyword = null;
        Map<String, String> params = getParams();
        // A null params map leaves keyword null instead of failing.
        if (params != null) {
            keyword = params.get("key");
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
