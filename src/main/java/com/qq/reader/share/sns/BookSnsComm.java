package com.qq.reader.share.sns;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

import java.io.File;

/**
 * Sharing through the system chooser ("more" in the share dialog).
 */
public class BookSnsComm {

    private static final String TAG = "BookSnsComm";

    /**
     * Shares a book as text: its title and the url of its page.
     */
    public static void shareBook(Activity activity, String title, String url) {
        String text = TextUtils.isEmpty(url) ? title : title + " " + url;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startChooser(activity, intent);
    }

    /**
     * Shares the page of a book by its id (the share and router services' entry).
     */
    public static void shareBook(android.content.Context context, String bookId) {
        if (context instanceof Activity) {
            shareBook((Activity) context, bookId, com.qq.reader.common.utils.ServerUrl.QQREADER_SHARE_DETAIL_URL + bookId);
        }
    }

    /**
     * Shares a text, with the picture at picPath when it exists.
     */
    public static void shareWebPage(Activity activity, String picPath, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        File pic = TextUtils.isEmpty(picPath) ? null : new File(picPath);
        if (pic != null && pic.exists()) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pic));
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startChooser(activity, intent);
    }

    private static void startChooser(Activity activity, Intent intent) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }
}
