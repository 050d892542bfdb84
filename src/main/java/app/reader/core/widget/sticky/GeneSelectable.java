package app.reader.core.widget.sticky;

import com.qq.reader.widget.stickygridview.StickyGridHeadersBaseAdapter;

/**
 * A sticky-header grid adapter described by sections: getSectionCount sections, section i holding
 * getItemType(i) items under the header drawn by getHeaderView.
 */
public interface GeneSelectable extends StickyGridHeadersBaseAdapter {

    /** Number of items in the section. */
    int getItemType(int section);

    int getSectionCount();

    @Override
    default int getCountForHeader(int header) {
        return getItemType(header);
    }

    @Override
    default int getNumHeaders() {
        return getSectionCount();
    }
}
