/*
 * A floating dialog whose one touch area switches the app between day and night mode. A touch on
 * the click layout claims ACTION_DOWN. On ACTION_UP it logs a stat event, with the book id when
 * the launching intent carries a mark, and then calls toggleNightMode. toggleNightMode flips and
 * saves the flag through CommonConfig and notifies the callback. setCallback must run before any
 * tap, because the callback is called without a null check. As a GuideHost it reports the click
 * area's screen rectangle, which is measured on the first request and cached.
 */
package app.reader.seekbar;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.reader.dialog2.GuideHost;
import app.reader.dialog2.HighlightArea;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.talmero.R;
import com.qq.reader.view.BaseDialog;

import java.util.HashMap;

/**
 * 快速切换夜间/日间模式的浮层弹窗：点击切换模式，并通过 {@link NightModeListener} 回调通知宿主。
 * 实现 {@link GuideHost}，提供点击区域的屏幕坐标。
 */
public class NightModeDialog extends BaseDialog implements GuideHost {

    public Context context;
    public View clickLayout;
    //显示日间/夜间模式切换的图标
    public ImageView nightImage;

    public NightModeListener callback;

    /**
     * Cached [left, top, right, bottom] of clickLayout in screen pixels; it stays null until
     * getArea first runs.
     */
    public int[] areaBounds;

    public NightModeDialog(Activity activity, boolean show2) {

        context = activity;
        initDialog(activity, null, R.layout.nightdialog, 16, false);

        clickLayout = mDialog.findViewById(R.id.click_layout);
        View nightDialg = mDialog.findViewById(R.id.night_dialog);
        nightImage = (ImageView) mDialog.findViewById(R.id.nightImage);
        clickLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for ACTION_DOWN claims the gesture, so the later ACTION_UP
                // reaches this listener.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The constructor stores its Activity argument in context, which is why the
                    // casts to Activity here hold.
                    if (context != null
                            && ((Activity) context).getIntent() != null
                            && ((Activity) context).getIntent()
                                    .getParcelableExtra("com.qq.reader.mark") != null) {
                        Mark mk = ((Activity) context).getIntent()
                                .getParcelableExtra("com.qq.reader.mark");
                        // The stat map carries only the book id under "bid"; when there is no
                        // mark, the same event is sent with a null map.
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("bid", String.valueOf(mk.getBookId()));
                        RDM.stat("event_XB018", map);
                    } else {
                        RDM.stat("event_XB018", null);
                    }
                    toggleNightMode();
                    return true;
                }
                // Other actions, such as move or cancel, are not consumed and do not toggle the
                // mode.
                return false;
            }

        });
        // A no-op cancel listener, so cancelling the dialog triggers no extra work.
        mDialog.setOnCancelListener((o)->{});
        // Sets the icon during construction so it matches the current mode before the first show.
        setImage(true);
    }

    /**
     * 点击对话框进行夜间模式和白天模式的切换
     */
    public void toggleNightMode() {
        // The assignment inside the argument flips the static flag first and then saves the new
        // value, so memory and storage agree; for example, false becomes true and true is saved.
        CommonConfig.setNightMode(context, CommonConfig.isNightMode=!CommonConfig.isNightMode);
        callback.onNightModeChanged();
    }

    /**
     * 关闭弹窗（忽略参数，直接调用 dismiss()）。
     */
    @Override
    public void dismiss(int delayTime) {
        dismiss();
    }

    /**
     * 不提供高亮区域，始终返回 null。
     */
    @Override
    public HighlightArea getHighLightArea(int index) {
        return null;
    }

    /**
     * 取点击区域的屏幕矩形 {@code [left, top, right, bottom]}。
     * <p>
     * 首次调用时计算并缓存（点击区域坐标 + 宽高）。
     *
     * @return 包含 4 个元素的屏幕坐标数组
     */
    @Override
    public int[] getArea(int index) {
        // Measured once only: later calls return the same array even if the layout moves.
        // getLocationOnScreen fills indices 0 and 1, and width and height turn them into right and
        // bottom; for example, left 40, top 100, width 200 and height 60 give [40, 100, 240, 160].
        if (areaBounds == null) {
            View top = clickLayout;
            areaBounds = new int[4];
            top.getLocationOnScreen(areaBounds);
            areaBounds[2] = areaBounds[0] + top.getWidth();
            areaBounds[3] = areaBounds[1] + top.getHeight();
        }
        return areaBounds;
    }

    /**
     * 按当前日/夜间模式设定夜间模式按钮的图标（两个分支效果相同）。
     */
    public final void setImage(boolean firstTime) {

        if (firstTime) {
            // Night mode sets the day drawable and day mode sets the night drawable, so the icon
            // names the opposite mode.
            if (CommonConfig.isNightMode) {
                nightImage.setImageResource(R.drawable.readpage_float_nightmode_day);
            } else {
                nightImage.setImageResource(R.drawable.readpage_float_nightmode_night);
            }
        } else {
            if (CommonConfig.isNightMode) {
                nightImage.setImageResource(R.drawable.readpage_float_nightmode_day);
            } else {
                nightImage.setImageResource(R.drawable.readpage_float_nightmode_night);
            }

        }
    }

    /**
     * 显示夜间模式对话框
     */
    public void show() {
        // The icon is refreshed on every show because the mode can change while the dialog is
        // hidden.
        setImage(true);// 更新"夜／日"图标
        // Calls mDialog.show directly rather than going through BaseDialog.show.
        mDialog.show();// 显示对话框
    }

    public void setCallback(NightModeListener cb) {
        this.callback = cb;
    }

    /**
     * 夜间模式修改的回调
     */
    public interface NightModeListener {
        void onNightModeChanged();
    }

}
