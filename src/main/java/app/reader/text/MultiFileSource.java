/*
 * Exposes a MultiFile together with an integer index.
 */
package app.reader.text;

import com.qq.reader.talmero.fileparse.MultiFile;

public interface MultiFileSource {
    MultiFile getMultiFile();
    int getIndex();
}
