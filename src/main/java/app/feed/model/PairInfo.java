/*
 * Mutable holder for a label and its detail text, both public fields.
 */
package app.feed.model;

public class PairInfo {
    public String label;
    public String detail;
}
