/*
 * Holds one feed instruction as a command name and its string value, plus optional statistics JSON
 * that getStatUrlParams flattens into a query-style string; every field can be replaced through
 * setters.
 */
package com.qq.reader.module.feed.data.impl;

import java.util.Iterator;

import org.json.JSONObject;

public class FeedCmd {
    /**
     * cmd字段, 代表指令的类型
     */
    private String mCmd;
    /**
     * cmd value, 代表指令的数据, 类型为字符串
     */
    private String mCmdValue;
    /**
     * 统计数据
     */
    private JSONObject mStatJson;

    /**
     * Leaves the stat JSON null, so getStatUrlParams returns an empty string until setStatInfo
     * supplies one.
     */
    public FeedCmd(String cmd, String cmdValue) {
        mCmd = cmd;
        mCmdValue = cmdValue;
    }

    public FeedCmd(String cmd, String cmdValue, JSONObject statJson) {
        mCmd = cmd;
        mCmdValue = cmdValue;
        mStatJson = statJson;
    }


    public String getCmd() {
        return mCmd;
    }

    public void setCmd(String cmd) {
        mCmd = cmd;
    }

    public String getCmdValue() {
        return mCmdValue;
    }

    public void setCmdValue(String cmdValue) {
        mCmdValue = cmdValue;
    }

    public JSONObject getStatInfo() {
        return mStatJson;
    }

    /**
     * Joins each stat entry as key=value in the order keys() yields, e.g. {"a":"1","b":2} gives
     * a=1&b=2, since optString turns the number into text.
     */
    public String getStatUrlParams() {
        if (mStatJson == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<String> iterator = mStatJson.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = mStatJson.optString(key);
            if (value != null) {
                // Putting & before every pair but the first avoids a leading separator; an empty
                // object yields an empty string.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("&");
                }
                stringBuilder.append(key);
                stringBuilder.append("=");
                stringBuilder.append(value);
            }
        }
        return stringBuilder.toString();
    }

    public void setStatInfo(JSONObject statInfo) {
        mStatJson = statInfo;
    }
}
