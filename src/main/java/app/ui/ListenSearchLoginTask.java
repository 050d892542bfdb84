/*
 * Resumes a listening search once login finishes by sending the stored book and author names to
 * the listen search activity's handler.
 */
package app.ui;

import android.os.Bundle;
import android.os.Message;

import com.qq.reader.activity.NativeBookStoreListenSearchActivity;
import com.qq.reader.common.login.ILoginNextTask;

public class ListenSearchLoginTask implements ILoginNextTask {

    public final NativeBookStoreListenSearchActivity activity;
    public final String bookName;
    public final String authorName;

    public ListenSearchLoginTask(NativeBookStoreListenSearchActivity activity
            , String bookName
            , String authorName) {
        this.activity = activity;
        this.bookName = bookName;
        this.authorName = authorName;
    }

    @Override
    public void doTask(int type) {
        // Any type other than 1 does nothing. Message 507 is obtained from the handler itself, and
        // its bundle uses the keys bookname and authorname, which the receiver must read.
        if (type == 1) {
            Message msg = activity.mHandler.obtainMessage();
            msg.what = 507;
            Bundle bd = new Bundle();
            bd.putString("bookname", bookName);
            bd.putString("authorname", authorName);
            msg.obj = bd;
            activity.mHandler.sendMessage(msg);
        }
    }
}
