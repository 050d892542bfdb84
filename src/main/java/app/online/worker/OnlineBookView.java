/*
 * Callbacks a screen implements to show an online book's loading: reset, the Mark, a read result
 * or error, file lists and toasts, plus a Context. The "With" variants also pass the OnlineWorker
 * that received the result.
 */
package app.online.worker;

import android.content.Context;

import com.qq.reader.bookhandle.online.ReadOnline;
import com.qq.reader.common.mark.Mark;

import java.util.List;

public interface OnlineBookView {
    void reset();

    void showMark(Mark mark);

    void showMarkWith(Mark mark, OnlineWorker receive);

    void showResult(Mark mark, ReadOnline.ReadOnlineResult result);

    void showResultWith(Mark mark, ReadOnline.ReadOnlineResult result, OnlineWorker receive);

    void showFiles(List<ReadOnline.ReadOnlineFile> files);

    void showError(Mark mark, ReadOnline.ReadOnlineResult result);

    void showToast(String message);

    Context getContext();

}
