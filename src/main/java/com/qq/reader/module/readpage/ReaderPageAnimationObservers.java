/*
 * Relays page animation callbacks to the registered RPVAObservers. The start of an automatic
 * animation and the start of a drag both map to animationBegin, and the end of an automatic
 * animation maps to animationEnd. Observers are called in registration order, and an observer
 * added twice is called twice.
 */
package com.qq.reader.module.readpage;

import com.qq.reader.view.animation.AnimationProvider;

import java.util.ArrayList;
import java.util.List;

public class ReaderPageAnimationObservers implements AnimationProvider.AnimationListener {
  List<RPVAObserver> mObservers = new ArrayList<RPVAObserver>();

  public boolean addObserver(RPVAObserver temp) {
    return mObservers.add(temp);
  }

  public static interface RPVAObserver {

    void animationBegin();

    void animationEnd();
  }

  @Override
  public void autoAnimBegin() {
    for (RPVAObserver temp : mObservers) {
      temp.animationBegin();
    }
  }

  @Override
  public void autoAnimEnd() {
    for (RPVAObserver temp : mObservers) {
      temp.animationEnd();
    }

  }

  /**
   * A drag counts as an animation start, so observers such as page layers hide while the finger
   * moves the page.
   */
  @Override
  public void dragBegin() {
    for (RPVAObserver temp : mObservers) {
      temp.animationBegin();
    }

  }
}
