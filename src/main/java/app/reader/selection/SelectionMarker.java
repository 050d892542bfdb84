/*
 * Marker interface with no methods, so it carries no behaviour of its own.
 */
package app.reader.selection;

public interface SelectionMarker {
}
