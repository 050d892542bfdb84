/*
 * Finds which mark, in a list sorted by start point, contains a given offset.
 */
package app.reader.page;

import com.qq.reader.common.mark.Mark;

import java.util.List;

public class MarkIndexFinder {
    /**
     * Returns i where marks[i] start <= offset < marks[i+1] start; offset 0 gives 0 and any
     * unbracketed offset falls to the last index. With starts 0, 100, 250, offset 120 gives 1 and
     * offset 300 gives 2; an empty list gives -1 unless offset is 0.
     */
    public static int findIndex(List<Mark> marks, long offset) {
        int index;
        if (offset == 0L) {
            return 0;
        }
        for (index = 0; index < marks.size() - 1; ++index) {
            Mark mark = marks.get(index);
            Mark nextMark = marks.get(index+ 1);
            long markStartPoint = mark.getStartPoint();
            long nextMarkStartPoint = nextMark.getStartPoint();
            if (markStartPoint <= offset && offset < nextMarkStartPoint) {
                return index;
            }
        }
        return marks.size() - 1;
    }
}
