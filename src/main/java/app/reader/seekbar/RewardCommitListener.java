/*
 * Reports a reward commit result through the given RewardSuccessDialog. A connection error shows a
 * network error toast. Any received response is only logged, then shows the success toast and
 * cancels the dialog 200 ms later on its handler.
 */
package app.reader.seekbar;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.view.RewardSuccessDialog;
import com.tencent.mars.xlog.Log;

public class RewardCommitListener implements ReaderJSONNetTaskListener {

    public final RewardSuccessDialog dialog;

    public RewardCommitListener(RewardSuccessDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onConnectionError(ReaderProtocolTask arg0, Exception arg1) {
        dialog.showToast(dialog.activity.getApplicationContext().getString(R.string.net_error_tip));
    }

    @Override
    public void onConnectionRecieveData(ReaderProtocolTask arg0, String str, long arg3) {
        Log.d("str", str);
        dialog.showToast(dialog.activity.getApplicationContext().getString(R.string.votereward_commit_success));
        dialog.handler.postDelayed(() -> dialog.cancel(), 200);
    }
}
