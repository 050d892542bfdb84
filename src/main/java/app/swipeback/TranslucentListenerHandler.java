/*
 * Backs a dynamic proxy of the activity's translucent conversion listener. Every call on the proxy
 * lands in invoke, which forwards a Boolean first argument to a callback held only through a weak
 * reference, and always returns null.
 */
package app.swipeback;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class TranslucentListenerHandler implements InvocationHandler
{
  public WeakReference<TranslucentCallback> listenerRef;

  public void setListenerRef(TranslucentCallback listener)
  {
    listenerRef = new WeakReference<>(listener);
  }

  @Override public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
  {
    if (listenerRef == null)
    {
      return null;
    }
    TranslucentCallback listener = listenerRef.get();
    if (args != null && args.length > 0)
    {
      if (args[0] instanceof Boolean)
      {
        Boolean translucent = (Boolean) args[0];
        if (listener != null)
        {
          listener.onTranslucentChanged(translucent);
        }
      }
    }
    return null;
  }
}
