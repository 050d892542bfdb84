/*
 * Sets up swipe-to-go-back for one activity. setup clears the window backgrounds, inflates a
 * SwipeBackLayout, registers an edge-touch listener and hands the layout the weak activity
 * reference, after which attachToActivity can attach it. Until setup has run, swipeBackLayout is
 * null, so attachToActivity fails, while findViewById returns null.
 */
package app.swipeback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.qq.reader.swipeback.R;
import com.swipeback.core.SwipeBackLayout;

import java.lang.ref.WeakReference;

public class SwipeBackHelper
{
  public SwipeBackLayout swipeBackLayout;
  /**
   * Set on the first edge touch so the translucent conversion runs only once per helper.
   */
  public boolean converted;
  public Activity activity;
  public WeakReference<Activity> activityRef;

  public SwipeBackHelper(WeakReference<Activity> activityRef, Activity activity)
  {
    this.activity = activity;
    this.activityRef = activityRef;
  }

  public void attachToActivity()
  {
    swipeBackLayout.attachToActivity(activity);
  }

  public SwipeBackLayout getSwipeBackLayout()
  {
    return swipeBackLayout;
  }

  public void setup()
  {
    activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    activity.getWindow().getDecorView().setBackgroundDrawable(null);
    swipeBackLayout =
        (SwipeBackLayout) LayoutInflater.from(activity).inflate(R.layout.swipeback_layout, null);
    swipeBackLayout.addSwipeListener(new SwipeBackLayout.SwipeListener() {
      @Override public void onScrollOverThreshold() {

      }

      @Override public void onScrollStateChange(int position, float positionOffset) {

      }

      @Override public void onEdgeTouch(int n) {
        // Make the window translucent once, so the previous activity shows through while swiping.
        if (!converted) {
          converted = true;
          // The layout itself is passed as the TranslucentCallback, so it receives the Boolean
          // reported by the activity's conversion listener.
          TranslucentUtils.convertToTranslucent(activity, swipeBackLayout);
        }
      }
    });
    swipeBackLayout.setparentActivity(activityRef);
  }

  public Activity getParentActivity()
  {
    // Returns null both before a reference is given and after the referenced activity has been
    // collected.
    if (activityRef != null)
    {
      return activityRef.get();
    }
    return null;
  }

  public View findViewById(int id)
  {
    if (swipeBackLayout != null)
    {
      return swipeBackLayout.findViewById(id);
    }
    return null;
  }
}
