/*
 * Mutable pair of public enabled and visible flags, with no behavior.
 */
package app.reader.state;

public class ReaderStateFlags {

    public boolean enabled;

    public boolean visible;

}
