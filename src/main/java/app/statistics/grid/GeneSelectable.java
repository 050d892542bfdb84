package app.statistics.grid;

import com.qq.reader.widget.stickygridview.StickyGridHeadersBaseAdapter;

/**
 * An adapter for the sticky-header grid (items grouped under headers).
 */
public interface GeneSelectable extends StickyGridHeadersBaseAdapter {
}
