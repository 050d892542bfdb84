package app.engine.naming;

/**
 * Names the files a book is split into (e.g. the chapter files of a segmented book).
 */
public interface PathNameProvider {

    /**
     * Path of file number fileNum, which holds fileSize bytes.
     */
    String resolveName(int fileNum, long fileSize);
}
