/*
 * Handles the server reply to the obtain-count check that SignDialog.checkObtainNum starts. A
 * reply whose code is 0 and whose result is true posts ShowRunnable to show the reward-video
 * panel. Any other reply, a parse error or a logic error shows the plain dialog instead.
 */
package app.reader.dialog2;

import sign.model.SignVideoAdvConfig;
import app.adv.service.AdvLogicCallback;

import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

public class ObtainCallback implements AdvLogicCallback<String> {
    public final SignDialog dialog;
    public final SignVideoAdvConfig config;

    public ObtainCallback(SignDialog dialog, SignVideoAdvConfig config) {
        this.dialog = dialog;
        this.config = config;
    }

    @Override
    public void onAdLogicSuccess(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            int code = obj.optInt("code");
            boolean result = obj.optBoolean("result");
            if (code ==0&&result) {
                // When the activity is gone or finishing, nothing is shown at all.
                if (SignDialog.getActivity(dialog) != null&&!SignDialog.getActivity(dialog).isFinishing()) {
                    SignDialog.getActivity(dialog).runOnUiThread(new ShowRunnable(this));
                }
            } else {
                SignDialog.callShowOnUiThread(dialog);
            }
        } catch (Exception e) {
            SignDialog.callShowOnUiThread(dialog);
            Log.printErrStackTrace(e, null, null);
        }

    }

    @Override
    public void onAdLogicError(int reason, Exception e) {
        SignDialog.callShowOnUiThread(dialog);
    }
}
