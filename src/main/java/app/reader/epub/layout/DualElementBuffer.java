/*
 * Splits element groups into left and right line lists; distribute appends without clearing, so
 * call clear before refilling.
 */
package app.reader.epub.layout;

import reader.kit.core.render.page.ElementGroup;
import app.epub.layout.LayoutCursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DualElementBuffer {
    public List<LayoutCursor> leftElements = Collections.synchronizedList(new ArrayList<LayoutCursor>());
    public List<LayoutCursor> rightElements = Collections.synchronizedList(new ArrayList<LayoutCursor>());
     public void distribute(List<ElementGroup> groups){
         int size=groups.size();
         for (int i=0;i<size;i++) {
          ElementGroup g=groups.get(i);
             // With 5 groups, size/2 is 2, so groups 0 and 1 go left and groups 2 to 4 go right; a
             // single group goes left, because 0 < 0 alone would send it right.
             if(i<size/2|| size==1) {
                 leftElements.addAll(g.getLines());
             }else{
                 rightElements.addAll(g.getLines());
             }
         }
     }

     public void clear(){
         leftElements.clear();
         rightElements.clear();
     }
}
