package format.epub.common.utils;

import format.epub.view.StyleNode;

import java.util.ArrayList;

/**
 * The styled blocks of a page, outermost first.
 */
public class ZLStyleNodeList extends ArrayList<StyleNode> {
}
