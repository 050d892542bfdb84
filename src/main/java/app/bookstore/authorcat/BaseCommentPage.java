package app.bookstore.authorcat;

import android.os.Bundle;

/**
 * A comment page that loads by floor: floorIndex is the floor to start from and floorNext how many
 * floors to take (negative = upwards). The fragment allows loading more only while pageState is
 * PAGE_STATE_NORMAL.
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
}
