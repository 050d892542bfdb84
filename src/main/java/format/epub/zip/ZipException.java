package format.epub.zip;

import java.io.IOException;

/** A zip archive that cannot be read (bad record, unsupported method, missing entry). */
public class ZipException extends IOException {

    public ZipException(String message) {
        super(message);
    }
}
