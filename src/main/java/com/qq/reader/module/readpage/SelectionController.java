package com.qq.reader.module.readpage;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import format.epub.view.ZLRectNoteArrayList;
import format.epub.view.ZLTextElementAreaArrayList;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the marks that lie over a drawn page: the selected text's highlight and the note marks.
 * The render hands it the page's element and note areas after it drew the page.
 */
public class SelectionController {
    private ZLTextElementAreaArrayList textAreas;
    private ZLRectNoteArrayList noteAreas;
    private final List<RectF> highlights = new ArrayList<>();
    private final Paint highlightPaint = new Paint();
    private float scrollOffsetY;

    public SelectionController() {
        highlightPaint.setColor(0x4D3F8EFC);
        highlightPaint.setStyle(Paint.Style.FILL);
    }

    /** Resets the scroll offset of the page drawn next. */
    public void initScrolledDrawDate() {
        scrollOffsetY = 0;
    }

    public void initRMarkViewLists(ZLTextElementAreaArrayList textAreaList, ZLRectNoteArrayList noteList) {
        this.textAreas = textAreaList;
        this.noteAreas = noteList;
    }

    public ZLTextElementAreaArrayList getTextAreas() {
        return textAreas;
    }

    public ZLRectNoteArrayList getNoteAreas() {
        return noteAreas;
    }

    /** Sets the highlighted rectangles of the selection (empty for none). */
    public void setHighlights(List<RectF> rects) {
        highlights.clear();
        if (rects != null) {
            highlights.addAll(rects);
        }
    }

    public void drawOnBitmapCanvas(Canvas canvas) {
        for (RectF rect : highlights) {
            canvas.drawRect(rect.left, rect.top + scrollOffsetY, rect.right, rect.bottom + scrollOffsetY,
                    highlightPaint);
        }
    }
}
