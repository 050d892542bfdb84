package app.epub.page;

/**
 * The measures style lengths are resolved against: screen density, text area width and height,
 * and size (the base length for relative values; may be replaced temporarily while resolving).
 */
public class Region {
    public final float density;
    public int width;
    public int height;
    public int size;

    public Region(float density, int width, int height, int size) {
        this.density = density;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Region)) {
            return false;
        }
        Region r = (Region) o;
        return density == r.density && width == r.width && height == r.height && size == r.size;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(density);
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + size;
        return result;
    }
}
