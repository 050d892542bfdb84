/*
 * Carries one unit handed to the speech engine: either a sentence string with its start and end
 * positions, or a special type whose message is taken from sSpecialString. The array order follows
 * the INPUT_TYPE values 0 to 5, so each special type indexes its own resource string and type 0
 * indexes the empty string. Those strings are looked up once, when the class loads. The cross-page
 * flag and cross point are set separately from the content.
 */
package com.qq.reader.plugin.tts.model;

import app.talmero.kernel.position.TextPosition;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.talmero.R;

public class TtsInputHolder {
    public static final int INPUT_TYPE_ENDFLAG = 1;
    public static final int INPUT_TYPE_FAILED = 3;
    public static final int INPUT_TYPE_NEEDLOGIN = 2;
    public static final int INPUT_TYPE_NEEDPAY = 4;
    public static final int INPUT_TYPE_NEEDVIP = 5;
    public static final int INPUT_TYPE_STRING = 0;
    public static final String[] sSpecialString;
    public int mCrossPoint;
    public TextPosition mEnd;
    public boolean mIsCrossPage;
    public TextPosition mStart;
    public int mType;
    public String mContent = "";

    static {
        sSpecialString = new String[]{"", CommonUtility.getStringById(R.string.you_have_heard_the_book), CommonUtility.getStringById(R.string.login_is_required_for_this_chapter), CommonUtility.getStringById(R.string.bad_network_please_retry), CommonUtility.getStringById(R.string.this_chapter_buy_first), CommonUtility.getStringById(R.string.this_chapter_open_vip_open_first)};
    }

    public String getContent() {
        return this.mContent;
    }

    public int getCrossPoint() {
        return this.mCrossPoint;
    }

    public TextPosition getEnd() {
        return this.mEnd;
    }

    public TextPosition getStart() {
        return this.mStart;
    }

    public int getType() {
        return this.mType;
    }

    public boolean isCrossPage() {
        return this.mIsCrossPage;
    }

    public void setCrossPage(boolean crossPage) {
        this.mIsCrossPage = crossPage;
    }

    public void setCrossPoint(int crossPoint) {
        this.mCrossPoint = crossPoint;
    }

    /**
     * Only the type changes here; content and positions keep whatever they held before.
     */
    public void setSpecialFlag(int flag) {
        this.mType = flag;
    }

    public void setString(String content, TextPosition start, TextPosition end) {
        this.mContent = content;
        this.mStart = start;
        this.mEnd = end;
        // Resets the type to INPUT_TYPE_STRING, so a holder that carried a special flag becomes a
        // sentence again.
        this.mType = 0;
    }

    /** The sentence parsers hand in plain reading positions. */
    public void setString(String content, com.qq.reader.common.mark.QTextPosition start,
            com.qq.reader.common.mark.QTextPosition end) {
        // Fresh TextPosition objects are filled through copyFrom and passed to the other overload,
        // so the stored positions are not the objects the parser passed in.
        TextPosition from = new TextPosition();
        from.copyFrom(start);
        TextPosition to = new TextPosition();
        to.copyFrom(end);
        setString(content, from, to);
    }
}
