/*
 * View mode constants; only page mode (2) enables layout formatting in QBookCore.
 */
package com.qq.reader.talmero.kernel;

public class ViewMode
{
  public static final int VIEW_MODE_LINE = 1;
  public static final int VIEW_MODE_PAGE = 2;
}
