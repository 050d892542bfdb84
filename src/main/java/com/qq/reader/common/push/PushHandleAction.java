/*
 * Serves as the ActionProvider for the route /push/actionHandle and dispatches an incoming push
 * payload by its qqaction value. doAction parses the JSON, adds the qurl query parameters to it
 * with buildJSONObject, and passes the context and flattened message to PushActionManager. It then
 * calls the handler that matches qqaction, and finally sets the platform. init must run first
 * because it creates the manager that doAction uses.
 */
package com.qq.reader.common.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.advertisement.config.AdvPopupConfig;
import app.jump.JumpUtils;
import app.provider.ActionProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.common.utils.push.PushActionManager;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.tencent.mars.xlog.Log;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

@Route(path = "/push/actionHandle")
public class PushHandleAction implements ActionProvider {

    public static final String TAG = "PushHandleAction";

    /**
     * Stays null until init runs; doAction would throw NullPointerException before that, and its
     * catch block would only log the error.
     */
    public PushActionManager mActionManager;

    /**
     * The JSON field whose value, for example "bookqurl", selects the handler in doAction.
     */
    public static final String KEY_ACTION = "qqaction";

    public static final String KEY_ACTION_BOOK_UPDATE = "bookupdate";

    public static final String KEY_ACTION_BOOK_ACTIVE = "bookactive";

    public static final String KEY_ACTION_BOOK_MESSAGE = "bookmessage";

    public static final String KEY_ACTION_BADGE_MESSAGE = "badge_message";

    public static final String KEY_ACTION_BOOK_QURL = "bookqurl";

    public static final String KEY_ACTION_ACT_UPDATE = "actupdate";

    public static final String KEY_ACTION_SKIN_LIST_UPDATE = "skinlistupdate";


    public static final String KEY_OPPO_PUSH_MSG = "pushmsg";

    public static final String KEY_ACTION_CHAPTER_UPDATE = "chapterupdate";

    public static final String KEY_ACTION_ABTEST = "abtest";

    public static final String KEY_ACTION_DEL_BOOK_COVER = "delbookcover";
    public static final String KEY_ACTION_RICH_MEDIA = "richmedia";

    @Override
    public void init(Context context) {
        mActionManager = new PushActionManager();
    }

    private String buildJSONObject(JSONObject result) {
        try {
            Uri parsedUri = Uri.parse(result.optString("qurl"));
            Set<String> set = parsedUri.getQueryParameterNames();
            if (set != null && set.size() > 0) {
                Iterator iterator = set.iterator();
                String key;
                while (iterator.hasNext()) {
                    key = (String) iterator.next();
                    result.put(key, parsedUri.getQueryParameter(key));
                }
            }
        } catch (Exception e) {
            return result.toString();
        }
        return result.toString();
    }

    @Override
    public void doAction(String actionJson, String platform, Context context) {
        if (!TextUtils.isEmpty(actionJson)) {
            Log.i("PushOrAdvDialog", "push doAction");
            try {
                JSONObject result = new JSONObject(actionJson);
                // A missing qqaction becomes "", which matches no branch; the context, message and
                // platform are still set on the manager.
                String qqAction = result.optString(KEY_ACTION, "");
                String pushMessage = buildJSONObject(result);
                mActionManager.setContext(context);
                mActionManager.setPushMessage(pushMessage);

                if (qqAction.equals(KEY_ACTION_BADGE_MESSAGE)) {
                    // The badge's message_content becomes the Intent data and the Intent targets
                    // the splash activity.
                    Intent intent = new Intent(context, AppConstant.SplashActivityClass);
                    intent.setData(Uri.parse(result.optString("message_content")));
                    // Both branches add NEW_TASK because the context may not be an Activity; in
                    // the background CLEAR_TOP is also added.
                    if (SysDeviceUtils.isBackground()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    Log.i("PushOrAdvDialog", "push 进入落地页");
                    mActionManager.handleBadgeMessage(intent);
                    // Turns advertisement popups off after the badge landing page opens.
                    AdvPopupConfig.setEnabled(false);
                } else if (qqAction.equals(KEY_ACTION_BOOK_UPDATE)) {
                    mActionManager.handlerChapterUpdateAction(result);
                } else if (qqAction.equals(KEY_ACTION_BOOK_ACTIVE)) {
                    mActionManager.handleActivateShelfAction(result);
                } else if (qqAction.equals(KEY_ACTION_BOOK_MESSAGE)) {
                    mActionManager.handleMessageAction(result);
                }

                else if (qqAction.equals(KEY_ACTION_BOOK_QURL)) {
                    Log.d("PushHandleAction", "jump from PushHandleAction" + result.toString());
                    mActionManager.handleQURLAction(result);
                } else if (qqAction.equals(KEY_ACTION_ACT_UPDATE)) {
                    mActionManager.handlerActUpdateAction(result);
                } else if (qqAction.equals(KEY_ACTION_SKIN_LIST_UPDATE)) {
                    mActionManager.handleSkinListUpdateAction(result);
                }

                else if (qqAction.equals(KEY_ACTION_CHAPTER_UPDATE)) {
                    mActionManager.handlerContentUpdateAction(result);
                } else if (qqAction.equals(KEY_ACTION_ABTEST)) {
                    mActionManager.handleABTestAction(result);
                } else if (qqAction.equals(KEY_ACTION_DEL_BOOK_COVER)) {
                    mActionManager.handleDelBookCoverAction(result);
                }

                else if (qqAction.equals(KEY_ACTION_RICH_MEDIA)) {
                    mActionManager.handleRichMediaAction(result);
                }

                // The platform is set after the handler has run, so handlers that read it during
                // the call see the previous value.
                mActionManager.setPlatForm(platform);
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens url only when JumpUtils.isValid accepts it; otherwise it does nothing.
     */
    public void toActivity(Activity context, String url) {
        boolean isValid = JumpUtils.isValid(url);
        if (isValid) {
            JumpUtils.jump(context, url);
        }
    }

}
