package app.bookstore.authorcat;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.SingleCommentCard;
import com.qq.reader.module.bookstore.qnative.card.impl.SingleReplyCard;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A comment page that loads by floor: floorIndex is the floor to start from and floorNext how many
 * floors to take (negative = upwards). The fragment allows loading more only while pageState is
 * PAGE_STATE_NORMAL. The answer's "comment" is shown on a comment card, each of its "replylist" on a reply card.
 */
public abstract class BaseCommentPage extends CommentBasePage {

    public static final int PAGE_STATE_NORMAL = 0;
    public static final int PAGE_STATE_END = 1;

    public int floorIndex = Integer.MAX_VALUE;
    public int floorNext = 20;
    public int pageState = PAGE_STATE_NORMAL;
    /** The last answer carried a non-zero server code: the load failed on the server side. */
    public boolean hasError;

    public BaseCommentPage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void parseResponse(org.json.JSONObject json) {
        hasError = json != null && json.optInt("code", 0) != 0;
        super.parseResponse(json);
    }

    @Override
    public void buildCards(JSONObject json) {
        JSONObject comment = json.optJSONObject("comment");
        if (comment != null) {
            addCommentCard(new SingleCommentCard(comment.optString("id")), comment);
        }
        JSONArray replies = json.optJSONArray("replylist");
        for (int i = 0; replies != null && i < replies.length(); i++) {
            addCommentCard(new SingleReplyCard(replies.optJSONObject(i).optString("id")), replies.optJSONObject(i));
        }
        super.buildCards(json);
    }

    private void addCommentCard(BaseCard card, JSONObject json) {
        card.setEventListener(getEventListener());
        if (card.fillData(json)) {
            addCard(card);
        }
    }
}
