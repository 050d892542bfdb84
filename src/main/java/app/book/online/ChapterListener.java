package app.book.online;

/**
 * Told when the chapter directory of an online book changed.
 */
public interface ChapterListener {
    void onChaptersChanged(OnlineBook book);
}
