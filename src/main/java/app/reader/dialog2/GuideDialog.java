/*
 * A guide dialog inflated from a given layout, positioned by window gravity and x/y offsets, and
 * optionally backed by a GuideShadowView added to the activity's decor view. The constructor runs
 * initViews to create the dialog and look up its views, then setupDialog to apply default
 * behaviours. show() passes the stored gravity, offsets and shadow flag to showAt. showAt applies
 * the window attributes, shows the dialog, adds the shadow and fires showListener. On dismiss,
 * DismissHandler calls the caller's listener and removes the shadow. As a GuideHost it reports the
 * subtitle view's screen bounds for any index.
 */
package app.reader.dialog2;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.baseui.R;
import com.qq.reader.view.BaseDialog;
import com.qq.reader.view.GuideShadowView;
import com.tencent.mars.xlog.Log;

/**
 * Dialog for guides.
 */
public class GuideDialog extends BaseDialog implements GuideHost
{
    @Override
    public int[] getArea(int index)
    {
        // The bounds are computed on the first call and cached, and the index is ignored. Later
        // layout changes are not reflected.
        if (highlightBounds == null)
        {
            View hostView = findViewById(android.R.id.text2);
            highlightBounds = new int[4];
            // getLocationOnScreen fills entries 0 and 1. The size fills in right and bottom. For
            // example, a subtitle at (100, 300) sized 200x50 gives {100, 300, 300, 350}.
            hostView.getLocationOnScreen(highlightBounds);
            highlightBounds[2] = highlightBounds[0] + hostView.getWidth();
            highlightBounds[3] = highlightBounds[1] + hostView.getHeight();
        }
        return highlightBounds;
    }

    @Override
    public boolean isShowing()
    {
        return mDialog.isShowing();
    }

    @Override
    public HighlightArea getHighLightArea(int index)
    {
        return null;
    }

    @Override
    public void dismiss(int delayTime)
    {
    }

    public View rootView;
    public TextView titleView;
    public ImageView guideImage;
    public TextView subtitleView;
    public GuideShadowView shadowView;
    public boolean shadowEnabled;
    public HighlightArea highlightArea;

    public interface ShowListener
    {
        public void onShow();
    }

    //用来控制显示位置
    public int gravity;
    /**
     * Copied into the window's params.x and params.y by show().
     */
    public int offsetX = 0;
    public int offsetY = 0;

    public Activity activity;
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Cache for getArea: left, top, right and bottom in screen pixels.
     */
    public int[] highlightBounds;
    public int layoutRes;
    public boolean cancelOnTouchOutside;

    public ShowListener showListener;

    /**
     * @param activity 当前activity;
     * @param layoutRes 布局;
     * @param cancelOnTouchOutside 能否点击空白区域;
     * @param animationRes 弹出动画;
     */
    public GuideDialog(Activity activity, int layoutRes, boolean cancelOnTouchOutside, int animationRes)
    {
        this.activity = activity;
        this.layoutRes = layoutRes;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        // initViews must run first, because it creates mDialog, which setupDialog configures.
        initViews(animationRes);
        setupDialog();
    }

    public void setGravity(int gravity)
    {
        this.gravity = gravity;
    }

    public void setOffsetX(int offsetX)
    {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY)
    {
        this.offsetY = offsetY;
    }

    public final void initViews(int animationRes)
    {

        // Creates mDialog from layoutRes; the views below are looked up in it.
        initDialog(this.activity, null, layoutRes, 0, false, true, animationRes);
        rootView = mDialog.findViewById(R.id.root);
        // Platform text1 and text2 ids are used. A layout without them leaves these fields null,
        // which is why each setter checks for null.
        titleView = (TextView) mDialog.findViewById(android.R.id.text1);
        subtitleView = (TextView) mDialog.findViewById(android.R.id.text2);
        guideImage = (ImageView) mDialog.findViewById(R.id.guide_img);
    }

    /**
     * use to setup default behaviors.
     */
    public final void setupDialog()
    {
        mDialog.setCancelable(false);
        // Must follow setCancelable: passing true here turns cancelable on again, which an outside
        // touch needs to cancel the dialog.
        mDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // This runs after initDialog, so this animation style takes precedence over any window
        // animation set there.
        mDialog.getWindow().setWindowAnimations(R.style.Animation_alphaAnim);
        mDialog.setOnDismissListener(new DismissHandler());

        //clicking the subtitle dismisses the dialog.
        setSubtitleClickListener(v -> dismiss());
    }

    public class DismissHandler implements DialogInterface.OnDismissListener
    {

        @Override
        public void onDismiss(DialogInterface dialog)
        {
            // The caller's listener runs before the shadow is removed.
            if (dismissListener != null)
            {
                dismissListener.onDismiss(dialog);
            }

            if (shadowView != null)
            {
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                // The shadow is removed and cleared so a later showShadow can add a new one.
                decorView.removeView(shadowView);
                shadowView = null;
            }
        }
    }

    public void showAt(int gravity, int x, int y, boolean shadowEnabled)
    {
        // The window's own attribute object is changed and set back, so the position takes effect
        // before show().
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = gravity;
        params.x = x;
        params.y = y;
        mDialog.getWindow().setAttributes(params);
        mDialog.show();
        // The shadow is added only after the dialog is visible, and only when enabled.
        this.showShadow(shadowEnabled);
        if (showListener != null)
        {
            showListener.onShow();
        }
    }

    @Override
    public void show()
    {
        showAt(gravity, offsetX, offsetY, shadowEnabled);
    }

    public void setGuideImageVisibility(int visibility)
    {
        if (guideImage != null)
        {
            guideImage.setVisibility(visibility);
        }
    }

    /**
     * 设置根视图点击事件
     */
    public void setRootClickListener(android.view.View.OnClickListener listener)
    {
        if (rootView != null)
        {
            rootView.setOnClickListener(listener);
        }
    }

    public void setSubtitleClickListener(android.view.View.OnClickListener listener)
    {
        if (subtitleView != null)
        {
            subtitleView.setOnClickListener(listener);
        }
    }

    public void setTitleText(CharSequence charSequence)
    {
        if (titleView != null)
        {
            titleView.setText(charSequence);
        }
    }

    public void setSubtitle(CharSequence charSequence)
    {
        if (subtitleView != null)
        {
            subtitleView.setText(charSequence);
        }

    }

    public void setTitleMaxWidth(int width)
    {
        if (titleView != null)
        {
            titleView.setMaxWidth(width);
        }
    }

    public void showSubtitle()
    {
        // This only takes effect when both views exist; the title is hidden and the subtitle is
        // shown.
        if (titleView != null && subtitleView != null)
        {
            titleView.setVisibility(View.GONE);
            subtitleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置显示阴影
     */
    public void setShadowEnabled(boolean shadowEnabled)
    {
        this.shadowEnabled = shadowEnabled;
    }

    public void setHighlightArea(HighlightArea highlightArea)
    {
        this.highlightArea = highlightArea;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener)
    {
        this.dismissListener = dismissListener;
    }

    /**
     * 设置根视图背景
     */
    public void setRootBackground(int res)
    {
        mDialog.findViewById(R.id.root).setBackgroundResource(res);
    }

    /**
     * 必须先设置好highlight
     */
    public void showShadow(boolean show)
    {
        // Passing false does nothing, and a shadow that already exists is not removed or updated.
        if (show && shadowView == null)
        {
            shadowView = new GuideShadowView(activity);
            shadowView.setHighLightRect(highlightArea);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // The shadow is attached to the activity's decor view rather than the dialog window,
            // so DismissHandler must detach it.
            decorView.addView(shadowView);
            shadowView.requestLayout();
        }
    }

    public void hideGuideImage()
    {
        ImageView guide_img = (ImageView) mDialog.findViewById(R.id.guide_img);
        LinearLayout root = (LinearLayout) mDialog.findViewById(R.id.root);

        // Returns silently when either view is missing. root is used only for this check.
        if (guide_img == null || root == null)
        {
            return;
        }

        try
        {
            guide_img.setVisibility(View.GONE);
        }
        catch (Exception e)
        {
            Log.printErrStackTrace(e, null, null);
        }
    }

    @Override
    public View findViewById(int resId)
    {
        // Searches the dialog's view tree; getArea relies on this to find the subtitle.
        return mDialog.findViewById(resId);
    }
}
