/*
 * Splits text marked with bracket tags such as b, color, size, url, img and bookid into a flat
 * list of RichTextItem runs, each carrying the style in force where its text appeared.
 * parseToDataNode scans the characters once, keeping the pending run in one CharStack and unclosed
 * opening brackets in another. getElementType classifies each bracketed label, and createNode
 * snapshots the current style whenever a tag ends a run. A style kind cannot be opened twice at
 * once; a repeated opening tag stays in the text.
 */
package com.qq.reader.common.utils;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class RichTextParser {
   public static final int LABEL_TYPE_COLOR = 1;
   public static final int LABEL_TYPE_SIZE = 2;
   public static final int LABEL_TYPE_BOLD = 3;
   public static final int LABEL_TYPE_IMG = 7;
   public static final int LABEL_TYPE_COLOR_END = 4;
   public static final int LABEL_TYPE_SIZE_END = 5;
   public static final int LABEL_TYPE_BOLD_END = 6;
   public static final int LABEL_TYPE_IMG_END = 8;
   public static final int LABEL_TYPE_URL = 9;
   public static final int LABEL_TYPE_URL_END = 10;
   public static final int LABEL_TYPE_BOOKID = 11;
   public static final int LABEL_TYPE_BOOKID_END = 12;
   public static final int LABEL_TYPE_ILLEGAL = -1;
   /**
    * Values stored in RichTextItem.type: 0 for ordinary text, 1 for text between img tags, 2 for
    * text between bookid tags.
    */
   public static final int NODE_TYPE_TEXT = 0;
   public static final int NODE_TYPE_IMG = 1;
   public static final int NODE_TYPE_BOOK = 2;
   public static final char META_LEFT = 91;
   public static final char META_RIGHT = 93;
   public static final String LABEL_COLOR = "color";
   public static final String LABEL_BOLD = "b";
   public static final String LABEL_SIZE = "size";
   public static final String LABEL_URL = "url";
   public static final String LABEL_IMG = "img";
   public static final String LABEL_BID = "bookid";

   /**
    * Takes a label without its brackets and returns a LABEL_TYPE_ value; e.g. "color=#fff" gives
    * 1, "/b" gives 6, and "bold" gives -1 because only the exact label b counts as bold.
    */
   public static int getElementType(String ele) {
      // Each label is matched by its leading name, so a value such as a url path is not taken for
      // another label. The length checks keep "b" and "/b" from matching "bookid" or "/bookid".
      // Anything else gives -1.
      return ele.startsWith("/color")?4:(ele.startsWith("/size")?5:(ele.startsWith("/b") && ele.length() == 2?6:(ele.startsWith("/url")?10:(ele.startsWith("/img")?8:(ele.startsWith("/bookid")?12:(ele.startsWith("color")?1:(ele.startsWith("size")?2:(ele.startsWith("b") && ele.length() == 1?3:(ele.startsWith("url")?9:(ele.startsWith("img")?7:(ele.startsWith("bookid")?11:-1)))))))))));
   }

   /**
    * Example: a[b]c[/b] yields two items, a in plain style and c in bold, because each tag that
    * takes effect ends the current run and stores it with the style in force before that tag.
    */
   public static List<RichTextParser.RichTextItem> parseToDataNode(String text) {
      char[] chars = text.toCharArray();
      RichTextParser.CharStack textStack = new RichTextParser.CharStack();
      // Holds only opening brackets not yet closed, so its top tells whether a ] ends a label or
      // is plain text.
      RichTextParser.CharStack mateStack = new RichTextParser.CharStack();
      ArrayList node = new ArrayList();
      // Current style; 0, false and the empty string mean unset. Opening color, size, b and url
      // tags also reset type to 0.
      int color = 0;
      int size = 0;
      boolean bold = false;
      String url = "";
      int type = 0;
      int count = chars.length;

      for(int index = 0; index < count; ++index) {
         char c = chars[index];
         if(c == 91) {
            mateStack.push(c);
            textStack.push(c);
         } else if(c == 93) {
            if(mateStack.peek() == 91) {
               StringBuilder node1 = new StringBuilder();

               // Collect the label text back to the opening bracket
               while(textStack.peek() != 91) {
                  node1.insert(0, textStack.pop());
               }

               int elementType = getElementType(node1.toString());
               switch(elementType) {
               // An unknown label and its ] go back onto the text, so [foo] stays in the output as
               // literal text, bracket included.
               case -1:
                  textStack.push(node1.toString());
                  textStack.push(c);
                  break;
               case 1:
                  // Colour 0 means none, so a colour tag while one is active stays literal text;
                  // otherwise the [ is popped and the text before the tag is flushed with the old
                  // style.
                  if(color == 0) {
                     textStack.pop();
                     if(textStack.size() > 0) {
                        node.add(createNode(textStack.toString(), color, size, type, bold, url));
                        textStack.clear();
                     }

                     // Skips the five letters of color and one separator, e.g. color=#ff0000 gives
                     // #ff0000; Color.parseColor throws on text it cannot parse, and that
                     // exception leaves this method.
                     String colorValue = node1.substring(6);
                     color = Color.parseColor(colorValue);
                     type = 0;
                  } else {
                     textStack.push(node1.toString());
                     textStack.push(c);
                  }
                  break;
               case 2:
                  if(size <= 0) {
                     textStack.pop();
                     if(textStack.size() > 0) {
                        node.add(createNode(textStack.toString(), color, size, type, bold, url));
                        textStack.clear();
                     }

                     // Takes the characters after size and one separator, minus the last two, and
                     // parses them as an int; a NumberFormatException from parseInt leaves this
                     // method.
                     size = Integer.parseInt(node1.substring(5, node1.length() - 2));
                     type = 0;
                  } else {
                     textStack.push(node1.toString());
                     textStack.push(c);
                  }
                  break;
               case 3:
                  if(!bold) {
                     textStack.pop();
                     if(textStack.size() > 0) {
                        node.add(createNode(textStack.toString(), color, size, type, bold, url));
                        textStack.clear();
                     }

                     bold = true;
                     type = 0;
                  } else {
                     textStack.push(node1.toString());
                     textStack.push(c);
                  }
                  break;
               // Closing tags always end the run and reset their style, even without a matching
               // opening tag.
               case 4:
                  textStack.pop();
                  if(textStack.size() > 0) {
                     node.add(createNode(textStack.toString(), color, size, type, bold, url));
                     textStack.clear();
                  }

                  color = 0;
                  break;
               case 5:
                  textStack.pop();
                  if(textStack.size() > 0) {
                     node.add(createNode(textStack.toString(), color, size, type, bold, url));
                     textStack.clear();
                  }

                  size = 0;
                  break;
               case 6:
                  textStack.pop();
                  if(textStack.size() > 0) {
                     node.add(createNode(textStack.toString(), color, size, type, bold, url));
                     textStack.clear();
                  }

                  bold = false;
                  break;
               // Text up to the closing tag is stored with type 1, while the other style fields
               // stay as they are.
               case 7:
                  textStack.pop();
                  if(textStack.size() > 0) {
                     node.add(createNode(textStack.toString(), color, size, type, bold, url));
                     textStack.clear();
                  }

                  type = 1;
                  break;
               case 8:
                  textStack.pop();
                  if(textStack.size() > 0) {
                     node.add(createNode(textStack.toString(), color, size, type, bold, url));
                     textStack.clear();
                  }

                  type = 0;
                  break;
               case 9:
                  // Only one url may be open; a further url tag while one is set stays literal
                  // text.
                  if(TextUtils.isEmpty(url)) {
                     textStack.pop();
                     if(textStack.size() > 0) {
                        node.add(createNode(textStack.toString(), color, size, type, bold, url));
                        textStack.clear();
                     }

                     // Skips url and one separator, e.g. url=abc gives abc.
                     String urlValue = node1.substring(4);
                     url = urlValue;
                     type = 0;
                  } else {
                     textStack.push(node1.toString());
                     textStack.push(c);
                  }
                  break;
               case 10:
                  textStack.pop();
                  if(textStack.size() > 0) {
                     node.add(createNode(textStack.toString(), color, size, type, bold, url));
                     textStack.clear();
                  }

                  url = "";
                  break;
               case 11:
                  textStack.pop();
                  if(textStack.size() > 0) {
                     node.add(createNode(textStack.toString(), color, size, type, bold, url));
                     textStack.clear();
                  }

                  type = 2;
                  break;
               case 12:
                  textStack.pop();
                  if(textStack.size() > 0) {
                     node.add(createNode(textStack.toString(), color, size, type, bold, url));
                     textStack.clear();
                  }

                  type = 0;
               }

               // The matched [ leaves the bracket stack in every case, so a later ] cannot pair
               // with it, even when the label was left as literal text.
               mateStack.pop();
            } else {
               textStack.push(c);
            }
         } else {
            textStack.push(c);
         }
      }

      // Flushes trailing text; any [ that never got its ] remains in it as an ordinary character.
      if(textStack.size() > 0) {
         node.add(createNode(textStack.toString(), color, size, type, bold, url));
         textStack.clear();
      }

      return node;
   }

   /**
    * Copies the style values into a new item exactly as given, with no defaults or checks.
    */
   public static RichTextParser.RichTextItem createNode(String text, int color, int size, int type, boolean bold, String url) {
      RichTextParser.RichTextItem node = new RichTextParser.RichTextItem();
      node.color = color;
      node.textSize = size;
      node.text = text;
      node.isBold = bold;
      node.url = url;
      node.type = type;
      return node;
   }

   /**
    * Character stack kept in a StringBuilder; push(String) adds several entries at once, and peek
    * returns 0 on an empty stack, while pop on an empty stack throws
    * StringIndexOutOfBoundsException from charAt.
    */
   public static class CharStack {
      public final StringBuilder sb;

      public CharStack() {
         this.sb = new StringBuilder();
      }

      public char pop() {
         char c = this.sb.charAt(this.sb.length() - 1);
         this.sb.setLength(this.sb.length() - 1);
         return c;
      }

      public char peek() {
         return this.sb.length() - 1 >= 0?this.sb.charAt(this.sb.length() - 1):0;
      }

      public void push(char c) {
         this.sb.append(c);
      }

      public void push(String s) {
         this.sb.append(s);
      }

      public int size() {
         return this.sb.length();
      }

      public void clear() {
         this.sb.setLength(0);
      }

      @Override
      public String toString() {
         return this.sb.toString();
      }
   }

   /**
    * One styled run: type holds a NODE_TYPE_ value, and color 0, textSize 0 or an empty url mean
    * that style was unset when the run was made.
    */
   public static class RichTextItem {
      public String text;
      public int type;
      public boolean isBold;
      public int color;
      public int textSize;
      public String url;
   }
}
