/*
 * Gives every OnlineBookView callback except getContext an empty body, so a subclass overrides
 * only the ones it needs. getContext has no body here, so the class stays abstract and each
 * subclass must supply it.
 */
package app.online.worker;

import com.qq.reader.bookhandle.online.ReadOnline;
import com.qq.reader.common.mark.Mark;

import java.util.List;

public abstract class OnlineBookViewAdapter implements OnlineBookView {
    @Override
    public void reset() {

    }

    @Override
    public void showMark(Mark mark) {

    }

    @Override
    public void showMarkWith(Mark mark, OnlineWorker receive) {

    }

    @Override
    public void showResult(Mark mark, ReadOnline.ReadOnlineResult result) {

    }

    @Override
    public void showResultWith(Mark mark, ReadOnline.ReadOnlineResult result, OnlineWorker receive) {

    }

    @Override
    public void showFiles(List<ReadOnline.ReadOnlineFile> files) {

    }

    @Override
    public void showError(Mark mark, ReadOnline.ReadOnlineResult result) {

    }


    @Override
    public void showToast(String message) {

    }

}
