/*
 * Declares callbacks, each taking a ReaderLayerPage, for a range's start, update and end.
 */
package app.reader.callback;

import lib.render.page.data.ReaderLayerPage;

public interface RangeListener {
    void onRangeStart(ReaderLayerPage page);
    void onRangeUpdate(ReaderLayerPage page);
    void onRangeEnd(ReaderLayerPage page);
}
