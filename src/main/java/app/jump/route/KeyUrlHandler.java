/*
 * Accepts every URL and opens the key screen with the URL's key parameter, the fixed integer 14
 * and the handler's jump parameter, always reporting success.
 */
package app.jump.route;

import android.app.Activity;

import app.jump.JumpHelper;
import app.jump.PushUrlHandler;

import java.util.List;

public class KeyUrlHandler extends PushUrlHandler {

    public KeyUrlHandler(Activity act, String url, String pushMessage) {
        super(act, url, pushMessage);
    }

    @Override
    public boolean handle() throws Exception {
        // A missing key yields null, which is passed on unchanged.
        String key = this.getParams().get("key");
        JumpHelper.openKey(getActivity(), key, 14, getParameter());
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
