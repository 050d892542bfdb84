/*
 * Shows a dialog that offers two choices, audio playback or the other reading mode, plus a cancel
 * button, and reports the choice through AudioAReadSelectInterface. The constructor inflates the
 * layout and wires the three views to onClick. onClick calls the matching callback and then
 * cancels the dialog, whichever view was tapped. The callback comes from the activity when it
 * implements the interface, and the setter can replace it later.
 */
package com.qq.reader.talmero.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.talmero.R;
import com.qq.reader.view.BaseDialog;

public class AudioOrAReadSelectDialog extends BaseDialog implements Handler.Callback,View.OnClickListener {

    private Activity mActivity = null;
    private Handler activityHandler;
    private WeakReferenceHandler mHandler;
    private LinearLayout mSelectAudioLayout;
    private LinearLayout mSelectAreadLayout;
    private TextView mCancel;
    private AudioAReadSelectInterface mAudioAReadSelectInterface;


    public interface AudioAReadSelectInterface {
        public void selectGoAudioPlay();
        public void selectARead();
    }

    /**
     * The activity must be a ReaderBaseActivity, because it is cast to one to fetch its handler;
     * any other activity fails here with a ClassCastException.
     */
    public AudioOrAReadSelectDialog(Activity activity, long timerDelay) {
        mActivity = activity;
        if (mActivity instanceof AudioAReadSelectInterface) {
            mAudioAReadSelectInterface = (AudioAReadSelectInterface)mActivity;
        }
        activityHandler = ((ReaderBaseActivity) activity).getHandler();
        // Built with this dialog as its callback; showToast posts through it and
        // getVoteChooseDialogHandler hands it out.
        mHandler = new WeakReferenceHandler(this);
        if (mDialog == null) {
            initDialog(mActivity, null, R.layout.audio_or_aread_layout, 1, true);
        }
        initUI();
    }
    public void setmAudioAReadSelectInterface(AudioAReadSelectInterface mAudioAReadSelectInterface) {
        this.mAudioAReadSelectInterface = mAudioAReadSelectInterface;
    }

    private void initUI(){

        	mSelectAudioLayout = (LinearLayout) mDialog.findViewById(R.id.select_audio_layout);
        	mSelectAudioLayout.setOnClickListener(this);
        	mSelectAreadLayout = (LinearLayout)mDialog.findViewById(R.id.select_aread_layout);
        	mSelectAreadLayout.setOnClickListener(this);
        	mCancel = (TextView)mDialog.findViewById(R.id.cancel);
        	mCancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        // Showing is skipped while the activity is finishing, so no window is added to an activity
        // on its way out.
        if (mActivity.isFinishing()) {
            return ;
        }

        super.show();


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.select_audio_layout) {
            if (mAudioAReadSelectInterface != null) {
                mAudioAReadSelectInterface.selectGoAudioPlay();
            }
        } else if (id == R.id.select_aread_layout) {
            if (mAudioAReadSelectInterface != null) {
                mAudioAReadSelectInterface.selectARead();
            }
        }
        // This runs for all three views, so the cancel button only closes the dialog, and each
        // choice closes it after its callback.
        cancel();
    }


    @Override
    public void onDismiss() {
        super.onDismiss();


    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false leaves every message unconsumed, so the Handler's own handling still
        // runs.
        return false;
    }

    private void showToast(final String message) {
        // The toast is built inside the posted task, so it is created on the handler's thread
        // rather than the caller's.
        mHandler.post(() -> ReaderToast.makeText(mActivity, message, Toast.LENGTH_SHORT).show());
    }

    public WeakReferenceHandler getVoteChooseDialogHandler() {
        return mHandler;
    }
}
