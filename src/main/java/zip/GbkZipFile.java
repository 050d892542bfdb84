package zip;

import org.apache.tools.zip.ZipFile;

import java.io.File;
import java.io.IOException;

/**
 * Zip archive whose entry names are decoded with the given charset (e.g. "gbk" for archives made on
 * Chinese Windows), instead of UTF-8.
 */
public class GbkZipFile extends ZipFile {

    public GbkZipFile(String path, String encoding) throws IOException {
        super(path, encoding);
    }

    public GbkZipFile(File file, String encoding) throws IOException {
        super(file, encoding);
    }
}
