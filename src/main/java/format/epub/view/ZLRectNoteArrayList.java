package format.epub.view;

import android.graphics.RectF;

import java.util.ArrayList;

/**
 * The screen rectangles of the notes (underlines/marks) drawn on a page; one list per cached page.
 */
public class ZLRectNoteArrayList extends ArrayList<RectF> {
}
