package app.core.text.line;

import com.qq.reader.talmero.kernel.QTextLine;

import java.util.Arrays;

/**
 * One laid-out line of a page in the text engine. It carries the QTextLine type codes (for
 * example 104 tail ad, 105 chapter comment, 110 active exposure) plus the line's place in the page
 * text (char range), in the file (byte offsets) and the x,y of each character.
 */
public class TextLine extends QTextLine {

    /** Start and end char index of the line in the page text. */
    private long[] range = new long[2];
    /** Start and end byte offset of the line in the file, set by BasePage.assignOffsets. */
    private long[] offsets = new long[2];
    /** x,y pair per character, relative to the line. */
    private float[] charPositions = new float[0];
    /** Extra spacing below the line (paragraph spacing). */
    private float space;
    private float offsetY;
    private int posId;
    private boolean marked;
    private boolean excluded;
    private boolean titlePart;
    private boolean titleStart;
    private boolean titleEnd;
    /** The line an inserted line (ad, head, vote...) belongs to. */
    private TextLine anchorLine;

    public TextLine(String text) {
        super(text);
    }

    public String getText() {
        return getLineText();
    }

    public int getType() {
        return getLineType();
    }

    public void setType(int type) {
        setLineType(type);
    }

    /** The page layers pick their view from the line type (vote lines: 100, 101, 103). */
    public int getViewType() {
        return getLineType();
    }

    public String getTypeName() {
        return "QTextLine";
    }

    public float getHeight() {
        return getLineH();
    }

    public void setHeight(float height) {
        setLineH(height);
    }

    public float getMarginTop() {
        return getMaringTop();
    }

    public float getTop() {
        return getPosY();
    }

    public void setTop(float top) {
        setPosY(top);
    }

    public float getBottom() {
        return getPosY() + getLineH();
    }

    /**
     * Height the line takes on the page: its top margin plus its own height.
     */
    public float measureHeight() {
        return getMaringTop() + getLineH();
    }

    public long[] getRange() {
        return range;
    }

    public void setRange(long[] range) {
        this.range = range;
    }

    public long[] getCharRange() {
        return range;
    }

    public void setCharRange(long[] range) {
        this.range = range;
    }

    public long[] getOffsets() {
        return offsets;
    }

    public void setOffsets(long[] offsets) {
        this.offsets = offsets;
    }

    public long getStartPosition() {
        return offsets[0];
    }

    public long getEndPosition() {
        return offsets[1];
    }

    public float[] getCharPositions() {
        return charPositions;
    }

    public void setCharPositions(float[] charPositions) {
        this.charPositions = charPositions;
    }

    public float getSpace() {
        return space;
    }

    public void setSpace(float space) {
        this.space = space;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public int getPosId() {
        return posId;
    }

    public void setPosId(int posId) {
        this.posId = posId;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public boolean isExcluded() {
        return excluded;
    }

    public void setExcluded(boolean excluded) {
        this.excluded = excluded;
    }

    public boolean isTitlePart() {
        return titlePart;
    }

    public void setTitlePart(boolean titlePart) {
        this.titlePart = titlePart;
    }

    public boolean isTitleStart() {
        return titleStart;
    }

    public void setTitleStart(boolean titleStart) {
        this.titleStart = titleStart;
    }

    public boolean isTitleEnd() {
        return titleEnd;
    }

    public void setTitleEnd(boolean titleEnd) {
        this.titleEnd = titleEnd;
    }

    public TextLine getAnchorLine() {
        return anchorLine;
    }

    public void setAnchorLine(TextLine anchorLine) {
        this.anchorLine = anchorLine;
    }

    public TextLine getRelatedLine() {
        return anchorLine;
    }

    public void setRelatedLine(TextLine line) {
        this.anchorLine = line;
    }

    public String getLineInfo() {
        return getTypeName() + "{type=" + getType() + ", top=" + getTop() + ", height=" + getHeight()
                + ", range=" + Arrays.toString(range) + ", offsets=" + Arrays.toString(offsets) + "}";
    }
}
