/*
 * Presents two option rows and a cancel button and reports the chosen row to an AudioReadListener.
 * The constructor uses the host activity as the listener when it implements the interface, builds
 * the dialog from its layout only if BaseDialog has none yet, and then wires the views.
 * setListener can replace the listener later. Every click, cancel included, ends by cancelling the
 * dialog, and show does nothing once the host activity is finishing.
 */
package app.reader.seekbar;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.talmero.R;
import com.qq.reader.view.BaseDialog;

/**
 * 阅读页 audio / aread 方式选择弹窗，对应 XML 布局 {@code R.layout.audio_or_aread_layout}。
 */
public class AudioReadDialog extends BaseDialog implements View.OnClickListener,
        Handler.Callback {
    public Activity activity = null;
    public LinearLayout selectAudioLayout;
    public LinearLayout selectAreadLayout;
    public TextView cancelButton;

    public AudioReadListener listener;

    /**
     * 构造选择弹窗；若 Activity 实现了 {@link AudioReadListener}，则将其作为回调。
     *
     * @param activity 宿主 ReaderBaseActivity
     * @param bookId   书籍 id（当前未使用）
     */
    public AudioReadDialog(Activity activity, long bookId) {

        this.activity = activity;
        // Hosts that do not implement the listener can still open the dialog; until setListener is
        // called, clicks only close it.
        if (this.activity instanceof AudioReadListener) {
            listener = (AudioReadListener) this.activity;
        }

        Handler handler = ((ReaderBaseActivity) activity).getHandler();
        handler = new WeakReferenceHandler(this);

        // initDialog has to run before bindViews, because bindViews looks up each view through
        // mDialog.
        if (mDialog == null) {
            initDialog(this.activity, null, R.layout.audio_or_aread_layout, 1, true);
        }
        bindViews();
    }

    /**
     * 注册选择结果回调。
     *
     * @param listener 接收选择结果的监听器
     */
    public void setListener(AudioReadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The cancel button matches neither branch, so it fires no callback and only reaches
        // cancel() below.
        if (view.getId() == R.id.select_audio_layout) {
            if (listener !=null) {
                listener.onAreadSelected();
            }
        } else if (view.getId() == R.id.select_aread_layout) {
            if (listener !=null) {
                listener.onAudioSelected();
            }
        }
        // cancel runs on every click, whichever branch matched and whether or not a listener is
        // set.
        cancel();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    /**
     * 显示弹窗；若宿主 Activity 已 finishing 则不弹出。
     */
    public void show() {
        // Skipping show for a finishing activity keeps a window from being attached to an activity
        // that is closing.
        if (activity.isFinishing()) {
            return;
        }
        super.show();
    }

    /**
     * All three views get this dialog as their click listener, so every click goes through
     * onClick.
     */
    public final void bindViews() {
        selectAudioLayout = mDialog.findViewById(R.id.select_audio_layout);
        selectAudioLayout.setOnClickListener(this);
        selectAreadLayout = mDialog.findViewById(R.id.select_aread_layout);
        selectAreadLayout.setOnClickListener(this);
        cancelButton = mDialog.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);

    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    /**
     * 选择结果回调。
     */
    public interface AudioReadListener {
        /**
         * 点击 select_aread_layout 时回调。
         */
        void onAudioSelected();

        /**
         * 点击 select_audio_layout 时回调。
         */
        void onAreadSelected();
    }
}
