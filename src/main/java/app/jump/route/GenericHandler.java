/*
 * Catch-all handler that reports every URL as supported and passes the raw parameter string
 * straight to JumpHelper.jump.
 */
package app.jump.route;

import android.app.Activity;

import app.jump.JumpHelper;
import app.jump.PushUrlHandler;

import java.util.List;

public class GenericHandler extends PushUrlHandler {
    public GenericHandler(Activity context, String pUrl, String pPushMsg) {
        super(context, pUrl, pPushMsg);
    }

    @Override
    public boolean isSupportedUrl() {
        return true;
    }

    @Override
    public void initSupportedUrls(List<String> machedStrings) {
    }

    /**
     * Returns true unconditionally; only an exception thrown from launch prevents the true result.
     */
    @Override
    public boolean handle() throws Exception {
        launch();
        return true;
    }

    public void launch() {
        JumpHelper.jump(getActivity(), getParameter());
    }
}
