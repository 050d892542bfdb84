/*
 * Wraps a Toast around an inflated custom view with a message field. The toast is placed at the
 * bottom and raised by the tab-bar height plus a margin. show displays it, and when the context is
 * a LifecycleOwner it also cancels the toast once the host is destroyed.
 */
package app.ui.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.qq.reader.common.login.R;

public class CustomToast {
    public Context context;
    public Toast toast;
    public TextView messageView;

    public CustomToast(Context context, CharSequence message, int duration) {
        this.context = context;
        // The view is inflated without a parent, so it stands alone as the toast's content.
        View view = LayoutInflater.from(context).inflate(2131493372, null);
        messageView = view.findViewById(R.id.tv_message);
        messageView.setText(message);

        toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(view);

        // 居底 并稍微抬高位置
        int ctrlViewHeight = context.getResources().getDimensionPixelOffset(R.dimen.main_tab_background_height) +
                context.getResources().getDimensionPixelOffset(R.dimen.discovery_feed_load_tip_margin_bottom);

        // The y offset is the sum of the two dimensions, which lifts the toast above the bottom
        // tab area.
        setGravity(Gravity.BOTTOM, 0, ctrlViewHeight);
    }

    public void setMessage(CharSequence message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void show() {
        if (toast == null) {
            return;
        }

        toast.show();

        // 宿主销毁时取消正在显示的toast
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver((GenericLifecycleObserver) (source, event) -> {
                // Each call to show adds another observer, and every one of them cancels the same
                // toast on destroy.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    toast.cancel();
                }
            });
        }
    }

    public final void setGravity(int gravity, int xOffset, int yOffset) {
        if (toast != null) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
    }
}
