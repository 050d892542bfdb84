/*
 * Lays out one chapter buffer of book text into positioned lines and screen pages for the reader.
 * breakText walks a normalized copy of the buffer's text one character at a time and measures
 * widths through a LayoutValueCache. It breaks lines at newline runs or when the width is
 * exceeded, moving Latin words and opening brackets as a whole, avoiding lines that start with
 * closing punctuation, and stretching or squeezing letter spacing. Each line adds one entry to the
 * buffer's mLineList, one character range to mLinesNum and one array of x,y points to mLineXY. As
 * line heights add up it closes VisualPages into mPageList and inserts non-text lines for
 * author-words markers, flag lines and ads, then calls addMoreTrailInfo, which may append trailing
 * lines and have adjustPageList reflow the pages.
 */
package com.qq.reader.talmero.layout;

import android.text.TextPaint;
import android.view.Gravity;

import app.adv.service.AdvLogicManager;
import com.qq.reader.bookhandle.db.handle.BookChapterInfoHandle;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.entity.AdLinkBean;
import com.qq.reader.talmero.appconfig.ReadConfig;
import com.qq.reader.talmero.define.FlavorReadConstant;
import com.qq.reader.talmero.define.ReadConstant;
import com.qq.reader.talmero.fileparse.IBookBuff;
import com.qq.reader.talmero.fileparse.IReaderInput;
import com.qq.reader.talmero.kernel.QTextLine;
import com.qq.reader.talmero.kernel.textlib.VisualPage;
import com.qq.reader.talmero.kernel.textline.QTextActiveExposureLine;
import com.qq.reader.talmero.kernel.textline.QTextAdvLine;
import com.qq.reader.talmero.kernel.textline.QTextChapterCommentLine;
import com.qq.reader.talmero.model.IBook;
import com.qq.reader.talmero.utils.CommonUtils;
import com.qq.reader.service.app.AppRouterService;
import com.tencent.mars.xlog.Log;
import com.ixlefen.adsdk.constant.AdLogicConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static; layout results are written into the IBookBuff passed in, and the only
 * static mutable state is specialCharMap and isFirstAddMore.
 */
public class LineBreaker {

    public static final String TAG = "LineBreaker";

    /**
     * Punctuation that breakText tries not to let start a line: when one of these overflows the
     * width it is either kept on the current line with squeezed spacing, or the break moves back
     * before the nearest earlier non-punctuation character.
     */
    public static final char[] PUNCTUATION_CHARS = new char[]{'。', '，', ',', '.', '！', '!', '？', '?', '、', '”', '》', '）', '：', '…', '；', ';', '’', '】', '%' };
    /**
     * When a punctuation mark from this set is kept at a line end, only three quarters of its
     * width is counted when deciding whether the spacing must be squeezed.
     */
    public static final char[] PUNCTUATION_MIDDLE_CHARS = new char[]{'，', '！', '!', ',', '.', '？', '?', '》', '）', '：', '；', ';', '】'};
    /**
     * For these marks only half the width is counted in the same line-end fit test.
     */
    public static final char[] PUNCTUATION_LEFT_CHARS = new char[]{'。', '、', '%'};
    /**
     * Opening quotes and brackets: at a justified break they are moved from the end of the line to
     * the start of the next, and when a Latin word is moved down they travel with it.
     */
    public static final char[] NEWLINE_SPECIAL_CHARS = new char[]{'“', '（', '《', '‘','【', '('};
    /**
     * Closing quotes: if the character after an overflowing punctuation mark is one of these, the
     * break is only moved back when the overflow exceeds half the mark's width.
     */
    public static final char[] ADD_LINE_END_CHARS = new char[]{'”', '’'};

    /**
     * Used as a set: checkChar only calls containsKey, and any key character is replaced by a
     * plain space in the working text before it is measured.
     */
    public static Map<Character, String> specialCharMap = new HashMap<Character, String>();
    public static final String KEY_FLAG = "NULL";

    static {
        specialCharMap.put('\uE004', KEY_FLAG);
        specialCharMap.put('\uE008', KEY_FLAG);
        specialCharMap.put('\uE009', KEY_FLAG);
        specialCharMap.put('\uE010', KEY_FLAG);
        specialCharMap.put('\t', KEY_FLAG);
        specialCharMap.put('\uE5F9', KEY_FLAG);
        specialCharMap.put('\uE5E5', KEY_FLAG);
        specialCharMap.put('\uE5F1', KEY_FLAG);
    }



    /**
     * 排版
     */
    public static ArrayList<Float> breakText(IBookBuff input, int width, int height, TextPaint paint) {
        // Same as the full overload with paragraph indentation turned on.
        return breakText(input, width, height, paint, true);
    }


    /**
     * Controls whether addActiveExposure commits an exposure event; breakText sets it to true just
     * before it calls addMoreTrailInfo.
     */
    public static boolean isFirstAddMore = true;

    /**
     * 固化段尾信息
     */
    public static void addMoreTrailInfo(IBookBuff buff, TextPaint paint, int height) {
        if (!LayoutSetting.isEnableFormat()) {
            return;
        }

        // A null buff also counts as the first chapter here, so the method returns before any buff
        // field is read.
        boolean isNotFirstChapter = buff != null && buff.chapterIndex != 0;
        boolean isAddTrailInfo = false;
        if (!isNotFirstChapter) {
            return;
        }

        // These are the buffer's own lists, so every add below changes the layout in place.
        List<QTextLine> mLineList = buff.getLines();
        ArrayList<float[]> mLinesNum = buff.mLinesNum;
        ArrayList<float[]> mLineXY = buff.mLineXY;
        List<VisualPage> mPageList = buff.mPageList;
        IReaderInput mParent = buff.mParentInput;
        if (mLineList.size() <= 0 || mParent == null || mPageList.size() <= 0) {
            return;
        }

        // Only the chapter's last buffer gets trailing info; earlier buffers end mid-chapter.
        if (!mParent.isEndBuffer(buff, 0)) {
            return;
        }
        IBook mBook = mParent.getCurBook();
        //根据业务类型，动态加入逻辑信息
        QTextLine tailLine = null;
        QTextLine advLine = null;
        // The comment line is found from the last line: if that is a tail ad, the comment line is
        // the one just before it; if it is a tail discuss line, it is the last line itself. In any
        // other case index stays -1, and adjustPageList then does nothing.
        QTextLine mTextLine = mLineList.get(mLineList.size() - 1);
        int index = -1;
        int lineSize = mLineList.size();

        if (mTextLine.getLineType() == QTextLine.TL_PAGE_TAIL_ADV) {
            Log.e(TAG, "breakText QTextLine.TL_PAGE_TAIL_ADV");
            advLine = mTextLine;
            if (lineSize - 2 >= 0) {
                index = lineSize - 2;
                tailLine = mLineList.get(index);
            }
        } else if (mTextLine.getLineType() == QTextLine.TL_PAGE_TAIL_DISCUSS) {
            Log.e(TAG, "breakText QTextLine.TL_PAGE_TAIL_DISCUSS");
            index = lineSize - 1;
            tailLine = mTextLine;
        }

        // The line directly above the comment line is checked; if it is an author activity line,
        // the comment line is drawn under a vote component and gets the single-line height.
        int voteIndex = index - 1;
        boolean hasVotePage = false;

        if (voteIndex >= 0) {
            mTextLine = mLineList.get(voteIndex);
            Log.e(TAG, "breakText voteIndex:" + voteIndex);
            if (mTextLine.isAuthorActivtyLine()) {
                hasVotePage = true;
            }
        }

        if (tailLine != null) {
            OnlineChapter onlineChapter = null;
            //获取章节评论信息
            if (mBook != null) {
                // Chapter details are fetched by the book's net id and this buffer's chapter index
                // and handed to the comment line, which needs them to draw its content.
                onlineChapter = BookChapterInfoHandle.getInstance().getChapterMoreInfo(String.valueOf(mBook.getBookNetId()), buff.chapterIndex);
                if (onlineChapter != null && tailLine instanceof QTextChapterCommentLine) {
                    ((QTextChapterCommentLine) tailLine).setOnlineChapter(onlineChapter);
                }
            }

            float oldHeight = tailLine.getLineH();
            // 处理热评标题
            if (onlineChapter != null && onlineChapter.getHotCommentList().size() > 0 && !hasVotePage) {
                tailLine.setLineH(QTextChapterCommentLine.CHAPTER_COMMENT_HOT_LINE_HEIGHT);
            } else {
                tailLine.setLineH(QTextChapterCommentLine.CHAPTER_COMMENT_SINGLE_LINE_HEIGHT);
            }
            if (tailLine instanceof QTextChapterCommentLine) {
                ((QTextChapterCommentLine) tailLine).setHasVoteComponentTop(hasVotePage);
            }

            // A reflow is needed only when the height really changed, because the pages were built
            // with the old height.
            if (oldHeight != tailLine.getLineH()) {
                isAddTrailInfo = true;
            }
        }

        // addActiveExposure always returns true, so when exposure is shown the reflow flag ends up
        // true even if the comment height did not change.
        boolean isShowExposure = CommonUtils.isShowActiveExposure(buff.chapterIndex);
        if (isShowExposure) {
            isAddTrailInfo = addActiveExposure(mLineList, mLinesNum, mLineXY);
        }

        boolean isScreenVer = CommonUtils.isScreenOrientationVer();
        // Ad position value handed to the ad line, chosen by screen orientation.
        long endPos = isScreenVer ? 17 : 18;
        boolean isScrollMode = ReadConfig.getIsScrollMode();
        // A chapter-end ad is appended only when ads of that kind are on, no tail ad line is
        // already last, and the reader is not in scroll mode. Its height is the fixed maximum for
        // the current orientation.
        if (AdvLogicManager.getInstance().isShowChapterEndAd() && endPos != -1 && advLine == null && !isScrollMode) {
            QTextLine qTextChapterEndAdvLine = new QTextAdvLine("");
            qTextChapterEndAdvLine.setLineType(QTextLine.TL_PAGE_CHAPTER_ADV);
            if (isScreenVer) {
                qTextChapterEndAdvLine.setLineH(ReadConstant.ADV_MAX_HEIGHT_CHAPTER_VER);
            } else {
                qTextChapterEndAdvLine.setLineH(ReadConstant.ADV_MAX_HEIGHT_CHAPTER_HOR);
            }
            ((QTextAdvLine)qTextChapterEndAdvLine).setAdvPosition(endPos);
            mLineList.add(qTextChapterEndAdvLine);
            // Non-text lines reuse the previous character range and get a single zero point, so
            // mLinesNum and mLineXY keep one entry per line.
            mLinesNum.add(mLinesNum.get(mLinesNum.size() - 1));
            mLineXY.add(new float[]{0, 0});
            isAddTrailInfo = true;
        }

        if (isAddTrailInfo) {
            // Pages are rebuilt from the comment line down so the changed or appended lines get
            // page positions.
            adjustPageList(index, height, buff, paint);
        }
    }


    /**
     * Appends an active-exposure line after the chapter, always returning true. If any text links
     * exist for the end-page position and isFirstAddMore is set, it also commits a reading
     * exposure event for the first link, with its id and, when present, its control tag id.
     */
    private static boolean addActiveExposure(List<QTextLine> mLineList, ArrayList<float[]> mLinesNum, ArrayList<float[]> mLineXY) {
        //文末曝光
        List<AdLinkBean> adLinkBeanList = AppRouterService.getAdLinkByPositionId(BaseApplication.Companion.getINSTANCE(), FlavorReadConstant.TEXT_LINK_READ_ENDPAGE);
        if (adLinkBeanList != null && adLinkBeanList.size() > 0) {
            AdLinkBean adLinkBean = adLinkBeanList.get(0);
            if (isFirstAddMore) {
                new ExposureEvent.Builder("reading")
                        .setColId(FlavorReadConstant.TEXT_LINK_READ_ENDPAGE + "")
                        .setDataType("aid")
                        .setDataID(adLinkBean.getId() + "")
                        .setExtra1(adLinkBean.getControlParams() == null ? "" : adLinkBean.getControlParams().getTagId())
                        .build()
                        .commit();
            }
        }

        // The line is added even when no links were found, with a zero point and the previous
        // character range so the parallel lists stay the same length.
        QTextLine qTextTrail = new QTextActiveExposureLine("");
        qTextTrail.setLineH(QTextActiveExposureLine.CHAPTER_COMMENT_SINGLE_LINE_HEIGHT);
        mLineList.add(qTextTrail);
        mLinesNum.add(mLinesNum.get(mLinesNum.size() - 1));
        mLineXY.add(new float[]{0, 0});
        return true;
    }


    /**
     * Detects a flag line after a paragraph: the three characters after cursor must all be
     * paragraph separators, then the run of full-width spaces after them is counted. Two spaces
     * give 100, three give 103, any other non-zero count gives 101, and none gives 0. For example
     * four separators starting at cursor followed by two full-width spaces and a letter return
     * 100. If the spaces run to the end of the text, charAt throws and the caller treats it as no
     * flag.
     */
    private static int getNotTextLineFlagAppear(StringBuilder sbf, int cursor) {
        int lineType = 0;
        if (cursor < sbf.length() - 6) {
            char c1 = sbf.charAt(cursor + 1);
            char c2 = sbf.charAt(cursor + 2);
            char c3 = sbf.charAt(cursor + 3);
            if (c1 == '\u2029' && c2 == '\u2029' && c3 == '\u2029') {
                int count = 0;
                int pos = cursor + 3;
                // 统计三个段落符之后连续全角空格的数量
                while (true) {
                    pos++;
                    if (sbf.charAt(pos) != '\u3000') {
                        break;
                    }
                    count++;
                }
                if (count != 0) {
                    if (count == 2) {
                        lineType = 100;
                    } else if (count == 3) {
                        lineType = 103;
                    } else {
                        lineType = 101;
                    }
                }
            }
        }
        return lineType;
    }

    /**
     * Checks whether the last line in the list fits below lineY. If not, it closes curPage at the
     * line before it, marks it full, starts a new page for the same chapter at that line and moves
     * the line to y 0. It returns whichever page is now current.
     */
    private static VisualPage needNewPage(List<QTextLine> mLineList, float lineY, float height, VisualPage curPage, List<VisualPage> mPageList, int chapterIndex) {
        QTextLine mTextLine = mLineList.get(mLineList.size() - 1);
        if (lineY + mTextLine.getLineH() > height) {
            curPage.setEndLine(mLineList.size() - 2);
            curPage.setFullPage(true);
            mPageList.add(curPage);
            curPage = new VisualPage();
            curPage.setChapterIndex(chapterIndex);
            curPage.setStartLine(mLineList.size() - 1);
            mTextLine = mLineList.get(mLineList.size() - 1);
            mTextLine.setPosY(0);
        }
        Log.e("addNotTextLine:", mTextLine.getLineText() + mTextLine.getPosY());
        return curPage;
    }

    /**
     * Reports the start of author words when the two characters after cursor are a full-width
     * space and then a paragraph separator; otherwise it returns the flag passed in unchanged, so
     * a true value is never cleared.
     */
    private static boolean isAuthorWordsStartFlagAppear(StringBuilder sbf, int cursor, boolean authorStart) {
        if (cursor < sbf.length() - 2) {
            char c1 = sbf.charAt(cursor + 1);
            char c2 = sbf.charAt(cursor + 2);
            if (c1 == '\u3000' && c2 == '\u2029') {
                authorStart = true;
            }
        }
        return authorStart;
    }

    /**
     * The mirror test for the end of author words: a paragraph separator and then a full-width
     * space after cursor. The flag passed in is returned unchanged when they do not match.
     */
    private static boolean isAuthorWordsEndFlagAppear(StringBuilder sbf, int cursor, boolean authorEnd) {
        if (cursor < sbf.length() - 2) {
            char c1 = sbf.charAt(cursor + 1);
            char c2 = sbf.charAt(cursor + 2);
            if (c1 == '\u2029' && c2 == '\u3000') {
                authorEnd = true;
            }
        }
        return authorEnd;
    }

    /**
     * Normalizes one character and writes the result back into sbf, so line text later cut from
     * sbf matches what was measured: an ASCII question mark becomes the full-width one, and any
     * specialCharMap key becomes a space.
     */
    private static char checkChar(char c, int cursor, StringBuilder sbf) {
        if (c == '?') {
            c = '？';
            sbf.setCharAt(cursor, '？');
        } else if (specialCharMap.containsKey(c)) {
            c = ' ';
            sbf.setCharAt(cursor, ' ');
        }
        return c;
    }

    /**
     * 添加一行，返回行高
     */
    protected static float addLine(List<QTextLine> mLineList, String text, float posy, int type) {
        QTextLine line = new QTextLine(text);
        line.setPosY(posy);
        line.setLineType(type);
        mLineList.add(line);
        return line.getLineH();
    }

    /**
     * Main layout pass for one buffer. Returns one width per closed line (its pen x at the break),
     * and an empty list if width is not positive. Lines, ranges and points go into input's lists;
     * when height is positive, lines are also grouped into pages with ads inserted. With indent
     * true, body paragraphs get a two-character indent. The paint's text size may be changed
     * during the pass and is restored before return.
     */
    public static ArrayList<Float> breakText(IBookBuff input, int width, int height, TextPaint paint, boolean indent) {
        Log.e(TAG, "breakText maxWidth:" + width);
        Log.e(TAG, "breakText maxHeight:" + height);
        if (width <= 0) {
            return new ArrayList<Float>();
        }

        // Page span for insert-page ads: a configured 0 falls back to 3, and -1 turns these ads
        // off.
        int MIN_INTEVAL_PAGE = AdLogicConfig.getAdConfigDataInsertPageSpan() == 0 ? 3 : AdLogicConfig.getAdConfigDataInsertPageSpan();

        // Number of pages that must be reached before a paragraph ad may be placed; -1 turns these
        // ads off.
        int PARAGRAPH_ADV_INDEX = AdLogicConfig.getAdConfigDataPageLocation();
        AdLogicConfig.getAdConfigDataParagraphLocation();
        boolean isScrollMode = ReadConfig.getIsScrollMode();

        ArrayList<float[]> mLinesNum = input.mLinesNum;
        ArrayList<float[]> mLineXY = input.mLineXY;
        List<QTextLine> mLineList = input.getLines();
        // Holds points taken off xyList while backing over a Latin word, so they can be put back
        // if no break point is found.
        ArrayList<float[]> mLineListTemp = new ArrayList<float[]>();
        // Working copy of the text; checkChar edits this copy in place, so line text and positions
        // come from the normalized characters rather than input.mText.
        StringBuilder sbf = new StringBuilder(input.mText);
        List<VisualPage> mPageList = input.mPageList;
        VisualPage curPage = new VisualPage();
        curPage.setChapterIndex(input.chapterIndex);

        // Caches character widths for the paint's current text size, so it is reset whenever the
        // size changes between title and body.
        LayoutValueCache mCache = new LayoutValueCache();

        boolean isEnableFormat = LayoutSetting.isEnableFormat();
        float singleH = LayoutSetting.getSingleLineH(paint);
        float maxHeight = LayoutSetting.getLineH(paint); //普通内容行间距
        float chapContentHeight = LayoutSetting.getParagraphH(paint);//内容段间距行间距
        float chapTitleHeight = LayoutSetting.getTitleH(paint); //标题行间距
        float chapTitleLineHeight = LayoutSetting.getTitleLineH(paint); //标题段后间距
        float textTitleSize = ReadConfig.getTitleTextSize(BaseApplication.Companion.getINSTANCE());
        float textSize = paint.getTextSize();
        // With formatting off, title and body use the same text size and all paragraph, title and
        // title-line spacing collapse to the normal line height.
        if (!isEnableFormat) {
            textTitleSize = textSize;
            chapContentHeight = maxHeight;
            chapTitleHeight = chapContentHeight;
            chapTitleLineHeight = chapTitleHeight;
        }

        ArrayList<Float> widthList = new ArrayList<Float>();
        // Points of the line being built, one {x, y} pair per character from startLineNum on; the
        // point lookups below depend on this alignment.
        ArrayList<float[]> xyList = new ArrayList<float[]>();

        mCache.resetCharWidth();
        // True when the buffer begins at a paragraph start, so its first character is indented
        // like any other paragraph start.
        boolean newLineStart = input.mNewLineStart;
        // 当前行的类型：1 标题，10 作者的话，0 正文
        int line_join_for_type;
        // A buffer that starts at the beginning of any chapter except chapter 0 opens with the
        // title, laid out at the title text size.
        if (input.mStartPos == 0 && input.chapterIndex != 0) {
            paint.setTextSize(textTitleSize);
            line_join_for_type = 1;
        } else {
            line_join_for_type = LINE_JOIN_FOR_TYPE_NONE;
        }

        boolean isNotFirstChapter = input != null && input.chapterIndex != 0;

        int len = sbf.length();
        // Index where the open line starts, or -1 when no line is open; set from the first
        // character the loop reaches.
        int startLineNum = -1;
        // Running y of the next line within the current page, reset to 0 each time a page is
        // closed.
        float lineY = 0f;
        boolean paragraphEnd = false;
        float lineX = 0f;
        boolean titleFinished = false;
        // Both counters start at 1 and go up with every closed page, including ad pages;
        // advPageNumber decides when insert-page and paragraph ads appear.
        int pageNumber = 1;
        int advPageNumber = 1;
        // contentIndex counts paragraphs ended after the title, and a chapter-first ad is placed
        // when it equals chapterAdvIndex. isParagraphJoin allows one paragraph ad per call.
        int contentIndex = 0;
        int chapterAdvIndex = 1;
        boolean isParagraphJoin = true;
        int next;

        // Each branch leaves next at the last index it consumed, and next++ further down turns it
        // into the next index to read; inner loops may also move cursor forward directly.
        for (int cursor = 0; cursor < len; cursor = next) {
            if (startLineNum == -1) {
                startLineNum = cursor;
            }

            char currentChar = checkChar(sbf.charAt(cursor), cursor, sbf);
            float charWidth = mCache.getWidthChar(currentChar, paint);

            // A full stop right before a closing quote counts half its width, so the pair takes
            // less space.
            if (cursor < sbf.length() - 1 && currentChar == '。' && sbf.charAt(cursor + 1) == '”') {
                charWidth = charWidth / 2;
            }

            // 段首缩进
            if (paragraphEnd || newLineStart) {
                // Titles are never indented. For a buffer that starts mid-paragraph-start, leading
                // spaces are skipped first; each skipped character still gets a point so the
                // points stay aligned with the line text.
                if (indent && line_join_for_type != 1) {
                    if (newLineStart) {
                        while ((currentChar == ' ' || currentChar == '\u3000' || currentChar == NBSP_Value) && cursor < sbf.length() - 1) {
                            xyList.add(new float[]{lineX, 0});
                            cursor++;
                            currentChar = checkChar(sbf.charAt(cursor), cursor, sbf);
                        }
                        charWidth = mCache.getWidthChar(currentChar, paint);
                    }
                    // The two-character indent is measured with a CJK ideograph's width and is
                    // skipped when the first visible character is a Zang character or still a
                    // space.
                    if (!CommonUtils.isZangChar(currentChar) && currentChar != ' ' && currentChar != '\u3000') {
                        lineX += mCache.getWidthChar('中', paint) * 2;
                    }
                }
                newLineStart = false;
                paragraphEnd = false;
            }

            // Every character gets a point at the current pen position, including newlines and
            // characters that will not fit.
            xyList.add(new float[]{lineX, lineY});

            boolean breakLine;
            boolean needSetLineH;
            // A newline character ends the paragraph. The loop below takes in the whole run of
            // newlines and blank characters after it and looks for author-words markers and flag
            // lines in it. It stops at the first visible character or at the buffer's last index.
            if (currentChar == '\n' || currentChar == '\r' || currentChar == '\u2029') {
                int eventNewLineCount = -1;
                boolean authorStart = false;
                boolean authorEnd = false;
                boolean atEnd = true;
                while ((currentChar == '\n' || currentChar == '\r' || currentChar == '\u2029' || currentChar == ' '
                        || currentChar == '\u3000' || currentChar == NBSP_Value) && cursor < sbf.length() - 1) {
                    cursor++;
                    char nextChar = sbf.charAt(cursor);

                    // The start marker is only tested until it is first seen in this run.
                    if (isNotFirstChapter && !authorStart && nextChar == '\u2029') { //作者的话
                        authorStart = isAuthorWordsStartFlagAppear(sbf, cursor, authorStart);
                    }

                    if (isNotFirstChapter && nextChar == '\u3000' && !authorStart && !authorEnd) {
                        authorEnd = isAuthorWordsEndFlagAppear(sbf, cursor, authorEnd);
                    }

                    // Flag lines are not looked for once an author-words start is seen in the run.
                    if (isNotFirstChapter && !authorStart && nextChar == '\u2029') {
                        int lineType = 0;
                        try {
                            lineType = getNotTextLineFlagAppear(sbf, cursor);
                        } catch (Exception e) {
                            // 越界时按普通换行处理
                        }
                        if (lineType > 0) {
                            eventNewLineCount = lineType;
                        }
                    }

                    currentChar = checkChar(nextChar, cursor, sbf);
                    xyList.add(new float[]{lineX, lineY});
                    atEnd = false;
                }
                // atEnd means the run reached the buffer's last index, which the loop never
                // passes; cursor then moves one past it so the final character is included in the
                // line text.
                if (cursor == sbf.length() - 1) {
                    atEnd = true;
                }
                if (atEnd) {
                    cursor = cursor + 1;
                    xyList.add(new float[]{lineX, lineY});
                }

                // Newline characters become spaces so the text keeps its length and stays
                // one-to-one with the points. For "ab\ncd", cursor 2 runs to 3 at c, the text is
                // "ab " and there are 3 points once the extra one for c is dropped.
                String lineText = sbf.substring(startLineNum, cursor).replaceAll("\r|\n|\u2029", " ");

                char[] charsPath = lineText.toCharArray();
                boolean hasSpecial = false;
                for (int i = 0; i < charsPath.length; i++) {
                    // Full-width spaces and no-break spaces are also drawn as plain spaces.
                    if (charsPath[i] == '\u3000' || charsPath[i] == NBSP_Value) {
                        charsPath[i] = ' ';
                        hasSpecial = true;
                    }
                }
                if (hasSpecial) {
                    lineText = new String(charsPath);
                }

                // After the later next++, reading resumes at the first visible character after the
                // run.
                next = cursor - 1;

                // Lines made only of blank characters are not emitted and add no height; their
                // points are dropped when xyList is cleared.
                if (lineText.trim().length() > 0) {
                    addLine(mLineList, lineText, lineY, line_join_for_type);
                    // 添加字符信息，分别是start,end和字间距
                    mLinesNum.add(new float[]{startLineNum, next + 1, 0});

                    // 去掉最后一个，最后一个是段前
                    xyList.remove(xyList.size() - 1);
                    // 序列化为一维数组
                    float[] points = new float[lineText.length() << 1];
                    int pointCursor = 0;
                    for (float[] xy : xyList) {
                        points[pointCursor] = xy[0];
                        points[pointCursor + 1] = xy[1];
                        pointCursor += 2;
                    }
                    mLineXY.add(points);
                    needSetLineH = true;
                } else {
                    needSetLineH = false;
                }

                // A start marker seen mid-buffer adds, when formatting is on, an empty marker line
                // of type 1000 and makes the next paragraph author words (type 10). The type is
                // set back to body after one paragraph, when no new start marker appears.
                if (isNotFirstChapter && !atEnd && authorStart) {
                    if (isEnableFormat) {
                        addLine(mLineList, "", lineY, 1000);
                        mLinesNum.add(new float[]{startLineNum, next, 0});
                        mLineXY.add(new float[]{0, lineY});
                    }
                    line_join_for_type = 10;
                } else if (line_join_for_type == 10) {
                    line_join_for_type = LINE_JOIN_FOR_TYPE_NONE;
                }

                // 作者的话结束，回溯标记本段文字行
                if (isNotFirstChapter && authorEnd && mLineList.size() > 0) {
                    for (int i = mLineList.size() - 1; i >= 0; i--) {
                        QTextLine textLine = mLineList.get(i);
                        if (textLine.isParaghEndLine()) {
                            break;
                        }
                        if (textLine.isTextLine()) {
                            textLine.setLineType(10);
                        }
                    }
                }

                // The flag line found by getNotTextLineFlagAppear is added as an empty line whose
                // type is the flag value, placed after the paragraph.
                if (eventNewLineCount > 0 && isEnableFormat) {
                    addLine(mLineList, "", lineY, eventNewLineCount);
                    mLinesNum.add(new float[]{startLineNum, next, 0});
                    mLineXY.add(new float[]{0, lineY});
                }

                breakLine = false;
                paragraphEnd = true;
            } else {
                float width2 = width;
                // The character does not fit, so the line must break somewhere.
                if (lineX + charWidth > width2) {
                    boolean moveChar = false;
                    boolean moveBack = false;

                    //处理英文字符挪动
                    if (currentChar > ' ' && currentChar < '\u007f') {
                        float lineXTemp = lineX;
                        mLineListTemp.clear();
                        for (int i = cursor - 1; i > startLineNum; --i) {
                            char engChar = sbf.charAt(i);
                            if (engChar > ' ' && engChar < '\u007f') {
                                lineXTemp = lineXTemp - mCache.getWidthChar(engChar, paint);
                                mLineListTemp.add(0, xyList.remove(xyList.size() - 1));
                                continue;
                            }

                            if (isNewLineSpecialChars(engChar)) {
                                lineXTemp = lineXTemp - mCache.getWidthChar(engChar, paint);
                                mLineListTemp.add(0, xyList.remove(xyList.size() - 1));
                                continue;
                            }

                            moveBack = engChar == ' ';
                            cursor = i + 1;
                            moveChar = true;
                            break;
                        }
                        if (moveChar) {
                            lineX = lineXTemp;
                        }
                        // If the walk reached the start of the line, the whole line is one word,
                        // so the points are put back and the line breaks at the overflow as usual.
                        if (!moveChar) {
                            xyList.addAll(mLineListTemp);
                            mLineListTemp.clear();
                        }
                    }

                    if (moveChar) {
                        currentChar = sbf.charAt(cursor);
                        charWidth = mCache.getWidthChar(currentChar, paint);
                    }

                    //处理行尾标点符号挪动
                    boolean punctuationMove;
                    // A punctuation mark that overflows is taken onto this line first; the code
                    // below decides whether to keep it there or move the break back.
                    if (isPunctuationChars(currentChar) && lineX + charWidth > width2) {
                        cursor++;
                        punctuationMove = true;
                    } else {
                        punctuationMove = false;
                    }

                    if (punctuationMove) {
                        // rX is how far the mark sticks out. The break moves back when it sticks
                        // out more than half its width, or sticks out at all while the next
                        // character is also punctuation, provided the next character is not a
                        // closing quote unless it is more than half over. With a 20px mark, lineX
                        // 290 and width 300, rX is 10, so it stays unless followed by punctuation
                        // that is not a closing quote.
                        float rX = lineX + charWidth - width2;
                        boolean isNextPunctuation = cursor < sbf.length() && isPunctuationChars(sbf.charAt(cursor));
                        if ((rX > 0 && isNextPunctuation || rX > (charWidth / 2))
                                && ((cursor < sbf.length() && !isAddLineEndSpecialChars(sbf.charAt(cursor))) || rX > (charWidth / 2))) {
                            // 向前找到一个非标点符号的字符
                            ArrayList<float[]> punctuationList = new ArrayList<float[]>();
                            punctuationList.add(0, xyList.remove(xyList.size() - 1));
                            boolean foundChar = false;
                            // The search stops at startLineNum+6, so very short lines never back
                            // off. The point index next-startLineNum is the point of the character
                            // at next.
                            for (next = cursor - 2; next > startLineNum + 5; --next) {
                                char prePunctuation = sbf.charAt(next);
                                float prePunctuationX = xyList.get(next - startLineNum)[0];
                                if (!isPunctuationChars(prePunctuation)) {
                                    lineX = prePunctuationX;
                                    foundChar = true;
                                    punctuationMove = false;
                                    break;
                                }
                                punctuationList.add(0, xyList.remove(xyList.size() - 1));
                            }
                            // Only punctuation was found, so the points are restored and the mark
                            // stays on the line with normal handling.
                            if (!foundChar) {
                                xyList.addAll(punctuationList);
                                next = cursor - 1;
                                punctuationMove = false;
                            }
                        } else {
                            next = cursor;
                        }
                    } else {
                        next = cursor;
                    }

                    // The kept mark is counted at its reduced width. If the line still overflows
                    // and no punctuation follows, the overflow is shared as negative spacing over
                    // the gaps between characters. For 16 characters and a 6px overflow, each gap
                    // shrinks by 0.4px. Otherwise no break is made here and the mark is laid out
                    // normally.
                    if (punctuationMove) {
                        boolean isNextPunctuation = next < sbf.length() && isPunctuationChars(sbf.charAt(next));
                        if (isPunctuationMiddleChars(currentChar)) {
                            charWidth = charWidth / 4 * 3;
                        } else if (isPunctuationLeftChars(currentChar)) {
                            charWidth /= 2;
                        }

                        float diff = lineX + charWidth - width2;
                        if (diff > 0 && !isNextPunctuation) {
                            // 压缩字间距，把标点留在行尾
                            float avg = -diff / (next - startLineNum - 1);
                            mLinesNum.add(new float[]{startLineNum, next, avg});
                            String lineText = sbf.substring(startLineNum, next);
                            addLine(mLineList, lineText, lineY, line_join_for_type);
                            next--;
                            float[] points = new float[lineText.length() << 1];
                            int pointCursor = 0;
                            float pAvg = 0.0f;
                            for (float[] xy : xyList) {
                                points[pointCursor] = xy[0] + pAvg;
                                points[pointCursor + 1] = xy[1];
                                pointCursor += 2;
                                pAvg += avg;
                            }
                            mLineXY.add(points);
                            breakLine = true;
                        } else {
                            next--;
                            breakLine = false;
                        }
                        needSetLineH = true;
                    } else {
                        // When a Latin word moved down after a space, the line is emitted without
                        // extra spacing, so English text stays ragged.
                        if (sbf.charAt(next) != ' ' && moveBack) {
                            xyList.remove(xyList.size() - 1);
                            mLinesNum.add(new float[]{startLineNum, next, 0});
                            String lineText = sbf.substring(startLineNum, next);
                            addLine(mLineList, lineText, lineY, line_join_for_type);
                            next--;
                            float[] points = new float[lineText.length() << 1];
                            int pointCursor = 0;
                            for (float[] xy : xyList) {
                                points[pointCursor] = xy[0];
                                points[pointCursor + 1] = xy[1];
                                pointCursor += 2;
                            }
                            mLineXY.add(points);
                        } else {
                            // 行尾的前引号等符号挪到下一行
                            if (next > 0) {
                                for (char preChar = sbf.charAt(next - 1); isNewLineSpecialChars(preChar); preChar = sbf.charAt(next - 1)) {
                                    xyList.remove(xyList.size() - 1);
                                    --next;
                                    lineX = lineX - mCache.getWidthChar(preChar, paint);
                                    if (next <= 0) {
                                        break;
                                    }
                                }
                            }

                            // 拉伸字间距，使行两端对齐
                            float avg = (width2 - lineX) / (next - startLineNum - 1);
                            mLinesNum.add(new float[]{startLineNum, next, avg});
                            String lineText = sbf.substring(startLineNum, next);
                            addLine(mLineList, lineText, lineY, line_join_for_type);
                            next--;
                            xyList.remove(xyList.size() - 1);
                            float[] points = new float[lineText.length() << 1];
                            int pointCursor = 0;
                            float pAvg = 0.0f;
                            for (float[] xy : xyList) {
                                points[pointCursor] = xy[0] + pAvg;
                                points[pointCursor + 1] = xy[1];
                                pointCursor += 2;
                                pAvg += avg;
                            }
                            mLineXY.add(points);
                        }
                        needSetLineH = true;
                        breakLine = true;
                    }
                } else {
                    next = cursor;
                    needSetLineH = true;
                    breakLine = false;
                }
            }

            // The pen only moves forward when no line was closed; the last character of the buffer
            // closes the last line with single line height and no justification.
            if (!breakLine && !paragraphEnd) {
                lineX += charWidth;
                //最后一行尚未换行
                if (next == sbf.length() - 1) {
                    mLinesNum.add(new float[]{startLineNum, next + 1, 0});
                    String lineText = sbf.substring(startLineNum, next + 1);
                    addLine(mLineList, lineText, lineY, line_join_for_type);
                    mLineList.get(mLineList.size() - 1).setLineH(singleH);
                    widthList.add(lineX);
                    float[] points = new float[lineText.length() << 1];
                    int pointCursor = 0;
                    for (float[] xy : xyList) {
                        points[pointCursor] = xy[0];
                        points[pointCursor + 1] = xy[1];
                        pointCursor += 2;
                    }
                    mLineXY.add(points);
                }
            } else {
                widthList.add(lineX);
                xyList.clear();
                startLineNum = -1;
                lineX = 0f;
            }

            next++;

            // With no height, only lines are built and pages are never made.
            if (height <= 0 || mLineList.size() <= 0) {
                continue;
            }
            if (next < sbf.length()) {
                // Page work happens only after a line is closed.
                if (!breakLine && !paragraphEnd) {
                    continue;
                }
                // A width break that lands right before a newline counts as the paragraph's end,
                // so it gets paragraph spacing.
                if (breakLine && next < sbf.length()) {
                    char nextChar = sbf.charAt(next);
                    if (nextChar == '\n' || nextChar == '\r' || nextChar == '\u2029') {
                        paragraphEnd = true;
                    }
                }

                // If a marker or flag line was added after the paragraph, spacing goes on the text
                // line before it, and the non-text line is placed below further down.
                int lastLineNum = mLineList.size() - 1;
                QTextLine lastLine = mLineList.get(lastLineNum);
                boolean hasNotTextLine;
                if (!lastLine.isTextLine() && lastLineNum > 0) {
                    lastLineNum--;
                    lastLine = mLineList.get(lastLineNum);
                    hasNotTextLine = true;
                } else {
                    hasNotTextLine = false;
                }

                //递交最后一行信息
                if (needSetLineH) {
                    float lineH;
                    if (paragraphEnd) {
                        lastLine.setParaghEndLine(true);
                        if (line_join_for_type == 1) {
                            paint.setTextSize(textSize);
                            mCache.resetCharWidth();
                            lineH = chapTitleHeight;
                            line_join_for_type = LINE_JOIN_FOR_TYPE_NONE;
                            titleFinished = true;
                        } else {
                            // Counts body paragraphs once the title is done; the chapter-first ad
                            // compares it with chapterAdvIndex.
                            if (titleFinished && mPageList.size() >= 0) {
                                contentIndex++;
                            }
                            if (isParagraphJoin) {
                                mPageList.size();
                                int advIndex = PARAGRAPH_ADV_INDEX - 1;
                            }
                            lineH = chapContentHeight;
                        }
                    } else if (line_join_for_type == 1) {
                        lineH = chapTitleLineHeight;
                    } else {
                        lineH = maxHeight;
                    }
                    lastLine.setLineH(lineH);
                    lineY += lineH;
                }

                // The non-text line goes right below; if it pushes past the page height, the page
                // closes before it and it starts the next page at y 0.
                if (hasNotTextLine) {
                    int notTextLineNum = lastLineNum + 1;
                    QTextLine notTextLine = mLineList.get(notTextLineNum);
                    notTextLine.setPosY(lineY);
                    lineY += notTextLine.getLineH();
                    if (lineY > height) {
                        advPageNumber++;
                        pageNumber++;
                        curPage.setEndLine(lastLineNum);
                        curPage.setFullPage(true);
                        mPageList.add(curPage);
                        curPage = new VisualPage();
                        curPage.setChapterIndex(input.chapterIndex);
                        curPage.setStartLine(notTextLineNum);
                        notTextLine.setPosY(0);
                        lineY = notTextLine.getLineH();
                    }
                    lastLineNum = notTextLineNum;
                }

                // Ad position values and the landscape paragraph-ad height, chosen by orientation.
                boolean isVertical = CommonUtils.isScreenOrientationVer();
                int PARAGRAPH_ADV_HEIGHT = 204;
                long bottomPos;
                long paragraphPos;
                long insertPos;
                if (isVertical) {
                    bottomPos = 15;
                    paragraphPos = 13;
                    insertPos = 21;
                } else {
                    bottomPos = 16;
                    paragraphPos = 14;
                    insertPos = 22;
                }

                // 章首广告
                if (AdvLogicManager.getInstance().isShowChapterFirstAd() && bottomPos != -1 && titleFinished
                        && contentIndex == chapterAdvIndex && pageNumber >= 1 && !isScrollMode) {
                    int defaultHeight = CommonUtils.getDefaultHeight(BaseApplication.Companion.getINSTANCE(), CommonUtility.dip2px(20f), CommonUtility.dip2px(20f));
                    android.util.Log.d(TAG, "breakText: maxHeight = " + height);
                    android.util.Log.d(TAG, "breakText: y =" + lineY);
                    android.util.Log.d(TAG, "breakText: adHeight =" + defaultHeight);

                    float h = height - lineY;
                    if (h < defaultHeight) {
                        chapterAdvIndex++;
                        android.util.Log.d(TAG, "breakText: PARAGRAPH_ADV_INDEX_FIRST = " + chapterAdvIndex);
                    } else {
                        QTextAdvLine textLine = new QTextAdvLine("");
                        textLine.setLineType(QTextLine.TL_PAGE_CHAPTER_FIRST_ADV);
                        textLine.setAdvPosition(bottomPos);
                        if (isVertical) {
                            textLine.setLineH(defaultHeight + CommonUtility.dip2px(48f));
                            textLine.setPosY(lineY - CommonUtility.dip2px(4f));
                        } else {
                            textLine.setLineH(h);
                            textLine.setPosY(lineY - CommonUtility.dip2px(4f));
                        }
                        mLineList.add(textLine);
                        mLinesNum.add(mLinesNum.get(mLinesNum.size() - 1));
                        mLineXY.add(new float[]{0, lineY});
                        lineY = lineY + textLine.getLineH();
                        lastLineNum++;
                        titleFinished = false;
                    }
                }

                // 段间广告
                if (AdvLogicManager.getInstance().isShowParagraphAd() && paragraphPos != -1 && PARAGRAPH_ADV_INDEX != -1
                        && isParagraphJoin && advPageNumber >= PARAGRAPH_ADV_INDEX && !isScrollMode) {
                    int defaultHeight = CommonUtils.getDefaultHeight(BaseApplication.Companion.getINSTANCE(), CommonUtility.dip2px(20f), CommonUtility.dip2px(20f));
                    if (!isVertical) {
                        defaultHeight = CommonUtility.dip2px(PARAGRAPH_ADV_HEIGHT);
                    }
                    Log.d(TAG, "breakText: y = " + lineY);
                    Log.d(TAG, "breakText: adHeight =" + defaultHeight);
                    float h = lineY + chapTitleLineHeight;
                    float height1 = Math.max(AppConstant.screenHeight, AppConstant.screenWidth);
                    Log.d(TAG, "breakText: h =" + h);

                    if (isVertical && h > height1 / 3f) {
                        QTextAdvLine textLine = new QTextAdvLine("");
                        textLine.setLineType(QTextLine.TL_PAGE_TAIL_ADV);
                        textLine.setAdvPosition(paragraphPos);
                        textLine.setLineH(defaultHeight + CommonUtility.dip2px(26f));
                        textLine.setPosY(lineY - CommonUtility.dip2px(4f));
                        mLineList.add(textLine);
                        mLinesNum.add(mLinesNum.get(mLinesNum.size() - 1));
                        mLineXY.add(new float[]{0, lineY});
                        lineY = lineY + textLine.getLineH();
                        lastLineNum++;
                        isParagraphJoin = false;
                    } else if (!isVertical) {
                        QTextAdvLine textLine = new QTextAdvLine("");
                        textLine.setLineType(QTextLine.TL_PAGE_TAIL_ADV);
                        textLine.setAdvPosition(paragraphPos);
                        textLine.setLineH(height - lineY);
                        textLine.setPosY(lineY);
                        mLineList.add(textLine);
                        mLinesNum.add(mLinesNum.get(mLinesNum.size() - 1));
                        mLineXY.add(new float[]{0, lineY});
                        lineY = lineY + textLine.getLineH();
                        lastLineNum++;
                        isParagraphJoin = false;
                    }
                }

                // 分页
                float pageHeight = height;
                // A page closes when one more single line would not fit. It ends at the last line
                // placed, and the next page starts at the following index.
                if (lineY + singleH > pageHeight) {
                    advPageNumber++;
                    pageNumber++;
                    curPage.setEndLine(lastLineNum);
                    curPage.setFullPage(true);
                    mPageList.add(curPage);
                    curPage = new VisualPage();
                    curPage.setChapterIndex(input.chapterIndex);
                    int startLine = lastLineNum + 1;
                    curPage.setStartLine(startLine);

                    // 插页广告
                    if (AdvLogicManager.getInstance().isShowInsertPageAd() &&
                            insertPos != -1 &&
                            MIN_INTEVAL_PAGE != -1 && advPageNumber % MIN_INTEVAL_PAGE == 0
                            && !isScrollMode) {
                        QTextAdvLine advLine = new QTextAdvLine("");
                        advLine.setLineType(QTextLine.TL_PAGE_INSERT_PAGE_ADV);
                        advLine.setAdvPosition(insertPos);
                        advLine.setLineH(pageHeight);
                        advLine.setPosY(0);
                        mLineList.add(advLine);
                        mLinesNum.add(mLinesNum.get(mLinesNum.size() - 1));
                        mLineXY.add(new float[]{0, 0});

                        advLine.getLineH();

                        //广告独占一页
                        advPageNumber++;
                        pageNumber++;
                        curPage.setEndLine(startLine);
                        curPage.setFullPage(true);
                        mPageList.add(curPage);
                        curPage = new VisualPage();
                        curPage.setChapterIndex(input.chapterIndex);
                        startLine++;
                        curPage.setStartLine(startLine);
                    }

                    lineY = 0;
                }
            } else {
                int total = mLineList.size();
                if (total > 0 && curPage.getStartLine() < total) {
                    int lastLineNum = total - 1;
                    curPage.setEndLine(lastLineNum);
                    mPageList.add(curPage);
                    QTextLine mTextLine = mLineList.get(lastLineNum);
                    //如果布局开启，并且是最后一段缓冲，表示当前需要加入段尾信息
                    if (input.mParentInput != null && isEnableFormat) {
                        if (isNotFirstChapter && input.mParentInput.isEndBuffer(input, 0)) {
                            QTextLine qTextTrail = new QTextChapterCommentLine("");
                            qTextTrail.setPosY(mTextLine.getPosY() + qTextTrail.getMaringTop());
                            mLineList.set(lastLineNum, qTextTrail);
                        } else {
                            mTextLine.setLineH(singleH);
                        }
                    }
                    Log.e("end new page", "size:" + total + "height:" + mTextLine.getLineH() + "lineY:" + mTextLine.getPosY());
                }
            }
        }
        // Reset before addMoreTrailInfo so addActiveExposure may commit its event for this layout.
        isFirstAddMore = true;

        addMoreTrailInfo(input, paint, height);
        // The title may have changed the text size, so the paint and cache are restored for later
        // users of the paint.
        paint.setTextSize(textSize);
        mCache.resetCharWidth();
        return widthList;
    }

    /**
     * Linear scan of PUNCTUATION_CHARS.
     */
    public static boolean isPunctuationChars(final char c) {
        boolean isPunctuationChars = false;

        for (int i = 0; i < PUNCTUATION_CHARS.length; i++) {
            if (c == PUNCTUATION_CHARS[i]) {
                isPunctuationChars = true;
                break;
            }
        }

        return isPunctuationChars;
    }

    /**
     * Linear scan of PUNCTUATION_MIDDLE_CHARS.
     */
    public static boolean isPunctuationMiddleChars(final char c) {
        boolean isPunctuationMiddleChars = false;

        for (int i = 0; i < PUNCTUATION_MIDDLE_CHARS.length; i++) {
            if (c == PUNCTUATION_MIDDLE_CHARS[i]) {
                isPunctuationMiddleChars = true;
                break;
            }
        }

        return isPunctuationMiddleChars;
    }

    /**
     * Linear scan of PUNCTUATION_LEFT_CHARS.
     */
    public static boolean isPunctuationLeftChars(final char c) {
        boolean isPunctuationLeftChars = false;

        for (int i = 0; i < PUNCTUATION_LEFT_CHARS.length; i++) {
            if (c == PUNCTUATION_LEFT_CHARS[i]) {
                isPunctuationLeftChars = true;
                break;
            }
        }

        return isPunctuationLeftChars;
    }

    /**
     * Linear scan of NEWLINE_SPECIAL_CHARS.
     */
    public static boolean isNewLineSpecialChars(final char c) {
        boolean isNewLineSpecialChars = false;

        for (int i = 0; i < NEWLINE_SPECIAL_CHARS.length; i++) {
            if (c == NEWLINE_SPECIAL_CHARS[i]) {
                isNewLineSpecialChars = true;
                break;
            }
        }

        return isNewLineSpecialChars;
    }


    /**
     * Linear scan of ADD_LINE_END_CHARS.
     */
    public static boolean isAddLineEndSpecialChars(final char c) {
        boolean isAddLineEndSpecialChars = false;

        for (int i = 0; i < ADD_LINE_END_CHARS.length; i++) {
            if (c == ADD_LINE_END_CHARS[i]) {
                isAddLineEndSpecialChars = true;
                break;
            }
        }

        return isAddLineEndSpecialChars;
    }

    /**
     * Reflows pages from line start to the end of the list after trailing lines changed. It finds
     * the last page that contains start, then keeps a running y. Top margins are added except at
     * start or at a page's first line, and text lines count as single line height. A line that
     * overflows and is not first on its page ends the page before it and moves to the next
     * existing page, or to a new one with the same chapter index. Nothing happens for start -1, a
     * non-positive height, or no page holding start.
     */
    private static void adjustPageList(int start, float maxHeight, IBookBuff input, TextPaint paint) {
        if (start == -1 || maxHeight <= 0) {
            return;
        }

        float cursorY;
        int total = input.mPageList.size();
        List<QTextLine> mLineList = input.getLines();
        int lineSize = mLineList.size();
        QTextLine startTextLine = mLineList.get(start);
        cursorY = startTextLine.getPosY();

        boolean findPage = false;
        VisualPage curage = null;
        int cursorPos;
        int startLine;
        int endLine;

        //寻找包含起始行的页
        int lastPage;
        for (lastPage = total - 1; lastPage >= 0; lastPage--) {
            curage = input.mPageList.get(lastPage);
            if (curage.containsLine(start)) {
                findPage = true;
                break;
            }
        }

        //当前页存在
        if (findPage) {
            // The reflow begins at the start line's current y, so lines above it keep their
            // positions.
            float totalHeight = cursorY;

            QTextLine mTextLine = null;

            float singleH = LayoutSetting.getSingleLineH(paint);
            float itemHeight;

            for (cursorPos = start; cursorPos < lineSize; cursorPos++) {
                mTextLine = mLineList.get(cursorPos);

                if (cursorPos != start && cursorPos != curage.getStartLine()) {
                    totalHeight += mTextLine.getMaringTop();
                }

                itemHeight = mTextLine.isTextLine() ? singleH : mTextLine.getLineH();

                // Example: with height 1000, a 200px line at y 900 that is not first on its page
                // moves to a new page at y 0.
                if (totalHeight + itemHeight > maxHeight && cursorPos != curage.getStartLine()) {
                    //停止当前
                    endLine = cursorPos - 1;
                    curage.setEndLine(endLine);
                    cursorY = 0;
                    totalHeight = cursorY;
                    lastPage++;
                    if (lastPage >= total) {
                        curage = new VisualPage();
                        curage.setChapterIndex(input.mPageList.get(total - 1).getChapterIndex());
                        input.mPageList.add(curage);
                        total++;
                    } else {
                        curage = input.mPageList.get(lastPage);
                    }
                    startLine = cursorPos;
                    curage.setStartLine(startLine);
                }


                //重新设置
                if (mTextLine.getGravity() == Gravity.TOP) {
                    mTextLine.setPosY(totalHeight);
                } else {
                    mTextLine.setPosY(maxHeight - mTextLine.getLineH());
                    totalHeight = maxHeight;
                }

                totalHeight += mTextLine.getLineH();

                // The last line in the list always closes whichever page is current.
                if (cursorPos + 1 >= lineSize) { //最后一行
                    endLine = cursorPos;
                    curage.setEndLine(endLine);
                }
            }
        }
    }

    /**
     * True for any character above 255 except curly quotes and the ellipsis.
     */
    private static boolean isChineseChar(char ch) {

        return ch > 255 && ch != '“' && ch != '”'
                && ch != '‘' && ch != '’'
                && ch != '…';
    }

    /**
     * 不换行空格
     */
    private static final char NBSP_Value = '\u00A0';

    /**
     * Body text line type, used as the starting type and the type restored after a title or author
     * words.
     */
    private static final int LINE_JOIN_FOR_TYPE_NONE = 0;
}
