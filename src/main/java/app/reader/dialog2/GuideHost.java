/*
 * Contract that lets a guide look up highlight regions by index and dismiss itself after a delay.
 */
package app.reader.dialog2;

public interface GuideHost
{
    public void dismiss(int delayTime);
    public HighlightArea getHighLightArea(int index);
    public int[] getArea(int index);
}
