package reader.kit.core.render.page;

import app.epub.layout.BlockTree;
import app.epub.layout.ElementBuffer;
import app.epub.layout.LayoutCursor;
import app.reader.style.ContentBox;

import java.util.ArrayList;
import java.util.List;

/**
 * One page being laid out: from the start marker to the end buffer, its lines, its styled blocks
 * and their boxes. State 0 nothing known, 1 laid out, 2 start known (lay out forward), 3 end
 * known (search the start backwards).
 */
public class ElementGroup {
    public static final int STATE_NONE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_START_KNOWN = 2;
    public static final int STATE_END_KNOWN = 3;

    public int state = STATE_NONE;
    public float width;
    public float height;
    public boolean dirty;
    public boolean finished;
    public ElementBuffer startMarker = new ElementBuffer();
    public ElementBuffer buffer = new ElementBuffer();
    public final List<LayoutCursor> lines = new ArrayList<>();
    public final BlockTree nodeTree = new BlockTree();
    public final List<ContentBox> boxes = new ArrayList<>();
    public final List<ContentBox> boxSequence = new ArrayList<>();

    public ElementBuffer getStartMarker() {
        return startMarker;
    }

    public ElementBuffer getBuffer() {
        return buffer;
    }

    /**
     * Starts a page at buffer's position, to be laid out forward.
     */
    public void setBuffer(ElementBuffer buffer) {
        this.buffer = buffer;
        this.startMarker = new ElementBuffer(buffer);
        reset();
        this.state = STATE_START_KNOWN;
    }

    /**
     * Moves the page to start at position.
     */
    public void setPosition(ElementBuffer position) {
        startMarker.setFrom(position);
        buffer.setFrom(position);
        reset();
        state = STATE_START_KNOWN;
    }

    /**
     * Where the page after this one starts.
     */
    public ElementBuffer getNextPosition() {
        ElementBuffer next = new ElementBuffer(buffer);
        if (next.isEnd()) {
            next.advance();
        }
        return next;
    }

    private void reset() {
        lines.clear();
        nodeTree.clear();
        boxes.clear();
        boxSequence.clear();
        finished = false;
    }

    public List<LayoutCursor> getLines() {
        return lines;
    }

    public BlockTree getNodeTree() {
        return nodeTree;
    }

    public List<ContentBox> getBoxes() {
        return boxes;
    }

    public List<ContentBox> getBoxSequence() {
        return boxSequence;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * The page ends at the end of the chapter's last paragraph.
     */
    public boolean isLastPage() {
        return buffer.isValid() && buffer.isEnd() && buffer.getElement().isLast();
    }

    /**
     * Called when the lines are placed; a page that reached the chapter's end (or could not move
     * past its start) is the last one.
     */
    public void finishLayout() {
        finished = isLastPage() || !buffer.isValid() || buffer.isSamePosition(startMarker);
    }

    public boolean isFinished() {
        return finished;
    }
}
