package app.audio.player.local;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import app.bookinfo.BookInfo;

import com.qq.reader.audiobook.player.core.AudioServiceHelper;
import com.qq.reader.audiobook.player.core.IQQPlayerService;
import com.qq.reader.audiobook.player.core.QQPlayerService;
import com.qq.reader.core.BaseApplication;

/**
 * Binds the app to the audio book player service; the binding itself is kept by
 * AudioServiceHelper, so both share one connected service.
 */
public class PlayerServiceHolder {

    public static IQQPlayerService getService() {
        return AudioServiceHelper.getService();
    }

    /** starts and binds the player service for the book; false if already bound from context */
    public static boolean bindService(Context context, ServiceConnection connection, BookInfo bookInfo) {
        String bookName = bookInfo != null ? bookInfo.getBookName() : null;
        return AudioServiceHelper.bindToService(context, connection, bookName);
    }

    /** drops the application's binding */
    public static void unbind() {
        AudioServiceHelper.unbindFromService(BaseApplication.getInstance());
    }

    /** drops every binding and the play receiver */
    public static void release(Context context) {
        AudioServiceHelper.release();
    }

    /** stops the player service */
    public static void stopService() {
        Context context = BaseApplication.getInstance();
        AudioServiceHelper.release();
        context.stopService(new Intent(context, QQPlayerService.class));
    }
}
