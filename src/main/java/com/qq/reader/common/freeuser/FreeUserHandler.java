package com.qq.reader.common.freeuser;

import com.qq.reader.core.utils.BaseConfig;

import org.json.JSONObject;

/**
 * The free reading mode of the user: whether the account reads for free now, how many days are
 * left, and whether the entrance to the mode is offered. Kept from the last server answer.
 */
public class FreeUserHandler extends BaseConfig {
    private static final String SETTING = "SETTING";
    private static final FreeUserHandler INSTANCE = new FreeUserHandler();

    public static FreeUserHandler getInstance() {
        return INSTANCE;
    }

    public boolean isIsfree() {
        return getBoolean(SETTING, "FREE_USER_IS_FREE", false);
    }

    public int getDays() {
        return getInt(SETTING, "FREE_USER_DAYS", 0);
    }

    public boolean isShowEntrance() {
        return getBoolean(SETTING, "FREE_USER_SHOW_ENTRANCE", false);
    }

    /**
     * Takes the free mode fields of a server answer: isFree, days, showEntrance.
     */
    public void update(JSONObject json) {
        if (json == null) {
            return;
        }
        putBoolean(SETTING, "FREE_USER_IS_FREE", json.optBoolean("isFree", isIsfree()));
        putInt(SETTING, "FREE_USER_DAYS", json.optInt("days", getDays()));
        putBoolean(SETTING, "FREE_USER_SHOW_ENTRANCE", json.optBoolean("showEntrance", isShowEntrance()));
    }
}
