package app.book.list;

import org.json.JSONObject;

/**
 * The user of a comment row of the book club lists: the CommentUser fields, with the user id also
 * kept as uid (the id the reply page is opened with).
 */
public class CommentUser2 extends CommentUser {

    public String uid;

    public CommentUser2(JSONObject json) {
        super(json);
    }

    @Override
    public void fillFields(JSONObject json) {
        super.fillFields(json);
        uid = userId;
    }
}
