/*
 * Base class for byte-level readers of a book file. Subclasses supply sequential reads, seeking
 * and string extraction, while this class holds the shared buffer and position fields and reports
 * the size from the BookState's file info.
 */
package reader.page.decode;

import app.reader.text.BookState;

import java.io.IOException;

public abstract class TextByteSource
{
   public long bytePosition; 
   public int currentIndex;
   public int readCount;
   public int bufferSize;
   public byte[] buffer;
   
   public BookState source;
   public String fileName;
   
   public TextByteSource(BookState source,String fileName)
   {
      super();
      // Before any read, readCount is 0 and currentIndex is -1.
      this.readCount = 0;
      this.currentIndex = -1;
      this.source = source;
      this.fileName = fileName;
   }
   
   public int getCurrentIndex()
   {
      return this.currentIndex;
   }
   
   public long getSize()
   {
      return this.source.getFileInfo().getLength();
   }
   
   /**
    * Reads the next byte.
    * @throws IOException
    */
   public abstract byte readByte() throws IOException ;
   
   public abstract long getPosition();
   
   public abstract String readString(long startPosition, long length,
         long resultLength);
   
   public abstract void reset();
   
   public abstract long skipBytes(long offset);
   public abstract long seekTo(long offset);
}
