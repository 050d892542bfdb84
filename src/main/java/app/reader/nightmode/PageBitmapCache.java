/*
 * Keeps a fixed number of rendered page bitmaps. Each slot pairs a Bitmap with the PageIndex it
 * shows and with that page's text-element, note, hit-area and PageElements data. Slots are matched
 * by PageIndex identity; on a miss, findFreeSlot picks an empty slot or one not showing the
 * current page, and the attached PageRenderer draws into it. loadPage also makes the chosen slot's
 * lists the ones the getters return, so hit testing follows the last loaded page. setPageSize must
 * give a non-zero size before the first render, because bitmaps are created lazily at pageWidth by
 * pageHeight.
 */
package app.reader.nightmode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.reader.hit.HitAreaList;

import com.qq.reader.talmero.kernel.PageIndex;
import format.epub.view.ZLRectNoteArrayList;

import format.epub.view.ZLTextElementAreaArrayList;

public class PageBitmapCache {
    public final PageRenderer renderer;
    /**
     * Replaced by the constructor's pageNum; every per-slot array has this length.
     */
    public int bitmapCount = 2;
    public Bitmap[] bitmaps = null;
    public PageIndex[] pageIndexes = null;
    public ZLTextElementAreaArrayList[] elementAreas = null;
    /**
     * The current lists alias one slot's entries rather than copying them, and are set by loadPage
     * or drawPage.
     */
    public ZLTextElementAreaArrayList elementArea = null;
    public ZLRectNoteArrayList[] noteAreas = null;
    public ZLRectNoteArrayList noteArea = null;
    public HitAreaList[] pageInfos = null;
    public HitAreaList pageInfo = null;
    public PageElements[] pageElementsArray = null;
    public PageElements pageElements;
    public int pageHeight;
    public int pageWidth;

    public PageRenderer getRenderer() {
        return this.renderer;
    }

    public PageElements getPageElements() {
        return this.pageElements;
    }

    public HitAreaList getPageInfo() {
        return this.pageInfo;
    }

    public ZLRectNoteArrayList getNoteArea() {
        return this.noteArea;
    }

    public ZLTextElementAreaArrayList getElementArea() {
        return this.elementArea;
    }

    /**
     * Frees every bitmap's pixel memory and forgets every index, so the next load allocates and
     * renders again; the per-slot lists are kept.
     */
    public void recycleBitmaps() {
        for (int i = 0; i < this.bitmapCount; i++) {
            if (this.bitmaps[i] != null) {
                this.bitmaps[i].recycle();
            }
            this.bitmaps[i] = null;
        }
        System.gc();
        clearPageIndexes();
    }

    public void clearPageIndexes() {
        for (int i = 0; i < this.bitmapCount; i++) {
            this.pageIndexes[i] = null;
        }
    }

    /**
     * A zero or unchanged size keeps the bitmaps, but the indexes are cleared in every case, so
     * the next load renders again. Example: 1080x1920 after 720x1280 recycles every bitmap, and
     * the next load allocates at 1080x1920.
     */
    public void setPageSize(int width, int height) {
        if (!(width == 0 || height == 0 || (this.pageWidth == width && this.pageHeight == height))) {
            this.pageWidth = width;
            this.pageHeight = height;
            for (int i = 0; i < this.bitmapCount; i++) {
                if (this.bitmaps[i] != null) {
                    this.bitmaps[i].recycle();
                }
                this.bitmaps[i] = null;
            }
            System.gc();
        }
        clearPageIndexes();
    }

    public Bitmap getPageBitmap(PageIndex index) {
        return loadPage(index, 0);
    }

    /**
     * Renders into the slot already holding index, or else a free slot. It does not fill the
     * slot's hit lists or change the current-page fields the getters return.
     */
    public Bitmap renderPage(PageIndex index) {
        int slot = -1;
        for (int i = 0; i < this.bitmapCount; i++) {
            if (this.pageIndexes[i] == index) {
                slot = i;
                break;
            }
        }
        if (slot < 0) {
            slot = findFreeSlot(index);
        }
        this.pageIndexes[slot] = index;
        if (this.bitmaps[slot] == null) {
            // RGB_565 uses two bytes per pixel, half of ARGB_8888, and has no alpha channel.
            this.bitmaps[slot] = Bitmap.createBitmap(this.pageWidth, this.pageHeight, Bitmap.Config.RGB_565);
        }
        this.renderer.renderBitmap(this.bitmaps[slot], index);
        return this.bitmaps[slot];
    }

    /**
     * Returns null when no slot holds index.
     */
    public PageElements getPageElementsFor(PageIndex index) {
        for (int i = 0; i < this.bitmapCount; i++) {
            if (this.pageIndexes[i] == index) {
                return this.pageElementsArray[i];
            }
        }
        return null;
    }

    // Prefers an empty slot, otherwise any slot not holding the current page
    public final int findFreeSlot(PageIndex toAvoid) {
        // Throws when every slot holds PageIndex.current. With two slots holding next and current,
        // the first loop finds no empty slot and the second returns slot 0.
        int i;
        for (i = 0; i < this.bitmapCount; i++) {
            if (this.pageIndexes[i] == null) {
                return i;
            }
        }
        for (i = 0; i < this.bitmapCount; i++) {
            if (this.pageIndexes[i] != PageIndex.current) {
                return i;
            }
        }
        throw new RuntimeException("That's impossible");
    }

    public boolean hasPage(PageIndex index) {
        for (int i = 0; i < this.bitmapCount; i++) {
            if (this.pageIndexes[i] == index) {
                return true;
            }
        }
        return false;
    }

    /**
     * A hit returns the cached bitmap without rendering again; a miss claims a slot, clears its
     * lists and renders into it. In both cases the slot's lists become the current ones.
     * hasbottomPadding is passed straight to the renderer.
     */
    public Bitmap loadPage(PageIndex index, int hasbottomPadding) {
        int i;
        for (i = 0; i < this.bitmapCount; i++) {
            if (index == this.pageIndexes[i]) {
                this.elementArea = this.elementAreas[i];
                this.noteArea = this.noteAreas[i];
                this.pageInfo = this.pageInfos[i];
                this.pageElements = this.pageElementsArray[i];
                return this.bitmaps[i];
            }
        }
        i = findFreeSlot(index);
        this.pageIndexes[i] = index;
        if (this.bitmaps[i] == null) {
            this.bitmaps[i] = Bitmap.createBitmap(this.pageWidth, this.pageHeight, Bitmap.Config.RGB_565);
            System.gc();
        }
        if (this.elementAreas[i] == null) {
            this.elementAreas[i] = new ZLTextElementAreaArrayList();
        } else {
            this.elementAreas[i].clear();
        }
        if (this.noteAreas[i] == null) {
            this.noteAreas[i] = new ZLRectNoteArrayList();
        } else {
            this.noteAreas[i].clear();
        }
        if (this.pageInfos[i] == null) {
            this.pageInfos[i] = new HitAreaList();
        } else {
            this.pageInfos[i].clearAreas();
        }
        // An existing PageElements is passed to the renderer as it is, without being cleared here.
        if (this.pageElementsArray[i] == null) {
            this.pageElementsArray[i] = new PageElements();
        }
        this.renderer.renderBitmapWithElements(this.bitmaps[i], index, this.elementAreas[i], this.noteAreas[i], this.pageInfos[i], this.pageElementsArray[i], hasbottomPadding);
        this.elementArea = this.elementAreas[i];
        this.noteArea = this.noteAreas[i];
        this.pageInfo = this.pageInfos[i];
        this.pageElements = this.pageElementsArray[i];
        return this.bitmaps[i];
    }

    /**
     * Draws straight onto the caller's canvas using slot 0's lists. It does not record index in
     * pageIndexes, and only the element and note areas become current.
     */
    public Bitmap drawPage(Canvas canvas, PageIndex index) {
        if (this.elementAreas[0] == null) {
            this.elementAreas[0] = new ZLTextElementAreaArrayList();
        } else {
            this.elementAreas[0].clear();
        }
        if (this.noteAreas[0] == null) {
            this.noteAreas[0] = new ZLRectNoteArrayList();
        } else {
            this.noteAreas[0].clear();
        }
        this.renderer.drawToCanvas(canvas, index, this.elementAreas[0], this.noteAreas[0]);
        this.elementArea = this.elementAreas[0];
        this.noteArea = this.noteAreas[0];
        return this.bitmaps[0];
    }

    /**
     * Relabels rather than renders again: each filled slot's index moves one step, to
     * getPrevious() when forward is true and to getNext() otherwise, so its bitmap is reused under
     * the new label.
     */
    public void shiftPages(boolean forward) {
        for (int i = 0; i < this.bitmapCount; i++) {
            if (this.pageIndexes[i] != null) {
                if (forward) {
                    this.pageIndexes[i] = this.pageIndexes[i].getPrevious();
                } else {
                    this.pageIndexes[i] = this.pageIndexes[i].getNext();
                }
            }
        }
    }

    /**
     * Frees only the first slot holding index, and keeps its bitmap for reuse.
     */
    public void clearPage(PageIndex index) {
        for (int i = 0; i < this.bitmapCount; i++) {
            if (this.pageIndexes[i] == index) {
                this.pageIndexes[i] = null;
                return;
            }
        }
    }

    public PageBitmapCache(PageRenderer renderer, int pageNum) {
        this.renderer = renderer;
        // Gives the renderer a back-reference to this cache before the slot arrays exist.
        this.renderer.attachCache(this);
        this.bitmapCount = pageNum;
        this.bitmaps = new Bitmap[this.bitmapCount];
        this.pageIndexes = new PageIndex[this.bitmapCount];
        this.elementAreas = new ZLTextElementAreaArrayList[this.bitmapCount];
        this.noteAreas = new ZLRectNoteArrayList[this.bitmapCount];
        // The current element and note lists start empty, while pageInfo and pageElements stay
        // null until the first loadPage.
        this.elementArea = new ZLTextElementAreaArrayList();
        this.noteArea = new ZLRectNoteArrayList();
        this.pageInfos = new HitAreaList[this.bitmapCount];
        this.pageElementsArray = new PageElements[this.bitmapCount];
        clearPageIndexes();
    }
}
