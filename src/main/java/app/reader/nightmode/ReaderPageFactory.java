/*
 * Chooses the page renderer for a reader controller: controllers that also implement
 * SpecialPageData get an EpubPageView, and all others get a SimpleReaderPage that receives the
 * flag.
 */
package app.reader.nightmode;

import android.content.Context;

import app.umd.reader.BaseReaderController;
import app.reader.epub.layout.SpecialPageData;
import reader.page.epub.EpubPageView;

public class ReaderPageFactory {
    public static PageRenderer createPage(Context context,BaseReaderController readerController, boolean flag) {
        if(readerController instanceof SpecialPageData){
            return new EpubPageView(context,readerController);
        }else{
            return new SimpleReaderPage(context,readerController, flag);
        }
    }
}
