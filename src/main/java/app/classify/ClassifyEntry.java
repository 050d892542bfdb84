/*
 * Holds a label and value pair, keeping only the second and fifth constructor arguments and
 * discarding the other three.
 */
package app.classify;

public class ClassifyEntry {
    public String label;
    public String value;

    public ClassifyEntry(String ignoredFirst, String label, String ignoredThird, String ignoredFourth, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return this.label;
    }

    public String getValue() {
        return this.value;
    }
}
