/*
 * Names segment files by keeping the directory part of pathName and appending the file number with
 * a .qct extension; fileSize is ignored.
 */
package app.reader.text;

import app.engine.naming.PathNameProvider;

/**
 * 分段文件名规则生成
 */
public class QctNameResolver implements PathNameProvider {
    public String pathName;

    public QctNameResolver(String pathName) {
        this.pathName = pathName;
    }

    @Override
    public String resolveName(int fileNum, long fileSize) {
        // For "/books/a/book.txt" and fileNum 3 this gives "/books/a/3.qct"; a path with no slash
        // gives "3.qct".
        int bound = pathName.lastIndexOf('/') + 1;
        return pathName.substring(0, bound) + fileNum + ".qct";
    }
}
