/*
 * Holds a highlight rectangle and a shape code; GuideDialog passes it to GuideShadowView.
 */
package app.reader.dialog2;

import android.graphics.Rect;

public class HighlightArea
{
    public Rect bounds;
    public int shape;
}
