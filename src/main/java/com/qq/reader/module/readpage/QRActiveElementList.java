/*
 * Collects the tappable regions of a page and answers whether a point falls inside any of them;
 * clear empties it for reuse.
 */
package com.qq.reader.module.readpage;

import java.util.ArrayList;
import java.util.List;

public class QRActiveElementList {
    private List<QRActiveElement> mElementsList = new ArrayList<QRActiveElement>();

    public void add(QRActiveElement ele) {
        mElementsList.add(ele);
    }

    public boolean contains(int x, int y) {
        // Returns on the first hit and skips null entries; an empty list gives false.
        for (QRActiveElement element : mElementsList) {
            if (element != null && element.contains(x, y)) {
                return true;
            }
        }

        return false;
    }

    public void clear() {
        mElementsList.clear();
    }
}
