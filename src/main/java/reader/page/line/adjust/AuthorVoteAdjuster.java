/*
 * Adds an author vote line right after the comment line, once per page, when the page text just
 * after the mark line has a recognised indent run. detectIndentType scans the text for three
 * paragraph separators followed by ideographic spaces and maps the number of spaces to a line
 * type. The same scan is used by CommentLineAdjuster.
 */
package reader.page.line.adjust;

import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

import app.core.text.line.TextLine;
import reader.page.line.AuthorVoteLine;
import reader.page.line.CommentPageLine;
import reader.page.line.ExtraInfoLine;
import app.reader.text.BasePage;

public class AuthorVoteAdjuster extends BaseLineAdjuster {

    @Override
    public List<AdjustResult> createLines(BasePage newPage, TextPaint paint, int pageIndex,
                                          int top, int height, AdjustState state) {
        List<AdjustResult> results = new ArrayList<>();
        AdjustResult result = new AdjustResult();
        results.add(result);
        // A tagged vote line means this page is already done, so nothing is added twice.
        Object voteObj = newPage.getTagged(AuthorVoteLine.class.getName());
        if (voteObj != null) {
            return results;
        }
        //投票逻辑
        List<TextLine> lines = newPage.getLines();
        int lineLength = lines.size();

        List<TextLine> commentLines = newPage.getTagged(CommentPageLine.class.getName());

        // 0 means no indent run was found, and then no vote line is created.
        int type = 0;
        if (newPage.getMarkStore().hasMarkLine()) {
            TextLine markLine = newPage.getMarkStore().getMarkLine();
            // The scan starts at the mark line's start offset in the page text.
            StringBuilder sb = new StringBuilder(newPage.text);
            int i = (int) markLine.getRange()[0];
            type = detectIndentType(sb, i);
        }

        // Once a comment line exists the method returns here, whether or not a vote line was
        // inserted.
        if (commentLines != null && commentLines.size() > 0) {
            TextLine commentLine = commentLines.get(0);
            int commentIndex = newPage.getLines().indexOf(commentLines.get(0));
            if (type != 0) {
                TextLine authorvote = new AuthorVoteLine("");
                // The detected type, 100, 101 or 103, becomes the line's type.
                authorvote.setType(type);
                authorvote.setRange(commentLine.getRange());
                // Relayout starts one line above the comment line. A comment at index 0 starts it at
                // the first line.
                state.updateMinIndex(Math.max(0, commentIndex - 1));
                state.setChanged(true);

                newPage.insertLine(commentIndex + 1, authorvote);
                newPage.addTagged(AuthorVoteLine.class.getName(), authorvote);
                result.setIndex(commentIndex + 1);
                result.addLine(authorvote);
            }
            return results;
        }
        // Without a comment line no vote line is added, and the only result stays empty.
        List<TextLine> extraInfoLines = newPage.getTagged(ExtraInfoLine.class.getName());
        if (extraInfoLines != null && extraInfoLines.size() > 0) {
            TextLine extraInfoLine = extraInfoLines.get(0);
            int index = lines.indexOf(extraInfoLine);
        }
        return results;
    }

    /**
     * Looks for three paragraph separators followed by full-width spaces and
     * returns the line type matching the number of spaces, or 0 if none is found.
     */
    public static int detectIndentType(StringBuilder sb, int i) throws IndexOutOfBoundsException {
        int type = 0;
        // Each position i is tested with the three characters after it, so the character at i
        // itself is never checked.
        for (; i < sb.length(); i++) {
            // A nonzero type stops the loop, so the first matching run wins.
            if (type != 0) {
                break;
            }
            // Needs characters up to i+3. Fewer than four characters from i end the scan with 0.
            if (i + 3 >= sb.length()) {
                break;
            }
            char c1;
            char c2;
            char c3;
            // Reads up to i+3, and the space run reads further; both reads stop at the end of the
            // text.
            c1 = sb.charAt(i + 1);
            c2 = sb.charAt(i + 2);
            c3 = sb.charAt(i + 3);

            if (c1 != '\u2029' || c2 != '\u2029' || c3 != '\u2029') {
                continue;
            }
            int spaceCount = 0;
            char c4;
            while (i + 4 + spaceCount < sb.length()
                    && (c4 = sb.charAt(i + 4 + spaceCount)) == '\u3000') {
                spaceCount++;
            }
            if (spaceCount == 0) {
                continue;
            }
            // A count of 2 maps to 100 and 3 to 103. Any other count, 1 or 4 and up, maps to 101.
            switch (spaceCount) {
                case 2:
                    type = 100;
                    break;
                case 3:
                    type = 103;
                    break;
                default:
                    type = 101;
                    break;
            }
        }
        return type;
    }
}
