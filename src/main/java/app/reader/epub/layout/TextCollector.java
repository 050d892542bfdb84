/*
 * Gathers the words seen by a TextWalker walk into one string: each word is copied from its item,
 * a space goes at paragraph starts and "\n" between lines.
 */
package app.reader.epub.layout;

import app.epub.layout.StyleItem;

public class TextCollector extends TextWalker {

   public final StringBuilder text;

   public TextCollector() {
      text = new StringBuilder();
   }


   @Override
   public void onWord(StyleItem item) {
      // Copies length chars starting at item.start, not item.offset.
      text.append(item.chars, item.start, item.length);
   }



   @Override
   public void onSpace() {
      text.append(" ");
   }


   @Override
   public void onNewline() {
      text.append("\n");
   }


   public String getText() {
      return text.toString();
   }

}
