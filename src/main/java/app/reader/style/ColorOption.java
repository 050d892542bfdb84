package app.reader.style;

/**
 * A colour setting of the reading style (ARGB int).
 */
public class ColorOption {
    public int value;

    public ColorOption(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getColor() {
        return value;
    }
}
