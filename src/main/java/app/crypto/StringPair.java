/*
 * Mutable holder for two strings; the fields are public, so the getters and setters are not the
 * only access.
 */
package app.crypto;

public class StringPair {
    public String first;
    public String second;

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
