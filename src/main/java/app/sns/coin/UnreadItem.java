package app.sns.coin;

/**
 * One entry of the profile settings list: its unread (new) count, title and the entry type that
 * the list click switches on. Entries built with checkUnread = true show the count / red dot.
 */
public class UnreadItem {

    public int mUnreadCount;
    public String mTitle;
    public int mType;
    public boolean mCheckUnread;

    public UnreadItem(int unreadCount, String title, int type) {
        this(unreadCount, title, type, false);
    }

    public UnreadItem(int unreadCount, String title, int type, boolean checkUnread) {
        mUnreadCount = unreadCount;
        mTitle = title;
        mType = type;
        mCheckUnread = checkUnread;
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }

    public void setUnreadCount(int count) {
        mUnreadCount = count;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getType() {
        return mType;
    }

    public boolean isCheckUnread() {
        return mCheckUnread;
    }

    public boolean hasUnread() {
        return mCheckUnread && mUnreadCount > 0;
    }
}
