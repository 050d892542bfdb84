/*
 * Mutable holder for a text run's size, its italic and underline flags and the text itself, all
 * exposed through getters and setters. Until they are set, size is 0, both flags are false and
 * text is null.
 */
package app.layout;

public class TextStyle {

    public int size;

    public boolean italic;

    public boolean underline;

    public String text;

    public void setText(String text){
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isUnderline() {
        return underline;
    }

    public boolean isItalic() {
        return italic;
    }

    public int getSize() {
        return size;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }
}
