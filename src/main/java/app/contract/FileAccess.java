/*
 * Gives a root path, checks whether paths exist and opens files as input streams.
 */
package app.contract;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface FileAccess {
    String getRootPath();

    boolean exists(String path);

    InputStream openStream(File file) throws IOException;
}
