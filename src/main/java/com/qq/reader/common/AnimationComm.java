/*
 * Holds one pending pair of in and out animation ids in static fields: overridePendingTransition
 * sets both, and clear resets both to zero.
 */
package com.qq.reader.common;

public class AnimationComm
{
  public static int animation_in = 0;
  public static int animation_out = 0;

  public static void clear()
  {
    animation_in = 0;
    animation_out = 0;
  }

  public static void overridePendingTransition(int animationIn, int animationOut)
  {
    animation_in = animationIn;
    animation_out = animationOut;
  }
}
