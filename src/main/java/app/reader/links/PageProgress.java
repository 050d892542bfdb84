/*
 * Lets an object store and report a progress value as an int.
 */
package app.reader.links;

public interface PageProgress {
    void setProgress(int progress);

    int getProgress();
}
