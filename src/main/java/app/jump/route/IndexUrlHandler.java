/*
 * Handles only the index path, opening a URL-driven page whose target URL is the push message set
 * on the jump parameter.
 */
package app.jump.route;

import android.app.Activity;

import app.jump.JumpHelper;
import app.jump.PushUrlHandler;

import java.util.List;

public class IndexUrlHandler extends PushUrlHandler {
    public IndexUrlHandler(Activity act, String url, String pushMessage) {
        super(act, url, pushMessage);
    }

    @Override
    public void initSupportedUrls(List<String> supportList) {
        supportList.add("index");
    }

    @Override
    public boolean handle() throws Exception {
        switch (getPath()) {
            case "index":
                openIndex();
                return true;
            default:
        }
        return false;
    }

    public void openIndex() {
        // The push message string, not the routed URL, becomes the target URL, and getParameter
        // must be non-null here.
        JumpHelper.openWithUrl(getActivity(), getParameter().setUrl(getPushMessage()));
    }
}
