package app.swipeback;

/**
 * SwipeBackHelper passes its SwipeBackLayout to TranslucentUtils as this callback.
 */
public interface TranslucentCallback
{
  /**
   * Receives the boolean argument passed to the activity's translucent conversion listener.
   *
   * @param translucent
   */
  void onTranslucentChanged(boolean translucent);
}
