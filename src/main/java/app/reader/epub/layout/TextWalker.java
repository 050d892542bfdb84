/*
 * Walks the elements between two page positions, line by line, and calls back per word, paragraph
 * start and line break. The first line starts at the start offset, and the last line stops at the
 * end offset, inclusive.
 */
package app.reader.epub.layout;

import app.epub.layout.Element;
import app.epub.layout.ElementSource;
import app.epub.layout.StyleItem;
import app.epub.page.PageSource;
import app.reader.layer.PagePosition;

public abstract class TextWalker {

   public void walkRange(PageSource source, PagePosition start, PagePosition end) {
      int lineStart = start.getLine();
      int lineEnd = end.getLine();

      ElementSource line = ElementSource.create(source, lineStart);

      for(int l = lineStart; l <= lineEnd; l++) {
         int os = l == lineStart ? start.getOffset() : 0;
         int oe = l == lineEnd ? end.getOffset() : line.size() - 1;

         for(int o = os; o <= oe; o++) {
            Element element = line.get(o);

            // Only paragraph starts and StyleItem words produce callbacks; other elements are
            // passed over silently.
            if(element == Element.PARAGRAPH_START) {
               onSpace();
            } else if(element instanceof StyleItem) {
               onWord((StyleItem) element);
            }
         }

         // The newline callback and the move to the next line happen only between lines, so no
         // newline follows the last one.
         if(l < lineEnd) {
            onNewline();
            line = line.next();
         }
      }
   }

   public abstract void onNewline();

   public abstract void onWord(StyleItem item);

   public abstract void onSpace();

}
