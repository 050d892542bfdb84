/*
 * Contract for flavor-specific jumps to feedback and VIP-opening pages, each taking the launching
 * activity and jump parameters, plus the isEmui50 check.
 */
package com.qq.reader.common.utils;

import android.app.Activity;

import com.qq.reader.qurl.JumpActivityParameter;

public interface AbsFlavorJumpUtils {

    void jumpToFeedBack(Activity activity, JumpActivityParameter jumpActivityParameter);

    void jumpToOpenVip(Activity activity, JumpActivityParameter jumpActivityParameter);

    void jumpToOpenVip(Activity activity, JumpActivityParameter jumpActivityParameter, String str);

    boolean isEmui50();
}
