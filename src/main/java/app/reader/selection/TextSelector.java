/*
 * Maps a touch point on a page's item list to a text selection. computeRange finds the StyleItem
 * under the point, retrying with half the line gap as tolerance, and widens a printable-ASCII hit
 * to its word. It then loads the positions into the two cursor pairs and lets buildRange order
 * them. updateSelection stores that result in range, which findElement later changes at one end.
 */
package app.reader.selection;

import app.epub.layout.Element;
import app.epub.layout.PageItem;
import app.epub.layout.StyleItem;

import app.reader.core.AbstractPosition;
import app.talmero.kernel.position.TextPosition;

import format.epub.view.ZLTextElementAreaArrayList;

/**
 * 选中处理的入口模型
 */
public final class TextSelector {

    /**
     * Null before the first update and whenever computeRange finds no text.
     */
    public SelectionRange range = null;
    public final CursorPair startPair = new CursorPair();
    public final CursorPair endPair = new CursorPair();

    public SelectionRange getRange() {
        return range;
    }

    /**
     * The pairs are ordered by their start points, so the pair that compares earlier supplies the
     * range start.
     */
    public final SelectionRange buildRange() {
        if (this.endPair.isBefore(this.startPair)) {
            return new SelectionRange(this.endPair.end, this.startPair.start);
        }
        return new SelectionRange(this.startPair.end, this.endPair.start);
    }

    public boolean updateSelection(ZLTextElementAreaArrayList areaList, int x, int y){
        // A non-empty list returns true even when computeRange yields a null range.
        if(areaList == null|| areaList.isEmpty()){
            return false;
        }
        if(areaList.size() < 1){
            return false;
        }
        range = this.computeRange(areaList, startPair, endPair, x, y);
        return true;
    }

    /**
     * y is matched against each item's getRight()..getBottom() span and x against
     * getLeft()..getTop(); a y at most the first item's getRight(), or at least the last item's
     * getBottom(), returns null.
     */
    public final SelectionRange computeRange(ZLTextElementAreaArrayList areaList, CursorPair outStartPair, CursorPair outEndPair, int x, int y) {
        if(areaList.isEmpty()){
            return null;
        }
        final int size = areaList.size();
        float firstBottom = areaList.get(0).getRight();
        float lastTop = areaList.get(size - 1).getBottom();

        if (y <= firstBottom) {
            return null;
        }

        if (y >= lastTop) {
            return null;
        }

        // 查找触点所在的区域，只接受文字元素
        PageItem area = null;
        int index;
        // The first item that contains the point ends the scan, but it becomes the hit only if its
        // element is a StyleItem; index stays on that item, or ends at size when none matches.
        for (index = 0; index < size; index++) {
            PageItem item = areaList.get(index);
            if (item.getRight() <= y && item.getBottom() >= y && item.getLeft() <= x && item.getTop() >= x) {
                if (item.getElement() instanceof StyleItem) {
                    area = item;
                }
                break;
            }
        }
        if (area == null) {
            // 触点落在行间：取行间距的一半作为容差再查找一次
            int currentIndex = 0;
            int afterIndex = -1;
            float halfHeight = 0.0f;
            // afterIndex marks the last item whose getRight() is under y, and the next item
            // reaching past y sets the gap, e.g. spans 100..120 then 130..150 with y 125 give
            // halfHeight 5.
            while (true) {
                if (currentIndex >= size) {
                    break;
                }
                PageItem item = areaList.get(currentIndex);
                if (item.getRight() < y) {
                    afterIndex = currentIndex;
                } else if (afterIndex != -1 && item.getBottom() > y) {
                    halfHeight = (areaList.get(currentIndex).getRight() - areaList.get(afterIndex).getBottom()) / 2.0f;
                    break;
                }
                ++currentIndex;
            }
            // A zero tolerance, from touching lines or from no item on both sides of y, skips the
            // retry.
            if (halfHeight != 0.0f) {
                for (index = 0; index < size; index++) {
                    PageItem item = areaList.get(index);
                    // With tolerance 5 the spans become 95..125 and 125..155, so the earlier item
                    // in list order wins when x fits.
                    if (item.getRight() - halfHeight <= y && item.getBottom() + halfHeight >= y && item.getLeft() <= x && item.getTop() >= x) {
                        if (item.getElement() instanceof StyleItem) {
                            area = item;
                        }
                        break;
                    }
                }
            }
        }
        PageItem startArea;
        PageItem endArea;
        if (area != null) {
            if (index != 0) {
                startArea = null;
                // Takes the item after the nearest earlier one whose isSelected() is true, or ends
                // on item 0 when there is none.
                for (int i = index - 1; i >= 0; i--) {
                    startArea = areaList.get(i);
                    if (startArea.isSelected()) {
                        i++;
                        startArea = areaList.get(i);
                        break;
                    }
                }
            } else {
                startArea = null;
            }
            endArea = null;
            // Stops on the first item from the hit onward whose isSelected() is true, or else on
            // the last item.
            for (int i = index; i < areaList.size(); i++) {
                PageItem item = areaList.get(i);
                endArea = areaList.get(i);
                if (item.isSelected()) {
                    break;
                }
            }
        } else {
            startArea = null;
            endArea = null;
        }
        if (area != null) {
            Element element = area.getElement();
            if (element instanceof StyleItem) {
                StyleItem annotation = (StyleItem) element;
                // Only characters 33 to 126 grow into a word; spaces, control characters and
                // characters above 126 select the hit item alone.
                if (annotation.getChar() > 32 && annotation.getChar() < 127) {
                    // 向前扩展到单词开头
                    int currentIndex = index - 1;
                    startArea = area;
                    // The backward walk stops before a non-StyleItem, a character outside 33..126
                    // or a flagged item.
                    while (currentIndex >= 0) {
                        PageItem item = areaList.get(currentIndex);
                        element = item.getElement();
                        if (!(element instanceof StyleItem)) {
                            break;
                        }
                        char ch = ((StyleItem) element).getChar();
                        if (ch <= 32 || ch >= 127 || item.isFlagged()) {
                            break;
                        }
                        --currentIndex;
                        startArea = item;
                    }
                    // 向后扩展到单词结尾
                    index++;
                    // Going forward, a flagged printable item is included and ends the word; e.g.
                    // a hit on the first l of hello between spaces selects h through o.
                    while (index < size) {
                        PageItem item = areaList.get(index);
                        element = item.getElement();
                        if (!(element instanceof StyleItem)) {
                            break;
                        }
                        char ch = ((StyleItem) element).getChar();
                        if (ch <= 32 || ch >= 127) {
                            break;
                        }
                        if (item.isFlagged()) {
                            area = item;
                            break;
                        }
                        ++index;
                        area = item;
                    }
                } else {
                    startArea = area;
                }
            } else {
                startArea = area;
            }
        } else {
            area = endArea;
        }
        // Without a text hit startArea is null, so the method returns null and leaves the pairs
        // untouched.
        if (startArea == null || area == null) {
            return null;
        }

        // end is loaded first because start is then set from it, which leaves both points of a
        // pair on one position.
        outStartPair.end.position.set(startArea.getSource());
        outStartPair.start.position.set(outStartPair.end.position);
        outEndPair.end.position.set(area.getSource());
        outEndPair.start.position.set(outEndPair.end.position);
        // buildRange reads this selector's own pairs, so the result matches the out parameters
        // only when they are startPair and endPair, as updateSelection passes them.
        return buildRange();
    }


    /**
     * 选中坐标
     */
    public class SelectionRange {
        public SelectionPoint start;
        public SelectionPoint end;

        /**
         * Creates its own points and loads them with copyFrom, so the argument objects are not
         * kept.
         */
        public SelectionRange(SelectionPoint start, SelectionPoint end) {
            this.start = new SelectionPoint();
            this.end = new SelectionPoint();
            this.start.copyFrom(start);
            this.end.copyFrom(end);
        }
    }

    /**
     * 选中坐标对
     */
    public static final class CursorPair {
        public final SelectionPoint start = new SelectionPoint();
        public final SelectionPoint end = new SelectionPoint();

        /**
         * Only the start points are compared.
         */
        public boolean isBefore(CursorPair pair) {
            return start.compareTo(pair.start) < 0;
        }

    }


    /**
     * 选中坐标点
     * 内部是Position坐标
     */
    public static final class SelectionPoint extends AbstractPosition {
        public TextPosition position = new TextPosition();

        /**
         * Loads into the existing position with set rather than replacing the reference.
         */
        public void setPosition(TextPosition position) {
            this.position.set(position);
        }

        @Override
        public final int getElementIndex() {
            return position.getElementIndex();
        }

        @Override
        public final int getParagraphIndex() {
            return position.getParagraphIndex();
        }

        public TextPosition getPosition() {
            return position;
        }

        @Override
        public final int getCharIndex() {
            return position.getCharIndex();
        }

        public void copyFrom(SelectionPoint point) {
            this.position.set(point.getPosition());
        }
    }

    /**
     * 根据x/y值，在对应的数据中获取源数据
     */
    public PageItem findElement(ZLTextElementAreaArrayList source, int type, float before, float after) {
        // Pass one wants exact bounds: getLeft/getRight for type 0, getTop/getBottom for type 1.
        // Pass two takes an item whose getRight()..getBottom() holds after and whose getTop() is
        // greater than before.
        if (source.isEmpty()) {
            return null;
        }
        int size = source.size();
        PageItem result = null;
        for (int i = 0; i < size; i++) {
            PageItem item = source.get(i);
            if (type == 0 && item.getLeft() == before && after == item.getRight()) {
                result = item;
                break;
            }
            if (type == 1 && item.getTop() == before && after == item.getBottom()) {
                result = item;
                break;
            }
        }
        if (result == null) {
            for (int i = 0; i < size; i++) {
                PageItem item = source.get(i);
                if (after >= item.getRight() && after <= item.getBottom() && item.getTop() > before) {
                    result = item;
                    break;
                }
            }
        }
        if (result == null) {
            // As a fallback, type 0 takes the first item with after under its getBottom(); other
            // types take the last item with after at least its getRight() and before at least its
            // getTop().
            if (type == 0) {
                for (int i = 0; i < size; i++) {
                    PageItem item = source.get(i);
                    if (after < item.getBottom()) {
                        result = item;
                        break;
                    }
                }
            } else {
                for (int i = size - 1; i >= 0; i--) {
                    PageItem item = source.get(i);
                    if (after >= item.getRight() && before >= item.getTop()) {
                        result = item;
                        break;
                    }
                }
            }
        }
        // A match replaces range.start for type 0 and range.end otherwise, so range must be
        // non-null here or a NullPointerException is thrown.
        if (result != null) {
            SelectionPoint point = new SelectionPoint();
            point.setPosition(result.getSource());
            if (type == 0) {
                this.range.start = point;
            } else {
                this.range.end = point;
            }
        }
        return result;
    }

}
