/*
 * Declares an empty card class with no fields or methods.
 */
package app.feed.ads;

public class PlaceholderCard {
}
