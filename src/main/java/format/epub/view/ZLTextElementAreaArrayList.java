package format.epub.view;

import java.util.ArrayList;



/**
 * The laid-out element areas of the page on screen, in reading order. Page caches keep one per
 * cached page; selection, read-aloud highlight and hit tests walk it.
 */
public class ZLTextElementAreaArrayList extends ArrayList<ElementArea> {
}
