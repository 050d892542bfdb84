/*
 * Abstract page base holding only a flag for whether the page fills the screen.
 */
package com.qq.reader.talmero.kernel;

public abstract class QTextPage
{
    protected boolean isFillScreen;

    public boolean isFillScreen()
    {
        return isFillScreen;
    }

    public void setFillScreen(boolean isFillScreen)
    {
        this.isFillScreen = isFillScreen;
    }
}
