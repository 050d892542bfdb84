/*
 * Chooses the page paint context by book core type: an EPub core gets the EPub context, and any
 * other core, null included, gets the text context with the landscape flag.
 */
package com.qq.reader.module.readpage;

import android.content.Context;

import com.qq.reader.talmero.kernel.QBookCore;
import com.qq.reader.talmero.kernel.epublib.QBookCoreEPub;

import format.epub.view.PagePaintContextForEPub;

public class ReaderPaintFactory {
    public static PagePaintContext makeReaderPaintContext(Context context, QBookCore bookCore, boolean isHorizontalScreen) {
        if (bookCore instanceof QBookCoreEPub) {
            return new PagePaintContextForEPub(context, bookCore);
        } else {
            return new PagePaintContextForText(context, bookCore, isHorizontalScreen);
        }
    }
}
