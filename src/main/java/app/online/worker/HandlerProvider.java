/*
 * Supplies the Handler that OnlineBookLoader passes to loadMark.
 */
package app.online.worker;

import android.os.Handler;

/**
 * 此类用来提供异步handle
 *
 */
public interface HandlerProvider {
    Handler getHandler();
}
