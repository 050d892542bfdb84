/*
 * Handles the reply to the daily ticket request by posting one of three UI tasks. A connection
 * failure posts an error toast, a reply whose code is zero posts the success task, and any other
 * code posts a failure toast. Only the activity is kept, for those tasks to use.
 */
package bookstore.card;

import android.app.Activity;

import com.qq.reader.common.reddot.ThreadUtil;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyTicketListener implements ReaderJSONNetTaskListener {

  public final Activity activity;

  public DailyTicketListener(VipWelfareCard vipWelfareCard,
                             Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onConnectionError(ReaderProtocolTask readerProtocolTask,
                                Exception exc) {
    // The toast is posted through the UI-thread helper rather than shown directly in the callback.
    ThreadUtil.runOnUiThread(new TicketErrorToast(this));
  }

  @Override
  public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask,
                                      String response,
                                      long contentLength) {
    try {
      JSONObject json = new JSONObject(response);

      // Success is decided by the integer under "code"; any non-zero value shows the failure
      // toast.
      int cnt = json.optInt("code");
      if (cnt == 0) {
        ThreadUtil.runOnUiThread(new TicketSuccessTask(this));
      } else {
        ThreadUtil.runOnUiThread(new TicketFailToast(this));
      }
    } catch (JSONException e) {
      // A reply that is not valid JSON is only logged, so the user sees no toast at all.
      Log.printErrStackTrace(e, null, null);
    }
  }
}
