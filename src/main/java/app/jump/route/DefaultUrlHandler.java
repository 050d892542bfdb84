/*
 * Acts as a catch-all: it accepts every URL, declares no paths, and opens the default screen with
 * the handler's jump parameter, always returning true.
 */
package app.jump.route;

import android.app.Activity;

import app.jump.JumpHelper;
import app.jump.PushUrlHandler;

import java.util.List;

public class DefaultUrlHandler extends PushUrlHandler {

    public DefaultUrlHandler(Activity act, String url, String pushMessage) {
        super(act, url, pushMessage);
    }

    @Override
    public boolean handle() throws Exception {
        openDefault();
        return true;
    }

    public void openDefault() {
        JumpHelper.openDefault(getActivity(), this.getParameter());
    }

    @Override
    public void initSupportedUrls(List<String> supportList) {

    }

    @Override
    public boolean isSupportedUrl() {
        return true;
    }
}
