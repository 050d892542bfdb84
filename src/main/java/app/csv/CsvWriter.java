/*
 * Writes rows of strings as CSV text through a PrintWriter wrapped around the given Writer, one
 * row per writeNext call, each ended by lineEnd. Each non-null field is surrounded by quoteChar
 * when it is non-zero. Quote and escape characters inside a field are prefixed by escapeChar.
 */
package app.csv;

import java.io.Closeable;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.List;

public class CsvWriter implements Closeable {
   public Writer writer;
   public PrintWriter printWriter;
   public char separator;
   public char quoteChar;
   public char escapeChar;
   public String lineEnd;

   public CsvWriter(Writer writer, char separator, char quoteChar, char escapeChar) {
      this(writer, separator, quoteChar, escapeChar, "\n");
   }

   public CsvWriter(Writer writer, char separator, char quoteChar, char escapeChar, String lineEnd) {
      this.writer = writer;
      this.printWriter = new PrintWriter(writer);
      this.separator = separator;
      this.quoteChar = quoteChar;
      this.escapeChar = escapeChar;
      this.lineEnd = lineEnd;
   }

   public void writeAll(List<String[]> allLines) {
      for (String[] line : allLines) {
         this.writeNext(line);
      }

   }

   /**
    * A null row writes nothing, and a null field becomes an empty, unquoted field. With comma,
    * double quote and backslash, the row a, null, x"y comes out as "a",,"x\"y" followed by
    * lineEnd.
    */
   public void writeNext(String[] nextLine) {
      if (nextLine != null) {
         StringBuilder sb = new StringBuilder(128);

         for(int i = 0; i < nextLine.length; ++i) {
            if (i != 0) {
               sb.append(this.separator);
            }

            String nextElement = nextLine[i];
            if (nextElement != null) {
               if (this.quoteChar != 0) {
                  sb.append(this.quoteChar);
               }

               sb.append(needsQuoting(nextElement) ? escape(nextElement) : nextElement);
               if (this.quoteChar != 0) {
                  sb.append(this.quoteChar);
               }
            }
         }

         sb.append(this.lineEnd);
         this.printWriter.write(sb.toString());
      }
   }

   /**
    * Only strings containing the quote or the escape character go through escape; all others are
    * appended as they are.
    */
   public final boolean needsQuoting(String s) {
      return s.indexOf(this.quoteChar) != -1 || s.indexOf(this.escapeChar) != -1;
   }

   /**
    * When escapeChar is 0 nothing is prefixed, so the string is copied unchanged.
    */
   public StringBuilder escape(String s) {
      StringBuilder sb = new StringBuilder(128);

      for(int j = 0; j < s.length(); ++j) {
         char c = s.charAt(j);
         if (this.escapeChar != 0 && c == this.quoteChar) {
            sb.append(this.escapeChar).append(c);
         } else if (this.escapeChar != 0 && c == this.escapeChar) {
            sb.append(this.escapeChar).append(c);
         } else {
            sb.append(c);
         }
      }

      return sb;
   }

   public void flush() throws IOException {
      this.printWriter.flush();
   }

   /**
    * Flushing first pushes pending PrintWriter output to the writer before both are closed.
    */
   @Override
   public void close() throws IOException {
      this.flush();
      this.printWriter.close();
      this.writer.close();
   }
}
