package app.cache;

import java.util.HashMap;
import java.util.Map;

import app.base.text.line.LineRange;
import app.core.text.line.TextLine;
import app.layout.ChapterContent;
import app.resources.ResourceDescriptor;

/**
 * Collects the text the markup tags emit into the lines of a chapter. Text is gathered in the
 * current line until flush; breakPage closes the lines written since the last break as one page
 * range. Resources (images) met on the way are kept by key.
 */
public class ContentBuilder {

    public ChapterContent lines = new ChapterContent();
    public Map<String, ResourceDescriptor> resources = new HashMap<>();
    public StringBuilder current = new StringBuilder();
    /** Indent (in characters) put in front of the next text written. */
    public short indent;
    public short style;
    /** True while the current line holds text written since the last flush. */
    public boolean inline;
    /** First line of the page being built. */
    public int pageStart;

    public void putResource(String name, ResourceDescriptor descriptor) {
        resources.put(name, descriptor);
    }

    public ResourceDescriptor getResource(String name) {
        return resources.get(name);
    }

    public void setIndent(short indent) {
        this.indent = indent;
    }

    public void writeText(String text, short style) {
        if (text == null) {
            return;
        }
        this.style = style;
        applyIndent();
        current.append(text);
        inline = true;
    }

    public void addText(String text, short style) {
        writeText(text, style);
    }

    public boolean isInline() {
        return inline;
    }

    public void writeChars(char[] chars) {
        if (chars == null) {
            return;
        }
        applyIndent();
        current.append(chars);
        inline = true;
    }

    private void applyIndent() {
        for (int i = 0; i < indent; i++) {
            current.append(' ');
        }
        indent = 0;
    }

    public boolean isEmpty() {
        return current.length() == 0;
    }

    /**
     * Ends the current line: its text becomes the next line of the chapter.
     */
    public void flush() {
        if (current.length() == 0) {
            return;
        }
        lines.addItem(new TextLine(current.toString()));
        current.setLength(0);
        inline = false;
    }

    /**
     * Ends the current line and closes the lines since the last break as one page.
     */
    public void breakPage() {
        flush();
        int count = lines.getItemCount();
        if (count <= pageStart) {
            return;
        }
        LineRange range = new LineRange();
        range.setStartLine(pageStart);
        range.setEndLine(count - 1);
        range.setIndex(lines.getLinks().size());
        lines.getLinks().add(range);
        pageStart = count;
    }
}
