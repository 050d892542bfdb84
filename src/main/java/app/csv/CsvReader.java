/*
 * Reads CSV records from a character stream. On the first read it discards a set number of leading
 * lines. Each physical line then goes to a CsvParser, and while the parser reports itself pending,
 * the fields of the following lines are appended to the same record. The hasMore flag turns false
 * at end of input and nothing sets it true again.
 */
package app.csv;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

public class CsvReader implements Closeable {
   public boolean hasMore;
   public BufferedReader reader;
   public CsvParser parser;
   /**
    * Lines dropped before the first record, taken from the constructor's line argument; 0 skips
    * nothing.
    */
   public int linesToSkip;
   public boolean headerSkipped;

   /**
    * Defaults are a comma separator, double-quote quoting, backslash escape, no skipped lines,
    * non-strict quotes and leading whitespace ignored.
    */
   public CsvReader(Reader reader) {
      this(reader, ',', '"', '\\');
   }

   public CsvReader(Reader reader, char separator, char quotechar, char escape) {
      this(reader, separator, quotechar, escape, 0, false);
   }

   public CsvReader(Reader reader, char separator, char quotechar, char escape, int line, boolean strictQuotes) {
      this(reader, separator, quotechar, escape, line, strictQuotes, true);
   }

   public CsvReader(Reader reader, char separator, char quotechar, char escape, int line, boolean strictQuotes, boolean ignoreLeadingWhiteSpace) {
      this.hasMore = true;
      this.reader = new BufferedReader(reader);
      this.parser = new CsvParser(separator, quotechar, escape, strictQuotes, ignoreLeadingWhiteSpace);
      this.linesToSkip = line;
   }

   /**
    * Skipping happens here, on the first call, not in the constructor; if the input has fewer
    * lines than linesToSkip, the extra reads just return null and this call returns null.
    */
   public final String nextLine() throws IOException {
      if (!this.headerSkipped) {
         for(int i = 0; i < this.linesToSkip; ++i) {
            this.reader.readLine();
         }

         this.headerSkipped = true;
      }

      String line = this.reader.readLine();
      if (line == null) {
         this.hasMore = false;
      }

      return !this.hasMore ? null : line;
   }

   /**
    * Returns null when no line remains, and returns the fields gathered so far if input ends while
    * the parser is still pending. For example, a line parsing to ["a","b"] with the parser
    * pending, then a line parsing to ["c"], yields ["a","b","c"].
    */
   public String[] readNext() throws IOException {
      String[] result = null;

      do {
         String nextLine = this.nextLine();
         if (!this.hasMore) {
            return result;
         }

         String[] r = this.parser.parseLine(nextLine);
         // A line that parses to no fields adds nothing, but the loop still follows the pending
         // flag.
         if (r.length > 0) {
            if (result == null) {
               result = r;
            } else {
               String[] t = new String[result.length + r.length];
               System.arraycopy(result, 0, t, 0, result.length);
               System.arraycopy(r, 0, t, result.length, r.length);
               result = t;
            }
         }
      } while(this.parser.isPending());

      return result;
   }

   @Override
   public void close() throws IOException {
      this.reader.close();
   }
}
