/*
 * Callback that ReaderManager runs when a book's page count finishes.
 */
package app.reader.render;

public interface LoadListener {
    void onLoaded();
}
