/*
 * Forwards mark loading, book-id checks and key lookups to an OnlineBookModel, passing the host's
 * Handler, or null when there is no host.
 */
package app.online.worker;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.cservice.onlineread.OnlineBookModel;

public class OnlineBookLoader {
    public OnlineBookSource model;
    public HandlerProvider host;

    public OnlineBookLoader(HandlerProvider host) {
        // Always an OnlineBookModel at construction; the field is public, so callers can replace
        // it.
        model = new OnlineBookModel();
        this.host = host;
    }

    public void requestMark(Mark mark, boolean justBuy) {
        if (host != null) {
            model.loadMark(mark, justBuy, host.getHandler());
        } else {
            model.loadMark(mark, justBuy, null);
        }
    }

    public boolean hasBook(long bid) {
        return model.hasBook(bid);
    }

    public String getBookKey() {
        return model.getKey();
    }
}
