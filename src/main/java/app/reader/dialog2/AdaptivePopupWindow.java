/*
 * A PopupWindow that, on Android N and later, shrinks a fixed-size or MATCH_PARENT drop-down so it
 * fits the screen space below its anchor. The one- and three-argument showAsDropDown overloads
 * pass zero offsets and TOP|START gravity on to the four-argument overload. That overload reads
 * the activity content height and the anchor's bottom edge on screen. It then either shows the
 * popup unchanged or first sets its height to the remaining space.
 */
package app.reader.dialog2;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.qq.reader.common.utils.ScreenLengthUtils;

public class AdaptivePopupWindow extends PopupWindow
{

    /**
     * Default Constructor.
     */
    public AdaptivePopupWindow()
    {
        super();
    }

    public AdaptivePopupWindow(View contentView, int width, int height)
    {
        super(contentView, width, height);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.PopupWindow#showAsDropDown(android.view.View)
     */
    @Override
    public void showAsDropDown(View anchor)
    {
        // Zero offsets, then the default gravity is added by the next overload, so every path ends
        // in the sizing logic below.
        showAsDropDown(anchor, 0, 0);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.PopupWindow#showAsDropDown(android.view.View, int, int)
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff)
    {
        showAsDropDown(anchor, xoff, yoff, Gravity.TOP | Gravity.START);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.PopupWindow#showAsDropDown(android.view.View, int, int, int)
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity)
    {
        // Before N, or when the height is WRAP_CONTENT, the platform positions the popup without
        // adjustment.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || getHeight() == ViewGroup.LayoutParams.WRAP_CONTENT)
        {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            return;
        }
        // When the content view's context is not an Activity, the platform behavior is used.
        if (getContentView().getContext() instanceof Activity)
        {
            int contentHeight = ScreenLengthUtils.getContentHeight((Activity) getContentView().getContext());
            int[] locations = new int[2];
            anchor.getLocationOnScreen(locations);
            // Space left below the anchor: for example, content height 1800, anchor top 400 and
            // anchor height 100 give 1800 - 400 - 100 = 1300.
            int availableHeight = contentHeight - locations[1] - anchor.getHeight();
            // A positive height smaller than the space is kept. MATCH_PARENT (-1), 0, or a height
            // of 1300 or more in the example is clamped instead.
            if (getHeight() > 0 && getHeight() < availableHeight)
            {
                super.showAsDropDown(anchor, xoff, yoff, gravity);
                return;
            }
            // setHeight persists, so the popup keeps the clamped height on later shows.
            setHeight(availableHeight);
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        }
        else
        {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }
}
