/*
 * Declares one callback for each kind of push action. Each callback takes the parsed push JSON;
 * PushHandleAction calls methods with these names after choosing one by the qqaction value.
 */
package com.qq.reader.common.push;

import android.content.Intent;

import org.json.JSONObject;

public interface IHandleAction {
    /**
     * Shared string keys used by push code; their values are "message" and "isFromPush".
     */
    String PUSH_MESSAGE = "message";
    String IS_FROM_PUSH = "isFromPush";

    public void handlerContentUpdateAction(JSONObject action);

    public void handlerActUpdateAction(JSONObject action);

    public void handlerChapterUpdateAction(JSONObject action);

    public void handleSkinListUpdateAction(JSONObject action);

    public void handleActivateShelfAction(JSONObject action);

    public void handleMessageAction(JSONObject action);

    public void handleQURLAction(JSONObject action);

    public void handleABTestAction(JSONObject action);

    public void handleDelBookCoverAction(JSONObject action);

    public void handleRichMediaAction(JSONObject action);


    /**
     * Unlike the other callbacks, this one receives an Intent that the caller has already built,
     * not the JSON.
     */
    public void handleBadgeMessage(Intent intent);

    public void handleUserActiveAction(JSONObject action);

    /**
     * Receives the push JSON as a string, with the qurl query parameters copied to the top level.
     */
    public void setPushMessage(String pushMessage);
}
