package app.reader.epub.tree;

/**
 * A colour or font family name as written in the book's style, normalised by ColorParser.
 */
public class ColorSpec {
    public final String value;

    public ColorSpec(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorSpec && (value == null ? ((ColorSpec) o).value == null : value.equals(((ColorSpec) o).value));
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
