/*
 * Concrete QQ share manager whose two share calls have no effect and whose static response hook
 * returns false for every request, so ShareMoudleService.onQQShareRespon also always returns
 * false.
 */
package com.qq.reader.sns.qq;

import android.app.Activity;
import android.content.Intent;

import com.qq.reader.share.sns.qq.AbsQQShareManager;

public class QQShareManager extends AbsQQShareManager {

    @Override
    public void share2QQ(Activity activity, int requestid, String title, String summary, String url, String image){
    }

    @Override
    public void share2QZone(Activity activity, int requestid, String title, String summary, String url, String image){
    }

    public static boolean onQQShareRespon(int requestid, int resultCode, Intent data){
        boolean result = false;
        return result;
    }
}
