/*
 * Contract for writing an object's contents to a given output stream.
 */
package app.bookstore.rank;

import java.io.OutputStream;

public interface StreamSerializer {
  void serialize(OutputStream outputStream);
}
