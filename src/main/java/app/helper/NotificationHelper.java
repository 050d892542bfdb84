/*
 * Builds a notification that auto-cancels, shows the small app icon and the app name, and is
 * timestamped at creation. On Android 8 and later it first creates its high-importance channel.
 * The channel ID and name both come from the application's package name when the class loads.
 */
package app.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.pluginmodule.R;

public class NotificationHelper {

    public static final String channelName = BaseApplication.getInstance().getPackageName() + "book";
    public static String channelId= "0";


    static {
        // The static block runs after the field initializer, so once the class has loaded
        // channelId holds the package name plus EpubFont (a.b becomes a.bEpubFont) rather than
        // "0".
        channelId = BaseApplication.getInstance().getPackageName() + "EpubFont";
    }

    public static Notification.Builder createNotificationBuilder(Context context, NotificationManager notificationManager) {
        // The channel is created on every call; creating one whose ID already exists doesn't add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Notification.Builder builder;

        // Before Android 8 the builder takes no channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.icon_notify_small);
        builder.setContentTitle(context.getResources().getString(R.string.app_name));
        return builder;
    }
}
