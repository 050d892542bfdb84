/*
 * convertToTranslucent locates Activity's nested TranslucentConversionListener type and wraps a
 * TranslucentListenerHandler in a Proxy of it, so the conversion result reaches the given
 * TranslucentCallback. It then invokes the matching convertToTranslucent signature, and
 * convertFromTranslucent reverses the change. Every failure is caught and dropped, so on devices
 * without these methods both calls leave the window as it was.
 */
package app.swipeback;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Calls the hidden Activity translucency methods through reflection. */
public class TranslucentUtils
{
  public static void convertFromTranslucent(Activity activity)
  {
    try
    {
      Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
      method.setAccessible(true);
      method.invoke(activity);
    }
    catch (Throwable t)
    {
    }
  }

  public static void convertToTranslucent(Activity activity, TranslucentCallback listener)
  {
    try
    {
      Class<?>[] classes = Activity.class.getDeclaredClasses();
      Class<?> translucentConversionListenerClazz = null;
      // Matches by a simple name containing the listener name; if none is found, the class stays
      // null, the proxy step throws, and the catch below ends the call.
      for (Class clazz : classes)
      {
        if (clazz.getSimpleName().contains("TranslucentConversionListener"))
        {
          translucentConversionListenerClazz = clazz;
          break;
        }
      }
      TranslucentListenerHandler handler = new TranslucentListenerHandler();
      handler.setListenerRef(listener);
      Object translucentListenerInstance = Proxy.newProxyInstance(
          translucentConversionListenerClazz.getClassLoader(),
          new Class[] { translucentConversionListenerClazz }, handler
      );
      // From Lollipop on, the method also takes an ActivityOptions argument, passed here as null.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
      {
        Method convertToTranslucent = Activity.class
            .getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz,
                ActivityOptions.class
            );
        convertToTranslucent.setAccessible(true);
        convertToTranslucent.invoke(activity, translucentListenerInstance, null);
      }
      else
      {
        Method convertToTranslucent = Activity.class
            .getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz);
        convertToTranslucent.setAccessible(true);
        convertToTranslucent.invoke(activity, translucentListenerInstance);
      }
    }
    catch (Throwable t)
    {
    }
  }
}
