/*
 * Holds page data for the reader. Subclasses supply loading, page lookup, positions and text. This
 * base keeps the current display mode index and a list of range listeners, and locates a position
 * relative to the visible page. Each notify method passes the given layer to every registered
 * listener in the order the listeners were added.
 */
package app.umd.reader;

import app.reader.callback.RangeListener;
import app.reader.text.BookPart;
import lib.render.page.data.ReaderLayerPage;
import app.talmero.kernel.position.TextPosition;

import java.util.ArrayList;
import java.util.List;

public abstract class ReaderDataModel {

	public abstract boolean isBusy();

	public abstract void release();

	public abstract boolean isLoaded();

	public abstract TextPosition getPositionAt(double offset);

	public abstract int getPageIndex(float y);

	public abstract int toPageIndex(float y);

	public void onIndexChanged(int idx) {}

	public abstract String getRangeText(TextPosition start, TextPosition end);

	public abstract void load();

	public abstract IntPair getPageRange();

	public abstract String getTitle();

	public abstract TextPosition getEndPosition();

	public abstract boolean hasNextPage();

	public abstract void setSource(BookPart p);

	public abstract Double getProgressPercent();

	/**
	 * 
	 * @return 第一页页码
	 */
	public abstract int getFirstPage();

	/**

	 * @return 最后页页码
	 */
	public abstract int getLastPage();

	public IntPair pageRange = new IntPair();
	public TextPosition textPosition = new TextPosition();
	/**
	 * Stays -1 until setCurrentIndex is called; BaseReaderController.setDisplayMode treats -1 as
	 * meaning no mode yet.
	 */
	public int currentIndex = -1;

	public List<RangeListener> listeners = new ArrayList<RangeListener>();

	public boolean addListener(RangeListener l) {
		// Duplicates are kept, so a listener added twice is called twice for each event.
		return listeners.add(l);
	}

	public void notifyRangeChanged(ReaderLayerPage layer) {
		for (RangeListener l : listeners) {
			// Calls onRangeEnd on every listener.
			l.onRangeEnd(layer);
		}
	}

	public void notifyRangeRemoved(ReaderLayerPage layer) {
		for (RangeListener l : listeners) {
			// Calls onRangeUpdate on every listener.
			l.onRangeUpdate(layer);
		}
	}

	public void notifyRangeAdded(ReaderLayerPage layer) {
		for (RangeListener l : listeners) {
			// Calls onRangeStart on every listener.
			l.onRangeStart(layer);
		}
	}

	/**
	 * 比对当前位置，判断选区是否在当前页内
	 * 
	 * @param sel
	 *            选区
	 * @return 0 在当前页内（或页边界未知），-1 在当前页之前，1 在当前页之后
	 */
	public int comparePosition(TextPosition sel) {
		TextPosition start = getStartPosition();
		TextPosition end = getEndPosition();
		if (start == null || end == null) {
			return 0;
		}
		// The page range is half-open: start counts as inside, but a selection equal to end
		// returns 1, as if it were after the page.
		if ((start.compareTo(sel) <= 0) && (end.compareTo(sel) > 0)) {
			return 0;
		} else if (start.compareTo(sel) > 0) {
			return -1;
		}
		return 1;
	}

	public abstract TextPosition getStartPosition();

	public abstract ReaderLayerPage getSelection();

	public abstract ReaderLayerPage getSelectedRange();

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void onReset() {

	}
}
