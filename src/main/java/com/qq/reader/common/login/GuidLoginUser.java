package com.qq.reader.common.login;

import android.content.Context;

import com.qq.reader.common.login.model.LoginUser;

/**
 * A logged-in account that the book servers know by a user guid; the guid is the account's uin
 * (the same value the pay flow sends as "userGuid").
 */
public class GuidLoginUser extends LoginUser {

    public String getUserGuid(Context context) {
        return getUin();
    }
}
