package app.epub.layout;

/**
 * Ends the style opened by the matching block or control element.
 */
public class StyleCloseElement extends Element {
}
