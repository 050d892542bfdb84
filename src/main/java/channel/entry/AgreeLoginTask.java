/*
 * Login follow-up task that calls doAgreeOnMainThread on the card given at construction, but only
 * when the login result is 1.
 */
package channel.entry;

import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.module.bookstore.qnative.card.impl.BookClubCommentDetailCard;

public class AgreeLoginTask implements ILoginNextTask {
    public final BookClubCommentDetailCard card;

    public AgreeLoginTask(BookClubCommentDetailCard card) {
        this.card = card;
    }

    @Override
    public void doTask(int loginResult) {
        if (loginResult == 1) {
            this.card.doAgreeOnMainThread();
        }
    }
}
