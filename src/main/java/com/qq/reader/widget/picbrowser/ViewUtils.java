/*
 * Helpers for the picture browser that call hidden methods by reflection and measure where a view
 * sits on screen. scrollVertical passes a scroll distance to a ListView method found through
 * invokeMethod. invokeMethod searches the target's class chain for the declared method, makes it
 * accessible and calls it, logging any failure and returning null. getChildPos adds up left and
 * top offsets while it climbs the parent chain, and getPicBounds builds on it to give a view's
 * padded content rectangle in root-relative coordinates.
 */
package com.qq.reader.widget.picbrowser;

import android.view.View;
import android.widget.ListView;

import com.tencent.mars.xlog.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils
{
  public static void scrollVertical(ListView listView, int distance)
  {
    if (listView == null)
      return;
    // Both int arguments get the negated distance, so a distance of 30 passes -30 twice. A null
    // list is silently ignored.
    invokeMethod(listView, "trackMotionScroll", new Object[] { Integer.valueOf(-distance), Integer.valueOf(-distance) }, new Class[] { Integer.TYPE, Integer.TYPE });
  }

  /**
   * Returns whatever the invoked method returns. It also returns null when the target is null, the
   * method is missing or the call fails, so callers cannot tell a null result from a failure.
   */
  public static Object invokeMethod(Object target, String methodName, Object[] args, Class[] parameterTypes)
  {
    if (target == null)
      return null;
    Class clazz = target.getClass();
    Method method = null;
    // walk up the class hierarchy until the declared method is found
    while (clazz != Object.class)
    {
      try
      {
        // getDeclaredMethod only sees methods declared on this exact class, which is why the loop
        // climbs to each superclass. Every class that lacks the method logs a
        // NoSuchMethodException on the way up.
        method = clazz.getDeclaredMethod(methodName, parameterTypes);
        break;
      }
      catch (NoSuchMethodException noSuchMethodException)
      {
        Log.printErrStackTrace("ViewUtils", noSuchMethodException, null, null);
        noSuchMethodException.printStackTrace();
      }
      catch (SecurityException securityException)
      {
        Log.printErrStackTrace("ViewUtils", securityException, null, null);
        securityException.printStackTrace();
      }
      clazz = clazz.getSuperclass();
    }
    // Reached when no class below Object declares a matching method.
    if (method == null)
      return null;
    // Needed so that private or protected methods, such as a hidden list scroll method, can be
    // invoked.
    method.setAccessible(true);
    try
    {
      return method.invoke(target, args);
    }
    catch (IllegalAccessException illegalAccessException)
    {
      Log.printErrStackTrace("ViewUtils", illegalAccessException, null, null);
      illegalAccessException.printStackTrace();
      return null;
    }
    catch (IllegalArgumentException illegalArgumentException)
    {
      Log.printErrStackTrace("ViewUtils", illegalArgumentException, null, null);
      illegalArgumentException.printStackTrace();
      return null;
    }
    catch (InvocationTargetException invocationTargetException)
    {
      Log.printErrStackTrace("ViewUtils", invocationTargetException, null, null);
      invocationTargetException.printStackTrace();
      return null;
    }
  }

  /**
   * Writes the summed left and top offsets of view into outPos[0] and outPos[1], relative to
   * ancestor. For example, a view at left 10 inside a child of ancestor at left 20 gives 30. An
   * array shorter than 2 does nothing, and slots 2 and 3 receive a measured size only when the
   * array has at least 4 entries.
   */
  public static void getChildPos(View view, View ancestor, int[] outPos)
  {
    if ((outPos == null) || (outPos.length < 2))
      return;
    int left = 0;
    int top = 0;
    while (view.getParent() != null)
    {
      left += view.getLeft();
      top += view.getTop();
      if (view.getParent() == ancestor)
      {
        outPos[0] = left;
        outPos[1] = top;
        if (outPos.length >= 4)
        {
          outPos[2] = view.getMeasuredWidth();
          outPos[3] = view.getMeasuredHeight();
        }
        break;
      }
      try
      {
        view = (View)view.getParent();
        // These slots are overwritten on every step up. With no matching ancestor they end up
        // holding the topmost reached view's measured size.
        if (outPos.length >= 4)
        {
          outPos[2] = view.getMeasuredWidth();
          outPos[3] = view.getMeasuredHeight();
        }
      }
      catch (ClassCastException classCastException)
      {
        Log.printErrStackTrace("ViewUtils", classCastException, null, null);
        classCastException.printStackTrace();
        break;
      }
    }
    // A null ancestor never equals a non-null parent, so the position is written here after the
    // climb ends instead of inside the loop.
    if (ancestor == null)
    {
      outPos[0] = left;
      outPos[1] = top;
    }
  }

  /**
   * Returns {x, y, width, height} of the content area. The padding is added to the position and
   * subtracted from the current size, replacing the measured sizes that getChildPos left in slots
   * 2 and 3.
   */
  public static int[] getPicBounds(View view)
  {
    int[] bounds = new int[4];
    getChildPos(view, null, bounds);
    bounds[0] = (bounds[0] + view.getPaddingLeft());
    bounds[1] = (bounds[1] + view.getPaddingTop());
    bounds[2] = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight());
    bounds[3] = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom());
    return bounds;
  }
}
