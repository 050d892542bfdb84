/*
 * Defines a text line that reserves room for the author vote view, taking its top margin and
 * height from that view's fixed constants.
 */
package reader.page.line;

import com.qq.reader.module.readpage.voteview.VoteViewGroup;

import app.core.text.line.TextLine;

public class AuthorVoteLine extends TextLine {

    public AuthorVoteLine(String text) {
        super(text);
        setMarginTop((float) VoteViewGroup.MARGIN_TOP);
        setHeight((float) VoteViewGroup.VIEW_HEIGHT);
    }

    @Override
    public String getTypeName() {
        return "QTextAuthorVoteLine";
    }
}
