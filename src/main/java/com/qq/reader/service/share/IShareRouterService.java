/*
 * Router provider contract for sharing books and showing share UI. The two showShareForBookInfo
 * overloads differ only by the cachFirst flag. onQQShareRespon takes an activity result and
 * returns a boolean to the caller.
 */
package com.qq.reader.service.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IShareRouterService extends IProvider {

    public void shareBook(Context act, String url);

    public void showShare(Activity act);

    public void showShareForBookInfo(Activity act, String shareurl, String articleid);

    public void showShareForBookInfo(Activity act, String shareurl, String articleid, boolean cachFirst);

    public boolean onQQShareRespon(int requestCode, int resultCode, Intent data);

}
