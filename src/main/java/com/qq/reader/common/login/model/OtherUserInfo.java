package com.qq.reader.common.login.model;

/**
 * User of a third-party account login (login type 10); identity from the stored login state.
 */
public class OtherUserInfo extends LoginUser {
}
