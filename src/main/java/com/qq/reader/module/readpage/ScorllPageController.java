/*
 * Contract for scrolling by a float delta and for asking whether scrolling is possible right now.
 */
package com.qq.reader.module.readpage;

public interface ScorllPageController {

  boolean scrollBy(float dY);

  boolean canScroll();

}
