/*
 * Wraps an EPUB file as a reading source: the constructor builds the book from path and size, and
 * the parsed model held in mBookModel supplies the text model, total text length and paragraph
 * count. Cache checks and deletion derive a per-book directory under the EPUB cache root from the
 * full path's hashCode plus the book's short name. release drops the model and then clears the
 * static resource, file, engine and style caches.
 */
package com.qq.reader.talmero.kernel.epublib;

import com.qq.reader.bookhandle.define.BookConstant;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.talmero.fileparse.ISource;
import com.qq.reader.talmero.utils.CommonUtils;
import com.tencent.mars.xlog.Log;

import format.epub.common.book.BookEPub;
import format.epub.common.bookmodel.BookModel;
import format.epub.common.cache.FileCache;
import format.epub.common.cache.ResourceCache;
import format.epub.common.text.model.TextModel;
import format.epub.engine.EngineCache;
import format.epub.view.StyleElement;
import format.epub.view.ViewInitializer;

import java.io.File;

public class EPubInput extends ISource {
    /**
     * Null after release; getTextModel checks for that, but getTextLength and getParagraphsNumber
     * dereference it directly, so they need a loaded model.
     */
    BookModel mBookModel;
    /**
     * Reported as-is by isDataReady; starts false.
     */
    boolean isParseOk = false;

    public EPubInput(String filePath, long fileSize) {
        mCurBook = BookEPub.createBookForFile(filePath, fileSize);
    }

    @Override
    public boolean isDataReady() {
        return isParseOk;
    }

    public TextModel getTextModel() {
        return mBookModel != null ? mBookModel.textModel : null;
    }
    
    @Override
    public long getLength() {
        // mCurBook was created as a BookEPub in the constructor, so this cast holds unless the
        // inherited field is reassigned.
        return ((BookEPub) mCurBook).getLength();
    }
    
    /**
     * 返回总长度（截至最后一个段落）
     */
    public long getTextLength() {
        // The offset reported for the last paragraph index is taken as the total; with 120
        // paragraphs it asks for index 119.
        return mBookModel.textModel.getTextLength(mBookModel.textModel.getParagraphsNumber() - 1);
    }
    
    /**
     * 获取段落数
     */
    public int getParagraphsNumber() {
        return mBookModel.textModel.getParagraphsNumber();
    }

    @Override
    public ISource copy() {
        return this;
    }

    public boolean hasCache(String mBookPath) {
        String bookFileName = mBookPath;
        // Keeps only the part after the last '/', so /sdcard/books/a.epub gives a.epub; a path
        // without '/' is used whole.
        int i = mBookPath.lastIndexOf('/');
        if (i != -1) {
            bookFileName = mBookPath.substring(i+1);
        }
        // 缓存目录名由完整路径的 hashCode 与书名组成
        String mBookName = BookConstant.BOOKCACHE_EPUB + mBookPath.hashCode() + CommonUtils.getBookShortName(bookFileName) + "/newmodel.t";
        // hashCode can be negative, which puts a '-' in the directory name; a null result from
        // getAccessFileOrNull counts as no cache.
        File cacheFile = FileUtils.getAccessFileOrNull(mBookName);
        return ((cacheFile != null) && cacheFile.exists());
    }

    public void delCache(String mBookPath) {
        String bookCacheFileName = "";
        String bookFileName = mBookPath;
        int i = mBookPath.lastIndexOf('/');
        if (i != -1) {
            bookFileName = mBookPath.substring(i+1);
        }
        // Built the same way as in hasCache, so the two must stay in step; here the whole
        // directory is handed to FileUtils.clear, not just newmodel.t.
        bookCacheFileName = BookConstant.BOOKCACHE_EPUB + mBookPath.hashCode() + CommonUtils.getBookShortName(bookFileName) + "/";
        if(bookCacheFileName != null){
            FileUtils.clear(new File(bookCacheFileName));
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        Log.e("EPubInput", "release");
         // The model is released before its text model is cleared and the field nulled, so a
         // second release call skips this block.
         if (mBookModel != null) {
             mBookModel.release();
             mBookModel.textModel.clear();
             mBookModel = null;
         }
        // These static caches are cleared whether or not a model was ever loaded.
        ResourceCache.clearAll();
        FileCache.clearAll();
        EngineCache cache = (EngineCache) EngineCache.getInstance();
        if(cache != null)
            cache.clear();
        ViewInitializer.reset();
        format.epub.view.style.StyleSheetCache.clear();
        format.epub.engine.EngineResources.release();
        StyleElement.releaseAll();
    }

    @Override
    public boolean close() {
        return false;
    }
    
    @Override
    public boolean isJustRePaint() {
        return true;
    }
}
