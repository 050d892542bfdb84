package format.epub.view;

/**
 * A styled block on a laid-out page: its style, the block it sits in (parent) and the next block
 * beside it.
 */
public class StyleNode {
    public TextStyle style;
    public StyleNode parent;
    public StyleNode next;
}
