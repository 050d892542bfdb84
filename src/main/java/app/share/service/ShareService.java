/*
 * Contract for the share provider: share a book to social networks, show share dialogs for reading
 * or listening, and take activity results, reporting a boolean.
 */
package app.share.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ShareService extends IProvider {
    public void shareBookToSns(Context context, String bookId);
    public void showShareDialog(Activity activity, String bookId, String bookName);
    public void showListenShareDialog(Activity activity, String bookId, String bookName, boolean listenBook);
    public boolean handleActivityResult(int fromflag, int result, Intent data);
}
