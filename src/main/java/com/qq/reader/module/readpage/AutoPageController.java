/*
 * Declares the four callbacks auto reading uses to turn pages forward or back, stop, and react to
 * footer changes.
 */
package com.qq.reader.module.readpage;

public interface AutoPageController
{
    public boolean autoNextPage();

    public void stopAutoReading();

    public boolean autoLastPage();

    public void onPageFooterChanged();
}
