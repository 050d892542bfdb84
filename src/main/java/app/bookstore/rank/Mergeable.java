/*
 * Contract for absorbing another Mergeable; addMore reports a boolean result.
 */
package app.bookstore.rank;

public interface Mergeable {
  boolean addMore(Mergeable mergeable);
}
