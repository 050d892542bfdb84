package app.epub.layout;

/**
 * Shared line/paragraph break marker; like a style close it returns the painter to the enclosing
 * style.
 */
public class CardStatReporter extends StyleCloseElement {
}
