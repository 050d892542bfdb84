/*
 * Turns a URL's actionId and actionTag parameters into a jump, picking a search screen when a
 * searchfrom parameter is present and an action screen otherwise. It accepts any URL and always
 * reports it handled.
 */
package app.jump.route;

import android.app.Activity;

import app.jump.JumpHelper;
import app.jump.PushUrlHandler;
import com.qq.reader.qurl.JumpActivityParameter;

import java.util.List;
import java.util.Map;

public class ActionUrlHandler extends PushUrlHandler {

    public ActionUrlHandler(Activity act, String url, String pushMessage) {
        super(act, url, pushMessage);
    }

    @Override
    public boolean handle() throws Exception {
        Map<String, String> params = getParams();
        String id = params.get("actionId");
        String tagType = params.get("actionTag");
        String from = this.getParams().get("searchfrom");
        // Any non-null searchfrom value, even an empty one, selects the search route and is passed
        // on as its source.
        if (from != null) {
            JumpHelper.openSearch(getActivity(), id, tagType, null, from);
        } else {
            JumpHelper.openAction(getActivity(), id, tagType, (JumpActivityParameter) null);
        }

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
