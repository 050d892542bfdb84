/*
 * Opens a second-level page for the "secondlevel" jump target, taking a URL-encoded title and an
 * actionId from the parsed parameters and also forwarding the raw parameter string to
 * JumpHelper.openSecondLevel.
 */
package app.jump.route;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

import app.jump.JumpHelper;
import app.jump.PushUrlHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

public class SecondLevelHandler extends PushUrlHandler {
    public SecondLevelHandler(Activity context, String pUrl, String pPushMsg) {
        super(context, pUrl, pPushMsg);
    }

    @Override
    public void initSupportedUrls(List<String> machedStrings) {
        machedStrings.add("secondlevel");
    }

    @Override
    public boolean handle() throws Exception {
        switch (getJumpUrl()) {
            case "secondlevel":
                launchSecondLevel();
                break;
            default:
                return false;
        }
        return true;
    }

    public void launchSecondLevel() {
        Map<String, String> params = getParams();
        String title;
        try {
            title = params.get("title");
            // Only non-empty titles are decoded, so "Top%20Picks" becomes "Top Picks", while a
            // null or empty title is passed on unchanged.
            if(!TextUtils.isEmpty(title)) {
                title = URLDecoder.decode(title, "utf-8");
            }
            String actionId = params.get("actionId");
            JumpHelper.openSecondLevel(getActivity(), false, title, actionId, getParameter());
        } catch (UnsupportedEncodingException e) {
            Log.printErrStackTrace(e, null, null);
        } catch (IllegalArgumentException e) {
            Log.printErrStackTrace(e, null, null);
        }
    }
}
