package app.download.task;

import android.content.Context;
import android.text.TextUtils;

import com.qq.reader.bookhandle.download.task.book.ObtainDownloadUrlResult;
import com.qq.reader.bookhandle.download.task.book.ObtainDownloadUrlWorker;

/**
 * Asks the server, synchronously on the calling (worker) thread, for a book's download address
 * and writes the answer into the result: the full-book url, the trial url, or the buy url and
 * message when the book must be bought first.
 */
public class UrlFetchTask implements Runnable {

    private final Context context;
    private final DownloadUrlResult result;

    public UrlFetchTask(Context context, DownloadUrlResult result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public void run() {
        ObtainDownloadUrlResult answer = new ObtainDownloadUrlResult(result.getBookId());
        answer.setFormat(result.getFormat());
        answer.setChannel(result.channel);
        new ObtainDownloadUrlWorker(context, answer).run();
        result.setDownloadUrl(answer.getDownloadUrl());
        result.setTrialDownloadUrl(answer.getTrialDownurl());
        result.setErrorMsg(answer.getErrorMsg());
        if (!TextUtils.isEmpty(answer.getBuyUrl())) {
            result.buildBuyUrl(answer.getBuyUrl());
        }
    }
}
