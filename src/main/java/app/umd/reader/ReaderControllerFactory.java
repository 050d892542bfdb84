/*
 * Returns a new controller on each call: SpecialPageData for EPub books, PageReader otherwise.
 */
package app.umd.reader;

import app.reader.epub.layout.SpecialPageData;
import app.umd.reader.page.PageReader;

public final class ReaderControllerFactory {
    
    
    public static BaseReaderController createController(boolean isEPubBook){
	if(!isEPubBook){
	    return new PageReader();
	}else{
	    return new SpecialPageData();
	}
    }
    
}
