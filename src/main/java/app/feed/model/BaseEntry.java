/*
 * Empty abstract base type that feed entries such as TextEntry extend.
 */
package app.feed.model;

public abstract class BaseEntry {

}
