/*
 * Single-method test that decides whether a given word is accepted.
 */
package app.layout;

public interface StringFilter {
    boolean accept(String word);
}
