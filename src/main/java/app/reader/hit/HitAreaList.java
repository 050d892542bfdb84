/*
 * Keeps an ordered list of hit areas that are drawn in insertion order and tested for whether any
 * of them contains a point.
 */
package app.reader.hit;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class HitAreaList {

    public List<HitArea> areas = new ArrayList<>();

    public void addArea(HitArea area) {
        areas.add(area);
    }

    public void drawAll(Canvas canvas) {
        for (HitArea area : areas) {
            area.draw(canvas);
        }
    }

    /**
     * Stops at the first containing area and passes over null entries; an empty list gives false.
     */
    public boolean hitTest(int x, int y) {
        for (HitArea area : areas) {
            if (area != null && area.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    public void clearAreas() {
        areas.clear();
    }
}
