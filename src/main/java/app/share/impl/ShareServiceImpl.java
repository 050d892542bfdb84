/*
 * Share provider registered at "/share/shareMoudleService". It sends a book to social networks
 * through BookSnsComm and shows a ShareDialog for a book, optionally marked as a listen book. It
 * also hands activity results to the share manager's handler.
 */
package app.share.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qq.reader.sns.qq.QQShareManager;
import app.share.service.ShareService;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.share.ShareDialog;
import com.qq.reader.share.sns.BookSnsComm;

@Route(path = "/share/shareMoudleService")
public class ShareServiceImpl implements ShareService {
    @Override
    public void shareBookToSns(Context context, String bookId) {
        BookSnsComm.shareBook(context, bookId);
    }

    @Override
    public void showShareDialog(Activity activity, String bookId, String bookName) {
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.setBookInfo(bookId, bookName);
        shareDialog.show();
    }

    @Override
    public void showListenShareDialog(Activity activity, String bookId, String bookName, boolean listenBook) {
        // A fresh dialog is built on each call, so no state carries over from one share to the
        // next.
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.setBookInfo(bookId, bookName);
        shareDialog.setListenBook(listenBook);
        shareDialog.show();
    }

    @Override
    public boolean handleActivityResult(int fromflag, int result, Intent data) {
        return QQShareManager.onQQShareRespon(fromflag, result, data);
    }

    /**
     * Initialization needs no work here; ARouter calls it when the provider is first created.
     */
    @Override
    public void init(Context context) {

    }
}
