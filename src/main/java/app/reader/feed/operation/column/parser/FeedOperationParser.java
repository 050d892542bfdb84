package app.reader.feed.operation.column.parser;

import bookstore.column.entry.ColumnItem;
import bookstore.column.entry.NewUserItem;
import bookstore.column.entry.OldUserItem;
import bookstore.column.entry.SloganColumnItem;

import com.qq.reader.module.feed.model.FeedOperationModelStyle2;
import com.qq.reader.module.feed.model.FeedOperationModelStyle6;

import org.json.JSONObject;

/**
 * Builds the operation column of a feed card from its JSON: the column type whose ui style
 * ("uistyle") matches, or null.
 */
public final class FeedOperationParser {
    private FeedOperationParser() {
    }

    public static ColumnItem parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        ColumnItem[] candidates = {new SloganColumnItem(), new FeedOperationModelStyle2(), new NewUserItem(),
                new OldUserItem(), new FeedOperationModelStyle6()};
        for (ColumnItem candidate : candidates) {
            ColumnItem item = candidate.parse(json);
            if (item != null) {
                return item;
            }
        }
        return null;
    }
}
