/*
 * Implements the share router service and is registered under an ARouter path so callers can look
 * it up by that path. Book sharing is passed to BookSnsComm. Each dialog method builds a new
 * ShareDialog, optionally fills in the book id, name and listen flag, and then shows it. QQ share
 * results are forwarded to QQShareManager.
 */
package com.qq.reader.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.service.share.IShareRouterService;
import com.qq.reader.share.sns.BookSnsComm;
import com.qq.reader.sns.qq.QQShareManager;

/**
 * 分享模块，服务实现
 */
@Route(path = "/share/shareMoudleService")
public class ShareMoudleService implements IShareRouterService {

    public ShareMoudleService() {
    }

    /**
     * No state is kept here, so no setup is needed before any other call.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void shareBook(Context context, String bookId) {
        BookSnsComm.shareBook(context, bookId);
    }

    @Override
    public void showShare(Activity activity) {
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.show();
    }

    @Override
    public void showShareForBookInfo(Activity activity, String bookId, String bookName){
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.setBookInfo(bookId,bookName);
        shareDialog.show();
    };

    @Override
    public void showShareForBookInfo(Activity activity, String bookId, String bookName, boolean isListenBook){
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.setBookInfo(bookId,bookName);
        shareDialog.setListenBook(isListenBook);
        shareDialog.show();
    };

    @Override
    public boolean onQQShareRespon(int requestId, int resultCode, Intent data){
        // Returns whatever QQShareManager reports; with the QQShareManager in this module, that is
        // false for every request.
        return QQShareManager.onQQShareRespon(requestId,resultCode,data);
    }

}
