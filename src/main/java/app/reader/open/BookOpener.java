/*
 * Opens a book for reading from an intent that carries a Mark under the extra
 * "com.qq.reader.mark". openBook picks a route from the Mark's type: type 2 goes to openTxtBook,
 * type 3 goes to openTebBook, and any other type does nothing. openTebBook reads the TEB trailer
 * from the file to set "fileencrypt", then hands off to the TXT route. openTxtBook may correct the
 * Mark's type or encoding from the detected file format, then always starts ReaderPageActivity.
 * openMark and openBookChecked are null-guarded entry points into openBook.
 */
package app.reader.open;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.reader.book.util.ResUtils;
import app.reader.common.format.detect.FileFormatDetector;

import com.qq.reader.bookhandle.R;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.drm.teb.TebReader;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.core.view.ReaderToast;
import com.tencent.mars.xlog.Log;

public class BookOpener {


    /**
     * 设置路线精排数据并打开书。
     */
    public static void openTebBook(Intent intent, Context context) {

        // Precondition: the intent must carry a Mark, because there is no null check here.
        // openBook checks this before it routes to this method.
        Mark bookContext = (Mark) intent.getParcelableExtra("com.qq.reader.mark");
        String bookPath = bookContext.getBookPath();

        Log.d("路线精排。。。。。。。。", bookPath);
        // If nothing remains to download, the trailer of the file on disk decides how to open it.
        // Otherwise the trial copy is read as TXT with fileencrypt set to 0.
        if (!bookContext.epubNeedDownload()) {
            Log.d("路线精排版下载完成。。。。。。。。", bookPath);

            TebReader.TebTrailer tebTrailer = TebReader.readTebTrailer(bookPath);
            // An unreadable trailer ends the call quietly, with no activity started and no toast.
            if (tebTrailer == null) {
                return;
            }
            int encryptedType = tebTrailer.getEncrypted_type();
            int tebBookType = tebTrailer.getTeb_book_type();
            // "fileencrypt" is only written when the encrypted type is 0. Any other value leaves
            // whatever extra the intent already carried.
            if (encryptedType == 0) {
                intent.putExtra("fileencrypt", encryptedType);
            }
            // 仅 101 类型按 TXT 打开，其余类型提示无法识别
            if (tebBookType == 101) {
                openTxtBook(intent, context);
            } else {
                ReaderToast.makeText(context, ResUtils.getString(R.string.unrecognized_file_format), Toast.LENGTH_SHORT).show();
                Log.e("OpenBook", ResUtils.getString(R.string.unrecognized_file_format) + tebBookType);
            }
        } else {
            Log.d("路线精排试读版。。。。。。。。", bookPath);
            /**直接用txt解密，读试读版*/
            intent.putExtra("fileencrypt", 0);
            openTxtBook(intent, context);
        }
    }


    /**
     * 设置TXT数据并打开书
     */
    public static void openTxtBook(Intent intent, Context context) {
        Log.d("路线TXT。。。。。。", "。。。。。。。。");
        Mark bookContext = (Mark) intent.getParcelableExtra("com.qq.reader.mark");
        // Type 2 with encoding 101: if the detector returns 1, the Mark is retyped to 3 and
        // fileencrypt is taken from the trailer. Otherwise its encoding is reset to -1. Both
        // outcomes persist the Mark and put it back into the intent, so the reader sees the
        // change.
        if (bookContext.getType() == 2 && bookContext.getEncoding() == 101) {
            if (FileFormatDetector.detect(bookContext.getBookPath()) == 1) {
                bookContext.setType(3);
                TebReader.TebTrailer tebTrailer = TebReader.readTebTrailer(bookContext.getBookPath());
                if (tebTrailer != null) {
                    int encryptedType = tebTrailer.getEncrypted_type();
                    if (encryptedType == 0) {
                        intent.putExtra("fileencrypt", encryptedType);
                    }
                }
                BookmarkHandle.getInstance().saveMark(bookContext, true);
            } else {
                bookContext.setEncoding(-1);
                BookmarkHandle.getInstance().saveMark(bookContext, true);
            }
            intent.putExtra("com.qq.reader.mark", bookContext);
        } else if (bookContext.getType() == 1
                && bookContext.getEncoding() == 101) {
            // Type 1 with encoding 101 only drops the encoding to -1 when detection returns 0.
            // This change is not saved to the bookmark store.
            if (FileFormatDetector.detect(bookContext.getBookPath()) == 0) {
                bookContext.setEncoding(-1);
                intent.putExtra("com.qq.reader.mark", bookContext);
            }
        }
        // Reached on every path through this method, so the reader always starts.
        intent.setClassName(context.getPackageName(), "com.qq.reader.activity.ReaderPageActivity");
        context.startActivity(intent);
    }


    public static void openBook(Intent intent, Context context) {
        if (intent == null || context == null)
            return;
        Mark bookContext = (Mark) intent.getParcelableExtra("com.qq.reader.mark");
        if (bookContext == null) {
            ToastUtils.showToast_Short(
                    context, R.string.lack_bookinfo_unable_read);
            return;
        }
        // Types other than 2 and 3 return with no feedback to the user.
        switch (bookContext.getType()) {
            case 2:
                openTxtBook(intent, context);
                break;
            case 3:
                openTebBook(intent, context);
                break;
            default:
                break;
        }
    }


    public static void openBookChecked(Intent intent, Context context) {
        if (intent == null || context == null)
            return;
        openBook(intent, context);
    }

    /**
     * Opens the book whose Mark is in intent ("com.qq.reader.mark"), as openBook does.
     */
    public static void openMark(Intent intent, Context context) {
        openBookChecked(intent, context);
    }
}
