/*
 * Converts between dp and pixels using the context's display metrics, and starts AsyncTasks on the
 * thread-pool executor when the platform supports it.
 */
package com.yalantis.pulltorefresh.library.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

public class Utils
{
  public static int convertDpToPixel(Context context, int dp)
  {
    // Rounds to the nearest pixel, so 10 dp at density 1.5 gives 15.
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }

  public static float convertPixelsToDp(Context context, int px)
  {
    // densityDpi / 160 is the density scale, so 30 px at 240 dpi gives 20 dp, unrounded.
    return px / (context.getResources().getDisplayMetrics().densityDpi / 160.0F);
  }

  @TargetApi(11)
  public static <Params, Progress, Result> void executeAsyncTaskOnThreadPool(AsyncTask<Params, Progress, Result> task, Params... params)
  {
    // Below API 11, execute() is used because executeOnExecutor does not exist there.
    if (Build.VERSION.SDK_INT >= 11)
    {
      task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
      return;
    }
    task.execute(params);
  }
}
