/*
 * Routes a "free" URL to one of six screens, chosen by its server action.
 * initMatchServerActionPool adds the six action names to the given list. parserURL switches on the
 * action, calls the matching go method and returns true, or returns false for any other action.
 * Only the list action reads URL parameters, copying actionId and title into a Bundle. The other
 * actions open fixed screens with no extras, and publishbook, male and female all open the
 * editor-choice screen.
 */
package com.qq.reader.qurl.impl;

import android.app.Activity;
import android.os.Bundle;

import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.qurl.URLServer;
import com.tencent.mars.xlog.Log;

import java.util.List;

//协议：free?do=list&actionId=-2&title=2
public class URLServerOfFree extends URLServer {
    public URLServerOfFree(Activity activity, String strScheme, String strServerAction) {
        super(activity, strScheme, strServerAction);
    }

    /**
     * These action names are final fields set from literals, which makes them constant expressions
     * that Java accepts as the case labels in parserURL.
     */
    private final String SERVER_ACTION_LIST = "list";
    private final String SERVER_ACTION_FINISH = "finishbook";
    private final String SERVER_ACTION_RANK = "rank";
    private final String SERVER_ACTION_PUBLISHBOOK = "publishbook";
    private final String SERVER_ACTION_MALE = "male";
    private final String SERVER_ACTION_FEMALE = "female";

    @Override
    public void initMatchServerActionPool(List<String> list) {
        list.add(SERVER_ACTION_LIST);
        list.add(SERVER_ACTION_FINISH);
        list.add(SERVER_ACTION_RANK);
        list.add(SERVER_ACTION_PUBLISHBOOK);
        list.add(SERVER_ACTION_MALE);
        list.add(SERVER_ACTION_FEMALE);
    }

    @Override
    public boolean parserURL() throws Exception {
        String action = getServerAction();
        // A null action makes this String switch throw NullPointerException, which parserURL
        // passes on to its caller.
        switch (action) {
            case SERVER_ACTION_LIST: {
                goColumnList();
                return true;
            }
            case SERVER_ACTION_FINISH: {
                goFinishBook();
                return true;
            }
            case SERVER_ACTION_RANK: {
                goRank();
                return true;
            }
            case SERVER_ACTION_PUBLISHBOOK: {
                goPublishBook();
                return true;
            }
            case SERVER_ACTION_MALE: {
                goMale();
                return true;
            }
            case SERVER_ACTION_FEMALE: {
                goFemale();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public void goColumnList() {
        // With no parameter map nothing is opened, yet parserURL still returns true.
        if (getParameterMap() != null) {
            try {
                Bundle bundle = new Bundle();
                String actionId = getParameterMap().get("actionId");
                String title = getParameterMap().get("title");
                // For free?do=list&actionId=-2&title=2 the bundle holds action "all", actionId
                // "-2", LOCAL_STORE_IN_TITLE "2" and page name "column"; a missing parameter is
                // stored as null.
                bundle.putString("action", "all");
                bundle.putString("actionId", actionId);
                bundle.putString("LOCAL_STORE_IN_TITLE", title);
                bundle.putString("KEY_JUMP_PAGENAME", "column");
                JumpActivityUtil.goColumnList(getBindActivity(), bundle, this.getJumpActivityParameter());
            } catch (Exception e) {
                // Failures while building the bundle or jumping are only logged, so the caller
                // still sees the URL as handled.
                Log.e("error", e.getMessage());
            }

        }
    }

    public void goFinishBook() {
        JumpActivityUtil.goEndBookTwoLevel(getBindActivity(), null);
    }

    public void goRank() {
        JumpActivityUtil.goClassic(getBindActivity(), null);
    }

    public void goFemale() {
        JumpActivityUtil.goEditorChoice(getBindActivity(), null);
    }

    public void goPublishBook() {
        JumpActivityUtil.goEditorChoice(getBindActivity(), null);
    }

    public void goMale() {
        JumpActivityUtil.goEditorChoice(getBindActivity(), null);
    }
}
