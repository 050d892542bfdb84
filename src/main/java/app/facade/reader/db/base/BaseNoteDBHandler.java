package app.facade.reader.db.base;

import com.qq.reader.core.db.SDSQLiteOpenHelper;

/**
 * Access to a notes database kept per account.
 */
public abstract class BaseNoteDBHandler {

    /** Whether the account's notes database holds a record of the book. */
    public abstract boolean checkBookExist(String accountName, long bookId);

    /** A new helper for the account's notes database; the caller closes it. */
    public abstract SDSQLiteOpenHelper getDBHelper(String accountName);
}
