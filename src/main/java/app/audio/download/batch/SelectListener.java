/*
 * Callback for group title taps, with position and requested state.
 */
package app.audio.download.batch;

public abstract interface SelectListener
{
    public abstract void onSelectChanged(int groupid, boolean select);
}
