/*
 * Handles the "detail" jump target by reading a book id and a rich flag from the URL parameters
 * and opening the audio book screen through JumpHelper; handle returns false for any other jump
 * target.
 */
package app.jump.route;

import android.app.Activity;

import com.tencent.mars.xlog.Log;

import app.jump.JumpHelper;
import app.jump.PushUrlHandler;

import java.util.List;
import java.util.Map;

public class AudioBookDetailHandler extends PushUrlHandler {
    public AudioBookDetailHandler(Activity context, String pUrl, String pPushMsg) {
        super(context, pUrl, pPushMsg);
    }

    @Override
    public void initSupportedUrls(List<String> machedStrings) {
        machedStrings.add("detail");
    }

    @Override
    public boolean handle() throws Exception {
        switch (getJumpUrl()) {
            case "detail" :
                launchAudioBook();
                break;

            default:
                return false;
        }
        return true;
    }

    public void launchAudioBook() {
        Map<String, String> params = getParams();
        try {
            if (params != null) {
                String mediaBookId = getParams().get("mediaBookId");
                String richStr = params.get("isRich");

                // A missing isRich defaults to 0; a non-numeric value such as "yes" makes parseInt
                // throw, which the catch below logs, so nothing is opened.
                int rich = richStr!=null?Integer.parseInt(richStr):0;
                JumpHelper.openAudioBook(getActivity(), mediaBookId, rich);
            }
        } catch (Exception e) {
            Log.printErrStackTrace("URLServerOfAudioBook", e, null, null);
            Log.e("error", e.getMessage());
        }
    }
}
